// A stand-in for the aircraft, not the real device: it speaks FlightManager's packet layout over UDP.
package standin;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Run: java stubs/standin/AircraftStandIn.java PORT [HOME_LAT HOME_LNG]
 *
 * Listens on 127.0.0.1:PORT and, every 200 ms, sends an info, a base and a GPS packet to the
 * address that last sent to it. A levelCor pulse (0 to 1) runs a level calibration (progress +20
 * a tick, then insCalib 1); a magCor pulse runs a mag calibration (progress +5 a tick, magXYCalib
 * 1 at 50, magZCalib 1 at 100). Done flags are reported for 2 s, then cleared with the progress.
 * takeOff climbs to 3 m; landing descends at 1 m/s, then flying 0; returnHome flies home at
 * 5 m/s, then lands; emergencyStop drops to the ground at once. A route is flown point to point
 * at each point's speed (taking off first when landed); a point's altitude above 0 is climbed to
 * before moving. Battery drains 0.25 % a second while flying. Each command change is printed.
 */
public class AircraftStandIn {

    static final String[] NAMES = {"levelCor", "magCor", "takeOff", "landing", "emergencyStop", "returnHome",
            "unlock", "speedLevel", "palmMode", "followMode", "gpsMode", "switchCamera", "takePhoto",
            "recordVideo", "circleFly", "circleRadius", "circleClockwise"};
    static final double TICK_S = 0.2;
    static final double TAKE_OFF_ALT = 3;
    static final double METRES_PER_DEGREE = 111320;

    int[] command = new int[NAMES.length];
    int insCalib, calibProgress, magXYCalib, magZCalib, flying;
    int calibMode; // 0 none, 1 level, 2 mag
    int doneTicks;
    double altitude, targetAltitude, speed, battery = 100;
    double homeLat, homeLng, lat, lng;
    double[][] route; // {lat, lng, altitude, speed} per point
    int routeIndex;
    byte[] routeBytes;
    boolean landing, landAfterRoute;

    AircraftStandIn(double homeLat, double homeLng) {
        this.homeLat = lat = homeLat;
        this.homeLng = lng = homeLng;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        double homeLat = args.length > 2 ? Double.parseDouble(args[1]) : 22.5431;
        double homeLng = args.length > 2 ? Double.parseDouble(args[2]) : 113.9500;
        new AircraftStandIn(homeLat, homeLng).run(port);
    }

    void run(int port) throws Exception {
        DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        socket.setSoTimeout(20);
        System.out.println("aircraft stand-in on 127.0.0.1:" + port + ", home " + homeLat + "," + homeLng);
        SocketAddress app = null;
        byte[] data = new byte[4096];
        long nextTick = System.currentTimeMillis();
        while (true) {
            DatagramPacket packet = new DatagramPacket(data, data.length);
            try {
                socket.receive(packet);
                app = packet.getSocketAddress();
                handle(Arrays.copyOf(data, packet.getLength()));
            } catch (SocketTimeoutException e) {
                // no packet: go on ticking
            }
            if (System.currentTimeMillis() >= nextTick) {
                nextTick += 200;
                tick();
                if (app != null) {
                    for (byte[] out : reports()) {
                        socket.send(new DatagramPacket(out, out.length, app));
                    }
                }
            }
        }
    }

