/*
 * Looks up the views of SelectGroupContactsActivity under a root view and assigns them to the
 * activity's fields, then sets those fields back to null in unbind. The one-argument constructor
 * uses the window's decor view as the root. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws an exception naming the field when the id is missing or the view has a different
 * type. A binder can be unbound once; target is the only state that records this.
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

public class SelectGroupContactsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards means the bindings are already
   * cleared.
   */
  private SelectGroupContactsActivity target;

  @UiThread
  public SelectGroupContactsActivity_ViewBinding(SelectGroupContactsActivity target) {
    // The decor view is the window's top view, so an id anywhere in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGroupContactsActivity_ViewBinding(SelectGroupContactsActivity target, View source) {
    this.target = target;

    // The quoted string is used only in the error message when this view cannot be bound.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'mTitleBarView'", TitleBarView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvSea = Utils.findRequiredViewAsType(source, R.id.iv_sea, "field 'mIvSea'", ImageView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", AutoRelativeLayout.class);
    target.mRlOr = Utils.findRequiredViewAsType(source, R.id.rl_or, "field 'mRlOr'", AutoRelativeLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mRlMyFriend = Utils.findRequiredViewAsType(source, R.id.rl_my_friend, "field 'mRlMyFriend'", AutoRelativeLayout.class);
    target.mActivitySelectGroupContacts = Utils.findRequiredViewAsType(source, R.id.activity_select_group_contacts, "field 'mActivitySelectGroupContacts'", AutoLinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mListView'", ListView.class);
    target.mLetterIndexView = Utils.findRequiredViewAsType(source, R.id.letter_index_view, "field 'mLetterIndexView'", LetterIndexView.class);
    target.mShowLetterInCenter = Utils.findRequiredViewAsType(source, R.id.show_letter_in_center, "field 'mShowLetterInCenter'", TextView.class);
    target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
    target.mSeaListView = Utils.findRequiredViewAsType(source, R.id.lv_sea, "field 'mSeaListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroupContactsActivity target = this.target;
    // A second unbind call throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binder holds no reference to the activity after
    // this call.
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mTitleBarView = null;
    target.mEtSearch = null;
    target.mIvSea = null;
    target.mLlSearch = null;
    target.mRlOr = null;
    target.mIvArrow = null;
    target.mRlMyFriend = null;
    target.mActivitySelectGroupContacts = null;
    target.mListView = null;
    target.mLetterIndexView = null;
    target.mShowLetterInCenter = null;
    target.tv_member = null;
    target.mSeaListView = null;
  }
}
