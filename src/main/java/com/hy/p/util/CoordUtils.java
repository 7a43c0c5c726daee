package com.hy.p.util;

public class CoordUtils {

    /**
     * Rough test against mainland China's bounding box. Inside it, GPS fixes are converted to
     * AMap's coordinate system and AMap is used; outside, Google's map takes over.
     */
    public static boolean isInChina(double latitude, double longitude) {
        return latitude >= 3.86 && latitude <= 53.55 && longitude >= 73.66 && longitude <= 135.05;
    }
}
