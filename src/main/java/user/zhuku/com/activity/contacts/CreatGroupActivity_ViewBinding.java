/*
 * Finds the six views of a CreatGroupActivity by R.id and writes them into the activity's
 * package-visible fields: title bar, group name EditText, member count TextView, member
 * RecyclerView, create button and root layout. unbind sets them back to null. Each lookup uses
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has a different type.
 * A layout change that drops or retypes one of these ids therefore fails at bind time.
 */
package user.zhuku.com.activity.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.zhuku.com.R;
import user.rallanix.com.widget.TitleBarView;

public class CreatGroupActivity_ViewBinding implements Unbinder {
  private CreatGroupActivity target;

  @UiThread
  public CreatGroupActivity_ViewBinding(CreatGroupActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatGroupActivity_ViewBinding(CreatGroupActivity target, View source) {
    this.target = target;

    target.mTbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'mTbv'", TitleBarView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", EditText.class);
    target.mTvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'mTvGroupNum'", TextView.class);
    target.mRvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'mRvGroupMember'", RecyclerView.class);
    target.mTvCreatGroup = Utils.findRequiredViewAsType(source, R.id.tv_creat_group, "field 'mTvCreatGroup'", TextView.class);
    target.mActivityCreatGroup = Utils.findRequiredViewAsType(source, R.id.activity_creat_group, "field 'mActivityCreatGroup'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatGroupActivity target = this.target;
    // Only the first call finds a non-null target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, and code running later must not use them.
    target.mTbv = null;
    target.mTvGroupName = null;
    target.mTvGroupNum = null;
    target.mRvGroupMember = null;
    target.mTvCreatGroup = null;
    target.mActivityCreatGroup = null;
  }
}
