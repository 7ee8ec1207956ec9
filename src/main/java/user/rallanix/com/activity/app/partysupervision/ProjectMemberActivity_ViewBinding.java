/*
 * Butterknife view binding for ProjectMemberActivity. The constructors look up each @BindView
 * field's view by ID in a root view, checking that it exists and has the declared type. unbind()
 * clears them all again.
 */
package user.rallanix.com.activity.app.partysupervision;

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

public class ProjectMemberActivity_ViewBinding implements Unbinder {
    private ProjectMemberActivity target;

    @UiThread
    public ProjectMemberActivity_ViewBinding(ProjectMemberActivity target) {
        // Uses the window's decor view as the root, so this must run after the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectMemberActivity_ViewBinding(ProjectMemberActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the layout or the view has
        // another type, naming the field in the message.
        target.mTbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'mTbv'", TitleBarView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mIvSea = Utils.findRequiredViewAsType(source, R.id.iv_sea, "field 'mIvSea'", ImageView.class);
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", AutoRelativeLayout.class);
        target.mLetterIndexView = Utils.findRequiredViewAsType(source, R.id.letter_index_view, "field 'mLetterIndexView'", LetterIndexView.class);
        target.mShowLetterInCenter = Utils.findRequiredViewAsType(source, R.id.show_letter_in_center, "field 'mShowLetterInCenter'", TextView.class);
        target.mSeaListView = Utils.findRequiredViewAsType(source, R.id.lv_sea, "field 'mSeaListView'", ListView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mListView'", ListView.class);
        target.mActivityProjectMember = Utils.findRequiredViewAsType(source, R.id.activity_project_member, "field 'mActivityProjectMember'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectMemberActivity target = this.target;
        // target is nulled on the first call, so a second call to unbind throws instead of
        // clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing each field lets the views be released while the activity object may still be
        // referenced.
        target.mTbv = null;
        target.mEtSearch = null;
        target.mIvSea = null;
        target.mLlSearch = null;
        target.mLetterIndexView = null;
        target.mShowLetterInCenter = null;
        target.mSeaListView = null;
        target.mListView = null;
        target.mActivityProjectMember = null;
    }
}
