/*
 * Looks up ten views of MyGroupDetailsActivity by id, assigns them to its fields, and sets them
 * back to null on unbind.
 */
package user.rallanix.com.activity.contacts;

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

import user.rallanix.com.R;
import user.rallanix.com.widget.TitleBarView;

public class MyGroupDetailsActivity_ViewBinding implements Unbinder {
    private MyGroupDetailsActivity target;

    /**
     * Delegates with the window's decor view as root, so lookups search the activity's whole
     * layout.
     */
    @UiThread
    public MyGroupDetailsActivity_ViewBinding(MyGroupDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGroupDetailsActivity_ViewBinding(MyGroupDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field when the id is missing or
        // the view has another type.
        target.mTbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'mTbv'", TitleBarView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mTvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'mTvGroupNum'", TextView.class);
        target.mRvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'mRvGroupMember'", RecyclerView.class);
        // This must be the Switch class from com.rallanix.user.reydesign.widget, not the platform
        // widget, or the type check fails.
        target.mSwitchMessage = Utils.findRequiredViewAsType(source, R.id.switch_message, "field 'mSwitchMessage'", Switch.class);
        target.mLayoutMessageNotice = Utils.findRequiredViewAsType(source, R.id.layout_message_notice, "field 'mLayoutMessageNotice'", AutoRelativeLayout.class);
        target.mRlDeleteChatRecord = Utils.findRequiredViewAsType(source, R.id.rl_delete_chat_record, "field 'mRlDeleteChatRecord'", AutoRelativeLayout.class);
        target.mTvDismissGroup = Utils.findRequiredViewAsType(source, R.id.tv_dismiss_group, "field 'mTvDismissGroup'", TextView.class);
        target.mActivityMyGroupDetails = Utils.findRequiredViewAsType(source, R.id.activity_my_group_details, "field 'mActivityMyGroupDetails'", AutoLinearLayout.class);
        // mViewLine only needs a plain View, so this lookup checks that the view exists but not
        // its type.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The first unbind clears target, so a second call throws; after it all ten fields are
        // null and must not be used.
        MyGroupDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbv = null;
        target.mTvGroupName = null;
        target.mTvGroupNum = null;
        target.mRvGroupMember = null;
        target.mSwitchMessage = null;
        target.mLayoutMessageNotice = null;
        target.mRlDeleteChatRecord = null;
        target.mTvDismissGroup = null;
        target.mActivityMyGroupDetails = null;
        target.mViewLine = null;
    }
}
