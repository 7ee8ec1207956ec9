/*
 * Connects AttendanceHistoryFragment to its layout. The constructor finds tvOne, tvTwo and
 * llFilter in the source view and stores them in the fragment's fields. It sends clicks on both
 * date labels to the fragment's onViewClicked. unbind clears those fields and listeners, and a
 * second unbind throws because target is already null.
 */
package com.rallanix.module.saas.projectmanage.attendance.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class AttendanceHistoryFragment_ViewBinding<T extends AttendanceHistoryFragment> implements Unbinder {
  protected T target;

  private View tvOneView;

  private View tvTwoView;

  @UiThread
  public AttendanceHistoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // opens a picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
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
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.tvTwo = null;
    target.llFilter = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the fragment through them.
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;

    this.target = null;
  }
}
