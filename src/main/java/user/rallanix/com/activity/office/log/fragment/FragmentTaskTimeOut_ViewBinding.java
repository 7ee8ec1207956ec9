/*
 * Links a FragmentTaskTimeOut to its root view by finding R.id.lv_task, which must be present, and
 * assigning it to the fragment's lv_task. unbind resets that field to null and drops the fragment.
 */
package user.rallanix.com.activity.office.log.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class FragmentTaskTimeOut_ViewBinding implements Unbinder {
  private FragmentTaskTimeOut target;

  @UiThread
  public FragmentTaskTimeOut_ViewBinding(FragmentTaskTimeOut target, View source) {
    this.target = target;

    target.lv_task = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lv_task'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTaskTimeOut target = this.target;
    // Guards against a repeated unbind, which finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_task = null;
  }
}
