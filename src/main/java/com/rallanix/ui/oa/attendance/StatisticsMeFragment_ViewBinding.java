/*
 * Connects StatisticsMeFragment's head, month and name fields to views found in the source layout.
 * Clicks on the month view reach onViewClicked through a debouncing listener. The constructor does
 * the binding. unbind clears the three fields, detaches the click listener and drops the target;
 * calling it a second time throws IllegalStateException.
 */
package com.rallanix.ui.oa.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class StatisticsMeFragment_ViewBinding<T extends StatisticsMeFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the month view so unbind can remove its click listener.
   */
  private View view2131821101;

  @UiThread
  public StatisticsMeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onViewClicked'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    view2131821101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.month = null;
    target.name = null;

    view2131821101.setOnClickListener(null);
    view2131821101 = null;

    this.target = null;
  }
}
