/*
 * Binds BusinessDetailActivity's views for ButterKnife. The constructor looks up headImage and
 * sends clicks on the approve, reject and again buttons to onViewClicked through debouncing
 * listeners. Each button is kept so that unbind can detach it, and unbind may run only once.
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

public class BusinessDetailActivity_ViewBinding<T extends BusinessDetailActivity> implements Unbinder {
  protected T target;

  private View view2131820839;

  private View view2131820840;

  private View view2131820841;

  @UiThread
  public BusinessDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    view2131820839 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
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
    // A null target means unbind already ran, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImage = null;

    // Listeners are cleared before the references are dropped, so the buttons stop calling into
    // the activity.
    view2131820839.setOnClickListener(null);
    view2131820839 = null;
    view2131820840.setOnClickListener(null);
    view2131820840 = null;
    view2131820841.setOnClickListener(null);
    view2131820841 = null;

    this.target = null;
  }
}
