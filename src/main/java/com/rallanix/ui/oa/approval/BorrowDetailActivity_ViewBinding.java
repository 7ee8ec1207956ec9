/*
 * Butterknife-generated binder for BorrowDetailActivity. The constructor fills headImage and
 * routes the agree, reject and again buttons through debouncing click listeners to onViewClicked.
 * unbind clears those listeners and references, and may run only once.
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

public class BorrowDetailActivity_ViewBinding<T extends BorrowDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View btnAgreeView;

  private View btnNoAgreeView;

  private View btnAgainView;

  @UiThread
  public BorrowDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    btnAgreeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_agree, "method 'onViewClicked'");
    btnNoAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again, "method 'onViewClicked'");
    btnAgainView = view;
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
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImage = null;

    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    btnNoAgreeView.setOnClickListener(null);
    btnNoAgreeView = null;
    btnAgainView.setOnClickListener(null);
    btnAgainView = null;

    this.target = null;
  }
}
