/*
 * Screen that runs a calibration on the connected aircraft through FlightManager and then moves on
 * to CalibrationMagActivity. Once any flight info has arrived, tapping calibrate sends a levelCor
 * pulse (1, then 0 a second later), shows a non-cancelable progress dialog and schedules fail and
 * timeout messages. Incoming FlyReceiveInfo updates cancel those messages when progress appears or
 * insCalib turns 1. All timed steps go through one Handler whose message codes act as the state
 * machine, and the flight listener is attached only between onResume and onPause.
 */
package com.hy.p.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hy.app.R;
import com.hy.p.flight.FlightManager;
import com.hy.p.fragment.ProgressDialogFragment;
import com.hy.p.listener.FlyInfoListener;
import com.hy.p.sound.SoundPoolFactory;
import com.hy.p.util.ToastUtil;

import org.libsdl.app.FlyReceiveBaseInfo;
import org.libsdl.app.FlyReceiveGPSInfo;
import org.libsdl.app.FlyReceiveInfo;
import org.libsdl.app.FlySendInfo;

public class CalibrationActivity extends BaseActivity implements FlyInfoListener{

    @OnClick({R.id.next_tv, R.id.calibrate_btn, R.id.main_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_back_iv:
                // Back and next are ignored while calibrating is true.
                if(!calibrating)
                onBackPressed();
                break;
            case R.id.next_tv:
                if(!calibrating){
                   // Next cancels the automatic move to the next screen that a success schedules,
                   // so that screen is not opened twice.
                   if(handler.hasMessages(MSG_CALIBRATE_MAG)){
                       handler.removeMessages(MSG_CALIBRATE_MAG);
                   }
                    Intent intent = new Intent(this, CalibrationMagActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.calibrate_btn:
                if(hasReceivedInfo){
                    startCalibrate();
                }else{
                    ToastUtil.show(this,R.string.connect_device);
                }
                break;
        }
        // The click sound plays for every bound click, even ones ignored above.
        soundPoolHelper.play(soundPoolHelper.clickSound);
    }


    /**
     * Becomes true on the first onFlyInfoReceived call and stays true; until then a calibrate tap
     * only shows a toast.
     */
    private boolean hasReceivedInfo = false;
    /**
     * True from startCalibrate until an MSG_STOP_CALIBRATING is handled after success, failure,
     * timeout or onPause.
     */
    private boolean calibrating = false;
    private FlySendInfo sendInfo;
    /**
     * Holds the last seen insCalib and calibProgress, so reactions fire only when a value changes.
     */
    private FlyReceiveInfo receiveInfo;
    private FlightManager flightManager;
    private static final int MSG_FLY_SEND_GYRO_ADJUST = 1;
    private static final int MSG_DISMISS_CALIBRATE_DIALOG = 3;
    private static final int MSG_CALIBRATE_FINISH = 2;
    private static final int MSG_CALIBRATE_MAG = 9;
    private static final int MSG_CALIBRATE_SUCCESS = 6;
    private static final int MSG_CALIBRATE_FAIL = 7;
    private static final int MSG_CALIBRATE_TIME_OUT = 8;
    private static final int MSG_STOP_CALIBRATING = 5;

    private ProgressDialogFragment progressDialog;

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case MSG_STOP_CALIBRATING:
                    calibrating = false;
                    break;
                case MSG_CALIBRATE_MAG:{
                    Intent intent = new Intent(CalibrationActivity.this, CalibrationMagActivity.class);
                    startActivity(intent);
                    break;
                }
                case MSG_CALIBRATE_TIME_OUT:
                    ToastUtil.show(CalibrationActivity.this,R.string.cali_time_out);
                    // Shows a toast and clears the flag; this is reached at 6 s only if success,
                    // failure or onPause did not remove the message first.
                    handler.sendEmptyMessage(MSG_STOP_CALIBRATING);
                    break;
                case MSG_CALIBRATE_FAIL:
                    ToastUtil.show(CalibrationActivity.this,R.string.cali_fail);
                    // A failure drops the pending timeout, so only one of the two toasts shows.
                    handler.removeMessages(MSG_CALIBRATE_TIME_OUT);
                    handler.sendEmptyMessage(MSG_STOP_CALIBRATING);
                    break;
                case MSG_CALIBRATE_SUCCESS:
                    ToastUtil.show(CalibrationActivity.this,R.string.cali_success);
                    // The success toast shows for 2 s before CalibrationMagActivity opens.
                    handler.sendEmptyMessageDelayed(MSG_CALIBRATE_MAG,2000);
                    break;
                case MSG_DISMISS_CALIBRATE_DIALOG:
                    if(progressDialog!=null && progressDialog.isVisible()){
                        progressDialog.dismiss();
                    }
                    break;
                case MSG_CALIBRATE_FINISH:
                    if(progressDialog!=null && progressDialog.isVisible()){
                        progressDialog.hideProgress();
                        progressDialog.setMessage(R.string.calibrate_finished);
                        handler.sendEmptyMessageDelayed(MSG_DISMISS_CALIBRATE_DIALOG,800);
                    }
                    break;
                case MSG_FLY_SEND_GYRO_ADJUST:
                    Log.i("CalibrationActivity", "updateCalibrate:MSG_FLY_SEND_GYRO_ADJUST");
                    // Second half of the pulse started in startGyroAdjust: levelCor goes back to 0
                    // one second after it was set to 1.
                    sendInfo.setLevelCor(0);
                    sendCalibrateInfo();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calibration);
        ButterKnife.bind(this);
        flightManager = FlightManager.getInstance();
        sendInfo  = new FlySendInfo();
        receiveInfo = new FlyReceiveInfo();
        initViews();
        // Sends the fresh FlySendInfo once at start-up, before any calibration.
        sendCalibrateInfo();
        soundPoolHelper= SoundPoolFactory.getInstance(getApplicationContext());
        soundPoolHelper.load();
    }

