/*
 * Binds FuGongDetailActivity's annotated fields by finding each view by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. unbind can succeed only once per binding.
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

public class FuGongDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private FuGongDetailActivity target;

  @UiThread
  public FuGongDetailActivity_ViewBinding(FuGongDetailActivity target) {
    // The decor view is the whole window, so every id below is searched across the entire layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuGongDetailActivity_ViewBinding(FuGongDetailActivity target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's findRequiredViewAsType, which fails when the id is missing or
    // the view is not of the given class; the quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'tvProjectManager'", TextView.class);
    target.tvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'tvConstructionUnit'", TextView.class);
    target.tvDesignUnits = Utils.findRequiredViewAsType(source, R.id.tv_design_units, "field 'tvDesignUnits'", TextView.class);
    target.tvSupervisionUnits = Utils.findRequiredViewAsType(source, R.id.tv_supervision_units, "field 'tvSupervisionUnits'", TextView.class);
    target.tvExplorationUnit = Utils.findRequiredViewAsType(source, R.id.tv_exploration_unit, "field 'tvExplorationUnit'", TextView.class);
    target.tvJihuajungongriqi = Utils.findRequiredViewAsType(source, R.id.tv_jihuajungongriqi, "field 'tvJihuajungongriqi'", TextView.class);
    target.tvKaigongriqi = Utils.findRequiredViewAsType(source, R.id.tv_kaigongriqi, "field 'tvKaigongriqi'", TextView.class);
    target.tvTinggongtianshu = Utils.findRequiredViewAsType(source, R.id.tv_tinggongtianshu, "field 'tvTinggongtianshu'", TextView.class);
    target.tvFugongriqi = Utils.findRequiredViewAsType(source, R.id.tv_fugongriqi, "field 'tvFugongriqi'", TextView.class);
    target.tvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tvReportTitle'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvChuangjianren = Utils.findRequiredViewAsType(source, R.id.tv_chuangjianren, "field 'tvChuangjianren'", TextView.class);
    target.tvChuangjianshijian = Utils.findRequiredViewAsType(source, R.id.tv_chuangjianshijian, "field 'tvChuangjianshijian'", TextView.class);
    target.tvShenheren = Utils.findRequiredViewAsType(source, R.id.tv_shenheren, "field 'tvShenheren'", TextView.class);
    // The picture grid is looked up as the custom GridViewPicSelect rather than as a TextView.
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  /**
   * CallSuper requires any overriding unbind to call this one, so the field clearing still runs.
   */
  @Override
  @CallSuper
  public void unbind() {
    FuGongDetailActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above applies to any later call.
    this.target = null;

    // Each view reference is dropped, so touching these fields after unbind gives null.
    target.title = null;
    target.tvProjectName = null;
    target.tvProjectManager = null;
    target.tvConstructionUnit = null;
    target.tvDesignUnits = null;
    target.tvSupervisionUnits = null;
    target.tvExplorationUnit = null;
    target.tvJihuajungongriqi = null;
    target.tvKaigongriqi = null;
    target.tvTinggongtianshu = null;
    target.tvFugongriqi = null;
    target.tvReportTitle = null;
    target.tvContext = null;
    target.tvChuangjianren = null;
    target.tvChuangjianshijian = null;
    target.tvShenheren = null;
    target.gvp_detail = null;
  }
}
