/*
 * Binds the views of the project management fee detail screen to the activity's fields and later
 * releases them. The two-argument constructor looks up every id inside a source view and stores
 * each result on the target. The one-argument form uses the activity window's decor view as that
 * source. unbind() may be called only once after construction: it drops the target and nulls each
 * field it set, so the activity stops holding view references.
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

/**
 * Implements Unbinder, so callers can release the bindings through that interface without knowing
 * the concrete activity type.
 */
public class ActivityProjectManagementFeeDetails_ViewBinding implements Unbinder {
  /**
   * Only reference to the activity between construction and unbind; null here means the binding
   * has already been released.
   */
  private ActivityProjectManagementFeeDetails target;

  @UiThread
  public ActivityProjectManagementFeeDetails_ViewBinding(
      ActivityProjectManagementFeeDetails target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are found. The content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProjectManagementFeeDetails_ViewBinding(
      ActivityProjectManagementFeeDetails target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class raises an
    // IllegalStateException whose message names the field from the description string. A layout
    // mismatch therefore shows up at binding time rather than as a later null.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvProjectJingli = Utils.findRequiredViewAsType(source, R.id.tv_project_jingli, "field 'mTvProjectJingli'", TextView.class);
    target.mTvProjectState = Utils.findRequiredViewAsType(source, R.id.tv_project_state, "field 'mTvProjectState'", TextView.class);
    target.mTvZhaodaifei = Utils.findRequiredViewAsType(source, R.id.tv_zhaodaifei, "field 'mTvZhaodaifei'", TextView.class);
    target.mTvChailvfei = Utils.findRequiredViewAsType(source, R.id.tv_chailvfei, "field 'mTvChailvfei'", TextView.class);
    target.mTvBangongfei = Utils.findRequiredViewAsType(source, R.id.tv_bangongfei, "field 'mTvBangongfei'", TextView.class);
    target.mTvJiaotongfei = Utils.findRequiredViewAsType(source, R.id.tv_jiaotongfei, "field 'mTvJiaotongfei'", TextView.class);
    target.mTvWeixiufei = Utils.findRequiredViewAsType(source, R.id.tv_weixiufei, "field 'mTvWeixiufei'", TextView.class);
    target.mTvYunsufei = Utils.findRequiredViewAsType(source, R.id.tv_yunsufei, "field 'mTvYunsufei'", TextView.class);
    target.mTvGongjufei = Utils.findRequiredViewAsType(source, R.id.tv_gongjufei, "field 'mTvGongjufei'", TextView.class);
    target.mTvLaobaofei = Utils.findRequiredViewAsType(source, R.id.tv_laobaofei, "field 'mTvLaobaofei'", TextView.class);
    target.mTvFangzufei = Utils.findRequiredViewAsType(source, R.id.tv_fangzufei, "field 'mTvFangzufei'", TextView.class);
    target.mTvTongxunfei = Utils.findRequiredViewAsType(source, R.id.tv_tongxunfei, "field 'mTvTongxunfei'", TextView.class);
    target.mTvFulifei = Utils.findRequiredViewAsType(source, R.id.tv_fulifei, "field 'mTvFulifei'", TextView.class);
    target.mTvZejiufei = Utils.findRequiredViewAsType(source, R.id.tv_zejiufei, "field 'mTvZejiufei'", TextView.class);
    target.mTvShuidianfei = Utils.findRequiredViewAsType(source, R.id.tv_shuidianfei, "field 'mTvShuidianfei'", TextView.class);
    target.mTvHuoshifei = Utils.findRequiredViewAsType(source, R.id.tv_huoshifei, "field 'mTvHuoshifei'", TextView.class);
    target.mTvCaiwufei = Utils.findRequiredViewAsType(source, R.id.tv_caiwufei, "field 'mTvCaiwufei'", TextView.class);
    target.mTvQitafeiyong = Utils.findRequiredViewAsType(source, R.id.tv_qitafeiyong, "field 'mTvQitafeiyong'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mIvRili = Utils.findRequiredViewAsType(source, R.id.iv_rili, "field 'mIvRili'", ImageView.class);
    // mView is fetched without a type check, so any View class in the layout satisfies it.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvProjectInfoLeft = Utils.findRequiredViewAsType(source, R.id.tv_project_info_left, "field 'mTvProjectInfoLeft'", TextView.class);
    target.mTvJixieMoney = Utils.findRequiredViewAsType(source, R.id.tv_jixie_money, "field 'mTvJixieMoney'", TextView.class);
    target.mTvJianceMoney = Utils.findRequiredViewAsType(source, R.id.tv_jiance_money, "field 'mTvJianceMoney'", TextView.class);
    target.mTvSuijinMoney = Utils.findRequiredViewAsType(source, R.id.tv_suijin_money, "field 'mTvSuijinMoney'", TextView.class);
    target.mTvGonchengguanliMoney = Utils.findRequiredViewAsType(source, R.id.tv_gonchengguanli_money, "field 'mTvGonchengguanliMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProjectManagementFeeDetails target = this.target;
    // A second unbind() fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above trips on any later call.
    this.target = null;

    // Every field set in the constructor is nulled, so the views can be garbage collected even if
    // the activity object outlives its layout.
    target.mBack = null;
    target.mTitle = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mIvThree = null;
    target.mTvOne = null;
    target.mTvView = null;
    target.mTvProjectName = null;
    target.mTvProjectJingli = null;
    target.mTvProjectState = null;
    target.mTvZhaodaifei = null;
    target.mTvChailvfei = null;
    target.mTvBangongfei = null;
    target.mTvJiaotongfei = null;
    target.mTvWeixiufei = null;
    target.mTvYunsufei = null;
    target.mTvGongjufei = null;
    target.mTvLaobaofei = null;
    target.mTvFangzufei = null;
    target.mTvTongxunfei = null;
    target.mTvFulifei = null;
    target.mTvZejiufei = null;
    target.mTvShuidianfei = null;
    target.mTvHuoshifei = null;
    target.mTvCaiwufei = null;
    target.mTvQitafeiyong = null;
    target.mTvTotal = null;
    target.mIvRili = null;
    target.mView = null;
    target.mTvProjectInfoLeft = null;
    target.mTvJixieMoney = null;
    target.mTvJianceMoney = null;
    target.mTvSuijinMoney = null;
    target.mTvGonchengguanliMoney = null;
  }
}
