package com.hy.p.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.hy.app.R;
import com.hy.p.view.HomeLayout;
import com.hy.p.view.MarqueeTextView;
import com.hy.p.view.RockerControlSuperView;
import com.hy.p.view.RockerControlView;
import com.hy.p.view.SensoryLeftView;
import com.hy.p.view.TrailLayoutView;

/**
 * The launcher and flight screen: camera controls, the aircraft's telemetry and the map panel of
 * MapActivity.
 */
public class MainActivity extends MapActivity {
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
    ImageView takeOffAndLadingLayout;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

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
        amapView.onCreate(savedInstanceState);
        initAMap();
    }

    public void onViewClicked(View view) {
    }
}
