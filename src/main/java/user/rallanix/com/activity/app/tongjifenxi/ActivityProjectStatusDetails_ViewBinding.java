/*
 * Looks up the views of the project status details screen and stores them in the activity's
 * fields, then clears them again. The two-argument constructor searches under the given root for
 * each id, casts the view to the expected type and assigns it to a field of the target. The
 * one-argument form uses the activity window's decor view as that root. unbind() drops the held
 * activity and nulls the same sixteen fields, and it may succeed only once per binding.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class ActivityProjectStatusDetails_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind() sets it to null, and that is how a second
   * unbind() is detected.
   */
  private ActivityProjectStatusDetails target;

  @UiThread
  public ActivityProjectStatusDetails_ViewBinding(ActivityProjectStatusDetails target) {
    // Searching from the decor view covers the whole window content, so the activity's layout has
    // to be inflated before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProjectStatusDetails_ViewBinding(ActivityProjectStatusDetails target, View source
  ) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error message.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    target.mTvGongqiBili = Utils.findRequiredViewAsType(source, R.id.tv_gongqi_bili, "field 'mTvGongqiBili'", TextView.class);
    target.mTvJinduBili = Utils.findRequiredViewAsType(source, R.id.tv_jindu_bili, "field 'mTvJinduBili'", TextView.class);
    target.mTvZongshouruBili = Utils.findRequiredViewAsType(source, R.id.tv_zongshouru_bili, "field 'mTvZongshouruBili'", TextView.class);
    target.mTvZongzhichuBili = Utils.findRequiredViewAsType(source, R.id.tv_zongzhichu_bili, "field 'mTvZongzhichuBili'", TextView.class);
    target.mTvZhijiechengbenBili = Utils.findRequiredViewAsType(source, R.id.tv_zhijiechengben_bili, "field 'mTvZhijiechengbenBili'", TextView.class);
    target.mTvJianjiechengbenBili = Utils.findRequiredViewAsType(source, R.id.tv_jianjiechengben_bili, "field 'mTvJianjiechengbenBili'", TextView.class);
    target.mTvCailiaohaoyongBili = Utils.findRequiredViewAsType(source, R.id.tv_cailiaohaoyong_bili, "field 'mTvCailiaohaoyongBili'", TextView.class);
    target.mTvRengongxiaoyongBili = Utils.findRequiredViewAsType(source, R.id.tv_rengongxiaoyong_bili, "field 'mTvRengongxiaoyongBili'", TextView.class);
    target.mTvJixiehaoyongBili = Utils.findRequiredViewAsType(source, R.id.tv_jixiehaoyong_bili, "field 'mTvJixiehaoyongBili'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProjectStatusDetails target = this.target;
    // A second unbind() fails loudly here instead of silently nulling fields of an activity that
    // is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding its view objects after unbinding.
    target.mBack = null;
    target.mTitle = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mIvThree = null;
    target.mTvOne = null;
    target.mTvView = null;
    target.mTvGongqiBili = null;
    target.mTvJinduBili = null;
    target.mTvZongshouruBili = null;
    target.mTvZongzhichuBili = null;
    target.mTvZhijiechengbenBili = null;
    target.mTvJianjiechengbenBili = null;
    target.mTvCailiaohaoyongBili = null;
    target.mTvRengongxiaoyongBili = null;
    target.mTvJixiehaoyongBili = null;
  }
}
