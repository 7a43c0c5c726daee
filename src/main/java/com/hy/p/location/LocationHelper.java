/*
 * Seeds a position from each provider's last known fix, then subscribes both providers on the main
 * looper. Because of that, every onLocationChanged call, and so every listener callback, runs on
 * the main thread. The getters return 0.0 until a first fix is stored.
 */
package com.hy.p.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * The phone's own position, from Android's LocationManager (GPS and network providers). Keeps the
 * last fix and passes each new one to the one registered listener. One instance per application
 * context: a new application (a fresh process) gets a new one on its own LocationManager.
 */
public class LocationHelper implements android.location.LocationListener {
    private static LocationHelper instance;
    private final Context context;
    private double latitude;
    private double longitude;
    private double altitude;
    /**
     * This is the nested LocationListener declared below, not Android's. Setting it replaces any
     * earlier one, and null stops forwarding.
     */
    private LocationListener listener;

    private LocationHelper(Context context) {
        this.context = context;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location last = manager.getLastKnownLocation(provider);
                // The 0.0/0.0 check lets only the first non-null last fix seed the state. GPS is
                // tried first, so the network fix is used only when GPS had none.
                if (last != null && latitude == 0.0d && longitude == 0.0d) {
                    onLocationChanged(last);
                }
                // Asks for updates no more often than every 1000 ms, with a minimum distance of 0,
                // so a phone that is not moving still gets reports.
                manager.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized LocationHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Compares by identity with the stored application context. A different application
        // context builds a fresh instance with its own subscriptions.
        if (instance == null || instance.context != app) {
            instance = new LocationHelper(app);
        }
        return instance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        altitude = location.getAltitude();
        if (listener != null) {
            // The arguments go in the order altitude, latitude, longitude, which differs from the
            // order of the getters.
            listener.onLocationUpdate(altitude, latitude, longitude);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public interface LocationListener {
        void onLocationUpdate(double altitude, double latitude, double longitude);
    }
}
