package com.hy.p.flight;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hy.p.listener.FlyInfoListener;
import com.hy.p.model.RoutePoint;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import org.libsdl.app.FlyReceiveBaseInfo;
import org.libsdl.app.FlyReceiveGPSInfo;
import org.libsdl.app.FlyReceiveInfo;
import org.libsdl.app.FlySendInfo;

/**
 * The app's one UDP link to the aircraft. One socket, bound to an ephemeral local port, sends
 * the commands and receives the aircraft's reports; the aircraft answers to that port.
 *
 * <p>The aircraft's address is read at each send from the system properties
 * {@code hy.aircraft.host} (default {@value #DEFAULT_HOST}) and {@code hy.aircraft.port}
 * (default {@value #DEFAULT_PORT}).
 *
 * <p>Packet layout: one type byte first, then fixed fields, big-endian; int is 4 bytes, float 4
 * (IEEE 754), double 8.
 * <pre>
 * App to aircraft:
 *   0x01 command, 69 bytes: type, then 17 ints in this order: levelCor, magCor, takeOff,
 *        landing, emergencyStop, returnHome, unlock, speedLevel, palmMode, followMode, gpsMode,
 *        switchCamera, takePhoto, recordVideo, circleFly, circleRadius, circleClockwise.
 *   0x02 route, 5 + 28 * count bytes: type, int count, then per point: double latitude,
 *        double longitude, int altitude (m), int speed (m/s), int heading. Sent right after the
 *        command packet by every send whose routePoints is not empty.
 * Aircraft to app:
 *   0x11 info, 29 bytes: type, int insCalib, int calibProgress, int magXYCalib, int magZCalib,
 *        int flying (0 landed, 1 flying), float altitude (m), float speed (m/s).
 *   0x12 base, 5 bytes: type, int battery (percent).
 *   0x13 GPS, 21 bytes: type, double latitude, double longitude, int satellites.
 * </pre>
 * Packets of another type or shorter than their layout are ignored.
 */
public class FlightManager {

    public static final String DEFAULT_HOST = "192.168.1.1";
    public static final int DEFAULT_PORT = 8090;

    public static final byte TYPE_COMMAND = 0x01;
    public static final byte TYPE_ROUTE = 0x02;
    public static final byte TYPE_INFO = 0x11;
    public static final byte TYPE_BASE = 0x12;
    public static final byte TYPE_GPS = 0x13;

    private static final String TAG = "FlightManager";
    private static final long CONNECTED_WINDOW_MS = 2000;
    private static FlightManager instance;

