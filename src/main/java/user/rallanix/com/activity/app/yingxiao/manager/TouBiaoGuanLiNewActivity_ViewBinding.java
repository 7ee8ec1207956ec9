/*
 * Connects the views in a TouBiaoGuanLiNewActivity layout to that activity's fields, and later
 * clears them. The constructor looks up each view by resource id under a root view, casts it to
 * the field's class and stores it on the target. unbind sets the same fields to null and drops the
 * stored target, so it can run only once per binding. Both the constructor and unbind are marked
 * for the UI thread.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

public class TouBiaoGuanLiNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a second unbind call detects that null.
   */
  private TouBiaoGuanLiNewActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below fail.
   */
  @UiThread
  public TouBiaoGuanLiNewActivity_ViewBinding(TouBiaoGuanLiNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequiredViewAsType call throws IllegalStateException when the id is absent
   * under source or the view is not of the given class. The quoted string is only used in that
   * error message. If a lookup throws partway through, the fields assigned before it stay set.
   */
  @UiThread
  public TouBiaoGuanLiNewActivity_ViewBinding(TouBiaoGuanLiNewActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvGenjinren = Utils.findRequiredViewAsType(source, R.id.tv_genjinren, "field 'mTvGenjinren'", TextView.class);
    target.mTvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'mTvProjectType'", TextView.class);
    target.mTvBuildUnit = Utils.findRequiredViewAsType(source, R.id.tv_build_unit, "field 'mTvBuildUnit'", TextView.class);
    target.mTvDesignUnits = Utils.findRequiredViewAsType(source, R.id.tv_design_units, "field 'mTvDesignUnits'", TextView.class);
    target.mTvToubiaoTime = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_time, "field 'mTvToubiaoTime'", TextView.class);
    target.mTvToubiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_money, "field 'mTvToubiaoMoney'", MoneyEditText.class);
    target.mTvToubiaoResult = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_result, "field 'mTvToubiaoResult'", TextView.class);
    target.mTvZhongbiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_zhongbiao_money, "field 'mTvZhongbiaoMoney'", TextView.class);
    target.mTvYijiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_yijiao_money, "field 'mTvYijiaoMoney'", MoneyEditText.class);
    target.mTvBaozhengjinMoney = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin_monry, "field 'mTvBaozhengjinMoney'", TextView.class);
    target.mTvYituiJine = Utils.findRequiredViewAsType(source, R.id.tv_yitui_jine, "field 'mTvYituiJine'", MoneyEditText.class);
    target.mTvToubiaoZafei = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_zafei, "field 'mTvToubiaoZafei'", MoneyEditText.class);
    target.mTvCaozuoren = Utils.findRequiredViewAsType(source, R.id.tv_caozuoren, "field 'mTvCaozuoren'", TextView.class);
    target.mTvShenhePeople = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_people, "field 'mTvShenhePeople'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.gvp_add_approve = Utils.findRequiredViewAsType(source, R.id.gvp_add_approve, "field 'gvp_add_approve'", GridViewPicSelect.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouBiaoGuanLiNewActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields that the constructor assigned. A new binding needs a matching line
    // here, or its view stays referenced after unbind.
    target.mBack = null;
    target.mTvTitle = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mIvThree = null;
    target.mTvOne = null;
    target.mTvView = null;
    target.mTvProjectName = null;
    target.mTvDepartment = null;
    target.mTvGenjinren = null;
    target.mTvProjectType = null;
    target.mTvBuildUnit = null;
    target.mTvDesignUnits = null;
    target.mTvToubiaoTime = null;
    target.mTvToubiaoMoney = null;
    target.mTvToubiaoResult = null;
    target.mTvZhongbiaoMoney = null;
    target.mTvYijiaoMoney = null;
    target.mTvBaozhengjinMoney = null;
    target.mTvYituiJine = null;
    target.mTvToubiaoZafei = null;
    target.mTvCaozuoren = null;
    target.mTvShenhePeople = null;
    target.mBtnSubmit = null;
    target.gvp_add_approve = null;
    target.mScrollView = null;
  }
}
