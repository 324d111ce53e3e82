/*
 * Holds a single lazily created AMap location client, built with the application context, and fans
 * each location result out to a list of registered listeners. The client is configured for
 * high-accuracy positioning with the sign-in purpose. It stops itself as soon as a result arrives,
 * so each startLocation call delivers a single result. startLocation, stopLocation and the
 * listener add and remove methods all return the shared instance for chaining.
 */
package com.ralvolor.business.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.library.basemodule.util.ObjectUtils;
import com.library.basemodule.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class LocationUtils {
    private static LocationUtils LOCATIONUTILS;
    private AMapLocationClient locationClient;
    private Context mContext;
    /**
     * An ArrayList allows duplicates, so a listener added twice is notified twice, and remove
     * drops only one of the copies.
     */
    private List<AMapLocationListener> aMapLocationListeners = new ArrayList<>();

    public static LocationUtils getInstance() {
        // The synchronized recheck stops two threads that both saw null from each building a
        // client.
        if (LOCATIONUTILS == null) {
            synchronized (LocationUtils.class) {
                if (LOCATIONUTILS == null) {
                    LOCATIONUTILS = new LocationUtils();
                }
            }
        }
        return LOCATIONUTILS;
    }

    private LocationUtils() {
        mContext = Utils.getApp();
        init();
    }

    private void init() {
        locationClient = new AMapLocationClient(mContext);
        locationClient.setLocationListener(aMapLocation -> {
            // The client stops before notifying, so the next result needs a new startLocation.
            // Listeners run from last to first, which lets a listener remove itself during its
            // callback without the loop skipping the next one.
            locationClient.stopLocation();
            if (!aMapLocationListeners.isEmpty())
                for (int i = aMapLocationListeners.size() - 1; i >= 0; i--) {
                    aMapLocationListeners.get(i).onLocationChanged(aMapLocation);
                }
        });
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        aMapLocationClientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        locationClient.setLocationOption(aMapLocationClientOption);
        // Stopping after configuration means nothing runs until the first startLocation.
        locationClient.stopLocation();
    }

    public LocationUtils startLocation() {
        if (ObjectUtils.isNotEmpty(locationClient))
            locationClient.startLocation();
        return this;
    }


    public LocationUtils stopLocation() {
        if (ObjectUtils.isNotEmpty(locationClient))
            if (locationClient.isStarted())
                locationClient.stopLocation();
        return this;
    }

    public LocationUtils addAMapLocationListener(AMapLocationListener aMapLocationListener) {
        if (aMapLocationListener != null)
            aMapLocationListeners.add(aMapLocationListener);
        return this;
    }

    public LocationUtils removeAMapLocationListener(AMapLocationListener aMapLocationListener) {
        if (aMapLocationListener != null)
            aMapLocationListeners.remove(aMapLocationListener);
        return this;
    }

}
