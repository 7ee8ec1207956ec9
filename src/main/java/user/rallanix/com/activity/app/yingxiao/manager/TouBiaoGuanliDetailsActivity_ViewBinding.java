/*
 * Connects TouBiaoGuanliDetailsActivity's annotated fields to its layout through Butter Knife. The
 * constructor looks up each of the 23 views by id in a root view, checks its type and stores it in
 * the matching field. unbind clears those same fields and the stored target, so views can be
 * released; calling it a second time throws.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

public class TouBiaoGuanliDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null means the bindings are already cleared.
   */
  private TouBiaoGuanliDetailsActivity target;

  @UiThread
  public TouBiaoGuanliDetailsActivity_ViewBinding(TouBiaoGuanliDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouBiaoGuanliDetailsActivity_ViewBinding(TouBiaoGuanliDetailsActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the id is missing or the view
    // has a different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.mPerson = Utils.findRequiredViewAsType(source, R.id.person, "field 'mPerson'", ImageButton.class);
    target.mTitleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'mTitleRightBtn'", ImageView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvGenjinren = Utils.findRequiredViewAsType(source, R.id.tv_genjinren, "field 'mTvGenjinren'", TextView.class);
    target.mTvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'mTvProjectType'", TextView.class);
    target.mTvBuildUnit = Utils.findRequiredViewAsType(source, R.id.tv_build_unit, "field 'mTvBuildUnit'", TextView.class);
    target.mTvDesignUnits = Utils.findRequiredViewAsType(source, R.id.tv_design_units, "field 'mTvDesignUnits'", TextView.class);
    target.mTvToubiaoTime = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_time, "field 'mTvToubiaoTime'", TextView.class);
    target.mTvToubiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_money, "field 'mTvToubiaoMoney'", TextView.class);
    target.mTvToubiaoResult = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_result, "field 'mTvToubiaoResult'", TextView.class);
    target.mTvZhongbiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_zhongbiao_money, "field 'mTvZhongbiaoMoney'", TextView.class);
    target.mTvYijiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_yijiao_money, "field 'mTvYijiaoMoney'", TextView.class);
    // The returned-amount view must be a MoneyEditText, because the activity enables it, filters
    // its input and reads its text.
    target.mTvYituiJine = Utils.findRequiredViewAsType(source, R.id.tv_yitui_jine, "field 'mTvYituiJine'", MoneyEditText.class);
    target.mTvToubiaoZafei = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_zafei, "field 'mTvToubiaoZafei'", TextView.class);
    target.mTvWriteDate = Utils.findRequiredViewAsType(source, R.id.tv_write_date, "field 'mTvWriteDate'", TextView.class);
    target.mTvCaozuoren = Utils.findRequiredViewAsType(source, R.id.tv_caozuoren, "field 'mTvCaozuoren'", TextView.class);
    target.mTvShenhePeople = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_people, "field 'mTvShenhePeople'", TextView.class);
    target.mTvShenheState = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_state, "field 'mTvShenheState'", TextView.class);
    target.gvp_lic_detail = Utils.findRequiredViewAsType(source, R.id.gvp_lic_detail, "field 'gvp_lic_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouBiaoGuanliDetailsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so any later call hits the guard above.
    this.target = null;

    // Each field is nulled so the activity no longer references its views after unbinding.
    target.back = null;
    target.title = null;
    target.tvRightTitle = null;
    target.mPerson = null;
    target.mTitleRightBtn = null;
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
    target.mTvYituiJine = null;
    target.mTvToubiaoZafei = null;
    target.mTvWriteDate = null;
    target.mTvCaozuoren = null;
    target.mTvShenhePeople = null;
    target.mTvShenheState = null;
    target.gvp_lic_detail = null;
  }
}
