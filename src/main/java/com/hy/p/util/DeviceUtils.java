package com.hy.p.util;

import com.hy.p.flight.FlightManager;

public class DeviceUtils {

    /**
     * True while packets from the aircraft keep arriving.
     */
    public static boolean isDroneConnected() {
        return FlightManager.getInstance().isConnected();
    }
}
