/*
 * Connects CalibrationMagActivity to its inflated layout. The constructor looks up each required
 * view in source and stores three of them in the activity's fields. It also gives the back,
 * calibrate and start-fly views click listeners that all call target.onViewClicked. The binding
 * keeps the target and the three clickable views so that unbind can detach everything later.
 */
package com.hy.p.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hy.app.R;

/**
 * Binds the views of CalibrationMagActivity's layout to its fields and routes their clicks to
 * target.onViewClicked.
 */
public class CalibrationMagActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how unbind detects and refuses a second call.
   */
  private CalibrationMagActivity target;

  private View mainBackIvView;
  private View calibrateMagBtnView;
  private View startFlyTvView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source or has
   * another view class, so a layout without any of these ids fails here rather than at first use.
   */
  @UiThread
  public CalibrationMagActivity_ViewBinding(final CalibrationMagActivity target, View source) {
    this.target = target;

    View view;
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);
    target.actionAnimIv = Utils.findRequiredViewAsType(source, R.id.action_anim_iv, "field 'actionAnimIv'", ImageView.class);
    target.flightAnimIv = Utils.findRequiredViewAsType(source, R.id.flight_anim_iv, "field 'flightAnimIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_back_iv, "method 'onViewClicked'");
    mainBackIvView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.calibrate_mag_btn, "method 'onViewClicked'");
    calibrateMagBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_fly_tv, "method 'onViewClicked'");
    startFlyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * The target is nulled first, so a repeated call fails at the check; then the fields and
   * listeners are released so the views no longer hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CalibrationMagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.test = null;
    target.actionAnimIv = null;
    target.flightAnimIv = null;

    mainBackIvView.setOnClickListener(null);
    mainBackIvView = null;
    calibrateMagBtnView.setOnClickListener(null);
    calibrateMagBtnView = null;
    startFlyTvView.setOnClickListener(null);
    startFlyTvView = null;
  }
}
