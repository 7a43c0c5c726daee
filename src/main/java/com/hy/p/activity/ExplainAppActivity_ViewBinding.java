/*
 * Connects ExplainAppActivity's back icon to its onViewClicked through a debouncing click listener
 * and undoes that in unbind.
 */
package com.hy.p.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hy.app.R;

public class ExplainAppActivity_ViewBinding implements Unbinder {
  private ExplainAppActivity target;

  private View backView;

  @UiThread
  public ExplainAppActivity_ViewBinding(ExplainAppActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_back; the text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above rather than touch the
    // released view.
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
