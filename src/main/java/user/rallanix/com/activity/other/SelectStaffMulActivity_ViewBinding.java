/*
 * Assigns each view field of SelectStaffMulActivity from a root view by resource id, and nulls
 * those fields again on unbind. Finding a view that is missing or of the wrong type throws instead
 * of leaving the field null.
 */
package user.rallanix.com.activity.other;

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

public class SelectStaffMulActivity_ViewBinding implements Unbinder {
  private SelectStaffMulActivity target;

  @UiThread
  public SelectStaffMulActivity_ViewBinding(SelectStaffMulActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStaffMulActivity_ViewBinding(SelectStaffMulActivity target, View source) {
    this.target = target;

    // Each lookup names its field, so a failure message points to the field that could not be
    // bound.
    target.mIvAppexaBack = Utils.findRequiredViewAsType(source, R.id.iv_appexa_back, "field 'mIvAppexaBack'", ImageView.class);
    target.mTvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'mTvProjectTitle'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", ImageView.class);
    target.mTvProjectTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_project_title_left, "field 'mTvProjectTitleLeft'", TextView.class);
    target.mXiaorili = Utils.findRequiredViewAsType(source, R.id.xiaorili, "field 'mXiaorili'", ImageView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", AutoRelativeLayout.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
    target.mSeaLv = Utils.findRequiredViewAsType(source, R.id.sea_lv, "field 'mSeaLv'", ListView.class);
    target.mIvSea = Utils.findRequiredViewAsType(source, R.id.iv_sea, "field 'mIvSea'", ImageView.class);
    target.mActivitySelectStaffMul = Utils.findRequiredViewAsType(source, R.id.activity_select_staff_mul, "field 'mActivitySelectStaffMul'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStaffMulActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so the activity no longer holds the
    // views.
    target.mIvAppexaBack = null;
    target.mTvProjectTitle = null;
    target.mAdd = null;
    target.mTvProjectTitleLeft = null;
    target.mXiaorili = null;
    target.mSearch = null;
    target.mEtSearch = null;
    target.mLlSearch = null;
    target.mLv = null;
    target.mSeaLv = null;
    target.mIvSea = null;
    target.mActivitySelectStaffMul = null;
  }
}
