/*
 * Connects the views of MainActivity's layout to the activity's fields and sends clicks on many of
 * them to one handler, onViewClicked, then undoes all of it when asked. The constructor walks the
 * layout once. For each binding it finds the view by resource id under the source root, checks its
 * type and stores it on the activity. For each clickable view it also installs a debouncing
 * listener and keeps its own reference to that view. unbind may run only once after construction:
 * it nulls every activity field the constructor set, detaches every listener and drops the held
 * views.
 */
package com.hy.p.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.hy.app.R;
import com.hy.p.view.HomeLayout;
import com.hy.p.view.MarqueeTextView;
import com.hy.p.view.RockerControlSuperView;
import com.hy.p.view.RockerControlView;
import com.hy.p.view.SensoryLeftView;
import com.hy.p.view.TrailLayoutView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binder fills. It is set by the constructor and cleared first in
   * unbind, so null here means the bindings are already released and a further unbind throws.
   */
  private MainActivity target;

  /**
   * Each field ending in View holds a view that got a click listener, so unbind can detach that
   * listener later. unbind reads each one without a null check, so the constructor must store
   * every one of them.
   */
  private View ivMapDrawBtnView;

  private View ivMapClearOneBtnView;

  private View ivMapClearBtnView;

  private View ivMapDrawLayoutBtnView;

  private View ivMapCircleLayoutBtnView;

  private View ivMapCircleDirectionBtnView;

  private View ivClockwiseCircleBtnView;

  private View mapGpsLandingLayoutView;

  private View tvMapRoundTextView;

  private View tvMapDrawTextView;

  private View zoomTipsLayoutView;

  private View trackModeIvView;

  private View ivGpsTrackBtnView;

  private View ivGpsTrackOpenView;

  /**
   * This holds the bt_switch Button, whose activity field keeps the underscore name while this
   * holder uses camel case.
   */
  private View btSwitchView;

  private View videoImgView;

  private View vrImgView;

  private View takePhotosImgView;

  private View stopImgView;

  private View takeOffAndLandingLayoutView;

  private View backImgView;

  private View speedImgView;

  private View mainGpsInfoBtnView;

  private View palmImgView;

  private View ivUnlockView;

  private View controlBtnView;

  private View mainSetImgView;

  private View ivDrawLayoutBtnView;

  private View trailDrawIvView;

  private View mvFilterImgView;

  private View mvRandImgView;

  private View mvCancelImgView;

  private View mvFileLayoutView;

  private View mvNameTvView;

  private View mvGameImgView;

  private View mvDetectImgView;

  private View mvVideoImgView;

  /**
   * This pairs with the activity field switch_camera_img; the two names differ in style but refer
   * to the same view.
   */
  private View switchCameraImgView;

  private View mvImgView;

  private View mvRotateImgView;

  /**
   * mainLayoutView and the fields after it hold views that the activity has no field for. They are
   * bound only for clicks, and unbind is the only place they are read again.
   */
  private View mainLayoutView;

  private View ivMasterTrackBtnView;

  private View folderImgView;

  private View ivMapRoundSendBtnView;

  private View ivMapSendBtnView;

  private View flightRecorderImgView;

  private View ivDrawBtnView;

  private View zoomTipsBtnView;

  private View mvPhotoImgView;

  /**
   * This must run on the main thread, with source being the root that contains every id listed
   * below. Lookups run in the order written. If a required id is missing, or a view has the wrong
   * type, the library throws IllegalStateException naming the binding from its description string.
   * The activity then keeps only the fields that were set before that point.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // This is kept only for unbind. The click listeners below capture the final parameter target,
    // not this field, so clearing the field alone would not release them.
    this.target = target;

    // This is a reused scratch variable: each lookup's result stays here just long enough to be
    // cast, remembered and given a listener.
    View view;
    // findRequiredView throws if the id is absent under source. The quoted description names both
    // the field and the handler, so the error message shows which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_map_draw_btn, "field 'ivMapDrawBtn' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout declares an
    // unrelated type. The same object is then also kept in the local holder for unbind.
    target.ivMapDrawBtn = Utils.castView(view, R.id.iv_map_draw_btn, "field 'ivMapDrawBtn'", ImageView.class);
    ivMapDrawBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click's re-enable
    // step has run, so a fast double tap reaches onViewClicked once. That flag is shared by all
    // such listeners, so a tap on one button can also swallow a near-simultaneous tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to the same onViewClicked, so the activity
        // must tell buttons apart by the id of clickedView. clickedView is the tapped view, not
        // the scratch variable, which has moved on by the time any click happens.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_clear_one_btn, "field 'ivMapClearOneBtn' and method 'onViewClicked'");
    target.ivMapClearOneBtn = Utils.castView(view, R.id.iv_map_clear_one_btn, "field 'ivMapClearOneBtn'", ImageView.class);
    ivMapClearOneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Every clickable binding follows the same four steps: find, cast, store the holder, attach
    // the listener. The holder must be stored, or unbind would call setOnClickListener on null.
    view = Utils.findRequiredView(source, R.id.iv_map_clear_btn, "field 'ivMapClearBtn' and method 'onViewClicked'");
    target.ivMapClearBtn = Utils.castView(view, R.id.iv_map_clear_btn, "field 'ivMapClearBtn'", ImageView.class);
    ivMapClearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This button sits next to the ivMapDrawLayout container bound further down; only the button
    // gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_map_draw_layout_btn, "field 'ivMapDrawLayoutBtn' and method 'onViewClicked'");
    target.ivMapDrawLayoutBtn = Utils.castView(view, R.id.iv_map_draw_layout_btn, "field 'ivMapDrawLayoutBtn'", ImageView.class);
    ivMapDrawLayoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that are only read, never clicked, use findRequiredViewAsType, which does the lookup
    // and the type check in one call. It keeps no local holder because there is no listener to
    // remove.
    target.testTv = Utils.findRequiredViewAsType(source, R.id.test_tv, "field 'testTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_map_circle_layout_btn, "field 'ivMapCircleLayoutBtn' and method 'onViewClicked'");
    target.ivMapCircleLayoutBtn = Utils.castView(view, R.id.iv_map_circle_layout_btn, "field 'ivMapCircleLayoutBtn'", ImageView.class);
    ivMapCircleLayoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id says round while both the activity field and the holder say Circle. A search for
    // either name alone misses this binding, and the same applies to iv_clockwise_round_btn below.
    view = Utils.findRequiredView(source, R.id.iv_map_round_direction_btn, "field 'ivMapCircleDirectionBtn' and method 'onViewClicked'");
    target.ivMapCircleDirectionBtn = Utils.castView(view, R.id.iv_map_round_direction_btn, "field 'ivMapCircleDirectionBtn'", ImageView.class);
    ivMapCircleDirectionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clockwise_round_btn, "field 'ivClockwiseCircleBtn' and method 'onViewClicked'");
    target.ivClockwiseCircleBtn = Utils.castView(view, R.id.iv_clockwise_round_btn, "field 'ivClockwiseCircleBtn'", ImageView.class);
    ivClockwiseCircleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Despite its layout suffix, this id is cast to ImageView, so the layout must declare an
    // ImageView or a subclass there.
    view = Utils.findRequiredView(source, R.id.map_gps_landing_layout, "field 'mapGpsLandingLayout' and method 'onViewClicked'");
    target.mapGpsLandingLayout = Utils.castView(view, R.id.map_gps_landing_layout, "field 'mapGpsLandingLayout'", ImageView.class);
    mapGpsLandingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // SensoryLeftView is an app-specific class; the type check accepts only that class or a
    // subclass.
    target.sensoryLeftView = Utils.findRequiredViewAsType(source, R.id.sensory_left_view, "field 'sensoryLeftView'", SensoryLeftView.class);
    // TextViews take clicks here too: this one and tvMapDrawText below are bound both as fields
    // and as click sources.
    view = Utils.findRequiredView(source, R.id.tv_map_round_text, "field 'tvMapRoundText' and method 'onViewClicked'");
    target.tvMapRoundText = Utils.castView(view, R.id.tv_map_round_text, "field 'tvMapRoundText'", TextView.class);
    tvMapRoundTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_draw_text, "field 'tvMapDrawText' and method 'onViewClicked'");
    target.tvMapDrawText = Utils.castView(view, R.id.tv_map_draw_text, "field 'tvMapDrawText'", TextView.class);
    tvMapDrawTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two tip images are display-only and get no listener, unlike the map buttons around
    // them.
    target.ivDrawTips = Utils.findRequiredViewAsType(source, R.id.iv_draw_tips, "field 'ivDrawTips'", ImageView.class);
    target.ivCircleTips = Utils.findRequiredViewAsType(source, R.id.iv_circle_tips, "field 'ivCircleTips'", ImageView.class);
    // Here a whole ConstraintLayout is the click target. A tap inside it that no clickable child
    // consumes reaches onViewClicked with this layout as clickedView.
    view = Utils.findRequiredView(source, R.id.zoom_tips_layout, "field 'zoomTipsLayout' and method 'onViewClicked'");
    target.zoomTipsLayout = Utils.castView(view, R.id.zoom_tips_layout, "field 'zoomTipsLayout'", ConstraintLayout.class);
    zoomTipsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here to mainWifiIv the bindings are display-only: containers, tip texts and indicators
    // that the activity updates but receives no clicks from through this binder.
    target.zoomAnimIv = Utils.findRequiredViewAsType(source, R.id.zoom_anim_iv, "field 'zoomAnimIv'", ImageView.class);
    target.animNext = Utils.findRequiredViewAsType(source, R.id.anim_next, "field 'animNext'", ImageView.class);
    target.homeLayout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'homeLayout'", HomeLayout.class);
    target.mainTopLayout = Utils.findRequiredViewAsType(source, R.id.main_top_layout, "field 'mainTopLayout'", ConstraintLayout.class);
    target.ivMapDrawLayout = Utils.findRequiredViewAsType(source, R.id.iv_map_draw_layout, "field 'ivMapDrawLayout'", ConstraintLayout.class);
    target.ivMapCircleLayout = Utils.findRequiredViewAsType(source, R.id.iv_map_round_layout, "field 'ivMapCircleLayout'", ConstraintLayout.class);
    target.ivGpsTrackLayout = Utils.findRequiredViewAsType(source, R.id.iv_gps_track_layout, "field 'ivGpsTrackLayout'", ConstraintLayout.class);
    target.gpsInfoLayout = Utils.findRequiredViewAsType(source, R.id.gps_info_layout, "field 'gpsInfoLayout'", ConstraintLayout.class);
    target.trackModeLayout = Utils.findRequiredViewAsType(source, R.id.track_mode_layout, "field 'trackModeLayout'", ConstraintLayout.class);
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", ConstraintLayout.class);
    target.gpsLandingTips = Utils.findRequiredViewAsType(source, R.id.gps_landing_tips, "field 'gpsLandingTips'", TextView.class);
    target.landingTips = Utils.findRequiredViewAsType(source, R.id.landing_tips, "field 'landingTips'", TextView.class);
    target.lowBatTips = Utils.findRequiredViewAsType(source, R.id.low_bat_tips, "field 'lowBatTips'", TextView.class);
    // tvBottomTips is declared as MarqueeTextView, so a plain TextView in the layout would fail
    // the type check.
    target.tvBottomTips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'tvBottomTips'", MarqueeTextView.class);
    target.mainWifiIv = Utils.findRequiredViewAsType(source, R.id.main_wifi_iv, "field 'mainWifiIv'", ImageView.class);
    // Only the image gets a listener, not trackModeLayout above. Taps on that container outside
    // the image are not routed by this binder.
    view = Utils.findRequiredView(source, R.id.track_mode_iv, "field 'trackModeIv' and method 'onViewClicked'");
    target.trackModeIv = Utils.castView(view, R.id.track_mode_iv, "field 'trackModeIv'", ImageView.class);
    trackModeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two GPS track images are clickable, while their container ivGpsTrackLayout above is only
    // read.
    view = Utils.findRequiredView(source, R.id.iv_gps_track_btn, "field 'ivGpsTrackBtn' and method 'onViewClicked'");
    target.ivGpsTrackBtn = Utils.castView(view, R.id.iv_gps_track_btn, "field 'ivGpsTrackBtn'", ImageView.class);
    ivGpsTrackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gps_track_open, "field 'ivGpsTrackOpen' and method 'onViewClicked'");
    target.ivGpsTrackOpen = Utils.castView(view, R.id.iv_gps_track_open, "field 'ivGpsTrackOpen'", ImageView.class);
    ivGpsTrackOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the only Button in this binder. Its field keeps the underscore name bt_switch, and
    // its holder is btSwitchView.
    view = Utils.findRequiredView(source, R.id.bt_switch, "field 'bt_switch' and method 'onViewClicked'");
    target.bt_switch = Utils.castView(view, R.id.bt_switch, "field 'bt_switch'", Button.class);
    btSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The capture controls that follow, video, VR and photo, are each clickable ImageViews with
    // their own holder.
    view = Utils.findRequiredView(source, R.id.video_img, "field 'videoImg' and method 'onViewClicked'");
    target.videoImg = Utils.castView(view, R.id.video_img, "field 'videoImg'", ImageView.class);
    videoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vr_img, "field 'vrImg' and method 'onViewClicked'");
    target.vrImg = Utils.castView(view, R.id.vr_img, "field 'vrImg'", ImageView.class);
    vrImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photos_img, "field 'takePhotosImg' and method 'onViewClicked'");
    target.takePhotosImg = Utils.castView(view, R.id.take_photos_img, "field 'takePhotosImg'", ImageView.class);
    takePhotosImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // stop_img is cast to TextView despite its img suffix, so the layout must declare a TextView
    // or a subclass there.
    view = Utils.findRequiredView(source, R.id.stop_img, "field 'stopImg' and method 'onViewClicked'");
    target.stopImg = Utils.castView(view, R.id.stop_img, "field 'stopImg'", TextView.class);
    stopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // As with mapGpsLandingLayout, this layout-named id is bound as an ImageView.
    view = Utils.findRequiredView(source, R.id.take_off_and_landing_layout, "field 'takeOffAndLandingLayout' and method 'onViewClicked'");
    target.takeOffAndLandingLayout = Utils.castView(view, R.id.take_off_and_landing_layout, "field 'takeOffAndLandingLayout'", ImageView.class);
    takeOffAndLandingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id main_back_iv maps to the field backImg. The names differ, so match by R.id when
    // tracing this button in onViewClicked.
    view = Utils.findRequiredView(source, R.id.main_back_iv, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.main_back_iv, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // speedImg is clickable; its state is whatever the activity shows on it, since this binder
    // only attaches the listener.
    view = Utils.findRequiredView(source, R.id.speed_img, "field 'speedImg' and method 'onViewClicked'");
    target.speedImg = Utils.castView(view, R.id.speed_img, "field 'speedImg'", ImageView.class);
    speedImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both rocker views are bound as RockerControlView for the activity to read. This binder
    // attaches no listener to them.
    target.rockerLeftView = Utils.findRequiredViewAsType(source, R.id.rocker_left_view, "field 'rockerLeftView'", RockerControlView.class);
    target.rockerRightView = Utils.findRequiredViewAsType(source, R.id.rocker_right_view, "field 'rockerRightView'", RockerControlView.class);
    // mainGpsInfoBtn is clickable, while mainOpticalInfoBtn just below is bound as a field with no
    // listener.
    view = Utils.findRequiredView(source, R.id.main_gps_info_btn, "field 'mainGpsInfoBtn' and method 'onViewClicked'");
    target.mainGpsInfoBtn = Utils.castView(view, R.id.main_gps_info_btn, "field 'mainGpsInfoBtn'", ImageView.class);
    mainGpsInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mainOpticalInfoBtn = Utils.findRequiredViewAsType(source, R.id.main_optical_info_btn, "field 'mainOpticalInfoBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.palm_img, "field 'palmImg' and method 'onViewClicked'");
    target.palmImg = Utils.castView(view, R.id.palm_img, "field 'palmImg'", ImageView.class);
    palmImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // numberTv is bound as an ImageView despite its Tv suffix.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", ImageView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
    target.frameTv = Utils.findRequiredViewAsType(source, R.id.frame_tv, "field 'frameTv'", TextView.class);
    target.recordTimeTv = Utils.findRequiredViewAsType(source, R.id.record_time_tv, "field 'recordTimeTv'", TextView.class);
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", TextView.class);
    // ivUnlock is the clickable control; unLockText further down is a separate display-only
    // TextView.
    view = Utils.findRequiredView(source, R.id.iv_unlock, "field 'ivUnlock' and method 'onViewClicked'");
    target.ivUnlock = Utils.castView(view, R.id.iv_unlock, "field 'ivUnlock'", ImageView.class);
    ivUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // controlBtn and mainSetImg follow the same clickable pattern, each with its own holder for
    // unbind.
    view = Utils.findRequiredView(source, R.id.control_btn, "field 'controlBtn' and method 'onViewClicked'");
    target.controlBtn = Utils.castView(view, R.id.control_btn, "field 'controlBtn'", ImageView.class);
    controlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_set_img, "field 'mainSetImg' and method 'onViewClicked'");
    target.mainSetImg = Utils.castView(view, R.id.main_set_img, "field 'mainSetImg'", ImageView.class);
    mainSetImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvModeInfo = Utils.findRequiredViewAsType(source, R.id.tv_mode_info, "field 'tvModeInfo'", TextView.class);
    // ivDrawLayoutBtn is a different id from iv_map_draw_layout_btn bound earlier; each has its
    // own field and holder.
    view = Utils.findRequiredView(source, R.id.iv_draw_layout_btn, "field 'ivDrawLayoutBtn' and method 'onViewClicked'");
    target.ivDrawLayoutBtn = Utils.castView(view, R.id.iv_draw_layout_btn, "field 'ivDrawLayoutBtn'", ImageView.class);
    ivDrawLayoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The ids tv_gps_s_hand and tv_gps_w_hand feed fields named tvGpsSNHand and tvGpsEWHand, so
    // the field names carry letters that the ids lack.
    target.tvGpsSNHand = Utils.findRequiredViewAsType(source, R.id.tv_gps_s_hand, "field 'tvGpsSNHand'", TextView.class);
    target.tvGpsEWHand = Utils.findRequiredViewAsType(source, R.id.tv_gps_w_hand, "field 'tvGpsEWHand'", TextView.class);
    target.unLockText = Utils.findRequiredViewAsType(source, R.id.un_lock_text, "field 'unLockText'", TextView.class);
    target.tvVertical = Utils.findRequiredViewAsType(source, R.id.tv_vertical, "field 'tvVertical'", TextView.class);
    target.tvHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_horizontal, "field 'tvHorizontal'", TextView.class);
    target.tvGpsW = Utils.findRequiredViewAsType(source, R.id.tv_gps_w, "field 'tvGpsW'", TextView.class);
    target.tvGpsS = Utils.findRequiredViewAsType(source, R.id.tv_gps_s, "field 'tvGpsS'", TextView.class);
    // The sleep fields come from ids ending in _text, another place where id and field names
    // differ.
    target.tvSleepV = Utils.findRequiredViewAsType(source, R.id.tv_sleep_v_text, "field 'tvSleepV'", TextView.class);
    target.tvSleepH = Utils.findRequiredViewAsType(source, R.id.tv_sleep_h_text, "field 'tvSleepH'", TextView.class);
    target.ivBat = Utils.findRequiredViewAsType(source, R.id.iv_bat, "field 'ivBat'", ImageView.class);
    target.tvBat = Utils.findRequiredViewAsType(source, R.id.tv_bat, "field 'tvBat'", TextView.class);
    target.ivMag = Utils.findRequiredViewAsType(source, R.id.iv_mag, "field 'ivMag'", ImageView.class);
    target.tvMag = Utils.findRequiredViewAsType(source, R.id.tv_mag, "field 'tvMag'", TextView.class);
    target.gpsDataText = Utils.findRequiredViewAsType(source, R.id.gps_data_text, "field 'gpsDataText'", TextView.class);
    // trailDrawIv is clickable, while trailLayoutView and trailLeftView right after it are only
    // read.
    view = Utils.findRequiredView(source, R.id.trail_draw_iv, "field 'trailDrawIv' and method 'onViewClicked'");
    target.trailDrawIv = Utils.castView(view, R.id.trail_draw_iv, "field 'trailDrawIv'", ImageView.class);
    trailDrawIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.trailLayoutView = Utils.findRequiredViewAsType(source, R.id.trail_layout_view, "field 'trailLayoutView'", TrailLayoutView.class);
    // trailLeftView uses the same RockerControlView class as the two rocker views above, under its
    // own id.
    target.trailLeftView = Utils.findRequiredViewAsType(source, R.id.trail_left_view, "field 'trailLeftView'", RockerControlView.class);
    // cameraShade and vSelectMasterLayout are looked up without a cast because their activity
    // fields are plain View, so any view type in the layout is accepted.
    target.cameraShade = Utils.findRequiredView(source, R.id.camera_shade, "field 'cameraShade'");
    target.vSelectMasterLayout = Utils.findRequiredView(source, R.id.v_select_master_layout, "field 'vSelectMasterLayout'");
    target.tvSelectMasterTips = Utils.findRequiredViewAsType(source, R.id.tv_select_master_tips, "field 'tvSelectMasterTips'", TextView.class);
    target.rockerSuperView = Utils.findRequiredViewAsType(source, R.id.rocker_super_view, "field 'rockerSuperView'", RockerControlSuperView.class);
    // RoundCornerProgressBar comes from a third-party library, and the layout must use that class
    // or a subclass for this check to pass.
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'downloadProgress'", RoundCornerProgressBar.class);
    target.mvFilterNameTv = Utils.findRequiredViewAsType(source, R.id.mv_filter_name_tv, "field 'mvFilterNameTv'", TextView.class);
    // The filter image, the rand image and the cancel image are three separate clickable bindings
    // with three holders.
    view = Utils.findRequiredView(source, R.id.mv_filter_img, "field 'mvFilterImg' and method 'onViewClicked'");
    target.mvFilterImg = Utils.castView(view, R.id.mv_filter_img, "field 'mvFilterImg'", ImageView.class);
    mvFilterImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_rand_img, "field 'mvRandImg' and method 'onViewClicked'");
    target.mvRandImg = Utils.castView(view, R.id.mv_rand_img, "field 'mvRandImg'", ImageView.class);
    mvRandImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_cancel_img, "field 'mvCancelImg' and method 'onViewClicked'");
    target.mvCancelImg = Utils.castView(view, R.id.mv_cancel_img, "field 'mvCancelImg'", ImageView.class);
    mvCancelImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A Guideline is bound like any other view, but it only positions its siblings inside a
    // ConstraintLayout and draws nothing itself.
    target.mvVGuideLine = Utils.findRequiredViewAsType(source, R.id.mv_v_guide_line, "field 'mvVGuideLine'", Guideline.class);
    // mvFileLayout is another layout-named id that is bound as an ImageView.
    view = Utils.findRequiredView(source, R.id.mv_file_layout, "field 'mvFileLayout' and method 'onViewClicked'");
    target.mvFileLayout = Utils.castView(view, R.id.mv_file_layout, "field 'mvFileLayout'", ImageView.class);
    mvFileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mvNameTv is a TextView that is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.mv_name_tv, "field 'mvNameTv' and method 'onViewClicked'");
    target.mvNameTv = Utils.castView(view, R.id.mv_name_tv, "field 'mvNameTv'", TextView.class);
    mvNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // No SeekBar change listener is set here, so any seeking behaviour must be wired by the
    // activity itself.
    target.mvSeekBar = Utils.findRequiredViewAsType(source, R.id.mv_seek_bar, "field 'mvSeekBar'", SeekBar.class);
    target.mvCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.mv_current_time_tv, "field 'mvCurrentTimeTv'", TextView.class);
    target.mvTimeLongTv = Utils.findRequiredViewAsType(source, R.id.mv_time_long_tv, "field 'mvTimeLongTv'", TextView.class);
    // Both RecyclerViews are bound bare; no adapter or layout manager is set by this binder.
    target.mvFilterView = Utils.findRequiredViewAsType(source, R.id.mv_filter_view, "field 'mvFilterView'", RecyclerView.class);
    target.mvScreenView = Utils.findRequiredViewAsType(source, R.id.mv_screen_view, "field 'mvScreenView'", RecyclerView.class);
    // mvGameImg is clickable, while mvLineImg right after it is only read.
    view = Utils.findRequiredView(source, R.id.mv_game_img, "field 'mvGameImg' and method 'onViewClicked'");
    target.mvGameImg = Utils.castView(view, R.id.mv_game_img, "field 'mvGameImg'", ImageView.class);
    mvGameImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mvLineImg = Utils.findRequiredViewAsType(source, R.id.mv_line_img, "field 'mvLineImg'", ImageView.class);
    // mvDetectImg and mvVideoImg follow the clickable pattern with separate holders.
    view = Utils.findRequiredView(source, R.id.mv_detect_img, "field 'mvDetectImg' and method 'onViewClicked'");
    target.mvDetectImg = Utils.castView(view, R.id.mv_detect_img, "field 'mvDetectImg'", ImageView.class);
    mvDetectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_video_img, "field 'mvVideoImg' and method 'onViewClicked'");
    target.mvVideoImg = Utils.castView(view, R.id.mv_video_img, "field 'mvVideoImg'", ImageView.class);
    mvVideoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description uses the underscore name switch_camera_img because it names the activity
    // field, while the local holder is switchCameraImgView.
    view = Utils.findRequiredView(source, R.id.switch_camera_img, "field 'switch_camera_img' and method 'onViewClicked'");
    target.switch_camera_img = Utils.castView(view, R.id.switch_camera_img, "field 'switch_camera_img'", ImageView.class);
    switchCameraImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mvImg and mvRotateImg are clickable; mvLayout after them is their display-only container.
    view = Utils.findRequiredView(source, R.id.mv_img, "field 'mvImg' and method 'onViewClicked'");
    target.mvImg = Utils.castView(view, R.id.mv_img, "field 'mvImg'", ImageView.class);
    mvImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_rotate_img, "field 'mvRotateImg' and method 'onViewClicked'");
    target.mvRotateImg = Utils.castView(view, R.id.mv_rotate_img, "field 'mvRotateImg'", ImageView.class);
    mvRotateImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mvLayout = Utils.findRequiredViewAsType(source, R.id.mv_layout, "field 'mvLayout'", ConstraintLayout.class);
    // From here on the description names only the method. These views get a click listener but no
    // activity field, so the activity can reach them only through the clickedView passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.main_layout, "method 'onViewClicked'");
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is click-only like main_layout above, so the activity has no field named after it.
    view = Utils.findRequiredView(source, R.id.iv_master_track_btn, "method 'onViewClicked'");
    ivMasterTrackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // folder_img is click-only as well and is reached only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.folder_img, "method 'onViewClicked'");
    folderImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The round-send and send map buttons are click-only, unlike the other map buttons above,
    // which also have fields.
    view = Utils.findRequiredView(source, R.id.iv_map_round_send_btn, "method 'onViewClicked'");
    ivMapRoundSendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_send_btn, "method 'onViewClicked'");
    ivMapSendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // flight_recorder_img is click-only, with its holder kept solely so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.flight_recorder_img, "method 'onViewClicked'");
    flightRecorderImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // iv_draw_btn is click-only and distinct from iv_map_draw_btn bound at the start.
    view = Utils.findRequiredView(source, R.id.iv_draw_btn, "method 'onViewClicked'");
    ivDrawBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // zoom_tips_btn is click-only, while zoom_tips_layout earlier is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.zoom_tips_btn, "method 'onViewClicked'");
    zoomTipsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the last binding. After it returns, the activity holds all of its view fields and
    // every listener is live.
    view = Utils.findRequiredView(source, R.id.mv_photo_img, "method 'onViewClicked'");
    mvPhotoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It must be called on the main thread, at most
   * once, and a subclass that overrides it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local so the rest of the method can keep using the activity after
    // this.target is cleared.
    MainActivity target = this.target;
    // A second call finds null and throws instead of silently repeating, so a caller that might
    // unbind twice must guard against it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before any other work, so even if a later step throws, a retry reports the
    // binder as already released.
    this.target = null;

    // Each activity field is nulled in the constructor's order. Activity code that runs after
    // unbind sees null rather than a detached view and must check before using these fields.
    target.ivMapDrawBtn = null;
    target.ivMapClearOneBtn = null;
    target.ivMapClearBtn = null;
    target.ivMapDrawLayoutBtn = null;
    target.testTv = null;
    target.ivMapCircleLayoutBtn = null;
    target.ivMapCircleDirectionBtn = null;
    target.ivClockwiseCircleBtn = null;
    target.mapGpsLandingLayout = null;
    target.sensoryLeftView = null;
    target.tvMapRoundText = null;
    target.tvMapDrawText = null;
    target.ivDrawTips = null;
    target.ivCircleTips = null;
    target.zoomTipsLayout = null;
    target.zoomAnimIv = null;
    target.animNext = null;
    target.homeLayout = null;
    target.mainTopLayout = null;
    target.ivMapDrawLayout = null;
    target.ivMapCircleLayout = null;
    target.ivGpsTrackLayout = null;
    target.gpsInfoLayout = null;
    target.trackModeLayout = null;
    target.drawLayout = null;
    target.gpsLandingTips = null;
    target.landingTips = null;
    target.lowBatTips = null;
    target.tvBottomTips = null;
    target.mainWifiIv = null;
    target.trackModeIv = null;
    target.ivGpsTrackBtn = null;
    target.ivGpsTrackOpen = null;
    // bt_switch keeps its underscore name here too, matching the activity field set in the
    // constructor.
    target.bt_switch = null;
    target.videoImg = null;
    target.vrImg = null;
    target.takePhotosImg = null;
    target.stopImg = null;
    target.takeOffAndLandingLayout = null;
    target.backImg = null;
    target.speedImg = null;
    target.rockerLeftView = null;
    target.rockerRightView = null;
    target.mainGpsInfoBtn = null;
    target.mainOpticalInfoBtn = null;
    target.palmImg = null;
    target.numberTv = null;
    target.shareImg = null;
    target.frameTv = null;
    target.recordTimeTv = null;
    target.tvGps = null;
    target.ivUnlock = null;
    target.controlBtn = null;
    target.mainSetImg = null;
    target.tvModeInfo = null;
    target.ivDrawLayoutBtn = null;
    target.tvGpsSNHand = null;
    target.tvGpsEWHand = null;
    target.unLockText = null;
    target.tvVertical = null;
    target.tvHorizontal = null;
    target.tvGpsW = null;
    target.tvGpsS = null;
    target.tvSleepV = null;
    target.tvSleepH = null;
    target.ivBat = null;
    target.tvBat = null;
    target.ivMag = null;
    target.tvMag = null;
    target.gpsDataText = null;
    target.trailDrawIv = null;
    target.trailLayoutView = null;
    target.trailLeftView = null;
    // The plain View fields are cleared like the typed ones.
    target.cameraShade = null;
    target.vSelectMasterLayout = null;
    target.tvSelectMasterTips = null;
    target.rockerSuperView = null;
    target.downloadProgress = null;
    target.mvFilterNameTv = null;
    target.mvFilterImg = null;
    target.mvRandImg = null;
    target.mvCancelImg = null;
    target.mvVGuideLine = null;
    target.mvFileLayout = null;
    target.mvNameTv = null;
    target.mvSeekBar = null;
    target.mvCurrentTimeTv = null;
    target.mvTimeLongTv = null;
    target.mvFilterView = null;
    target.mvScreenView = null;
    target.mvGameImg = null;
    target.mvLineImg = null;
    target.mvDetectImg = null;
    target.mvVideoImg = null;
    // switch_camera_img is nulled under its field name; its holder, switchCameraImgView, is
    // cleared further down.
    target.switch_camera_img = null;
    target.mvImg = null;
    target.mvRotateImg = null;
    // mvLayout is the last activity field the constructor set. The click-only views have no
    // activity field, so nothing for them appears in this block.
    target.mvLayout = null;

    // Listeners are detached only after the fields are cleared. Each holder is non-null here
    // because a completed constructor set all of them, and each is nulled right after its listener
    // is removed.
    ivMapDrawBtnView.setOnClickListener(null);
    ivMapDrawBtnView = null;
    ivMapClearOneBtnView.setOnClickListener(null);
    ivMapClearOneBtnView = null;
    ivMapClearBtnView.setOnClickListener(null);
    ivMapClearBtnView = null;
    ivMapDrawLayoutBtnView.setOnClickListener(null);
    ivMapDrawLayoutBtnView = null;
    ivMapCircleLayoutBtnView.setOnClickListener(null);
    ivMapCircleLayoutBtnView = null;
    ivMapCircleDirectionBtnView.setOnClickListener(null);
    ivMapCircleDirectionBtnView = null;
    ivClockwiseCircleBtnView.setOnClickListener(null);
    ivClockwiseCircleBtnView = null;
    mapGpsLandingLayoutView.setOnClickListener(null);
    mapGpsLandingLayoutView = null;
    tvMapRoundTextView.setOnClickListener(null);
    tvMapRoundTextView = null;
    tvMapDrawTextView.setOnClickListener(null);
    tvMapDrawTextView = null;
    zoomTipsLayoutView.setOnClickListener(null);
    zoomTipsLayoutView = null;
    trackModeIvView.setOnClickListener(null);
    trackModeIvView = null;
    ivGpsTrackBtnView.setOnClickListener(null);
    ivGpsTrackBtnView = null;
    ivGpsTrackOpenView.setOnClickListener(null);
    ivGpsTrackOpenView = null;
    // btSwitchView is the holder for the bt_switch Button, cleared like the ImageView holders
    // around it.
    btSwitchView.setOnClickListener(null);
    btSwitchView = null;
    videoImgView.setOnClickListener(null);
    videoImgView = null;
    vrImgView.setOnClickListener(null);
    vrImgView = null;
    takePhotosImgView.setOnClickListener(null);
    takePhotosImgView = null;
    stopImgView.setOnClickListener(null);
    stopImgView = null;
    takeOffAndLandingLayoutView.setOnClickListener(null);
    takeOffAndLandingLayoutView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    speedImgView.setOnClickListener(null);
    speedImgView = null;
    mainGpsInfoBtnView.setOnClickListener(null);
    mainGpsInfoBtnView = null;
    palmImgView.setOnClickListener(null);
    palmImgView = null;
    ivUnlockView.setOnClickListener(null);
    ivUnlockView = null;
    controlBtnView.setOnClickListener(null);
    controlBtnView = null;
    mainSetImgView.setOnClickListener(null);
    mainSetImgView = null;
    ivDrawLayoutBtnView.setOnClickListener(null);
    ivDrawLayoutBtnView = null;
    trailDrawIvView.setOnClickListener(null);
    trailDrawIvView = null;
    mvFilterImgView.setOnClickListener(null);
    mvFilterImgView = null;
    mvRandImgView.setOnClickListener(null);
    mvRandImgView = null;
    mvCancelImgView.setOnClickListener(null);
    mvCancelImgView = null;
    mvFileLayoutView.setOnClickListener(null);
    mvFileLayoutView = null;
    mvNameTvView.setOnClickListener(null);
    mvNameTvView = null;
    mvGameImgView.setOnClickListener(null);
    mvGameImgView = null;
    mvDetectImgView.setOnClickListener(null);
    mvDetectImgView = null;
    mvVideoImgView.setOnClickListener(null);
    mvVideoImgView = null;
    // switchCameraImgView pairs with the activity field switch_camera_img that was cleared above.
    switchCameraImgView.setOnClickListener(null);
    switchCameraImgView = null;
    mvImgView.setOnClickListener(null);
    mvImgView = null;
    mvRotateImgView.setOnClickListener(null);
    mvRotateImgView = null;
    // The click-only views get the same treatment. Without it, their listeners, which capture the
    // activity, would keep it reachable from the view tree.
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
    ivMasterTrackBtnView.setOnClickListener(null);
    ivMasterTrackBtnView = null;
    folderImgView.setOnClickListener(null);
    folderImgView = null;
    ivMapRoundSendBtnView.setOnClickListener(null);
    ivMapRoundSendBtnView = null;
    ivMapSendBtnView.setOnClickListener(null);
    ivMapSendBtnView = null;
    flightRecorderImgView.setOnClickListener(null);
    flightRecorderImgView = null;
    ivDrawBtnView.setOnClickListener(null);
    ivDrawBtnView = null;
    zoomTipsBtnView.setOnClickListener(null);
    zoomTipsBtnView = null;
    // This is the last holder. Afterwards the binder keeps no reference to the activity or to any
    // view.
    mvPhotoImgView.setOnClickListener(null);
    mvPhotoImgView = null;
  }
}
