package org.libsdl.app;

/**
 * GPS state reported by the aircraft: position in degrees and the number of satellites.
 */
public class FlyReceiveGPSInfo {
    private double latitude;
    private double longitude;
    private int satellites;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getSatellites() {
        return satellites;
    }

    public void setSatellites(int satellites) {
        this.satellites = satellites;
    }
}
