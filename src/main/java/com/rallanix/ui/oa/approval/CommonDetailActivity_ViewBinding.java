/*
 * Connects CommonDetailActivity to its layout: it finds head_image and stores it in headImage, and
 * sends clicks on the agree, reject and again buttons to onViewClicked through debouncing
 * listeners. unbind reverses all of this once.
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

public class CommonDetailActivity_ViewBinding<T extends CommonDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These keep the three button views so that unbind can remove their listeners.
   */
  private View view2131820841;

  private View view2131820840;

  private View view2131820839;

  @UiThread
  public CommonDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    view2131820839 = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled.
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
    // A second unbind call fails here, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImage = null;

    // Listeners are removed and references dropped so the views no longer point back at the
    // activity.
    view2131820839.setOnClickListener(null);
    view2131820839 = null;
    view2131820840.setOnClickListener(null);
    view2131820840 = null;
    view2131820841.setOnClickListener(null);
    view2131820841 = null;

    this.target = null;
  }
}
