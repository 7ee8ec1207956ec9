/*
 * Assigns the fragment's lv_task field from the R.id.lv_task view in the inflated layout and
 * clears it again on unbind. The lookup is a required one, so a layout without that view fails at
 * bind time.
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

public class ParticipateTaskProgressFragment_ViewBinding implements Unbinder {
  private ParticipateTaskProgressFragment target;

  @UiThread
  public ParticipateTaskProgressFragment_ViewBinding(ParticipateTaskProgressFragment target,
      View source) {
    this.target = target;

    target.lv_task = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lv_task'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipateTaskProgressFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_task = null;
  }
}
