// Stand-in for the map SDK's map view, which can't be had here. A plain View with no tiles;
// it hands out one in-memory GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map;
    private boolean destroyed;

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        map = new GoogleMap(options == null ? null : options.getCamera());
    }

    public void onCreate(Bundle bundle) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle bundle) {
    }

    /** A later or still pending getMapAsync no longer answers. */
    public void onDestroy() {
        destroyed = true;
    }

    /** Answers with the map on the main thread, unless the view is destroyed by then. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    callback.onMapReady(map);
                }
            }
        });
    }
}
