package org.libsdl.app;

/**
 * Base state reported by the aircraft: battery level in percent.
 */
public class FlyReceiveBaseInfo {
    private int battery;

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }
}
