/*
 * Connects FlyRecorderActivity to its layout. The constructor fills the activity's seven summary
 * TextViews, the select icon and the record RecyclerView. It sends clicks on the back, select and
 * delete views to target.onViewClicked. The binding holds the target and the three clickable views
 * until unbind, which nulls the activity's fields and removes the listeners; unbind may run only
 * once.
 */
package com.hy.p.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hy.app.R;

/**
 * Binds the views of FlyRecorderActivity's layout to its fields and routes their clicks to
 * target.onViewClicked.
 */
public class FlyRecorderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call finds null and throws.
   */
  private FlyRecorderActivity target;

  private View ivBackView;
  private View ivSelectView;
  private View ivDeleteView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws while binding,
   * before the activity can use the field.
   */
  @UiThread
  public FlyRecorderActivity_ViewBinding(final FlyRecorderActivity target, View source) {
    this.target = target;

    View view;
    target.tvLocationCount = Utils.findRequiredViewAsType(source, R.id.tv_location_count, "field 'tvLocationCount'", TextView.class);
    target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'tvTimeCount'", TextView.class);
    target.tvDistanceCount = Utils.findRequiredViewAsType(source, R.id.tv_distance_count, "field 'tvDistanceCount'", TextView.class);
    target.tvAltitudeMax = Utils.findRequiredViewAsType(source, R.id.tv_altitude_max, "field 'tvAltitudeMax'", TextView.class);
    target.tvSpeedMax = Utils.findRequiredViewAsType(source, R.id.tv_speed_max, "field 'tvSpeedMax'", TextView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    // iv_select is both a field and a click target, so the view is found once and cast for the
    // field, and that same instance keeps the listener.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    // Debounced: a second tap before the main thread re-enables clicks is dropped, so one double
    // tap can't run a select or delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flyRecorderRv = Utils.findRequiredViewAsType(source, R.id.fly_recorder_rv, "field 'flyRecorderRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * The target is nulled before anything else so a repeated call fails at the check; afterwards
   * the activity's view fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    FlyRecorderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationCount = null;
    target.tvTimeCount = null;
    target.tvDistanceCount = null;
    target.tvAltitudeMax = null;
    target.tvSpeedMax = null;
    target.tvPhotoCount = null;
    target.tvVideoCount = null;
    target.ivSelect = null;
    target.flyRecorderRv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
