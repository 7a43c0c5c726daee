/*
 * Connects Explain5GActivity's back icon to its onViewClicked through a debouncing click listener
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

public class Explain5GActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as cleared, so a second unbind throws.
   */
  private Explain5GActivity target;

  private View backView;

  @UiThread
  public Explain5GActivity_ViewBinding(Explain5GActivity target, View source) {
    this.target = target;

    View view;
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
    Explain5GActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous listener and the activity reference it captured.
    backView.setOnClickListener(null);
    backView = null;
  }
}
