/*
 * Robolectric tests for FlyRecorderActivity, which lists stored flight records and totals them in
 * summary text views. It also turns "lat,lng" locations into place names through an HTTP geocoder,
 * and lets rows be selected and deleted. Each test points the JVM's HTTP proxy at a local server,
 * stores three records, opens the screen and waits for the list. That server is either one built
 * from a gazetteer file, one that holds every request, or a port with nothing listening.
 */
package com.hy.p.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hy.app.R;
import com.hy.p.record.FlyRecord;
import com.hy.p.record.FlyRecordDao;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class FlyRecorderActivityTest {
    private FlyRecordDao dao;
    private ActivityController<FlyRecorderActivity> controller;
    private FlyRecorderActivity activity;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Three flights: two at "lat,lng" (Shenzhen, Beijing), one already named; run with the geocoder at port. */
    private void open(int port) throws Exception {
        // Plain-HTTP requests from the app then go to the local server at port, whatever host they
        // name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // The DAO is a shared instance, and insertion order is the order that queryAll and the
        // list show later.
        dao = FlyRecordDao.getInstance(RuntimeEnvironment.getApplication());
        store("12:45", 100f, 45f, 8f, 2, 1, "22.5431,114.0579");
        store("03:10", 50.5f, 30f, 5f, 0, 2, "杭州市");
        store("00:40", 20f, 10f, 3f, 1, 0, "39.9042,116.4074");
        controller = Robolectric.buildActivity(FlyRecorderActivity.class).setup();
        activity = controller.get();
    }

    /** Waits for loadRecords to hand its records to the list. */
    private void awaitList() throws Exception {
        // Polls for up to ten seconds, idling the main looper each round so the loader's posted
        // result can be applied. One more idle after the adapter appears runs anything posted
        // along with it.
        long end = System.currentTimeMillis() + 10000;
        while (activity.flyRecorderRv.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void store(String time, float distance, float altitude, float speed, int photos, int videos,
                       String location) {
        FlyRecord r = new FlyRecord();
        r.setTime(time);
        r.setDistance(distance);
        r.setMaxAltitude(altitude);
        r.setMaxSpeed(speed);
        r.setPhotoCount(photos);
        r.setVideoCount(videos);
        r.setLocation(location);
        dao.insert(r);
    }

    /**
     * Joins the seven summary fields in screen order: place count, total time, distance, max
     * altitude, max speed, photos, videos.
     */
    private String stats() {
        return activity.tvLocationCount.getText() + " " + activity.tvTimeCount.getText() + " "
            + activity.tvDistanceCount.getText() + " " + activity.tvAltitudeMax.getText() + " "
            + activity.tvSpeedMax.getText() + " " + activity.tvPhotoCount.getText() + " "
            + activity.tvVideoCount.getText();
    }

    private List<String> locations(List<FlyRecord> records) {
        List<String> names = new ArrayList<>();
        for (FlyRecord r : records) {
            names.add(r.getLocation());
        }
        return names;
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // works only for rows already on screen.
        return activity.flyRecorderRv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One character per row: x for selected, - for not.
     */
    private String selectedRows() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < activity.flyRecorderRv.getAdapter().getItemCount(); i++) {
            s.append(row(i).isSelected() ? 'x' : '-');
        }
        return s.toString();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void listsNamesSelectsAndDeletes() throws Exception {
        // The geocoder is stopped before the asserts, so the names must already be saved by then.
        HttpServer geocoder = standin.GeocodeStandIn.start(0, Path.of("stubs/standin/gazetteer.tsv"));
        try {
            open(geocoder.getAddress().getPort());
            awaitList();
        } finally {
            geocoder.stop(0);
        }
        // minutes are the part before ':' (12 + 3 + 0)
        assertEquals("3 15min 170.5m 45.0m 8.0m/s 3 3", stats());
        // Geocoded names are written back to the records, and the record that already had a name
        // passes through unchanged.
        assertEquals(List.of("深圳市", "杭州市", "北京市"), locations(dao.queryAll()));
        assertEquals("深圳市", ((TextView) row(0).findViewById(R.id.tv_record_location)).getText());

        // Each row click toggles only its own row: row 1 goes on, then row 0 goes on and row 1
        // off.
        click(row(1));
        assertEquals("-x-", selectedRows());
        click(row(0));
        click(row(1));
        assertEquals("x--", selectedRows());
        // The select-all button selects every row, and a second tap clears them all.
        click(activity.ivSelect);
        assertTrue(activity.ivSelect.isSelected());
        assertEquals("xxx", selectedRows());
        click(activity.ivSelect);
        assertFalse(activity.ivSelect.isSelected());
        assertEquals("---", selectedRows());

        // Deleting rows 0 and 2 removes them from both the DAO and the list. The totals are
        // recomputed from the one record left: 3min, 50.5m, 30.0m, 5.0m/s, 0 photos, 2 videos.
        click(row(0));
        click(row(2));
        click(activity.findViewById(R.id.iv_delete));
        assertEquals(List.of("杭州市"), locations(dao.queryAll()));
        assertEquals(1, activity.flyRecorderRv.getAdapter().getItemCount());
        assertEquals("1 3min 50.5m 30.0m 5.0m/s 0 2", stats());
    }

    @Test
    public void selectAndDeleteDoNothingWhileTheListLoads() throws Exception {
        // The latch holds every geocoder request, keeping the list loading while the select-all
        // and delete clicks are made.
        CountDownLatch lookups = new CountDownLatch(1);
        HttpServer geocoder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        geocoder.createContext("/", exchange -> {
            try {
                lookups.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        geocoder.start();
        try {
            open(geocoder.getAddress().getPort());
            click(activity.ivSelect);
            click(activity.findViewById(R.id.iv_delete));
            lookups.countDown();
            awaitList();
        } finally {
            // A second countDown does nothing once the latch is open, but it releases the handler
            // if open or a click threw, so no server thread stays blocked.
            lookups.countDown();
            geocoder.stop(0);
        }
        // Clicks made during loading left no trace: nothing is selected and nothing is deleted.
        assertFalse(activity.ivSelect.isSelected());
        assertEquals(3, dao.queryAll().size());
        assertEquals("---", selectedRows());
    }

    @Test
    public void geocoderDownKeepsCoordinates() throws Exception {
        int port;
        // Binding to port 0 and closing at once yields a free port with nothing listening, so the
        // geocoder connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        open(port);
        awaitList();
        // The totals do not depend on geocoding, and the coordinate strings stay in the DAO as
        // stored.
        assertEquals("3 15min 170.5m 45.0m 8.0m/s 3 3", stats());
        assertEquals(List.of("22.5431,114.0579", "杭州市", "39.9042,116.4074"), locations(dao.queryAll()));
        assertEquals(3, activity.flyRecorderRv.getChildCount());
    }
}
