/*
 * Wires btn_save and btn_commit in the source view to the activity's onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears both listeners and the
 * target.
 */
package com.rallanix.ui.oa.rule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateAttendanceRuleActivity_ViewBinding<T extends CreateAttendanceRuleActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the btn_commit view so unbind can clear its listener.
   */
  private View view2131820797;

  /**
   * Keeps the btn_save view for the same reason.
   */
  private View view2131820814;

  @UiThread
  public CreateAttendanceRuleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131820814.setOnClickListener(null);
    view2131820814 = null;
    view2131820797.setOnClickListener(null);
    view2131820797 = null;

    this.target = null;
  }
}
