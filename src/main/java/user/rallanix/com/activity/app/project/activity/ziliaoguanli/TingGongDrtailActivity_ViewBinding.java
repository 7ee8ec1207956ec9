/*
 * Connects TingGongDrtailActivity's view fields to the views in its layout and later releases
 * them. Construction finds each required view by id under a root view and stores it in the
 * matching activity field. unbind checks that it has not already run, drops its reference to the
 * activity, and sets every view field back to null.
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

public class TingGongDrtailActivity_ViewBinding implements Unbinder {
  private TingGongDrtailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public TingGongDrtailActivity_ViewBinding(TingGongDrtailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires a view with that id and type under source; the quoted field name labels
   * the error if one is missing.
   */
  @UiThread
  public TingGongDrtailActivity_ViewBinding(TingGongDrtailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'tvProjectManager'", TextView.class);
    target.tvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'tvConstructionUnit'", TextView.class);
    target.tvDesignUnits = Utils.findRequiredViewAsType(source, R.id.tv_design_units, "field 'tvDesignUnits'", TextView.class);
    target.tvSupervisionUnits = Utils.findRequiredViewAsType(source, R.id.tv_supervision_units, "field 'tvSupervisionUnits'", TextView.class);
    target.tvExplorationUnit = Utils.findRequiredViewAsType(source, R.id.tv_exploration_unit, "field 'tvExplorationUnit'", TextView.class);
    target.tvJihuajungongriqi = Utils.findRequiredViewAsType(source, R.id.tv_jihuajungongriqi, "field 'tvJihuajungongriqi'", TextView.class);
    target.tvJihuatinggongtianshu = Utils.findRequiredViewAsType(source, R.id.tv_jihuatinggongtianshu, "field 'tvJihuatinggongtianshu'", TextView.class);
    target.tvTinggongriqi = Utils.findRequiredViewAsType(source, R.id.tv_tinggongriqi, "field 'tvTinggongriqi'", TextView.class);
    target.tvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tvReportTitle'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvChuangjianren = Utils.findRequiredViewAsType(source, R.id.tv_chuangjianren, "field 'tvChuangjianren'", TextView.class);
    target.tvChuangjianshijian = Utils.findRequiredViewAsType(source, R.id.tv_chuangjianshijian, "field 'tvChuangjianshijian'", TextView.class);
    target.tvShenheren = Utils.findRequiredViewAsType(source, R.id.tv_shenheren, "field 'tvShenheren'", TextView.class);
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TingGongDrtailActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer holds the activity.
    this.target = null;

    // Setting the fields to null lets the views be released while the activity object lives on;
    // any later use of these fields finds null.
    target.title = null;
    target.tvProjectName = null;
    target.tvProjectManager = null;
    target.tvConstructionUnit = null;
    target.tvDesignUnits = null;
    target.tvSupervisionUnits = null;
    target.tvExplorationUnit = null;
    target.tvJihuajungongriqi = null;
    target.tvJihuatinggongtianshu = null;
    target.tvTinggongriqi = null;
    target.tvReportTitle = null;
    target.tvContext = null;
    target.tvChuangjianren = null;
    target.tvChuangjianshijian = null;
    target.tvShenheren = null;
    target.gvp_detail = null;
  }
}
