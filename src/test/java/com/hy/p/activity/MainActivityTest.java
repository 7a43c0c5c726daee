/*
 * Robolectric tests of MainActivity, the flight screen, against a TestAircraft that collects the
 * app's outgoing packets and delivers replies. Each packet starts with a FlightManager type byte.
 * Command packets carry 17 ints and route packets carry a point count and coordinates; info, GPS
 * and battery replies are built here. The tests check several things: that clicks open screens and
 * toggle panels, that commands and routes reach the aircraft as pulses or values, and that
 * telemetry reaches the labels. They also check that a finished flight is saved as a FlyRecord,
 * and that filter images from an expansion archive fill the filter grid.
 */
package com.hy.p.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.hy.app.R;
import com.hy.p.flight.FlightManager;
import com.hy.p.flight.TestAircraft;
import com.hy.p.model.RoutePoint;
import com.hy.p.record.FlyRecord;
import com.hy.p.record.FlyRecordDao;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Command packet: type byte, then these ints.
    private static final int TAKE_OFF = 2, LANDING = 3, STOP = 4, SPEED = 7, GPS_MODE = 10, PHOTO = 12, VIDEO = 13,
            CIRCLE = 14, RADIUS = 15, CLOCKWISE = 16;

    /**
     * A new TestAircraft for each test. tearDown clears the FlightManager singleton's listener
     * before closing it, so no listener from this test's activity stays on the singleton.
     */
    private TestAircraft aircraft;

    @Before
    public void setUp() throws Exception {
        aircraft = new TestAircraft();
    }

    @After
    public void tearDown() {
        FlightManager.getInstance().clearListener();
        aircraft.close();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks, then lets the click debounce re-enable. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(MainActivity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Waits up to five seconds for the next packet from the app, and fails the test if none
     * arrives.
     */
    private ByteBuffer receive() throws Exception {
        byte[] packet = aircraft.received.poll(5, TimeUnit.SECONDS);
        assertNotNull("no packet from the app", packet);
        return ByteBuffer.wrap(packet);
    }

    /** The next command packet's 17 ints. */
    private int[] command() throws Exception {
        ByteBuffer packet = receive();
        // Reads the type byte of each packet and drops packets until a command one arrives, so
        // route and other packets in between are skipped. The buffer then sits at the first int.
        while (packet.get() != FlightManager.TYPE_COMMAND) {
            packet = receive();
        }
        int[] values = new int[17];
        for (int i = 0; i < 17; i++) {
            values[i] = packet.getInt();
        }
        return values;
    }

    private void reply(ByteBuffer packet) throws Exception {
        // Sends the whole backing array, so each builder allocates exactly the packet's length.
        aircraft.send(packet.array());
    }

    private static ByteBuffer info(int flying, float altitude, float speed) {
        // 29 bytes: the type byte, four zero ints, the flying flag, then the altitude and speed
        // floats.
        return ByteBuffer.allocate(29).put(FlightManager.TYPE_INFO).putInt(0).putInt(0).putInt(0).putInt(0)
                .putInt(flying).putFloat(altitude).putFloat(speed);
    }

    private static ByteBuffer gps(double latitude, double longitude, int satellites) {
        // 21 bytes: the type byte, latitude and longitude doubles, then the satellite count.
        return ByteBuffer.allocate(21).put(FlightManager.TYPE_GPS).putDouble(latitude).putDouble(longitude).putInt(satellites);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper before each check
        // so that posted UI updates run.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met");
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void clicksOpenScreens() {
        MainActivity activity = start();
        click(activity, R.id.flight_recorder_img);
        assertEquals(FlyRecorderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.main_set_img);
        assertEquals(CalibrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The folder icon and the file layout both open the system image viewer.
        for (int id : new int[]{R.id.folder_img, R.id.mv_file_layout}) {
            click(activity, id);
            Intent album = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, album.getAction());
            assertEquals("image/*", album.getType());
        }
    }

    @Test
    public void clicksShowAndHidePanels() {
        MainActivity activity = start();
        click(activity, R.id.iv_map_draw_layout_btn);
        assertEquals(View.VISIBLE, activity.ivMapDrawLayout.getVisibility());
        // Opening the circle panel hides the draw panel.
        click(activity, R.id.tv_map_round_text);
        assertEquals(View.VISIBLE, activity.ivMapCircleLayout.getVisibility());
        assertEquals(View.GONE, activity.ivMapDrawLayout.getVisibility());

        click(activity, R.id.zoom_tips_btn);
        assertEquals(View.VISIBLE, activity.zoomTipsLayout.getVisibility());
        click(activity.zoomTipsLayout);
        assertEquals(View.GONE, activity.zoomTipsLayout.getVisibility());

        click(activity, R.id.iv_master_track_btn);
        assertEquals(View.VISIBLE, activity.vSelectMasterLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.tvSelectMasterTips.getVisibility());
        // A tap on the main layout hides the top bar.
        click(activity, R.id.main_layout);
        assertEquals(View.GONE, activity.mainTopLayout.getVisibility());

        // Drawing mode swaps both rockers for the trail views, and trail_draw_iv brings the right
        // rocker back.
        click(activity, R.id.iv_draw_btn);
        assertEquals(View.VISIBLE, activity.trailLayoutView.getVisibility());
        assertEquals(View.VISIBLE, activity.trailLeftView.getVisibility());
        assertEquals(View.GONE, activity.rockerLeftView.getVisibility());
        assertEquals(View.GONE, activity.rockerRightView.getVisibility());
        click(activity, R.id.trail_draw_iv);
        assertEquals(View.GONE, activity.trailLayoutView.getVisibility());
        assertEquals(View.VISIBLE, activity.rockerRightView.getVisibility());

        click(activity, R.id.vr_img);
        assertTrue(activity.vrImg.isSelected());
        click(activity, R.id.iv_map_clear_one_btn);
        assertTrue(activity.deleteMode && activity.ivMapClearOneBtn.isSelected());
    }

    @Test
    public void backCollapsesExpandedMapElseCloses() {
        MainActivity activity = start();
        // panelCollapsed is a static field, so the test sets it itself before the first back.
        MapActivity.panelCollapsed = false;
        // The first back only collapses the expanded map; the second finishes the activity.
        click(activity, R.id.main_back_iv);
        assertTrue(MapActivity.panelCollapsed);
        assertFalse(activity.isFinishing());
        click(activity, R.id.main_back_iv);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void routeIsStartedSentOnceAndLimited() throws Exception {
        MainActivity activity = start();
        // Takes the command packet that arrives after start, so later command() calls see the
        // packets that clicks cause.
        command();
        click(activity, R.id.iv_map_draw_btn);
        assertTrue(activity.addingPoint && activity.pendingAdd);
        // Sending with no points shows the no-route toast.
        click(activity, R.id.iv_map_send_btn);
        assertEquals(activity.getString(R.string.main_no_route), ShadowToast.getTextOfLatestToast());

        // Points go straight into the activity's list, bypassing the map.
        activity.routePoints.add(new RoutePoint(48.0, 11.0, 10, 5, 0));
        activity.routePoints.add(new RoutePoint(48.001, 11.0, 10, 5, 0));
        click(activity, R.id.iv_map_send_btn);
        // A send produces a command packet followed by a route packet: type byte, point count 2,
        // then the first point's latitude, 48.0.
        command();
        ByteBuffer route = receive();
        assertEquals(FlightManager.TYPE_ROUTE, route.get());
        assertEquals(2, route.getInt());
        assertEquals(48.0, route.getDouble(), 0);
        // Later sends carry no route.
        click(activity, R.id.speed_img);
        click(activity, R.id.speed_img);
        assertEquals(FlightManager.TYPE_COMMAND, receive().get());
        ByteBuffer next = receive();
        assertEquals(FlightManager.TYPE_COMMAND, next.get());
        // getInt with an index reads at an absolute position: byte 1 + 4 × 7 = 29 is the speed
        // int, which is 2 after two taps.
        assertEquals(2, next.getInt(1 + 4 * SPEED));

        // Reaching the route's point limit ends add mode and shows the route-full toast.
        activity.routeLimitListener.onMaxPointsReached();
        assertFalse(activity.addingPoint);
        assertEquals(activity.getString(R.string.main_route_full), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commandsReachTheAircraft() throws Exception {
        MainActivity activity = start();
        command();
        click(activity, R.id.stop_img);
        assertEquals(1, command()[STOP]);
        // The stop flag drops back to 0 after one second of looper time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, command()[STOP]);

        click(activity, R.id.bt_switch);
        assertEquals(1, command()[GPS_MODE]);
        assertEquals(activity.getString(R.string.main_mode_gps), text(activity.tvModeInfo));

        click(activity, R.id.iv_clockwise_round_btn);
        click(activity, R.id.iv_map_round_send_btn);
        int[] circle = command();
        assertEquals(1, circle[CIRCLE]);
        // No radius control is touched in this test, so 120 is the circle panel's starting value.
        assertEquals(120, circle[RADIUS]);
        assertEquals(1, circle[CLOCKWISE]);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, command()[CIRCLE]);

        click(activity, R.id.mv_video_img);
        assertEquals(1, command()[VIDEO]);
        assertTrue(activity.videoImg.isSelected());
        // After 3.5 s the timer shows 00:03, counting whole seconds only.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals("00:03", text(activity.recordTimeTv));
        click(activity, R.id.video_img);
        assertEquals(View.GONE, activity.recordTimeTv.getVisibility());
    }

    @Test
    public void telemetryShownAndFlightSaved() throws Exception {
        MainActivity activity = start();
        command();
        reply(gps(48.0, 11.0, 9));
        // Battery packet: 5 bytes, the type byte and then the percent.
        reply(ByteBuffer.allocate(5).put(FlightManager.TYPE_BASE).putInt(80));
        waitUntil(() -> text(activity.tvBat).equals("80%") && text(activity.tvGps).equals("GPS 9"));

        click(activity, R.id.take_off_and_landing_layout);
        assertEquals(1, command()[TAKE_OFF]);
        // A flying report of 1 marks the take-off button selected and fills the height and speed
        // labels.
        reply(info(1, 12.5f, 3f));
        waitUntil(() -> activity.takeOffAndLandingLayout.isSelected());
        assertEquals("H 12.5 m", text(activity.tvVertical));
        assertEquals("S 3.0 m/s", text(activity.tvHorizontal));

        click(activity, R.id.take_photos_img);
        assertEquals(1, command()[PHOTO]);
        // Two taps start and stop one recording, which the saved record counts as one video.
        click(activity, R.id.video_img);
        click(activity, R.id.video_img);
        // The second position is 0.001° of latitude further north, about 111.2 m, which the saved
        // distance is checked against within 0.5 m.
        reply(gps(48.001, 11.0, 10));
        waitUntil(() -> text(activity.tvGps).equals("GPS 10"));
        // 65 s of looper time becomes the flight time 01:05.
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        reply(info(1, 20f, 5f));
        waitUntil(() -> text(activity.tvVertical).equals("H 20.0 m"));
        click(activity, R.id.take_off_and_landing_layout);
        int[] landing = command();
        // Other command packets may arrive first, so reading continues until one has the landing
        // flag set.
        while (landing[LANDING] == 0) {
            landing = command();
        }
        // A flying report of 0 ends the flight and saves it. Max altitude 20 and max speed 5 come
        // from the later report, and the location comes from the first GPS position.
        reply(info(0, 0f, 0f));
        waitUntil(() -> !activity.takeOffAndLandingLayout.isSelected());

        List<FlyRecord> saved = FlyRecordDao.getInstance(activity).queryAll();
        assertEquals(1, saved.size());
        FlyRecord record = saved.get(0);
        assertEquals("01:05", record.getTime());
        assertEquals(111.2f, record.getDistance(), 0.5f);
        assertEquals(20f, record.getMaxAltitude(), 0f);
        assertEquals(5f, record.getMaxSpeed(), 0f);
        assertEquals(1, record.getPhotoCount());
        assertEquals(1, record.getVideoCount());
        assertEquals("48.0,11.0", record.getLocation());
    }

    @Test
    public void guidesOpenFromHomeLayoutAndCloseWithBack() {
        MainActivity activity = start();
        int[] entries = {R.id.home_guide_app, R.id.home_guide_control, R.id.home_guide_5g};
        Class<?>[] guides = {ExplainAppActivity.class, ExplainControlActivity.class, Explain5GActivity.class};
        for (int i = 0; i < 3; i++) {
            click(activity.homeLayout.findViewById(entries[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(guides[i].getName(), intent.getComponent().getClassName());
            // asSubclass turns the wildcard class from the array into an Activity class type for
            // buildActivity.
            android.app.Activity guide = Robolectric.buildActivity(guides[i].asSubclass(android.app.Activity.class), intent).setup().get();
            click(guide.findViewById(R.id.iv_back));
            assertTrue(guide.isFinishing());
        }
    }

    @Test
    public void filterGridFromExpansionResources() throws Exception {
        File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.hy.app/main.1.com.hy.app.obb");
        obb.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obb))) {
            // Forty entries, filter10.png to filter49.png, so grid position p shows filter(p+10).
            for (int i = 10; i < 50; i++) {
                zip.putNextEntry(new ZipEntry("filter" + i + ".png"));
                zip.write(i);
            }
        }
        MainActivity activity = start();
        RecyclerView grid = activity.mvFilterView;
        assertEquals(40, grid.getAdapter().getItemCount());
        click(activity, R.id.mv_img);
        click(activity, R.id.mv_filter_img);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // Position 2 is filter12.png.
        click(grid.findViewHolderForAdapterPosition(2).itemView);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("filter12.png", text(activity.mvFilterNameTv));
        assertTrue(grid.findViewHolderForAdapterPosition(2).itemView.isSelected());

        // Random picks: each is selected, named and scrolled into view, wherever it lies.
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        for (int i = 0; i < 20; i++) {
            click(activity, R.id.mv_rand_img);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Characters 6 and 7 of the name are the two digits after "filter"; subtracting 10
            // gives the grid position.
            int position = Integer.parseInt(text(activity.mvFilterNameTv).substring(6, 8)) - 10;
            // Each random pick lies within the visible range and is selected.
            assertTrue(layout.findFirstVisibleItemPosition() <= position && position <= layout.findLastVisibleItemPosition());
            assertTrue(grid.findViewHolderForAdapterPosition(position).itemView.isSelected());
        }
    }
}
