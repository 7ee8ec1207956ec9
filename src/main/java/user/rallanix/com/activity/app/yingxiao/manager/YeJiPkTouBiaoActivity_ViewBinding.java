/*
 * Connects YeJiPkTouBiaoActivity's annotated view fields to the views with matching ids and later
 * releases them. Both constructors look up each id under a source view and store the typed view in
 * the activity field; the one-argument form uses the window's decor view as the source. unbind
 * clears the same fields and can run only once.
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

public class YeJiPkTouBiaoActivity_ViewBinding implements Unbinder {
  private YeJiPkTouBiaoActivity target;

  @UiThread
  public YeJiPkTouBiaoActivity_ViewBinding(YeJiPkTouBiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YeJiPkTouBiaoActivity_ViewBinding(YeJiPkTouBiaoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another view type, and its
    // message names the field, e.g. 'mSp4'.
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
    YeJiPkTouBiaoActivity target = this.target;
    // A second unbind throws, because the line after this check sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity holds no views after unbinding.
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
