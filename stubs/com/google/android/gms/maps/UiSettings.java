// Stand-in for the map SDK's UI settings, which can't be had here. Only keeps the flags.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControls = true;
    private boolean rotateGestures = true;
    private boolean tiltGestures = true;
    private boolean scrollGestures = true;

    UiSettings() {
    }

    /** Zoom controls on/off. */
    public void a(boolean enabled) {
        zoomControls = enabled;
    }

    /** Rotate gestures on/off. */
    public void b(boolean enabled) {
        rotateGestures = enabled;
    }

    /** Tilt gestures on/off. */
    public void c(boolean enabled) {
        tiltGestures = enabled;
    }

    /** Scroll gestures on/off. */
    public void d(boolean enabled) {
        scrollGestures = enabled;
    }
}
