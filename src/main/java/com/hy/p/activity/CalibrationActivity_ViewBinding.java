/*
 * Connects CalibrationActivity's three clickable views to its onViewClicked handler. The
 * constructor looks up next_tv, calibrate_btn and main_back_iv in the given root view and gives
 * each a DebouncingOnClickListener that forwards the click. unbind detaches the listeners and
 * drops every reference, and a second unbind throws IllegalStateException.
 */
package com.hy.p.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hy.app.R;

public class CalibrationActivity_ViewBinding implements Unbinder {
  private CalibrationActivity activity;

  private View nextView;
  private View calibrateView;
  private View backView;

  @UiThread
  public CalibrationActivity_ViewBinding(CalibrationActivity activity, View object) {
    this.activity = activity;

    // Utils.findRequiredView fails if the id is not in the layout, so each of these ids must stay
    // present.
    nextView = Utils.findRequiredView(object, R.id.next_tv, "method 'onViewClicked'");
    nextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });

    calibrateView = Utils.findRequiredView(object, R.id.calibrate_btn, "method 'onViewClicked'");
    calibrateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });

    backView = Utils.findRequiredView(object, R.id.main_back_iv, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity is what marks the binding as spent for the check above.
    activity = null;

    nextView.setOnClickListener(null);
    nextView = null;
    calibrateView.setOnClickListener(null);
    calibrateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
