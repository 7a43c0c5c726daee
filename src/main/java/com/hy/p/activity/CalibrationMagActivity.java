/*
 * Runs a two-phase compass calibration screen. Tapping the calibrate button sends a one-second
 * mag-correction pulse to the aircraft, shows a non-cancelable progress dialog for two seconds and
 * arms a 20-second failure timer. Flight info from FlightManager is compared with the last values
 * seen: the XY flag turning 1 switches to the Z-phase animation, and the Z flag turning 1 ends the
 * run with success and a delayed jump to MainActivity. Any calibration progress cancels the
 * failure timer, and a progress of 120 reports a timeout. Every UI change goes through the
 * handler's numbered messages.
 */
package com.hy.p.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hy.app.R;
import com.hy.p.fragment.ProgressDialogFragment;
import com.hy.p.flight.FlightManager;
import com.hy.p.sound.SoundPoolFactory;
import com.hy.p.listener.FlyInfoListener;
import com.hy.p.util.PageHelper;
import com.hy.p.util.ToastUtil;

import org.libsdl.app.FlyReceiveBaseInfo;
import org.libsdl.app.FlyReceiveGPSInfo;
import org.libsdl.app.FlyReceiveInfo;
import org.libsdl.app.FlySendInfo;

public class CalibrationMagActivity extends BaseActivity implements FlyInfoListener {
    @BindView(R.id.test) TextView test;
    @BindView(R.id.action_anim_iv) ImageView actionAnimIv;
    @BindView(R.id.flight_anim_iv) ImageView flightAnimIv;
    private FlightManager flyManager;
    /**
     * Set by the first flight-info packet and never cleared; calibration can only start after the
     * aircraft has reported at least once.
     */
    private boolean hasReceivedInfo = false;
    /**
     * True from the calibrate tap until message 5; while true, the back and start-fly buttons do
     * nothing.
     */
    private boolean calibrating = false;
    /**
     * Built on the main thread, so every message below runs there even when it is posted from the
     * flight listener.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Arrives one second after initCalibration set MagCor to 1, which turns the
                // command into a pulse rather than a held flag.
                case 1:
                    Log.i("CalibrationActivity", "updateCalibrate:MSG_FLY_SEND_MAG_ADJUST");
                    flySendInfo.setMagCor(0);
                    sendFlyInfo();
                    break;
                // Swaps the spinner for a finished text, then closes the dialog 800 ms later
                // through message 3.
                case 2:
                    if (progressDialog != null && progressDialog.isVisible()) {
                        progressDialog.hideProgress();
                        progressDialog.setMessage(R.string.calibrate_finished);
                        handler.sendEmptyMessageDelayed(3, 800);
                    }
                    break;
                // Also scheduled two seconds after startCalibration, which closes the progress
                // dialog.
                case 3:
                    if (progressDialog != null && progressDialog.isVisible()) {
                        progressDialog.dismiss();
                    }
                    break;
                case 4:
                    if (actionAnim != null)
                        actionAnim.stop();
                    // XY phase done: swap the action animation for the flight animation and prompt
                    // for the Z phase. The animations are bound only once the button was tapped.
                    if (flightAnim != null)
                        flightAnim.start();
                    ToastUtil.show(CalibrationMagActivity.this, R.string.start_z_cali);
                    break;
                // Ends a run in every outcome: Z success, failure, timeout and onPause. Clearing
                // calibrating re-enables the back and start-fly buttons.
                case 5:
                    if (flightAnim != null)
                        flightAnim.stop();
                    calibrating = false;
                    break;
                case 6:
                    ToastUtil.show(CalibrationMagActivity.this, R.string.cali_success);
                    // Opens MainActivity after 2 s unless start_fly_tv or onDestroy removes this
                    // pending message first.
                    sendEmptyMessageDelayed(9,2000);
                    break;
                // Posted 20 s after the start; onFlyInfoReceived removes it as soon as progress
                // above zero arrives.
                case 7:
                    ToastUtil.show(CalibrationMagActivity.this, R.string.cali_fail);
                    sendEmptyMessage(5);
                    break;
                case 8:
                    ToastUtil.show(CalibrationMagActivity.this, R.string.cali_time_out);
                    sendEmptyMessage(5);
                    break;
                case 9:
                    startActivity(new Intent(CalibrationMagActivity.this, MainActivity.class));
                    break;
                case 16:
                    refreshView();
                    break;
            }
        }
    };
    /**
     * One outgoing command object, reused for every send; only MagCor is changed here.
     */
    private FlySendInfo flySendInfo;
    /**
     * Last values seen from the aircraft, compared field by field so each message fires on a
     * change only. Example: stored XY 0 and incoming 1 posts message 4 and stores 1, and later
     * packets still carrying 1 post nothing.
     */
    private FlyReceiveInfo flyReceiveInfo;
    private ProgressDialogFragment progressDialog;
    private AnimationDrawable actionAnim;
    private AnimationDrawable flightAnim;
    private PageHelper pageHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mag_calibration);
        ButterKnife.bind(this);

        flyManager = FlightManager.getInstance();
        flySendInfo = new FlySendInfo();
        flyReceiveInfo = new FlyReceiveInfo();
        // Sends the default command once when the screen opens.
        sendFlyInfo();

        soundPoolHelper = SoundPoolFactory.getInstance(getApplicationContext());
        soundPoolHelper.load();

        pageHelper = PageHelper.getInstance(this);

        refreshView();
    }

    /**
     * The animations are bound only here, on the calibrate tap, so both fields are null before
     * that and the handler checks them.
     */
    private void bindAnimations() {
        actionAnim = (AnimationDrawable) actionAnimIv.getDrawable();
        flightAnim = (AnimationDrawable) flightAnimIv.getDrawable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        flyManager.setListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the animation and clears calibrating, stops listening, then removes the failure
        // and timeout messages so their toasts cannot appear after the screen is left.
        handler.sendEmptyMessage(5);
        flyManager.clearListener();
        stopTimeouts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen that is gone no longer opens MainActivity after a success.
        handler.removeMessages(9);
    }

    @Override
    public void onIntReceived(int value) {

    }

    @Override
    public void onBaseInfoReceived(FlyReceiveBaseInfo info) {

    }

    @Override
    public void onGpsInfoReceived(FlyReceiveGPSInfo info) {

    }

    @Override
    public void onFlyInfoReceived(FlyReceiveInfo info) {
        if (!hasReceivedInfo)
            hasReceivedInfo = true;
        if (flyReceiveInfo.getMagXYCalib() != info.getMagXYCalib()) {
            if (info.getMagXYCalib() == 1) {
                handler.sendEmptyMessage(4);
            }
            flyReceiveInfo.setMagXYCalib(info.getMagXYCalib());
            handler.sendEmptyMessage(16);
        }

        if (flyReceiveInfo.getMagZCalib() != info.getMagZCalib()) {
            if (info.getMagZCalib() == 1) {
                // Message 5 is queued before 6, so the animation stops and calibrating clears
                // before the success toast schedules navigation.
                handler.sendEmptyMessage(5);
                handler.sendEmptyMessage(6);
            }
            flyReceiveInfo.setMagZCalib(info.getMagZCalib());
            handler.sendEmptyMessage(16);
        }

        if (flyReceiveInfo.getCalibProgress() != info.getCalibProgress()) {
            // Any progress shows the aircraft is responding, so the pending 20-second failure is
            // dropped.
            if (info.getCalibProgress() > 0 && handler.hasMessages(7)) {
                handler.removeMessages(7);
            }
            // A progress value of 120 is treated as the timeout report.
            if (info.getCalibProgress() == 120) {
                handler.sendEmptyMessage(8);
            }
            flyReceiveInfo.setCalibProgress(info.getCalibProgress());
        }
    }

    @Override
    public void onBytesReceived(byte[] data) {

    }

    private void stopTimeouts() {
        if (handler.hasMessages(7))
            handler.removeMessages(7);
        if (handler.hasMessages(8))
            handler.removeMessages(8);
    }

    @Override
    public void onStatusReceived(int status) {

    }

    @OnClick({R.id.main_back_iv, R.id.calibrate_mag_btn, R.id.start_fly_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_back_iv:
                if (!calibrating)
                    onBackPressed();
                break;
            case R.id.calibrate_mag_btn:
                // startCalibration comes before bindAnimations, and bindAnimations before
                // actionAnim.start, which would throw on a null field otherwise.
                if (hasReceivedInfo) {
                    calibrating = true;
                    startCalibration();
                    bindAnimations();
                    actionAnim.start();
                    ToastUtil.show(this, R.string.start_xy_cali);
                } else {
                    ToastUtil.show(this, R.string.connect_device);
                }
                break;
            case R.id.start_fly_tv:
                if (!calibrating) {
                    // Drops the delayed jump queued after a success, so MainActivity is not opened
                    // a second time.
                    if (handler.hasMessages(9))
                        handler.removeMessages(9);
                    startActivity(new Intent(this, MainActivity.class));
                }
                break;
        }
        // Plays for every click, including those ignored during calibration.
        soundPoolHelper.play(soundPoolHelper.clickSound);
    }


    /**
     * A new dialog is created on each call.
     */
    private void startCalibration() {
        Log.i("CalibrationActivity", "calibrate:");
        initCalibration();

        //显示进度对话框
        progressDialog = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString("extra_dialog_title_key", getResources().getString(R.string.calibrating));
        args.putBoolean("extra_dialog_cancelable", false);
        progressDialog.setArguments(args);
        progressDialog.show(getSupportFragmentManager(), ProgressDialogFragment.class.getSimpleName());
        handler.sendEmptyMessageDelayed(3, 2 * 1000);
        handler.sendEmptyMessageDelayed(7, 20 * 1000);
    }

    private void initCalibration() {
        Log.i("CalibrationActivity", "updateCalibrate:init ");
        // While the reset message is still pending, a second tap within one second neither resends
        // MagCor 1 nor stacks another reset.
        if (!handler.hasMessages(1)) {
            flySendInfo.setMagCor(1);
            sendFlyInfo();
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        Log.i("CalibrationActivity", "updateCalibrate:end");
    }

    /**
     * Sends the current state of flySendInfo through the shared FlightManager.
     */
    public void sendFlyInfo() {
        flyManager.send(flySendInfo);
    }

    private void refreshView() {

    }
}
