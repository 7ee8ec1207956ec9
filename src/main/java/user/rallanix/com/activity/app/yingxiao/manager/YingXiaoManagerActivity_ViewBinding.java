/*
 * Binds the manager activity's fifteen view fields to views in its layout and clears them again.
 * The one-argument constructor searches from the activity window's decor view, and the
 * two-argument one searches from any given root. Either constructor fills every field or fails.
 * unbind later sets each field back to null, so the activity stops holding those views.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;

public class YingXiaoManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private YingXiaoManagerActivity target;

  @UiThread
  public YingXiaoManagerActivity_ViewBinding(YingXiaoManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YingXiaoManagerActivity_ViewBinding(YingXiaoManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view has another type, and the quoted field name goes into that message. A layout
    // lacking any of these ids therefore fails here, at bind time, rather than at first use.
    target.rl_xiangmuxinxi = Utils.findRequiredViewAsType(source, R.id.rl_xiangmuxinxi, "field 'rl_xiangmuxinxi'", AutoRelativeLayout.class);
    target.rl_yingxiao_renwu = Utils.findRequiredViewAsType(source, R.id.rl_yingxiao_renwu, "field 'rl_yingxiao_renwu'", AutoRelativeLayout.class);
    target.rl_yeji_pk = Utils.findRequiredViewAsType(source, R.id.rl_yeji_pk, "field 'rl_yeji_pk'", AutoRelativeLayout.class);
    target.rL_toubiao_guanli = Utils.findRequiredViewAsType(source, R.id.rL_toubiao_guanli, "field 'rL_toubiao_guanli'", AutoRelativeLayout.class);
    target.rl_tonghang_fenxi = Utils.findRequiredViewAsType(source, R.id.rl_tonghang_fenxi, "field 'rl_tonghang_fenxi'", AutoRelativeLayout.class);
    target.rl_kehukanban = Utils.findRequiredViewAsType(source, R.id.rl_kehukanban, "field 'rl_kehukanban'", AutoRelativeLayout.class);
    target.rl_zhaobiao_xinxi = Utils.findRequiredViewAsType(source, R.id.rl_zhaobiao_xinxi, "field 'rl_zhaobiao_xinxi'", AutoRelativeLayout.class);
    target.ivAppexaBack = Utils.findRequiredViewAsType(source, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tv_project_info = Utils.findRequiredViewAsType(source, R.id.tv_project_info, "field 'tv_project_info'", TextView.class);
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'mTvTask'", TextView.class);
    target.mTvPk = Utils.findRequiredViewAsType(source, R.id.tv_pk, "field 'mTvPk'", TextView.class);
    target.mTvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'mTvManager'", TextView.class);
    target.mTvAnalyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'mTvAnalyze'", TextView.class);
    target.mTvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'mTvCustomer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YingXiaoManagerActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_xiangmuxinxi = null;
    target.rl_yingxiao_renwu = null;
    target.rl_yeji_pk = null;
    target.rL_toubiao_guanli = null;
    target.rl_tonghang_fenxi = null;
    target.rl_kehukanban = null;
    target.rl_zhaobiao_xinxi = null;
    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.tv_project_info = null;
    target.mTvTask = null;
    target.mTvPk = null;
    target.mTvManager = null;
    target.mTvAnalyze = null;
    target.mTvCustomer = null;
  }
}
