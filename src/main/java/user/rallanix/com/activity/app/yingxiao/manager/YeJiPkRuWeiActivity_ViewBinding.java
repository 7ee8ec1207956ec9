/*
 * Binds the activity's annotated view fields to views found by id, and clears them again on
 * unbind. Binding must happen after the activity's layout is set, since every lookup needs its
 * view to exist.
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

public class YeJiPkRuWeiActivity_ViewBinding implements Unbinder {
  private YeJiPkRuWeiActivity target;

  @UiThread
  public YeJiPkRuWeiActivity_ViewBinding(YeJiPkRuWeiActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YeJiPkRuWeiActivity_ViewBinding(YeJiPkRuWeiActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes ButterKnife throw,
    // with the field name in the message.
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
    YeJiPkRuWeiActivity target = this.target;
    // A second unbind call is refused with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Nulls every bound field so the activity no longer holds its views; the fields must not be
    // used after this.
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
