/*
 * Wires the activity's content field to the EditText with id content, and on unbind clears the
 * field and forgets the activity.
 */
package com.rallanix.ui.oa.notice.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateNoticeApprovalActivity_ViewBinding<T extends CreateNoticeApprovalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreateNoticeApprovalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A layout without this id makes the constructor throw, naming field 'content' in the error.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;

    this.target = null;
  }
}
