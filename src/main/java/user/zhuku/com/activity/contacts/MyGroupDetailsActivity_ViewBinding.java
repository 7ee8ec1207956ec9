/*
 * Binds the views of the group details screen to the activity's fields and releases them again.
 * The constructor looks up each view by id in a source view and stores it in its matching field on
 * the activity. unbind clears every one of those fields and drops the activity. The binding must
 * be created after the layout exists, and the same set of fields must be covered in both places.
 */
package user.zhuku.com.activity.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.user.reydesign.widget.Switch;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import user.zhuku.com.R;
import user.rallanix.com.widget.TitleBarView;

public class MyGroupDetailsActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity only until unbind runs; being null afterwards is what marks the
   * binding as spent.
   */
  private MyGroupDetailsActivity target;

  @UiThread
  public MyGroupDetailsActivity_ViewBinding(MyGroupDetailsActivity target) {
    // The decor view holds content only after setContentView, so the activity must set its layout
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupDetailsActivity_ViewBinding(MyGroupDetailsActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    // The quoted text names the field, so an error about a missing or wrong view points to the
    // right one.
    target.mRvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'mRvGroupMember'", RecyclerView.class);
    target.mLayoutMessageNotice = Utils.findRequiredViewAsType(source, R.id.layout_message_notice, "field 'mLayoutMessageNotice'", AutoRelativeLayout.class);
    target.mRlDeleteChatRecord = Utils.findRequiredViewAsType(source, R.id.rl_delete_chat_record, "field 'mRlDeleteChatRecord'", AutoRelativeLayout.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'mTvGroupNum'", TextView.class);
    target.mSwitchMessage = Utils.findRequiredViewAsType(source, R.id.switch_message, "field 'mSwitchMessage'", Switch.class);
    target.mTvDismissGroup = Utils.findRequiredViewAsType(source, R.id.tv_dismiss_group, "field 'mTvDismissGroup'", TextView.class);
    target.mTbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'mTbv'", TitleBarView.class);
    target.mActivityMyGroupDetails = Utils.findRequiredViewAsType(source, R.id.activity_my_group_details, "field 'mActivityMyGroupDetails'", AutoLinearLayout.class);
    // This field is bound as a plain View, so no type check applies to it.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupDetailsActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are, so the state counts as spent even if something
    // below fails.
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity stops holding its views; a
    // field added there needs a line here as well.
    target.mRvGroupMember = null;
    target.mLayoutMessageNotice = null;
    target.mRlDeleteChatRecord = null;
    target.mTvGroupName = null;
    target.mTvGroupNum = null;
    target.mSwitchMessage = null;
    target.mTvDismissGroup = null;
    target.mTbv = null;
    target.mActivityMyGroupDetails = null;
    target.mViewLine = null;
  }
}
