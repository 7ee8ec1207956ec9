/*
 * Binds the detail activity's annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Each lookup is required, so a missing id or a view of
 * the wrong type fails at binding time with the field name in the message. unbind may be called
 * only once; a second call throws.
 */
package user.zhuku.com.activity.office.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.zhuku.com.R;
import user.rallanix.com.widget.CircleImageView;
import user.rallanix.com.widget.TitleBarView;

public class CompanyNoticeDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which both marks the bindings as cleared and
     * drops the reference.
     */
    private CompanyNoticeDetailActivity target;

    @UiThread
    public CompanyNoticeDetailActivity_ViewBinding(CompanyNoticeDetailActivity target) {
        // Searches the whole window, so binding must happen after the activity's layout has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyNoticeDetailActivity_ViewBinding(CompanyNoticeDetailActivity target, View source) {
        this.target = target;

        // Each call casts the found view to the field's declared type; the string names the field
        // in the failure message.
        target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'mTvReadNum'", TextView.class);
        target.mTvTogoReadProper = Utils.findRequiredViewAsType(source, R.id.tv_togo_read_proper, "field 'mTvTogoReadProper'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mActivityCompanyNoticeDetail = Utils.findRequiredViewAsType(source, R.id.activity_company_notice_detail, "field 'mActivityCompanyNoticeDetail'", AutoLinearLayout.class);
        target.mLlRead = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'mLlRead'", AutoLinearLayout.class);
        target.mLlAccessory = Utils.findRequiredViewAsType(source, R.id.ll_accessory, "field 'mLlAccessory'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyNoticeDetailActivity target = this.target;
        // Guards against a second unbind, since the target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the views so the activity holds no references to the old
        // layout.
        target.mTitleBarView = null;
        target.mTvTitle = null;
        target.mIvAvatar = null;
        target.mTvUsername = null;
        target.mTvTime = null;
        target.mTvReadNum = null;
        target.mTvTogoReadProper = null;
        target.mTvContent = null;
        target.mActivityCompanyNoticeDetail = null;
        target.mLlRead = null;
        target.mLlAccessory = null;
    }
}
