/*
 * Robolectric tests for CalibrationMagActivity's two-stage compass calibration against a
 * TestAircraft. A tap sends a one-second MAG_COR pulse and starts the XY animation. A report whose
 * third value is 1 switches to the Z prompt and animation, and one whose fourth value is also 1
 * ends in success, with the main screen opening two seconds later. Failure comes twenty seconds
 * after the tap if there is no progress, and a progress of 120 counts as a timeout.
 */
package com.hy.p.activity;

import static com.hy.p.flight.TestAircraft.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.hy.app.R;
import com.hy.p.flight.TestAircraft;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalibrationMagActivityTest {
    private final TestAircraft aircraft = new TestAircraft();
    private final CalibrationMagActivity activity = Robolectric.buildActivity(CalibrationMagActivity.class).setup().get();

    public CalibrationMagActivityTest() throws Exception {
    }

    @After
    public void tearDown() {
        aircraft.close();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        later(0);
    }

    private void assertToast(int resId) {
        assertEquals(activity.getString(resId), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the AnimationDrawable an image view shows; the cast fails if the view holds another
     * drawable type.
     */
    private boolean animating(int id) {
        return ((AnimationDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).isRunning();
    }

    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void runsXyThenZThenOpensMainScreen() throws Exception {
        click(R.id.calibrate_mag_btn);
        assertToast(R.string.connect_device);
        aircraft.info(0, 0, 0, 0);
        click(R.id.calibrate_mag_btn);
        assertToast(R.string.start_xy_cali);
        assertTrue(animating(R.id.action_anim_iv));
        aircraft.awaitCommand(TestAircraft.MAG_COR, 1);
        later(1000);
        aircraft.awaitCommand(TestAircraft.MAG_COR, 0);
        aircraft.info(0, 50, 1, 0);
        assertToast(R.string.start_z_cali);
        // The XY animation stops as the Z animation starts, so only the Z one runs.
        assertFalse(animating(R.id.action_anim_iv));
        assertTrue(animating(R.id.flight_anim_iv));
        aircraft.info(0, 100, 1, 1);
        assertToast(R.string.cali_success);
        assertFalse(animating(R.id.flight_anim_iv));
        later(2000);
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void xyReportedDoneBeforeTheTapPromptsForZ() throws Exception {
        // No tap is made here: an XY-done report on its own prompts for Z.
        aircraft.info(0, 0, 1, 0);
        assertToast(R.string.start_z_cali);
    }

    @Test
    public void withoutProgressFailsAfterTwentySecondsHoldingBackAndStartFlyTillThen() throws Exception {
        aircraft.info(0, 0, 0, 0);
        click(R.id.calibrate_mag_btn);
        click(R.id.main_back_iv);
        click(R.id.start_fly_tv);
        // At 19 s the screen has neither closed nor opened another, so the back and start-fly taps
        // were ignored.
        later(19000);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        later(1000);
        assertToast(R.string.cali_fail);
        // After the failure, start fly opens the main screen and back closes the screen.
        click(R.id.start_fly_tv);
        assertEquals(MainActivity.class.getName(), started());
        click(R.id.main_back_iv);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void progressOf120IsATimeoutAndStopsTheFailure() throws Exception {
        aircraft.info(0, 0, 0, 0);
        click(R.id.calibrate_mag_btn);
        aircraft.info(0, 120, 0, 0);
        assertToast(R.string.cali_time_out);
        // Another 20 s pass, and no failure toast replaces the timeout.
        later(20000);
        assertToast(R.string.cali_time_out);
        click(R.id.main_back_iv);
        assertTrue(activity.isFinishing());
    }
}
