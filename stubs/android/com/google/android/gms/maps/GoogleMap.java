// Stand-in for Google Maps' GoogleMap (com.google.android.gms:play-services-maps). Map tiles need
// Google Play services, so nothing is drawn; the camera state is real: moveCamera sets the
// position that getCameraPosition returns, and a move that changes it is followed by the
// camera-idle listener on the main thread, as when a map comes to rest.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final UiSettings uiSettings = new UiSettings();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0f);
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The my-location layer; no layer is drawn here. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.position;
        boolean moved = !next.target.equals(cameraPosition.target) || next.zoom != cameraPosition.zoom;
        cameraPosition = next;
        if (moved) {
            mainHandler.post(() -> {
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
            });
        }
    }

    /** Removes markers, shapes and overlays; this map holds none. */
    public void clear() {
    }
}
