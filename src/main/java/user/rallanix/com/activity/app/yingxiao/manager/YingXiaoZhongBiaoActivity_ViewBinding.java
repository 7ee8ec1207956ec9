/*
 * Binds YingXiaoZhongBiaoActivity's view fields to views found by resource ID under a root view,
 * and nulls them again in unbind. The one-argument constructor uses the window's decor view as
 * that root. Each lookup casts the found view to the field's widget type and throws if the ID is
 * missing or has another type. unbind may run once per binding.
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

public class YingXiaoZhongBiaoActivity_ViewBinding implements Unbinder {
  private YingXiaoZhongBiaoActivity target;

  @UiThread
  public YingXiaoZhongBiaoActivity_ViewBinding(YingXiaoZhongBiaoActivity target) {
    // The layout must already be set on the activity, or none of the required IDs is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YingXiaoZhongBiaoActivity_ViewBinding(YingXiaoZhongBiaoActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // lvYx must be a ListView, because the activity attaches both of its adapters to it.
    target.lvYx = Utils.findRequiredViewAsType(source, R.id.lv_yx, "field 'lvYx'", ListView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mSp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'mSp'", Spinner.class);
    target.mSp2 = Utils.findRequiredViewAsType(source, R.id.sp2, "field 'mSp2'", Spinner.class);
    target.mSp3 = Utils.findRequiredViewAsType(source, R.id.sp3, "field 'mSp3'", Spinner.class);
    target.mSp4 = Utils.findRequiredViewAsType(source, R.id.sp4, "field 'mSp4'", Spinner.class);
    // The search trigger mTvSea is the view with ID tv_view, which the activity relabels and shows
    // as its search text.
    target.mTvSea = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvSea'", TextView.class);
    target.mLSp = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'mLSp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YingXiaoZhongBiaoActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views once they are no longer used.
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
