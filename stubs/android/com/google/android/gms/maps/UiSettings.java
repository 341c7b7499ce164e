// Stand-in for Google Maps' UiSettings (com.google.android.gms:play-services-maps). The plain map
// view draws no controls, so the settings change nothing.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
