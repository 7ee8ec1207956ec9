/*
 * Connects an AddAttendanceAdapter row holder to its row layout. The constructor finds five views
 * in the row by id and stores each one in the matching holder field, and unbind sets those fields
 * back to null. One binding object serves one holder, and unbind may succeed only once for it.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;

public class AddAttendanceAdapter$AddAttendanceViewHolder_ViewBinding implements Unbinder {
  private AddAttendanceAdapter.AddAttendanceViewHolder target;

  @UiThread
  public AddAttendanceAdapter$AddAttendanceViewHolder_ViewBinding(AddAttendanceAdapter.AddAttendanceViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. The quoted field name is what the failure message reports when the
    // id is not found in the row view.
    target.mDel_autoLayout = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'mDel_autoLayout'", AutoLinearLayout.class);
    target.mTv_addMore = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTv_addMore'", TextView.class);
    target.mAuto_linearlayout = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'mAuto_linearlayout'", AutoLinearLayout.class);
    target.mEd_groupName = Utils.findRequiredViewAsType(source, R.id.et_groupName, "field 'mEd_groupName'", EditText.class);
    target.mEd_leaderName = Utils.findRequiredViewAsType(source, R.id.et_leadername, "field 'mEd_leaderName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAttendanceAdapter.AddAttendanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws.
    this.target = null;

    target.mDel_autoLayout = null;
    target.mTv_addMore = null;
    target.mAuto_linearlayout = null;
    target.mEd_groupName = null;
    target.mEd_leaderName = null;
  }
}
