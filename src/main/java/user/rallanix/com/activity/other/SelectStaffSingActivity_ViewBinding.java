/*
 * Binds each view id in the activity's layout to the matching field of the activity, and clears
 * those fields on unbind. The one-argument constructor uses the window's decor view as the root to
 * search. unbind nulls every field and may be called only once.
 */
package user.rallanix.com.activity.other;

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

import user.rallanix.com.R;

public class SelectStaffSingActivity_ViewBinding implements Unbinder {
  private SelectStaffSingActivity target;

  @UiThread
  public SelectStaffSingActivity_ViewBinding(SelectStaffSingActivity target) {
    // The decor view is the top of the window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStaffSingActivity_ViewBinding(SelectStaffSingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, with the quoted
    // field name in the message.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mIvRili = Utils.findRequiredViewAsType(source, R.id.iv_rili, "field 'mIvRili'", ImageView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    // mView is a plain View, so no type check is needed.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvSea = Utils.findRequiredViewAsType(source, R.id.iv_sea, "field 'mIvSea'", ImageView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", AutoRelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
    target.mLvSea = Utils.findRequiredViewAsType(source, R.id.lv_sea, "field 'mLvSea'", ListView.class);
    target.mActivitySelectStaffSing = Utils.findRequiredViewAsType(source, R.id.activity_select_staff_sing, "field 'mActivitySelectStaffSing'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStaffSingActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first ensures that any later call fails fast, before any fields are
    // touched.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mIvThree = null;
    target.mTvOne = null;
    target.mIvRili = null;
    target.mTvView = null;
    target.mView = null;
    target.mEtSearch = null;
    target.mIvSea = null;
    target.mLlSearch = null;
    target.mRv = null;
    target.mLv = null;
    target.mLvSea = null;
    target.mActivitySelectStaffSing = null;
  }
}
