/*
 * Looks up the required R.id.lv_task list view in the source layout and stores it in the
 * fragment's lv_task field, and unbind later nulls that field. If the view is missing, binding
 * fails.
 */
package user.rallanix.com.activity.office.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

/**
 * 我参与的任务
 */

public class ParticipateTaskTimeOutFragment_ViewBinding implements Unbinder {
  private ParticipateTaskTimeOutFragment target;

  @UiThread
  public ParticipateTaskTimeOutFragment_ViewBinding(ParticipateTaskTimeOutFragment target,
      View source) {
    this.target = target;

    target.lv_task = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lv_task'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipateTaskTimeOutFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_task = null;
  }
}
