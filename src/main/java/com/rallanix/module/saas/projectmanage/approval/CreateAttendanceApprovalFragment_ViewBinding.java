/*
 * Looks up the TextView with id date in the fragment's view and stores it in tvDate; unbind
 * empties tvDate and releases the fragment.
 */
package com.rallanix.module.saas.projectmanage.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateAttendanceApprovalFragment_ViewBinding<T extends CreateAttendanceApprovalFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CreateAttendanceApprovalFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If no view with this id exists, the lookup throws and the quoted field name appears in the
    // message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;

    this.target = null;
  }
}
