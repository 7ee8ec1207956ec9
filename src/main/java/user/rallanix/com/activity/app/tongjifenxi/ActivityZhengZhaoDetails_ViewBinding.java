/*
 * Wires the annotated fields of the license-details activity to their views and clears them again
 * on unbind. The two-argument constructor finds each view by resource id under the given root,
 * checks its class and assigns it to the target's field. unbind first drops the stored target and
 * then nulls each bound field, so an instance supports exactly one bind and one unbind; a second
 * unbind throws IllegalStateException.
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

public class ActivityZhengZhaoDetails_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind, which marks the bindings as cleared.
   */
  private ActivityZhengZhaoDetails target;

  @UiThread
  public ActivityZhengZhaoDetails_ViewBinding(ActivityZhengZhaoDetails target) {
    // Searches from the window's decor view, covering every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZhengZhaoDetails_ViewBinding(ActivityZhengZhaoDetails target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class; the
    // quoted field text appears in that error to name the failing binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    target.mTvCertificateNumber = Utils.findRequiredViewAsType(source, R.id.tv_certificate_number, "field 'mTvCertificateNumber'", TextView.class);
    target.mTvCertificateName = Utils.findRequiredViewAsType(source, R.id.tv_certificate_name, "field 'mTvCertificateName'", TextView.class);
    target.mTvCertificateGrade = Utils.findRequiredViewAsType(source, R.id.tv_certificate_grade, "field 'mTvCertificateGrade'", TextView.class);
    target.mTvPizhunWenhao = Utils.findRequiredViewAsType(source, R.id.tv_pizhun_wenhao, "field 'mTvPizhunWenhao'", TextView.class);
    target.mTvCertificateType = Utils.findRequiredViewAsType(source, R.id.tv_certificate_type, "field 'mTvCertificateType'", TextView.class);
    target.mTvFazhengJiguan = Utils.findRequiredViewAsType(source, R.id.tv_fazheng_jiguan, "field 'mTvFazhengJiguan'", TextView.class);
    target.mTvFazhengDate = Utils.findRequiredViewAsType(source, R.id.tv_fazheng_date, "field 'mTvFazhengDate'", TextView.class);
    target.mTvNianjianDate = Utils.findRequiredViewAsType(source, R.id.tv_nianjian_date, "field 'mTvNianjianDate'", TextView.class);
    target.mTvYouxiaoDate = Utils.findRequiredViewAsType(source, R.id.tv_youxiao_date, "field 'mTvYouxiaoDate'", TextView.class);
    target.mTvFangzhiBumen = Utils.findRequiredViewAsType(source, R.id.tv_fangzhi_bumen, "field 'mTvFangzhiBumen'", TextView.class);
    target.mTvCertificateState = Utils.findRequiredViewAsType(source, R.id.tv_certificate_state, "field 'mTvCertificateState'", TextView.class);
    target.mTvUserState = Utils.findRequiredViewAsType(source, R.id.tv_user_state, "field 'mTvUserState'", TextView.class);
    target.mTvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'mTvUserNum'", TextView.class);
    target.mTvUserTianshu = Utils.findRequiredViewAsType(source, R.id.tv_user_tianshu, "field 'mTvUserTianshu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZhengZhaoDetails target = this.target;
    // Reached on any unbind after the first, because the first already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these references stops the activity from keeping its views reachable once unbound.
    target.title = null;
    target.ivThree = null;
    target.mBack = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mTvOne = null;
    target.mTvView = null;
    target.mTvCertificateNumber = null;
    target.mTvCertificateName = null;
    target.mTvCertificateGrade = null;
    target.mTvPizhunWenhao = null;
    target.mTvCertificateType = null;
    target.mTvFazhengJiguan = null;
    target.mTvFazhengDate = null;
    target.mTvNianjianDate = null;
    target.mTvYouxiaoDate = null;
    target.mTvFangzhiBumen = null;
    target.mTvCertificateState = null;
    target.mTvUserState = null;
    target.mTvUserNum = null;
    target.mTvUserTianshu = null;
  }
}
