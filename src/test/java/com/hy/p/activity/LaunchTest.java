package com.hy.p.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.hy.app.R;
import com.hy.p.flight.FlightManager;

/**
 * Starts the app from its launcher, talking to whatever answers at hy.aircraft.host/port (the
 * aircraft stand-in, when the README's start command runs it), and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsTheFlightScreen() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // No expansion resources here: the licence stand-in refuses and the screen says so.
        assertEquals(activity.getString(R.string.main_no_resources), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Flight screen: battery " + activity.tvBat.getText() + ", " + activity.tvGps.getText()
                + ", " + activity.tvVertical.getText() + ", " + activity.tvHorizontal.getText()
                + ", aircraft connected: " + FlightManager.getInstance().isConnected());
        FlightManager.getInstance().clearListener();
    }
}
