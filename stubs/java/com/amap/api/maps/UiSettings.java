// Stand-in for AMap's UiSettings (AMap map SDK, not served here): the plain map has no location button, zoom
// controls or rotation, so these stay off whatever is asked.
package com.amap.api.maps;

public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
