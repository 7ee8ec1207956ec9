/*
 * Binds RQCodeActivity's eight view fields to the views with matching ids and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the source to
 * search.
 */
package user.rallanix.com.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.CircleImageView;

public class RQCodeActivity_ViewBinding implements Unbinder {
    private RQCodeActivity target;

    @UiThread
    public RQCodeActivity_ViewBinding(RQCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RQCodeActivity_ViewBinding(RQCodeActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name in its message when the id is absent or the view
        // has another type. Any layout change must keep these ids and view types.
        target.mIvAppexaBack = Utils.findRequiredViewAsType(source, R.id.iv_appexa_back, "field 'mIvAppexaBack'", ImageView.class);
        target.mTvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'mTvProjectTitle'", TextView.class);
        target.mTvProjectTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_project_title_left, "field 'mTvProjectTitleLeft'", TextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
        target.mCivPic = Utils.findRequiredViewAsType(source, R.id.civ_pic, "field 'mCivPic'", CircleImageView.class);
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
        target.mActivityRqcode = Utils.findRequiredViewAsType(source, R.id.activity_rqcode, "field 'mActivityRqcode'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target reference is cleared before the fields, so a second unbind throws instead of
        // running twice. Afterwards every bound field of the activity is null, and the activity
        // must not touch those views again.
        RQCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAppexaBack = null;
        target.mTvProjectTitle = null;
        target.mTvProjectTitleLeft = null;
        target.mSearch = null;
        target.mCivPic = null;
        target.mTvUsername = null;
        target.mIvQr = null;
        target.mActivityRqcode = null;
    }
}
