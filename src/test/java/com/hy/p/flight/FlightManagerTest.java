/*
 * Robolectric tests run FlightManager's singleton against a TestAircraft on a loopback UDP socket.
 * The first test checks that battery and GPS reports reach the listener on the main thread, that a
 * packet too short for its type is dropped, and that clearListener stops reports. The second
 * checks the byte layout of an outgoing command and of the route packet that follows it.
 */
package com.hy.p.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.hy.p.listener.FlyInfoListener;
import com.hy.p.model.RoutePoint;
import com.hy.p.util.DeviceUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.FlyReceiveBaseInfo;
import org.libsdl.app.FlyReceiveGPSInfo;
import org.libsdl.app.FlyReceiveInfo;
import org.libsdl.app.FlySendInfo;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlightManagerTest {
    private final List<String> got = new ArrayList<>();

    private void record(String report) {
        // Tags each report with the thread it arrived on, so the test can check delivery on the
        // main thread.
        got.add((Looper.myLooper() == Looper.getMainLooper() ? "main " : "other ") + report);
    }

    private final FlyInfoListener listener = new FlyInfoListener() {
        public void onIntReceived(int value) {}
        public void onBaseInfoReceived(FlyReceiveBaseInfo info) { record("battery " + info.getBattery()); }
        public void onGpsInfoReceived(FlyReceiveGPSInfo info) {
            record("gps " + info.getLatitude() + "," + info.getLongitude() + " " + info.getSatellites());
        }
        public void onFlyInfoReceived(FlyReceiveInfo info) { record("info"); }
        public void onBytesReceived(byte[] data) {}
        public void onStatusReceived(int status) {}
    };

    @Test
    public void reportsReachTheListenerOnTheMainThreadShortOnesAreDroppedAndClearingStopsThem() throws Exception {
        try (TestAircraft aircraft = new TestAircraft()) {
            FlightManager manager = FlightManager.getInstance();
            manager.setListener(listener);
            // The app sends first so the aircraft learns its address, which TestAircraft.send
            // waits for.
            manager.send(new FlySendInfo());
            // Four bytes is one short of the type byte plus a 4-byte int, so this report is
            // dropped and only one battery line is recorded.
            aircraft.send(new byte[] {FlightManager.TYPE_BASE, 0, 0, 87});
            aircraft.send(ByteBuffer.allocate(5).put(FlightManager.TYPE_BASE).putInt(87).array());
            TestAircraft.deliver();
            // 1 type byte + 8 + 8 + 4 = 21 bytes: latitude, longitude, then satellite count.
            aircraft.send(ByteBuffer.allocate(21).put(FlightManager.TYPE_GPS).putDouble(22.5).putDouble(113.9).putInt(9).array());
            TestAircraft.deliver();
            assertEquals(List.of("main battery 87", "main gps 22.5,113.9 9"), got);
            assertTrue(DeviceUtils.isDroneConnected());
            manager.clearListener();
            // info still waits for posted main-thread work and runs it, yet nothing is recorded
            // once the listener is cleared.
            aircraft.info(1, 0, 0, 0);
            assertEquals(2, got.size());
        }
    }

    @Test
    public void sendsTheCommandThenItsRoute() throws Exception {
        try (TestAircraft aircraft = new TestAircraft()) {
            FlySendInfo info = new FlySendInfo();
            info.setTakeOff(1);
            info.setRoutePoints(Collections.singletonList(new RoutePoint(22.5, 113.9, 10, 5, 90)));
            FlightManager.getInstance().send(info);
            // Packets are taken in arrival order, command first; a timeout gives null and fails at
            // wrap.
            ByteBuffer command = ByteBuffer.wrap(aircraft.received.poll(3, TimeUnit.SECONDS));
            ByteBuffer route = ByteBuffer.wrap(aircraft.received.poll(3, TimeUnit.SECONDS));
            // 69 = 1 type byte + 17 four-byte ints; takeOff is the third int, at offset 1 + 2 × 4
            // = 9.
            assertEquals(69, command.limit());
            assertEquals(FlightManager.TYPE_COMMAND, command.get(0));
            assertEquals(1, command.getInt(1 + 2 * 4));
            // 33 = 1 type byte + 4-byte count + two 8-byte doubles + three 4-byte ints, at offsets
            // 21, 25 and 29.
            assertEquals(33, route.limit());
            assertEquals(FlightManager.TYPE_ROUTE, route.get(0));
            assertEquals(1, route.getInt(1));
            assertEquals(22.5, route.getDouble(5), 0);
            assertEquals(113.9, route.getDouble(13), 0);
            assertEquals(List.of(10, 5, 90), List.of(route.getInt(21), route.getInt(25), route.getInt(29)));
        }
    }
}
