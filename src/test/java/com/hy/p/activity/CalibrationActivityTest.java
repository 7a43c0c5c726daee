/*
 * Robolectric tests that drive CalibrationActivity's level calibration against a TestAircraft. A
 * tap before the aircraft has reported anything asks to connect, and a tap afterwards sends a
 * one-second LEVEL_COR pulse. The aircraft's reports then lead to one of three outcomes: success
 * once progress reaches 100 with the first value 1, failure after two seconds without progress, or
 * a timeout when progress stalls. The aircraft is closed after each test.
 */
package com.hy.p.activity;

import static com.hy.p.flight.TestAircraft.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.hy.app.R;
import com.hy.p.flight.TestAircraft;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalibrationActivityTest {
    private final TestAircraft aircraft = new TestAircraft();
    private final CalibrationActivity activity = Robolectric.buildActivity(CalibrationActivity.class).setup().get();

    public CalibrationActivityTest() throws Exception {
    }

    @After
    public void tearDown() {
        aircraft.close();
    }

    /**
     * later(0) lets the work queued by the click run before the caller asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        later(0);
    }

    private void assertToast(int resId) {
        assertEquals(activity.getString(resId), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the class name of the next activity the screen started, and throws if none was
     * started.
     */
    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void calibratesOnceConnectedThenOpensCompassScreen() throws Exception {
        click(R.id.calibrate_btn);
        assertToast(R.string.connect_device);
        // A report of zeros is enough for the next tap to count as connected.
        aircraft.info(0, 0, 0, 0);
        click(R.id.calibrate_btn);
        aircraft.awaitCommand(TestAircraft.LEVEL_COR, 1);
        // The pulse drops back to 0 one second after it was set to 1.
        later(1000);
        aircraft.awaitCommand(TestAircraft.LEVEL_COR, 0);
        aircraft.info(0, 60, 0, 0);
        later(1000);
        aircraft.info(1, 100, 0, 0);
        assertToast(R.string.cali_success);
        // Success shows at once, but the compass screen opens only after two more seconds.
        assertNull(shadowOf(activity).getNextStartedActivity());
        later(2000);
        assertEquals(CalibrationMagActivity.class.getName(), started());
    }

    @Test
    public void withoutProgressFailsAfterTwoSeconds() throws Exception {
        aircraft.info(0, 0, 0, 0);
        click(R.id.calibrate_btn);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
        // The progress dialog cannot be dismissed by the user while calibration runs.
        assertTrue(dialog.isVisible() && !dialog.isCancelable());
        assertEquals(activity.getString(R.string.calibrating),
                ((TextView) dialog.requireView().findViewById(R.id.dialog_message_tv)).getText().toString());
        // With no progress for two seconds, the dialog goes away and failure is shown. After that,
        // back closes the screen.
        later(2000);
        assertFalse(dialog.isAdded());
        assertToast(R.string.cali_fail);
        click(R.id.main_back_iv);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void progressWithoutEndTimesOutAndHoldsBackAndNextTillThen() throws Exception {
        aircraft.info(0, 0, 0, 0);
        click(R.id.calibrate_btn);
        aircraft.info(0, 20, 0, 0);
        click(R.id.main_back_iv);
        click(R.id.next_tv);
        // Progress at 20 stops the two-second failure. Five seconds later there is still no toast,
        // and back and next were both ignored.
        later(5000);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The timeout lands six seconds after the tap. After it, next opens the compass screen.
        later(1000);
        assertToast(R.string.cali_time_out);
        click(R.id.next_tv);
        assertEquals(CalibrationMagActivity.class.getName(), started());
    }
}
