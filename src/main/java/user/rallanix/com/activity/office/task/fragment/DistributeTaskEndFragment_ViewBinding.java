/*
 * Connects the fragment's lv_task field to the ListView with id R.id.lv_task in the inflated view,
 * and sets the field back to null on unbind.
 */
package user.rallanix.com.activity.office.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class DistributeTaskEndFragment_ViewBinding implements Unbinder {
  private DistributeTaskEndFragment target;

  @UiThread
  public DistributeTaskEndFragment_ViewBinding(DistributeTaskEndFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a ListView, so a mismatched
    // layout fails at bind time.
    target.lv_task = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lv_task'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributeTaskEndFragment target = this.target;
    // A second unbind throws because the first one set target to null. The local copy lets the
    // field be cleared after that reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_task = null;
  }
}
