/*
 * Connects each view field of SheJiBianGengDetailActivity to the view with the matching id, and
 * clears those fields again. The two-argument constructor looks each view up under a given source
 * view. The one-argument form uses the activity window's decor view as that source. unbind nulls
 * every field and can succeed only once.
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

public class SheJiBianGengDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private SheJiBianGengDetailActivity target;

  @UiThread
  public SheJiBianGengDetailActivity_ViewBinding(SheJiBianGengDetailActivity target) {
    // Delegates with the decor view, so every id is looked up across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheJiBianGengDetailActivity_ViewBinding(SheJiBianGengDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field, such as "field 'title'", when
    // the id is absent from source or the view is not of the given class. A layout missing any of
    // these ids therefore stops binding at that line.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'tvProjectManager'", TextView.class);
    target.tvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'tvConstructionUnit'", TextView.class);
    target.tvDesignUnits = Utils.findRequiredViewAsType(source, R.id.tv_design_units, "field 'tvDesignUnits'", TextView.class);
    target.tvSupervisionUnits = Utils.findRequiredViewAsType(source, R.id.tv_supervision_units, "field 'tvSupervisionUnits'", TextView.class);
    target.tvExplorationUnit = Utils.findRequiredViewAsType(source, R.id.tv_exploration_unit, "field 'tvExplorationUnit'", TextView.class);
    target.tvBiangengmincheng = Utils.findRequiredViewAsType(source, R.id.tv_biangengmincheng, "field 'tvBiangengmincheng'", TextView.class);
    target.tvBiangengriqi = Utils.findRequiredViewAsType(source, R.id.tv_biangengriqi, "field 'tvBiangengriqi'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvChuangjianren = Utils.findRequiredViewAsType(source, R.id.tv_chuangjianren, "field 'tvChuangjianren'", TextView.class);
    target.tvChuangjianshijian = Utils.findRequiredViewAsType(source, R.id.tv_chuangjianshijian, "field 'tvChuangjianshijian'", TextView.class);
    target.tvShenheren = Utils.findRequiredViewAsType(source, R.id.tv_shenheren, "field 'tvShenheren'", TextView.class);
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheJiBianGengDetailActivity target = this.target;
    // A second call finds target already null and throws, so fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a new bound view needs a line in
    // both places.
    target.title = null;
    target.tvProjectName = null;
    target.tvProjectManager = null;
    target.tvConstructionUnit = null;
    target.tvDesignUnits = null;
    target.tvSupervisionUnits = null;
    target.tvExplorationUnit = null;
    target.tvBiangengmincheng = null;
    target.tvBiangengriqi = null;
    target.tvContext = null;
    target.tvChuangjianren = null;
    target.tvChuangjianshijian = null;
    target.tvShenheren = null;
    target.gvp_detail = null;
  }
}
