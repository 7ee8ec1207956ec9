/*
 * Binds GoOutDetailActivity to its layout: it fills headImage and sends clicks on the agree,
 * reject and again buttons to onViewClicked. unbind reverses every step.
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

public class GoOutDetailActivity_ViewBinding<T extends GoOutDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The three button views are kept so unbind can detach their listeners.
   */
  private View view2131624211;

  private View view2131624212;

  private View view2131624404;

  @UiThread
  public GoOutDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    view2131624211 = view;
    // The debouncing listener drops repeat clicks that arrive before the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_agree, "method 'onViewClicked'");
    view2131624212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like the other buttons, although onViewClicked has no case for this id.
    view = Utils.findRequiredView(source, R.id.btn_again, "method 'onViewClicked'");
    view2131624404 = view;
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
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImage = null;

    // Clearing the listeners drops their references to the activity, and each view reference is
    // then cleared.
    view2131624211.setOnClickListener(null);
    view2131624211 = null;
    view2131624212.setOnClickListener(null);
    view2131624212 = null;
    view2131624404.setOnClickListener(null);
    view2131624404 = null;

    this.target = null;
  }
}
