/*
 * Runs the flight screen. Each tap in onViewClicked edits the one FlySendInfo and hands it to the
 * FlightManager singleton, either as a lasting setting or, through pulse, as a command set to 1
 * and back to 0 a second later. Telemetry arrives through the FlyInfoListener callbacks only
 * between onResume and onPause. These callbacks update the readouts and the drone marker, and the
 * flying flag opens a flight on take-off and saves it as a FlyRecord on landing. Route and circle
 * flights use MapActivity's points, radius and panel state, and a filter grid lists the files that
 * ResourcesHelper prepares.
 */
package com.hy.p.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.hy.app.R;
import com.hy.app.ResourcesHelper;
import com.hy.app.recycler.GridScrollListener;
import com.hy.app.recycler.OnItemClickListener;
import com.hy.p.flight.FlightManager;
import com.hy.p.listener.FlyInfoListener;
import com.hy.p.record.FlyRecord;
import com.hy.p.record.FlyRecordDao;
import com.hy.p.sound.SoundPoolFactory;
import com.hy.p.sound.SoundPoolHelper;
import com.hy.p.util.GeoUtils;
import com.hy.p.util.ToastUtil;
import com.hy.p.view.HomeLayout;
import com.hy.p.view.MarqueeTextView;
import com.hy.p.view.RockerControlSuperView;
import com.hy.p.view.RockerControlView;
import com.hy.p.view.SensoryLeftView;
import com.hy.p.view.TrailLayoutView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.libsdl.app.FlyReceiveBaseInfo;
import org.libsdl.app.FlyReceiveGPSInfo;
import org.libsdl.app.FlyReceiveInfo;
import org.libsdl.app.FlySendInfo;

/**
 * The launcher and flight screen: camera controls, the aircraft's telemetry and the map panel of
 * MapActivity.
 */
public class MainActivity extends MapActivity implements FlyInfoListener {
    ImageView ivMapDrawBtn;
    ImageView ivMapClearOneBtn;
    ImageView ivMapClearBtn;
    ImageView ivMapDrawLayoutBtn;
    TextView testTv;
    ImageView ivMapCircleLayoutBtn;
    ImageView ivMapCircleDirectionBtn;
    ImageView ivClockwiseCircleBtn;
    ImageView mapGpsLandingLayout;
    SensoryLeftView sensoryLeftView;
    TextView tvMapRoundText;
    TextView tvMapDrawText;
    ImageView ivDrawTips;
    ImageView ivCircleTips;
    ConstraintLayout zoomTipsLayout;
    ImageView zoomAnimIv;
    ImageView animNext;
    HomeLayout homeLayout;
    ConstraintLayout mainTopLayout;
    ConstraintLayout ivMapDrawLayout;
    ConstraintLayout ivMapCircleLayout;
    ConstraintLayout ivGpsTrackLayout;
    ConstraintLayout gpsInfoLayout;
    ConstraintLayout trackModeLayout;
    ConstraintLayout drawLayout;
    TextView gpsLandingTips;
    TextView landingTips;
    TextView lowBatTips;
    MarqueeTextView tvBottomTips;
    ImageView mainWifiIv;
    ImageView trackModeIv;
    ImageView ivGpsTrackBtn;
    ImageView ivGpsTrackOpen;
    Button bt_switch;
    ImageView videoImg;
    ImageView vrImg;
    ImageView takePhotosImg;
    TextView stopImg;
    ImageView takeOffAndLandingLayout;
    ImageView backImg;
    ImageView speedImg;
    RockerControlView rockerLeftView;
    RockerControlView rockerRightView;
    ImageView mainGpsInfoBtn;
    ImageView mainOpticalInfoBtn;
    ImageView palmImg;
    ImageView numberTv;
    ImageView shareImg;
    TextView frameTv;
    TextView recordTimeTv;
    TextView tvGps;
    ImageView ivUnlock;
    ImageView controlBtn;
    ImageView mainSetImg;
    TextView tvModeInfo;
    ImageView ivDrawLayoutBtn;
    TextView tvGpsSNHand;
    TextView tvGpsEWHand;
    TextView unLockText;
    TextView tvVertical;
    TextView tvHorizontal;
    TextView tvGpsW;
    TextView tvGpsS;
    TextView tvSleepV;
    TextView tvSleepH;
    ImageView ivBat;
    TextView tvBat;
    ImageView ivMag;
    TextView tvMag;
    TextView gpsDataText;
    ImageView trailDrawIv;
    TrailLayoutView trailLayoutView;
    RockerControlView trailLeftView;
    TextView tvSelectMasterTips;
    RockerControlSuperView rockerSuperView;
    RoundCornerProgressBar downloadProgress;
    TextView mvFilterNameTv;
    ImageView mvFilterImg;
    ImageView mvRandImg;
    ImageView mvCancelImg;
    Guideline mvVGuideLine;
    ImageView mvFileLayout;
    TextView mvNameTv;
    SeekBar mvSeekBar;
    TextView mvCurrentTimeTv;
    TextView mvTimeLongTv;
    RecyclerView mvFilterView;
    RecyclerView mvScreenView;
    ImageView mvGameImg;
    ImageView mvLineImg;
    ImageView mvDetectImg;
    ImageView mvVideoImg;
    ImageView switch_camera_img;
    ImageView mvImg;
    ImageView mvRotateImg;
    ConstraintLayout mvLayout;
    View cameraShade;
    View vSelectMasterLayout;

