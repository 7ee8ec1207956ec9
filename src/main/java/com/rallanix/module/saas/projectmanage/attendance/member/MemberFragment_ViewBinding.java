/*
 * Connects MemberFragment's tvOne, tvTwo and llFilter fields to views in the fragment's layout and
 * routes clicks on both labels to onViewClicked. unbind reverses all of it, clearing the fields
 * and both listeners.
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

public class MemberFragment_ViewBinding<T extends MemberFragment> implements Unbinder {
  protected T target;

  /**
   * The two label views are kept here so unbind can remove their click listeners after the
   * target's fields are cleared.
   */
  private View tvOneView;

  private View tvTwoView;

  /**
   * Each required lookup throws if the id is missing from source, naming the field in its message.
   * Both listeners debounce repeated clicks before calling onViewClicked.
   */
  @UiThread
  public MemberFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View tvOneView = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(tvOneView, R.id.tv_one, "field 'tvOne'", TextView.class);
    this.tvOneView = tvOneView;
    tvOneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View tvTwoView = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(tvTwoView, R.id.tv_two, "field 'tvTwo'", TextView.class);
    this.tvTwoView = tvTwoView;
    tvTwoView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.tvTwo = null;
    target.llFilter = null;

    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;

    this.target = null;
  }
}
