/*
 * Assigns each of the activity's bound view fields from the view with the matching id, and nulls
 * them again on unbind. Every lookup requires the view to exist with the stated type, so a layout
 * missing one of these ids fails at bind time rather than at first use.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class YeJiPkLiXiangAcivity_ViewBinding implements Unbinder {
  private YeJiPkLiXiangAcivity target;

  @UiThread
  public YeJiPkLiXiangAcivity_ViewBinding(YeJiPkLiXiangAcivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the lookups will not find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YeJiPkLiXiangAcivity_ViewBinding(YeJiPkLiXiangAcivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error message if the id is missing or has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lvYx = Utils.findRequiredViewAsType(source, R.id.lv_yx, "field 'lvYx'", ListView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mSp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'mSp'", Spinner.class);
    target.mSp2 = Utils.findRequiredViewAsType(source, R.id.sp2, "field 'mSp2'", Spinner.class);
    target.mSp3 = Utils.findRequiredViewAsType(source, R.id.sp3, "field 'mSp3'", Spinner.class);
    target.mSp4 = Utils.findRequiredViewAsType(source, R.id.sp4, "field 'mSp4'", Spinner.class);
    target.mTvSea = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvSea'", TextView.class);
    target.mLSp = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'mLSp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YeJiPkLiXiangAcivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.back = null;
    target.title = null;
    target.lvYx = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mIvThree = null;
    target.mTvOne = null;
    target.mSp = null;
    target.mSp2 = null;
    target.mSp3 = null;
    target.mSp4 = null;
    target.mTvSea = null;
    target.mLSp = null;
  }
}