    void handle(byte[] bytes) {
        ByteBuffer in = ByteBuffer.wrap(bytes);
        if (bytes.length >= 1 + 4 * NAMES.length && in.get() == 0x01) {
            int[] next = new int[NAMES.length];
            for (int i = 0; i < next.length; i++) {
                next[i] = in.getInt();
                if (next[i] != command[i]) {
                    System.out.println(NAMES[i] + " " + command[i] + " -> " + next[i]);
                }
            }
            boolean[] pulse = new boolean[next.length];
            for (int i = 0; i < next.length; i++) {
                pulse[i] = command[i] == 0 && next[i] == 1;
            }
            command = next;
            if (pulse[0]) startCalibration(1);
            if (pulse[1]) startCalibration(2);
            if (pulse[2] && flying == 0) takeOff();
            if (pulse[3] && flying == 1) { route = null; landing = true; }
            if (pulse[4]) { route = null; landing = false; flying = 0; altitude = 0; speed = 0; }
            if (pulse[5] && flying == 1) {
                route = new double[][] {{homeLat, homeLng, 0, 5}};
                routeIndex = 0;
                landAfterRoute = true;
                landing = false;
                System.out.println("return home");
            }
        } else if (bytes.length >= 5 && bytes[0] == 0x02) {
            in.position(1);
            int count = in.getInt();
            if (count < 1 || bytes.length < 5 + 28 * count || (route != null && Arrays.equals(bytes, routeBytes))) {
                return;
            }
            double[][] points = new double[count][];
            StringBuilder line = new StringBuilder("route " + count + " points:");
            for (int i = 0; i < count; i++) {
                points[i] = new double[] {in.getDouble(), in.getDouble(), in.getInt(), in.getInt()};
                int heading = in.getInt();
                line.append(String.format(" (%.6f,%.6f alt %d speed %d heading %d)",
                        points[i][0], points[i][1], (int) points[i][2], (int) points[i][3], heading));
            }
            System.out.println(line);
            routeBytes = bytes;
            route = points;
            routeIndex = 0;
            landAfterRoute = false;
            landing = false;
            if (flying == 0) takeOff();
            if (points[0][2] > 0) targetAltitude = points[0][2];
        }
    }

    void startCalibration(int mode) {
        calibMode = mode;
        calibProgress = 0;
        insCalib = magXYCalib = magZCalib = 0;
        doneTicks = 0;
    }

    void takeOff() {
        flying = 1;
        landing = false;
        targetAltitude = TAKE_OFF_ALT;
    }

    void tick() {
        if (calibMode != 0) {
            calibProgress = Math.min(100, calibProgress + (calibMode == 1 ? 20 : 5));
            if (calibMode == 1 && calibProgress == 100) insCalib = 1;
            if (calibMode == 2 && calibProgress >= 50) magXYCalib = 1;
            if (calibMode == 2 && calibProgress == 100) magZCalib = 1;
            if (calibProgress == 100) calibMode = 0;
        } else if (insCalib + magXYCalib + magZCalib > 0 && ++doneTicks > 10) {
            startCalibration(0);
        }
        speed = 0;
        if (flying == 0) return;
        battery = Math.max(0, battery - 0.25 * TICK_S);
        if (landing) {
            altitude = Math.max(0, altitude - TICK_S);
            if (altitude == 0) { flying = 0; landing = false; }
        } else if (altitude != targetAltitude) {
            altitude = altitude < targetAltitude ? Math.min(targetAltitude, altitude + TICK_S)
                    : Math.max(targetAltitude, altitude - TICK_S);
        } else if (route != null) {
            fly(route[routeIndex]);
        }
    }

    void fly(double[] point) {
        double north = (point[0] - lat) * METRES_PER_DEGREE;
        double east = (point[1] - lng) * METRES_PER_DEGREE * Math.cos(Math.toRadians(lat));
        double distance = Math.hypot(north, east);
        double step = point[3] * TICK_S;
        if (distance <= step) {
            lat = point[0];
            lng = point[1];
            speed = distance / TICK_S;
            if (++routeIndex < route.length) {
                if (route[routeIndex][2] > 0) targetAltitude = route[routeIndex][2];
            } else {
                System.out.println(landAfterRoute ? "home reached, landing" : "route done");
                route = null;
                landing = landAfterRoute;
            }
        } else {
            lat += (point[0] - lat) * step / distance;
            lng += (point[1] - lng) * step / distance;
            speed = point[3];
        }
    }

    byte[][] reports() {
        ByteBuffer info = ByteBuffer.allocate(29).put((byte) 0x11).putInt(insCalib).putInt(calibProgress)
                .putInt(magXYCalib).putInt(magZCalib).putInt(flying).putFloat((float) altitude).putFloat((float) speed);
        ByteBuffer base = ByteBuffer.allocate(5).put((byte) 0x12).putInt((int) Math.ceil(battery));
        ByteBuffer gps = ByteBuffer.allocate(21).put((byte) 0x13).putDouble(lat).putDouble(lng).putInt(12);
        return new byte[][] {info.array(), base.array(), gps.array()};
    }
}
