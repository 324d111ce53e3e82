// Stand-in for AMap's BitmapDescriptor (AMap map SDK, not served here): an icon by resource id.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
