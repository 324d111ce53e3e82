// Stand-in for AMap's AMapLocationClient (AMap location SDK, not served here): fixes come from Android's location
// service (last known fix, else the next update); the city is that of the nearest place in the place list.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location, 0, "success");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location last = null;
            for (String p : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
            if (last != null) {
                Location fix = last;
                main.post(() -> deliver(fix, 0, "success"));
                return;
            }
            if (lm.getProviders(true).isEmpty()) {
                main.post(() -> deliver(new Location(""), 13, "定位失败，请打开定位服务"));
                return;
            }
            for (String p : lm.getProviders(true)) lm.requestLocationUpdates(p, 1000, 0, updates, Looper.getMainLooper());
        } catch (SecurityException e) {
            main.post(() -> deliver(new Location(""), 12, "缺少定位权限"));
        }
    }

    public void stopLocation() {
        started = false;
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
    }

    public boolean isStarted() {
        return started;
    }

    private void deliver(Location fix, int code, String info) {
        if (!started || listener == null) return;
        PoiItem near = code == 0 ? PoiSearch.nearest(fix.getLatitude(), fix.getLongitude()) : null;
        listener.onLocationChanged(new AMapLocation(fix, code, info, near == null ? "" : near.getCityName()));
    }
}
