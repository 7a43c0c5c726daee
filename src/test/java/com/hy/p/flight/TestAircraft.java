/*
 * A loopback UDP peer for FlightManager tests binds a free port and publishes it in the system
 * properties hy.aircraft.host and hy.aircraft.port. A daemon thread queues every datagram
 * received, decodes command packets into 17 ints and remembers the sender's address. send answers
 * to that address once it is known. deliver and later drive Robolectric's main looper, so
 * callbacks the app posts from its network side run on the test thread.
 */
package com.hy.p.flight;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** The aircraft's side of the link on 127.0.0.1: keeps what the app sends, answers it on demand. */
public class TestAircraft implements AutoCloseable {
    public static final int LEVEL_COR = 0, MAG_COR = 1;
    public final LinkedBlockingQueue<byte[]> received = new LinkedBlockingQueue<>();
    /**
     * Port 0 lets the system pick any free port.
     */
    private final DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
    private volatile SocketAddress app;
    /**
     * Replaced whole, never changed in place, so awaitCommand on the test thread always reads a
     * complete command.
     */
    private volatile int[] command = new int[17];

    public TestAircraft() throws IOException {
        System.setProperty("hy.aircraft.host", "127.0.0.1");
        System.setProperty("hy.aircraft.port", String.valueOf(socket.getLocalPort()));
        Thread thread = new Thread(this::receive);
        thread.setDaemon(true);
        thread.start();
    }

    private void receive() {
        DatagramPacket packet = new DatagramPacket(new byte[512], 512);
        while (true) {
            try {
                // close() makes this throw, which ends the thread.
                socket.receive(packet);
            } catch (IOException e) {
                return;
            }
            // Copies only the received bytes, so the queued array is not overwritten by the next
            // packet.
            ByteBuffer in = ByteBuffer.wrap(Arrays.copyOf(packet.getData(), packet.getLength()));
            received.add(in.array());
            if (in.get() == FlightManager.TYPE_COMMAND) {
                int[] next = new int[17];
                for (int i = 0; i < next.length; i++) next[i] = in.getInt();
                command = next;
            }
            // Updated on every packet, so replies go to the address the app last sent from.
            app = packet.getSocketAddress();
        }
    }

    public void awaitCommand(int index, int value) {
        await(() -> command[index] == value);
    }

    /** Sends a packet to the app once the app has spoken. */
    public void send(byte[] packet) throws IOException {
        await(() -> app != null);
        socket.send(new DatagramPacket(packet, packet.length, app));
    }

    /** Waits for the app to post a received packet's callback to the main thread, then runs it. */
    public static void deliver() {
        // Waits until the app has posted work to the main looper, then runs everything due now.
        await(() -> !shadowOf(Looper.getMainLooper()).isIdle());
        later(0);
    }

    public void info(int insCalib, int progress, int magXY, int magZ) throws IOException {
        // The four ints fill 17 of the 29 bytes; the remaining 12 stay zero.
        send(ByteBuffer.allocate(29).put(FlightManager.TYPE_INFO).putInt(insCalib).putInt(progress)
                .putInt(magXY).putInt(magZ).array());
        deliver();
    }

    /** Runs the main thread's work due within ms. */
    public static void later(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static void await(BooleanSupplier condition) {
        // Polls every 5 ms for up to 3 s; an interrupt also fails the test.
        long end = System.currentTimeMillis() + 3000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}
