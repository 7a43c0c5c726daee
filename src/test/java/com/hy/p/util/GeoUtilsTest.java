package com.hy.p.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GeoUtilsTest {

    @Test
    public void distanceIsInMetresAndShrinksWithLatitude() {
        // One degree of latitude is 111.195 km on a sphere of radius 6371 km; one degree of
        // longitude at 60 degrees north is half of it.
        assertEquals(111195, GeoUtils.distanceBetween(0, 0, 1, 0), 1);
        assertEquals(55597, GeoUtils.distanceBetween(60, 10, 60, 11), 5);
    }
}
