/*
 * Spherical distance math on a fixed mean Earth radius of 6371 km.
 */
package com.hy.p.util;

public class GeoUtils {
    private static final double EARTH_RADIUS = 6371000.0;

    /**
     * Great-circle distance in metres between two latitude/longitude points (haversine).
     */
    public static float distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // The clamp keeps asin's argument at most 1 despite rounding. For example, one degree of
        // latitude gives about 111195 m.
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(a))));
    }
}
