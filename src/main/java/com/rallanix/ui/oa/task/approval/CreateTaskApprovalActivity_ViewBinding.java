/*
 * Binds the LinearLayout with id ll_finish_date to the activity's llFinishDate field and clears it
 * when the binding is released.
 */
package com.rallanix.ui.oa.task.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateTaskApprovalActivity_ViewBinding<T extends CreateTaskApprovalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreateTaskApprovalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The text "field 'llFinishDate'" is used only in the error raised when the view is missing or
    // is not a LinearLayout.
    target.llFinishDate = Utils.findRequiredViewAsType(source, R.id.ll_finish_date, "field 'llFinishDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llFinishDate = null;

    this.target = null;
  }
}
