/*
 * Connects StatisticsMonthFragment's tvOne and llFilter fields to views in the source layout.
 * Clicks on tvOne reach onViewClicked through a debouncing listener. unbind clears both fields,
 * removes that listener and drops the target; calling it a second time throws
 * IllegalStateException.
 */
package com.rallanix.ui.oa.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class StatisticsMonthFragment_ViewBinding<T extends StatisticsMonthFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_one view so unbind can detach its click listener.
   */
  private View view2131821360;

  @UiThread
  public StatisticsMonthFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    view2131821360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.llFilter = null;

    view2131821360.setOnClickListener(null);
    view2131821360 = null;

    this.target = null;
  }
}
