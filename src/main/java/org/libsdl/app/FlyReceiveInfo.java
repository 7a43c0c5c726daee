/*
 * Plain holder that FlightManager.decode fills from a 0x11 info packet. It sets the fields in the
 * order they appear on the wire, then posts the object to the listener on the main thread.
 */
package org.libsdl.app;

/**
 * Flight state reported by the aircraft: calibration flags and progress, flying (0 landed,
 * 1 flying), altitude in metres and speed in m/s.
 */
public class FlyReceiveInfo {
    private int insCalib;
    private int calibProgress;
    private int magXYCalib;
    private int magZCalib;
    /**
     * Stored as received; no setter checks that the value stays 0 or 1.
     */
    private int flying;
    /**
     * Altitude and speed are the only non-int fields. They are read from the packet as 4-byte IEEE
     * 754 floats.
     */
    private float altitude;
    private float speed;

    public int getInsCalib() {
        return insCalib;
    }

    public void setInsCalib(int insCalib) {
        this.insCalib = insCalib;
    }

    public int getCalibProgress() {
        return calibProgress;
    }

    public void setCalibProgress(int calibProgress) {
        this.calibProgress = calibProgress;
    }

    public int getMagXYCalib() {
        return magXYCalib;
    }

    public void setMagXYCalib(int magXYCalib) {
        this.magXYCalib = magXYCalib;
    }

    public int getMagZCalib() {
        return magZCalib;
    }

    public void setMagZCalib(int magZCalib) {
        this.magZCalib = magZCalib;
    }

    public int getFlying() {
        return flying;
    }

    public void setFlying(int flying) {
        this.flying = flying;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
