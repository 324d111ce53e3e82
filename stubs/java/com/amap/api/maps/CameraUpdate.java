// Stand-in for AMap's CameraUpdate (AMap map SDK, not served here): where moveCamera puts the map.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
