/*
 * Binds ten views of NoticeSelectMemberActivity to its fields by resource id, and nulls them on
 * unbind. The one-argument constructor searches the activity's decor view, and the other searches
 * a given root. Every lookup is required and typed, so a missing id or a mismatched view class
 * fails during binding and names the field.
 */
package user.zhuku.com.activity.office.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import user.zhuku.com.R;
import user.rallanix.com.widget.TitleBarView;

public class NoticeSelectMemberActivity_ViewBinding implements Unbinder{
    private NoticeSelectMemberActivity target;

    @UiThread
    public NoticeSelectMemberActivity_ViewBinding(NoticeSelectMemberActivity target) {
        // The activity must have its content view set before binding, since the search starts at
        // the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeSelectMemberActivity_ViewBinding(NoticeSelectMemberActivity target, View source) {
        this.target = target;

        target.mTbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'mTbv'", TitleBarView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
        // The field mSeaListView maps to id lv_sea, so a rename in the layout or in the activity
        // must keep this pairing.
        target.mSeaListView = Utils.findRequiredViewAsType(source, R.id.lv_sea, "field 'mSeaListView'", ListView.class);
        target.mActivityNoticeSelectMember = Utils.findRequiredViewAsType(source, R.id.activity_notice_select_member, "field 'mActivityNoticeSelectMember'", AutoLinearLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // mIvSea maps to iv_sea and mLlSearch to ll_search, which is an AutoRelativeLayout, not a
        // LinearLayout.
        target.mIvSea = Utils.findRequiredViewAsType(source, R.id.iv_sea, "field 'mIvSea'", ImageView.class);
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", AutoRelativeLayout.class);
        target.mTvDeletedNum = Utils.findRequiredViewAsType(source, R.id.tv_deleted_num, "field 'mTvDeletedNum'", TextView.class);
        target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NoticeSelectMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind fail at the check above
        // instead of running again.
        this.target = null;

        target.mTbv = null;
        target.mRv = null;
        target.mLv = null;
        target.mSeaListView = null;
        target.mActivityNoticeSelectMember = null;
        target.mEtSearch = null;
        target.mIvSea = null;
        target.mLlSearch = null;
        target.mTvDeletedNum = null;
        target.mTvOk = null;
    }
}
