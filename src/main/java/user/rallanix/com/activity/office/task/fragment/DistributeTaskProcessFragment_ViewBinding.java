/*
 * Binds the ListView with id R.id.lv_task into the fragment's lv_task field when the view is
 * created, and sets the field back to null on unbind.
 */
package user.rallanix.com.activity.office.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class DistributeTaskProcessFragment_ViewBinding implements Unbinder {
  private DistributeTaskProcessFragment target;

  @UiThread
  public DistributeTaskProcessFragment_ViewBinding(DistributeTaskProcessFragment target,
      View source) {
    this.target = target;

    // This throws straight away if the layout lacks R.id.lv_task or that view is not a ListView.
    target.lv_task = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lv_task'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributeTaskProcessFragment target = this.target;
    // The target reference is nulled on the first unbind, so a second call throws. Clearing
    // through the local copy releases the fragment before the field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_task = null;
  }
}
