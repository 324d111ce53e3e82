// Stand-in for AMap's AMap (AMap map SDK, a native renderer, not served here): the camera of the plain MapView;
// moving it, by code or by dragging the view, reports the new centre when the move ends.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    /** AMap's start: the centre of Beijing. */
    CameraPosition position = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraListener;

    AMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update.position);
        view.post(this::moveFinished);
    }

    void moveTo(CameraPosition p) {
        position = p;
        view.invalidate();
        if (cameraListener != null) cameraListener.onCameraChange(p);
    }

    void moveFinished() {
        if (cameraListener != null) cameraListener.onCameraChangeFinish(position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
