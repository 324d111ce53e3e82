// Stand-in for AMap's AMapLocation (AMap location SDK, not served here): a device fix with AMap's error code and city.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final String city;

    AMapLocation(Location fix, int errorCode, String errorInfo, String city) {
        super(fix);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = city;
    }

    /** 0 for a good fix; 12 no location permission; 13 no fix could be had. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }
}
