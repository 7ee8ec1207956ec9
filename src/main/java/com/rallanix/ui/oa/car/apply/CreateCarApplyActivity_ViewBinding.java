/*
 * Connects btn_save and btn_commit to CreateCarApplyActivity.onViewClicked through debouncing
 * click listeners. It keeps both views so unbind can detach the listeners and release the target.
 */
package com.rallanix.ui.oa.car.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateCarApplyActivity_ViewBinding<T extends CreateCarApplyActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the listener it set.
   */
  private View view2131820814;

  private View view2131820797;

  @UiThread
  public CreateCarApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the button, so the layout must contain both
    // ids.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131820814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131820797 = view;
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
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131820814.setOnClickListener(null);
    view2131820814 = null;
    view2131820797.setOnClickListener(null);
    view2131820797 = null;

    this.target = null;
  }
}
