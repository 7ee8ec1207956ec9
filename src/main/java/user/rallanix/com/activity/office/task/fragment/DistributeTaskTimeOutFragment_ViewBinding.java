/*
 * Fills the fragment's lv_task field with the R.id.lv_task ListView from the inflated view, and
 * sets it back to null on unbind.
 */
package user.rallanix.com.activity.office.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class DistributeTaskTimeOutFragment_ViewBinding implements Unbinder {
  private DistributeTaskTimeOutFragment target;

  @UiThread
  public DistributeTaskTimeOutFragment_ViewBinding(DistributeTaskTimeOutFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if R.id.lv_task is missing or is not a ListView.
    target.lv_task = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lv_task'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributeTaskTimeOutFragment target = this.target;
    // The target is cleared on the first unbind, so calling unbind again throws. The field is
    // reset through the local copy after the reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_task = null;
  }
}
