// Stand-in for the map SDK's initializer, which can't be had here. The stand-in map needs no
// services, so it always reports success (0).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        return 0;
    }
}
