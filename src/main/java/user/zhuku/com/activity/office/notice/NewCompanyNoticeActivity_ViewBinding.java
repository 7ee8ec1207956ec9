/*
 * Binds the layout views of NewCompanyNoticeActivity to its fields by resource id, and nulls them
 * again on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches any root it is given. Each lookup is required and typed, so a missing
 * id or a wrong view class fails at bind time, with the field name in the message.
 */
package user.zhuku.com.activity.office.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import user.zhuku.com.R;
import user.rallanix.com.widget.TitleBarView;

public class NewCompanyNoticeActivity_ViewBinding implements Unbinder{
    private NewCompanyNoticeActivity target;

    @UiThread
    public NewCompanyNoticeActivity_ViewBinding(NewCompanyNoticeActivity target) {
        // Uses the window's decor view, so the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCompanyNoticeActivity_ViewBinding(NewCompanyNoticeActivity target, View source) {
        this.target = target;

        target.mTbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'mTbv'", TitleBarView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", EditText.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", EditText.class);
        target.mActivityNewCompanyNotice = Utils.findRequiredViewAsType(source, R.id.activity_new_company_notice, "field 'mActivityNewCompanyNotice'", AutoLinearLayout.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mRlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'mRlNum'", AutoRelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewCompanyNoticeActivity target = this.target;
        // unbind may run only once; a second call throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbv = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mActivityNewCompanyNotice = null;
        target.mTvNum = null;
        target.mRlNum = null;
    }
}
