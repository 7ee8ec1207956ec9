/*
 * Binds each view field of ShiGongActivity to its layout id and releases those references again.
 * The one-argument constructor searches under the activity's decor view, while the two-argument
 * one accepts any root view. Each lookup passes the id, a field description and the expected class
 * to findRequiredViewAsType. unbind may run only once per binding.
 */
package user.rallanix.com.activity.app.project.activity.ziliaoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class ShiGongActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; unbind clears it, which is how a second unbind is detected.
   */
  private ShiGongActivity target;

  @UiThread
  public ShiGongActivity_ViewBinding(ShiGongActivity target) {
    // The decor view is used as the root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiGongActivity_ViewBinding(ShiGongActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'tvProjectManager'", TextView.class);
    target.tvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'tvConstructionUnit'", TextView.class);
    target.tvDesignUnits = Utils.findRequiredViewAsType(source, R.id.tv_design_units, "field 'tvDesignUnits'", TextView.class);
    target.tvSupervisionUnits = Utils.findRequiredViewAsType(source, R.id.tv_supervision_units, "field 'tvSupervisionUnits'", TextView.class);
    target.tvExplorationUnit = Utils.findRequiredViewAsType(source, R.id.tv_exploration_unit, "field 'tvExplorationUnit'", TextView.class);
    target.tvQianzhengmincheng = Utils.findRequiredViewAsType(source, R.id.tv_qianzhengmincheng, "field 'tvQianzhengmincheng'", TextView.class);
    target.tvQianzhengriqi = Utils.findRequiredViewAsType(source, R.id.tv_qianzhengriqi, "field 'tvQianzhengriqi'", TextView.class);
    target.tvQianzhengjine = Utils.findRequiredViewAsType(source, R.id.tv_qianzhengjine, "field 'tvQianzhengjine'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvChuangjianren = Utils.findRequiredViewAsType(source, R.id.tv_chuangjianren, "field 'tvChuangjianren'", TextView.class);
    target.tvChuangjianshijian = Utils.findRequiredViewAsType(source, R.id.tv_chuangjianshijian, "field 'tvChuangjianshijian'", TextView.class);
    target.tvShenheren = Utils.findRequiredViewAsType(source, R.id.tv_shenheren, "field 'tvShenheren'", TextView.class);
    // The picture grid is looked up as GridViewPicSelect rather than TextView.
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiGongActivity target = this.target;
    // A second call throws IllegalStateException because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the views are no longer held through the
    // activity's fields.
    target.title = null;
    target.tvProjectName = null;
    target.tvProjectManager = null;
    target.tvConstructionUnit = null;
    target.tvDesignUnits = null;
    target.tvSupervisionUnits = null;
    target.tvExplorationUnit = null;
    target.tvQianzhengmincheng = null;
    target.tvQianzhengriqi = null;
    target.tvQianzhengjine = null;
    target.tvContext = null;
    target.tvChuangjianren = null;
    target.tvChuangjianshijian = null;
    target.tvShenheren = null;
    target.gvp_detail = null;
  }
}
