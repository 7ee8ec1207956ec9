/*
 * Connects FragmentApproveHandled to its layout: the constructor looks up the view with id
 * lv_approve in the source view and stores it as a ListView in the fragment's field, and unbind
 * later clears that field and drops the reference to the fragment.
 */
package user.rallanix.com.activity.office.log.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class FragmentApproveHandled_ViewBinding implements Unbinder {
  private FragmentApproveHandled target;

  @UiThread
  public FragmentApproveHandled_ViewBinding(FragmentApproveHandled target, View source) {
    this.target = target;

    target.lv_approve = Utils.findRequiredViewAsType(source, R.id.lv_approve, "field 'lv_approve'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentApproveHandled target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_approve = null;
  }
}