    /**
     * Bound to the main looper, so pulse resets and record-time ticks run on the UI thread, as the
     * click handlers do.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The single command state: every send carries all of its fields, so a pulse or a mode change
     * also resends the current speed level, modes and switches.
     */
    private final FlySendInfo sendInfo = new FlySendInfo();
    private final Random random = new Random();
    private FlightManager flightManager;
    private SoundPoolHelper soundPoolHelper;
    private ResourcesHelper resourcesHelper;
    private GridScrollListener gridScrollListener;
    private FilterAdapter filterAdapter;
    private boolean trailMode;
    private boolean recording;
    /**
     * Taken from elapsedRealtime, so changes to the wall clock do not affect the recording time
     * shown.
     */
    private long recordStart;

    // The flight under way: flying 0 -> 1 starts it, 1 -> 0 saves it as one FlyRecord.
    private boolean flying;
    /**
     * These totals are zeroed when flying turns on and copied into the FlyRecord when it turns
     * off.
     */
    private long flightStart;
    private float flightDistance;
    private float maxAltitude;
    private float maxSpeed;
    /**
     * Counted per tap in onViewClicked; a take-off zeroes them, so media taken before the flight
     * are left out of its record.
     */
    private int photoCount;
    private int videoCount;
    /**
     * The newest fix, kept whether or not the aircraft is flying, so a take-off can use the
     * position heard just before it; both stay 0 until the first fix arrives.
     */
    private double lastLatitude;
    private double lastLongitude;
    private double takeOffLatitude;
    private double takeOffLongitude;

