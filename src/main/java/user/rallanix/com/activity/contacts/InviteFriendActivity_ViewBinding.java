/*
 * Looks up six views of InviteFriendActivity by id, stores them in its fields, and sets those
 * fields back to null on unbind.
 */
package user.rallanix.com.activity.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
    private InviteFriendActivity target;

    /**
     * Delegates with the window's decor view as root, so each lookup covers the whole content of
     * the activity.
     */
    @UiThread
    public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
        this.target = target;

        // Each call finds the id under source and checks its type; a missing or mistyped view
        // throws an exception naming the quoted field.
        target.mIvAppexaBack = Utils.findRequiredViewAsType(source, R.id.iv_appexa_back, "field 'mIvAppexaBack'", ImageView.class);
        target.mTvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'mTvProjectTitle'", TextView.class);
        target.mTvProjectTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_project_title_left, "field 'mTvProjectTitleLeft'", TextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mActivityInviteFriend = Utils.findRequiredViewAsType(source, R.id.activity_invite_friend, "field 'mActivityInviteFriend'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendActivity target = this.target;
        // The first unbind clears target, so calling it again throws; afterwards all six fields
        // are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAppexaBack = null;
        target.mTvProjectTitle = null;
        target.mTvProjectTitleLeft = null;
        target.mSearch = null;
        target.mRv = null;
        target.mActivityInviteFriend = null;
    }
}