    private final DatagramSocket socket;
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "flight-send");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile FlyInfoListener listener;
    private volatile long lastReceived;

    public static synchronized FlightManager getInstance() {
        if (instance == null) {
            instance = new FlightManager();
        }
        return instance;
    }

    private FlightManager() {
        try {
            socket = new DatagramSocket();
        } catch (SocketException e) {
            throw new IllegalStateException(e);
        }
        Thread receiver = new Thread(this::receiveLoop, "flight-receive");
        receiver.setDaemon(true);
        receiver.start();
    }

    public void setListener(FlyInfoListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public boolean isConnected() {
        return lastReceived != 0 && System.currentTimeMillis() - lastReceived < CONNECTED_WINDOW_MS;
    }

    /**
     * Encodes the info now, so later changes to it are not sent, and sends it off the main thread.
     */
    public void send(FlySendInfo info) {
        final byte[] command = encodeCommand(info);
        final byte[] route = info.getRoutePoints().isEmpty() ? null : encodeRoute(info.getRoutePoints());
        final String host = System.getProperty("hy.aircraft.host", DEFAULT_HOST);
        final int port = Integer.parseInt(System.getProperty("hy.aircraft.port", String.valueOf(DEFAULT_PORT)));
        sender.execute(() -> {
            try {
                InetSocketAddress address = new InetSocketAddress(host, port);
                socket.send(new DatagramPacket(command, command.length, address));
                if (route != null) {
                    socket.send(new DatagramPacket(route, route.length, address));
                }
            } catch (IOException e) {
                Log.w(TAG, "send failed: " + e);
            }
        });
    }

    private static byte[] encodeCommand(FlySendInfo info) {
        ByteBuffer buffer = ByteBuffer.allocate(1 + 17 * 4);
        buffer.put(TYPE_COMMAND);
        buffer.putInt(info.getLevelCor());
        buffer.putInt(info.getMagCor());
        buffer.putInt(info.getTakeOff());
        buffer.putInt(info.getLanding());
        buffer.putInt(info.getEmergencyStop());
        buffer.putInt(info.getReturnHome());
        buffer.putInt(info.getUnlock());
        buffer.putInt(info.getSpeedLevel());
        buffer.putInt(info.getPalmMode());
        buffer.putInt(info.getFollowMode());
        buffer.putInt(info.getGpsMode());
        buffer.putInt(info.getSwitchCamera());
        buffer.putInt(info.getTakePhoto());
        buffer.putInt(info.getRecordVideo());
        buffer.putInt(info.getCircleFly());
        buffer.putInt(info.getCircleRadius());
        buffer.putInt(info.getCircleClockwise());
        return buffer.array();
    }

    private static byte[] encodeRoute(List<RoutePoint> points) {
        ByteBuffer buffer = ByteBuffer.allocate(1 + 4 + points.size() * 28);
        buffer.put(TYPE_ROUTE);
        buffer.putInt(points.size());
        for (RoutePoint point : points) {
            buffer.putDouble(point.getLatitude());
            buffer.putDouble(point.getLongitude());
            buffer.putInt(point.getAltitude());
            buffer.putInt(point.getSpeed());
            buffer.putInt(point.getHeading());
        }
        return buffer.array();
    }

    private void receiveLoop() {
        byte[] data = new byte[512];
        DatagramPacket packet = new DatagramPacket(data, data.length);
        while (true) {
            try {
                packet.setLength(data.length);
                socket.receive(packet);
            } catch (IOException e) {
                Log.w(TAG, "receive failed: " + e);
                continue;
            }
            lastReceived = System.currentTimeMillis();
            decode(ByteBuffer.wrap(data, 0, packet.getLength()));
        }
    }

    private void decode(ByteBuffer buffer) {
        if (buffer.remaining() < 1) {
            return;
        }
        byte type = buffer.get();
        if (type == TYPE_INFO && buffer.remaining() >= 28) {
            final FlyReceiveInfo info = new FlyReceiveInfo();
            info.setInsCalib(buffer.getInt());
            info.setCalibProgress(buffer.getInt());
            info.setMagXYCalib(buffer.getInt());
            info.setMagZCalib(buffer.getInt());
            info.setFlying(buffer.getInt());
            info.setAltitude(buffer.getFloat());
            info.setSpeed(buffer.getFloat());
            deliver(current -> current.onFlyInfoReceived(info));
        } else if (type == TYPE_BASE && buffer.remaining() >= 4) {
            final FlyReceiveBaseInfo info = new FlyReceiveBaseInfo();
            info.setBattery(buffer.getInt());
            deliver(current -> current.onBaseInfoReceived(info));
        } else if (type == TYPE_GPS && buffer.remaining() >= 20) {
            final FlyReceiveGPSInfo info = new FlyReceiveGPSInfo();
            info.setLatitude(buffer.getDouble());
            info.setLongitude(buffer.getDouble());
            info.setSatellites(buffer.getInt());
            deliver(current -> current.onGpsInfoReceived(info));
        }
    }

    /** Calls the listener registered when the call runs, on the main thread. */
    private void deliver(Consumer<FlyInfoListener> call) {
        mainHandler.post(() -> {
            FlyInfoListener current = listener;
            if (current != null) {
                call.accept(current);
            }
        });
    }
}