    /**
     * Shows the time since recordStart and reposts itself every second until removeCallbacks or
     * onDestroy clears it; at 65,000 ms it shows 01:05.
     */
    private final Runnable recordTick = new Runnable() {
        @Override
        public void run() {
            recordTimeTv.setText(formatTime(SystemClock.elapsedRealtime() - recordStart));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // MapActivity's view fields, layout params and screen size are taken from the inflated
        // layout here, before initAMap or any panel change uses them.
        amapView = findViewById(R.id.amap_view);
        mapContainer = findViewById(R.id.map_container);
        mapPanel = findViewById(R.id.map_panel);
        bottomBar = findViewById(R.id.bottom_bar);
        mapFrame = findViewById(R.id.map_frame);
        smallLayoutParams = (ConstraintLayout.LayoutParams) mapContainer.getLayoutParams();
        largeLayoutParams = (ConstraintLayout.LayoutParams) mapPanel.getLayoutParams();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // The map view gets the saved state and its onCreate call before initAMap works with it.
        amapView.onCreate(savedInstanceState);
        initAMap();
        // Called when the route can take no more points: it turns off point-adding by clearing the
        // two flags the draw button sets, then tells the user.
        routeLimitListener = () -> {
            addingPoint = false;
            pendingAdd = false;
            ToastUtil.show(this, R.string.main_route_full);
        };
        soundPoolHelper = SoundPoolFactory.getInstance(getApplicationContext());
        // Loaded here, before any click can play clickSound.
        soundPoolHelper.load();
        flightManager = FlightManager.getInstance();
        // The aircraft answers only once it has heard from the app.
        flightManager.send(sendInfo);
        initFilterGrid();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is set only while the screen is resumed, so telemetry, and with it the
        // start and end of flight records, is handled only then; a landing during a pause is saved
        // at the first info after resume.
        flightManager.setListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        flightManager.clearListener();
    }

    @Override
    protected void onDestroy() {
        // Drops every pending post, including the record tick and any pulse reset not yet run, so
        // none of them touches views after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The filter grid lists the files of the extracted expansion resources; prepare() reports 0
     * when they are ready, -1 when there are none, 1 when their download has started.
     */
    private void initFilterGrid() {
        // Four columns; the same layout manager goes to GridScrollListener, which the random
        // button uses to scroll the chosen cell into view.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mvFilterView.setLayoutManager(layoutManager);
        filterAdapter = new FilterAdapter((view, position) -> selectFilter(position));
        mvFilterView.setAdapter(filterAdapter);
        gridScrollListener = new GridScrollListener(mvFilterView, layoutManager);
        mvFilterView.addOnScrollListener(gridScrollListener);
        resourcesHelper = new ResourcesHelper(this);
        resourcesHelper.setListener(state -> {
            if (state == 0) {
                // listFiles returns null when the path is not a readable directory, and that case
                // lists no names instead of failing; the sort makes the grid order independent of
                // the file system.
                File[] files = new File(resourcesHelper.getObbPath(this, "")).listFiles(File::isFile);
                // Cleared before refilling, so a repeated ready state does not duplicate names.
                filterAdapter.names.clear();
                for (File file : files == null ? new File[0] : files) {
                    filterAdapter.names.add(file.getName());
                }
                Collections.sort(filterAdapter.names);
                filterAdapter.notifyDataSetChanged();
            } else if (state == -1) {
                ToastUtil.show(this, R.string.main_no_resources);
            } else if (state == 1) {
                downloadProgress.setVisibility(View.VISIBLE);
            }
        });
        resourcesHelper.prepare();
    }

    /**
     * Stores the index, redraws all cells so only that one shows as selected, and shows its name;
     * position must be inside names.
     */
    private void selectFilter(int position) {
        filterAdapter.selected = position;
        filterAdapter.notifyDataSetChanged();
        mvFilterNameTv.setText(filterAdapter.names.get(position));
    }

    /** One setter of FlySendInfo, for pulse. */
    private interface Command {
        void set(int value);
    }

    /** Sends the command as 1, and as 0 again one second later. */
    private void pulse(final Command command) {
        // The 1 goes out at once and the 0 one second later on the handler; two taps half a second
        // apart send 1, 1, 0, 0, with the last 0 a full second after the second tap.
        command.set(1);
        flightManager.send(sendInfo);
        handler.postDelayed(() -> {
            command.set(0);
            flightManager.send(sendInfo);
        }, 1000);
    }

    /** Flips the view's selected state and returns the new one as 1 or 0. */
    private static int flip(View view) {
        // Callers use the return value as the 0/1 flag that the FlySendInfo setters take.
        view.setSelected(!view.isSelected());
        return view.isSelected() ? 1 : 0;
    }

    private static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private static String formatTime(long millis) {
        // Minutes are not wrapped at an hour: 125,000 ms gives 02:05 and 3,725,000 ms gives 62:05.
        return String.format(Locale.US, "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    public void onViewClicked(View view) {
        // Every tap ends in the click sound, even for ids with no case here; each branch either
        // changes only the screen or edits sendInfo and sends it.
        switch (view.getId()) {
            case R.id.main_back_iv:
                // The first back press collapses an expanded map panel; a press with the panel
                // already collapsed leaves the screen.
                if (!panelCollapsed) {
                    panelCollapsed = true;
                    setMapCollapsed(true);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.flight_recorder_img:
                startActivity(new Intent(this, FlyRecorderActivity.class));
                break;
            case R.id.main_set_img:
                startActivity(new Intent(this, CalibrationActivity.class));
                break;
            case R.id.folder_img:
            case R.id.mv_file_layout:
                try {
                    // Opens an image viewer; if no app handles ACTION_VIEW, the exception is
                    // caught and only logged.
                    startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_map_draw_layout_btn:
            case R.id.tv_map_draw_text:
                // The draw and circle panels exclude each other: opening one hides the other.
                toggle(ivMapDrawLayout);
                ivMapCircleLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_map_circle_layout_btn:
            case R.id.tv_map_round_text:
                toggle(ivMapCircleLayout);
                ivMapDrawLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_map_draw_btn:
                // Turns on point-adding; routeLimitListener clears both flags when the route is
                // full.
                addingPoint = pendingAdd = true;
                break;
            case R.id.iv_map_clear_one_btn:
                // deleteMode follows the clear-one button's new selected state.
                deleteMode = flip(ivMapClearOneBtn) == 1;
                break;
            case R.id.iv_map_clear_btn:
                clearMap();
                break;
            case R.id.iv_map_send_btn:
                if (getRoutePoints().isEmpty()) {
                    ToastUtil.show(this, R.string.main_no_route);
                } else {
                    // Runs before the copy so the sent list carries its result; the copy keeps
                    // later map edits out of the list given to sendInfo.
                    updateRouteDistances();
                    sendInfo.setRoutePoints(new ArrayList<>(getRoutePoints()));
                    flightManager.send(sendInfo);
                    // The route goes out with every send while the list holds points.
                    sendInfo.setRoutePoints(new ArrayList<>());
                }
                break;
            case R.id.iv_map_round_direction_btn:
            case R.id.iv_clockwise_round_btn:
            case R.id.vr_img:
            case R.id.mv_game_img:
            case R.id.mv_detect_img:
            case R.id.mv_rotate_img:
                // Only the selected state changes here; the clockwise button's state is read by
                // the circle send below.
                flip(view);
                break;
            case R.id.iv_map_round_send_btn:
                // Radius and direction are set before the pulse so they go out in the same send as
                // circleFly = 1.
                sendInfo.setCircleRadius(defaultRadius);
                sendInfo.setCircleClockwise(ivClockwiseCircleBtn.isSelected() ? 1 : 0);
                pulse(sendInfo::setCircleFly);
                break;
            case R.id.map_gps_landing_layout:
                pulse(sendInfo::setReturnHome);
                break;
            case R.id.take_off_and_landing_layout:
                // Chosen by the flying flag from the latest telemetry: while flying the tap lands,
                // otherwise it takes off.
                pulse(flying ? sendInfo::setLanding : sendInfo::setTakeOff);
                break;
            case R.id.stop_img:
                pulse(sendInfo::setEmergencyStop);
                break;
            case R.id.iv_unlock:
                pulse(sendInfo::setUnlock);
                break;
            case R.id.speed_img:
                // Cycles 0, 1, 2 and back to 0, since level 2 gives (2 + 1) % 3 = 0; the icon's
                // image level follows.
                sendInfo.setSpeedLevel((sendInfo.getSpeedLevel() + 1) % 3);
                speedImg.setImageLevel(sendInfo.getSpeedLevel());
                flightManager.send(sendInfo);
                break;
            case R.id.palm_img:
                sendInfo.setPalmMode(flip(palmImg));
                flightManager.send(sendInfo);
                break;
            case R.id.iv_gps_track_btn:
                sendInfo.setFollowMode(flip(ivGpsTrackBtn));
                flightManager.send(sendInfo);
                break;
            case R.id.bt_switch:
                sendInfo.setGpsMode(flip(bt_switch));
                // The mode text follows the new gps mode: 1 shows the GPS label, 0 the optical
                // one.
                tvModeInfo.setText(sendInfo.getGpsMode() == 1 ? R.string.main_mode_gps : R.string.main_mode_optical);
                flightManager.send(sendInfo);
                break;
            case R.id.switch_camera_img:
                pulse(sendInfo::setSwitchCamera);
                break;
            case R.id.take_photos_img:
            case R.id.mv_photo_img:
                pulse(sendInfo::setTakePhoto);
                photoCount++;
                break;
            case R.id.video_img:
            case R.id.mv_video_img:
                // Both video buttons mirror the one recording flag; the same pulse starts and
                // stops recording on the aircraft.
                recording = !recording;
                videoImg.setSelected(recording);
                mvVideoImg.setSelected(recording);
                pulse(sendInfo::setRecordVideo);
                // Removing first keeps at most one tick loop; when starting, the run below shows
                // 00:00 at once and then reposts itself.
                handler.removeCallbacks(recordTick);
                if (recording) {
                    videoCount++;
                    recordStart = SystemClock.elapsedRealtime();
                    recordTick.run();
                }
                recordTimeTv.setVisibility(recording ? View.VISIBLE : View.GONE);
                break;
            case R.id.control_btn:
                toggle(rockerLeftView);
                // The right stick takes the left stick's new visibility, so both show or hide
                // together.
                rockerRightView.setVisibility(rockerLeftView.getVisibility());
                break;
            case R.id.main_gps_info_btn:
                toggle(gpsInfoLayout);
                break;
            case R.id.track_mode_iv:
                toggle(trackModeLayout);
                break;
            case R.id.iv_gps_track_open:
                toggle(ivGpsTrackLayout);
                break;
            case R.id.iv_master_track_btn:
                toggle(vSelectMasterLayout);
                tvSelectMasterTips.setVisibility(vSelectMasterLayout.getVisibility());
                break;
            case R.id.iv_draw_layout_btn:
                toggle(drawLayout);
                break;
            case R.id.iv_draw_btn:
            case R.id.trail_draw_iv:
                // Trail mode swaps the sticks: the trail view and its stick show while the two
                // rockers hide, and the reverse happens when the mode is turned off.
                trailMode = flip(trailDrawIv) == 1;
                trailLayoutView.setVisibility(trailMode ? View.VISIBLE : View.GONE);
                trailLeftView.setVisibility(trailLayoutView.getVisibility());
                rockerLeftView.setVisibility(trailMode ? View.GONE : View.VISIBLE);
                rockerRightView.setVisibility(rockerLeftView.getVisibility());
                break;
            case R.id.zoom_tips_btn:
                zoomTipsLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.zoom_tips_layout:
                zoomTipsLayout.setVisibility(View.GONE);
                break;
            case R.id.main_layout:
                toggle(mainTopLayout);
                break;
            case R.id.mv_img:
                mvLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.mv_cancel_img:
                mvLayout.setVisibility(View.GONE);
                break;
            case R.id.mv_filter_img:
            case R.id.mv_name_tv:
                toggle(mvFilterView);
                break;
            case R.id.mv_rand_img:
                // nextInt throws on 0, so with no names listed yet the button picks nothing.
                if (filterAdapter.getItemCount() > 0) {
                    int position = random.nextInt(filterAdapter.getItemCount());
                    selectFilter(position);
                    gridScrollListener.scrollTo(position);
                }
                break;
        }
        soundPoolHelper.play(soundPoolHelper.clickSound);
    }

    @Override
    public void onFlyInfoReceived(FlyReceiveInfo info) {
        // The readouts update on every info, whether or not the aircraft is flying.
        tvVertical.setText(getString(R.string.main_altitude, info.getAltitude()));
        tvHorizontal.setText(getString(R.string.main_speed_value, info.getSpeed()));
        boolean nowFlying = info.getFlying() == 1;
        takeOffAndLandingLayout.setSelected(nowFlying);
        // Transition 0 to 1: the totals are zeroed and the last fix, if any, becomes the take-off
        // point.
        if (nowFlying && !flying) {
            flightStart = SystemClock.elapsedRealtime();
            flightDistance = maxAltitude = maxSpeed = 0f;
            photoCount = videoCount = 0;
            takeOffLatitude = lastLatitude;
            takeOffLongitude = lastLongitude;
        } else if (!nowFlying && flying) {
            FlyRecord record = new FlyRecord();
            record.setTime(formatTime(SystemClock.elapsedRealtime() - flightStart));
            record.setDistance(flightDistance);
            record.setMaxAltitude(maxAltitude);
            record.setMaxSpeed(maxSpeed);
            record.setPhotoCount(photoCount);
            record.setVideoCount(videoCount);
            record.setLocation(takeOffLatitude + "," + takeOffLongitude);
            FlyRecordDao.getInstance(this).insert(record);
        }
        // flying changes only here; the update comes before the maxima, so the sample that starts
        // a flight counts and the one that ends it does not.
        flying = nowFlying;
        if (flying) {
            maxAltitude = Math.max(maxAltitude, info.getAltitude());
            maxSpeed = Math.max(maxSpeed, info.getSpeed());
        }
    }

    @Override
    public void onBaseInfoReceived(FlyReceiveBaseInfo info) {
        tvBat.setText(getString(R.string.main_battery, info.getBattery()));
    }

    /**
     * Flown distance adds up the legs between fixes during the flight. Without a fix at take-off
     * the first fix of the flight stands for the take-off point.
     */
    @Override
    public void onGpsInfoReceived(FlyReceiveGPSInfo info) {
        tvGps.setText(getString(R.string.main_satellites, info.getSatellites()));
        double latitude = info.getLatitude();
        double longitude = info.getLongitude();
        if (flying) {
            // A take-off point of 0,0 means no fix came before take-off, so the first flying fix
            // sets the point and the next fix adds the leg from it; with a prior fix, the first
            // flying fix already adds a leg from lastLatitude.
            if (takeOffLatitude == 0 && takeOffLongitude == 0) {
                takeOffLatitude = latitude;
                takeOffLongitude = longitude;
            } else {
                flightDistance += GeoUtils.distanceBetween(lastLatitude, lastLongitude, latitude, longitude);
            }
        }
        // Stored after the distance step, which needs the previous fix.
        lastLatitude = latitude;
        lastLongitude = longitude;
        setDronePosition(latitude, longitude);
    }

    @Override
    public void onIntReceived(int value) {
    }

    @Override
    public void onBytesReceived(byte[] data) {
    }

    @Override
    public void onStatusReceived(int status) {
    }

    /** The filter names, one cell each; a tap goes to the OnItemClickListener. */
    private static class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * names is filled by the resource listener in initFilterGrid; selected is an index into
         * it, and -1 means none.
         */
        final List<String> names = new ArrayList<>();
        final OnItemClickListener listener;
        int selected = -1;

        FilterAdapter(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_filter_item, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView item = (TextView) holder.itemView;
            item.setText(names.get(position));
            item.setSelected(position == selected);
            // The position is read at tap time, so it stays correct after the list changes.
            item.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