    private void initViews() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        flightManager.setListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        flightManager.clearListener();
        // Leaving the screen cancels fail and timeout and clears calibrating, so no result toast
        // appears after returning.
        cancelTimeouts();
        handler.sendEmptyMessage(MSG_STOP_CALIBRATING);
    }

    private void startCalibrate(){
        Log.i("CalibrationActivity", "calibrate:");
        calibrating = true;
        startGyroAdjust();
        progressDialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_dialog_title_key",getResources().getString(R.string.calibrating));
        bundle.putBoolean("extra_dialog_cancelable",false);
        progressDialog.setArguments(bundle);
        progressDialog.show(getSupportFragmentManager(),ProgressDialogFragment.class.getSimpleName());
        // Timeline from the tap: the dialog closes and the failure fires at 2 s unless calibration
        // progress was seen, and the timeout fires at 6 s unless insCalib reached 1.
        handler.sendEmptyMessageDelayed(MSG_DISMISS_CALIBRATE_DIALOG,2000);
        handler.sendEmptyMessageDelayed(MSG_CALIBRATE_FAIL,2000);
        handler.sendEmptyMessageDelayed(MSG_CALIBRATE_TIME_OUT,6000);
    }

    private void startGyroAdjust(){
        Log.i("CalibrationActivity", "updateCalibrate:init ");
        // A second tap within the 1 s window finds the reset still queued and sends no new 1.
        if(!handler.hasMessages(MSG_FLY_SEND_GYRO_ADJUST)){
            sendInfo.setLevelCor(1);
            sendCalibrateInfo();
            handler.sendEmptyMessageDelayed(MSG_FLY_SEND_GYRO_ADJUST,1000);
        }
        Log.i("CalibrationActivity", "updateCalibrate:end");
    }

    public void sendCalibrateInfo(){
        flightManager.send(sendInfo);
    }


    @Override
    public void onFlyInfoReceived(FlyReceiveInfo info) {
        if(!hasReceivedInfo){
            hasReceivedInfo = true;
        }
        // Only a change to 1 counts as success; a value already stored as 1 does not trigger
        // again.
        if(receiveInfo.getInsCalib()!=info.getInsCalib()){
            if(info.getInsCalib()==1){
                cancelTimeouts();
                handler.sendEmptyMessage(MSG_STOP_CALIBRATING);
                handler.sendEmptyMessage(MSG_CALIBRATE_SUCCESS);
            }
            receiveInfo.setInsCalib(info.getInsCalib());
        }
        if(receiveInfo.getCalibProgress()!=info.getCalibProgress()){
            // Any positive progress before the 2 s mark removes the pending failure.
            if(info.getCalibProgress()>0){
                if(handler.hasMessages(MSG_CALIBRATE_FAIL))
                    handler.removeMessages(MSG_CALIBRATE_FAIL);
            }
            receiveInfo.setCalibProgress(info.getCalibProgress());
        }
    }

    @Override
    public void onBaseInfoReceived(FlyReceiveBaseInfo info) {

    }

    @Override
    public void onGpsInfoReceived(FlyReceiveGPSInfo info) {

    }

    @Override
    public void onIntReceived(int info) {

    }

    @Override
    public void onBytesReceived(byte[] info) {

    }

    @Override
    public void onStatusReceived(int mode) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a queued CalibrationMagActivity launch from firing after this screen is destroyed.
        handler.removeMessages(MSG_CALIBRATE_MAG);
    }

    /**
     * Cancels only fail and timeout; the gyro reset and the screen change stay queued.
     */
    private void cancelTimeouts() {
        if(handler.hasMessages(MSG_CALIBRATE_FAIL))
            handler.removeMessages(MSG_CALIBRATE_FAIL);
        if(handler.hasMessages(MSG_CALIBRATE_TIME_OUT))
            handler.removeMessages(MSG_CALIBRATE_TIME_OUT);
    }
}
