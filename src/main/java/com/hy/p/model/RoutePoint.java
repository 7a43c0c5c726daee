package com.hy.p.model;

/**
 * One waypoint of a planned route: position, altitude in metres, speed in m/s and heading in
 * degrees.
 */
public class RoutePoint {
    private final double latitude;
    private final double longitude;
    private final int altitude;
    private final int speed;
    private final int heading;

    public RoutePoint(double latitude, double longitude, int altitude, int speed, int heading) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
        this.heading = heading;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getAltitude() {
        return altitude;
    }

    public int getSpeed() {
        return speed;
    }

    public int getHeading() {
        return heading;
    }
}
