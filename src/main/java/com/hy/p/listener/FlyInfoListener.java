package com.hy.p.listener;

import org.libsdl.app.FlyReceiveBaseInfo;
import org.libsdl.app.FlyReceiveGPSInfo;
import org.libsdl.app.FlyReceiveInfo;

/**
 * Receives what the aircraft reports through FlightManager. Every call arrives on the main thread.
 */
public interface FlyInfoListener {

    void onIntReceived(int value);

    void onBaseInfoReceived(FlyReceiveBaseInfo info);

    void onGpsInfoReceived(FlyReceiveGPSInfo info);

    void onFlyInfoReceived(FlyReceiveInfo info);

    void onBytesReceived(byte[] data);

    void onStatusReceived(int status);
}
