/*
 * Connects LeaveDetailActivity to its layout. It puts head_image into the headImage field, and
 * gives the agree, no-agree and again buttons debouncing click listeners that all call
 * onViewClicked. unbind removes those listeners and drops every reference it holds.
 */
package com.rallanix.ui.oa.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.CircleImageView;

public class LeaveDetailActivity_ViewBinding<T extends LeaveDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each button is kept here so that unbind can remove its listener.
   */
  private View view2131820839;

  private View view2131820840;

  private View view2131820841;

  @UiThread
  public LeaveDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup, which fails when the id is missing from the layout or has another view
    // type.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    view2131820839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_agree, "method 'onViewClicked'");
    view2131820840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again, "method 'onViewClicked'");
    view2131820841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImage = null;

    // The listeners are removed before the references are dropped, so the buttons no longer hold
    // on to the activity.
    view2131820839.setOnClickListener(null);
    view2131820839 = null;
    view2131820840.setOnClickListener(null);
    view2131820840 = null;
    view2131820841.setOnClickListener(null);
    view2131820841 = null;

    this.target = null;
  }
}
