/*
 * Binds the ParticipateTaskEndFragment's lv_task field to the R.id.lv_task ListView and sets it
 * back to null on unbind.
 */
package user.rallanix.com.activity.office.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class ParticipateTaskEndFragment_ViewBinding implements Unbinder {
  private ParticipateTaskEndFragment target;

  @UiThread
  public ParticipateTaskEndFragment_ViewBinding(ParticipateTaskEndFragment target, View source) {
    this.target = target;

    // This throws at bind time if the layout has no R.id.lv_task or that view is not a ListView.
    target.lv_task = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lv_task'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipateTaskEndFragment target = this.target;
    // A repeated unbind throws because target was cleared by the first call. The local copy is
    // used to reset the fragment's field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_task = null;
  }
}
