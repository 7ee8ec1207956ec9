/*
 * Connects LianXiDanDetailActivity's view fields to its layout. Both constructors look up each id
 * in the source view, casting it to the field's type; the one-argument form uses the activity
 * window's decor view. unbind nulls every field so the activity no longer holds its views.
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

public class LianXiDanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind to mark the bindings as cleared.
   */
  private LianXiDanDetailActivity target;

  @UiThread
  public LianXiDanDetailActivity_ViewBinding(LianXiDanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianXiDanDetailActivity_ViewBinding(LianXiDanDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent from source, so the layout must contain
    // all fifteen ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'tvProjectManager'", TextView.class);
    target.tvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'tvConstructionUnit'", TextView.class);
    target.tvDesignUnits = Utils.findRequiredViewAsType(source, R.id.tv_design_units, "field 'tvDesignUnits'", TextView.class);
    target.tvSupervisionUnits = Utils.findRequiredViewAsType(source, R.id.tv_supervision_units, "field 'tvSupervisionUnits'", TextView.class);
    target.tvExplorationUnit = Utils.findRequiredViewAsType(source, R.id.tv_exploration_unit, "field 'tvExplorationUnit'", TextView.class);
    target.tvLianxidanmincheng = Utils.findRequiredViewAsType(source, R.id.tv_lianxidanmincheng, "field 'tvLianxidanmincheng'", TextView.class);
    target.tvShoudaoriqi = Utils.findRequiredViewAsType(source, R.id.tv_shoudaoriqi, "field 'tvShoudaoriqi'", TextView.class);
    target.tvHuifuriqi = Utils.findRequiredViewAsType(source, R.id.tv_huifuriqi, "field 'tvHuifuriqi'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvChuangjianren = Utils.findRequiredViewAsType(source, R.id.tv_chuangjianren, "field 'tvChuangjianren'", TextView.class);
    target.tvChuangjianshijian = Utils.findRequiredViewAsType(source, R.id.tv_chuangjianshijian, "field 'tvChuangjianshijian'", TextView.class);
    target.tvShenheren = Utils.findRequiredViewAsType(source, R.id.tv_shenheren, "field 'tvShenheren'", TextView.class);
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LianXiDanDetailActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvProjectName = null;
    target.tvProjectManager = null;
    target.tvConstructionUnit = null;
    target.tvDesignUnits = null;
    target.tvSupervisionUnits = null;
    target.tvExplorationUnit = null;
    target.tvLianxidanmincheng = null;
    target.tvShoudaoriqi = null;
    target.tvHuifuriqi = null;
    target.tvContext = null;
    target.tvChuangjianren = null;
    target.tvChuangjianshijian = null;
    target.tvShenheren = null;
    target.gvp_detail = null;
  }
}
