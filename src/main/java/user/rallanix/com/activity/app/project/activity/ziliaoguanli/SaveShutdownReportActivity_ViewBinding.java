/*
 * Connects the activity's annotated fields to views in its layout and sends clicks from three of
 * those views to its onClick(View). The one-argument constructor binds against the window's decor
 * view. The two-argument constructor looks up each required view by id and casts it to the field's
 * type. It also keeps the three clickable views so their listeners can be removed later. unbind
 * clears every field and listener, and it can succeed only once.
 */
package user.rallanix.com.activity.app.project.activity.ziliaoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class SaveShutdownReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call detects this and throws.
   */
  private SaveShutdownReportActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View view2131755332;

  private View view2131755335;

  private View view2131755244;

  @UiThread
  public SaveShutdownReportActivity_ViewBinding(SaveShutdownReportActivity target) {
    // Uses the whole window as the search root for the view ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveShutdownReportActivity_ViewBinding(final SaveShutdownReportActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not the
    // field's type, so a layout change surfaces here at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'tvProjectManager'", TextView.class);
    target.tvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'tvConstructionUnit'", TextView.class);
    target.tvDesignUnits = Utils.findRequiredViewAsType(source, R.id.tv_design_units, "field 'tvDesignUnits'", TextView.class);
    target.tvSupervisionUnits = Utils.findRequiredViewAsType(source, R.id.tv_supervision_units, "field 'tvSupervisionUnits'", TextView.class);
    target.tvExplorationUnit = Utils.findRequiredViewAsType(source, R.id.tv_exploration_unit, "field 'tvExplorationUnit'", TextView.class);
    target.tvJihuajungongriqi = Utils.findRequiredViewAsType(source, R.id.tv_jihuajungongriqi, "field 'tvJihuajungongriqi'", TextView.class);
    target.tvProgramStartDate = Utils.findRequiredViewAsType(source, R.id.tv_program_start_date, "field 'tvProgramStartDate'", EditText.class);
    // This view is looked up and cast in separate steps because the same reference is needed for
    // both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_shijikaigongsiqi, "field 'tvShijikaigongsiqi' and method 'onClick'");
    target.tvShijikaigongsiqi = Utils.castView(view, R.id.tv_shijikaigongsiqi, "field 'tvShijikaigongsiqi'", TextView.class);
    view2131755332 = view;
    // The debouncing listener drops a click that follows too closely after another. Each of the
    // three listeners forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReportTitle = Utils.findRequiredViewAsType(source, R.id.et_report_title, "field 'etReportTitle'", EditText.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_shenheren, "field 'etShenheren' and method 'onClick'");
    target.etShenheren = Utils.castView(view, R.id.et_shenheren, "field 'etShenheren'", TextView.class);
    view2131755335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131755244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvp_add = Utils.findRequiredViewAsType(source, R.id.gvp_add, "field 'gvp_add'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveShutdownReportActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvProjectName = null;
    target.tvProjectManager = null;
    target.tvConstructionUnit = null;
    target.tvDesignUnits = null;
    target.tvSupervisionUnits = null;
    target.tvExplorationUnit = null;
    target.tvJihuajungongriqi = null;
    target.tvProgramStartDate = null;
    target.tvShijikaigongsiqi = null;
    target.etReportTitle = null;
    target.tvContext = null;
    target.etShenheren = null;
    target.tvCommit = null;
    target.gvp_add = null;

    // Removing the listeners stops these views from holding a reference back to the activity after
    // unbinding.
    view2131755332.setOnClickListener(null);
    view2131755332 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755244.setOnClickListener(null);
    view2131755244 = null;
  }
}
