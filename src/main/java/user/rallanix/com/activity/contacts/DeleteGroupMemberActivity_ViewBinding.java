/*
 * Looks up each view field of DeleteGroupMemberActivity by its id, assigns it to the activity, and
 * sets those fields back to null on unbind.
 */
package user.rallanix.com.activity.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;
import com.rallanix.widget.LetterIndexView;
import user.rallanix.com.widget.TitleBarView;

public class DeleteGroupMemberActivity_ViewBinding implements Unbinder {
    private DeleteGroupMemberActivity target;

    /**
     * Uses the window's decor view as the root, so all eight ids are searched across the whole
     * activity layout.
     */
    @UiThread
    public DeleteGroupMemberActivity_ViewBinding(DeleteGroupMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteGroupMemberActivity_ViewBinding(DeleteGroupMemberActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to have the stated type; the quoted field
        // name appears in the exception Butter Knife throws when either check fails.
        target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'mTitleBarView'", TitleBarView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mIvSea = Utils.findRequiredViewAsType(source, R.id.iv_sea, "field 'mIvSea'", ImageView.class);
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", AutoRelativeLayout.class);
        target.mActivityDeleteGroupMember = Utils.findRequiredViewAsType(source, R.id.activity_delete_group_member, "field 'mActivityDeleteGroupMember'", AutoLinearLayout.class);
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
        target.mLetterIndexView = Utils.findRequiredViewAsType(source, R.id.letter_index_view, "field 'mLetterIndexView'", LetterIndexView.class);
        target.mShowLetterInCenter = Utils.findRequiredViewAsType(source, R.id.show_letter_in_center, "field 'mShowLetterInCenter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first, so a second unbind throws instead of nulling the fields
        // again; after unbind every bound field is null and must not be used.
        DeleteGroupMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBarView = null;
        target.mEtSearch = null;
        target.mIvSea = null;
        target.mLlSearch = null;
        target.mActivityDeleteGroupMember = null;
        target.mLv = null;
        target.mLetterIndexView = null;
        target.mShowLetterInCenter = null;
    }
}
