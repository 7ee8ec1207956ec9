/*
 * Connects SaveConVisaActivity's view fields to views found by id under a root view, and routes
 * taps on the date, reviewer and commit views to the activity's onClick(View). Every lookup is
 * required, so the activity's layout must already be set when the constructor runs. unbind then
 * clears each field, detaches the three listeners, and may run only once.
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
import user.rallanix.com.widget.MoneyEditText;

public class SaveConVisaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null value marks the binding as already released.
   */
  private SaveConVisaActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131755967;

  private View view2131755335;

  private View view2131755244;

  @UiThread
  public SaveConVisaActivity_ViewBinding(SaveConVisaActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveConVisaActivity_ViewBinding(final SaveConVisaActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'tvProjectManager'", TextView.class);
    target.tvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'tvConstructionUnit'", TextView.class);
    target.tvDesignUnits = Utils.findRequiredViewAsType(source, R.id.tv_design_units, "field 'tvDesignUnits'", TextView.class);
    target.tvSupervisionUnits = Utils.findRequiredViewAsType(source, R.id.tv_supervision_units, "field 'tvSupervisionUnits'", TextView.class);
    target.tvExplorationUnit = Utils.findRequiredViewAsType(source, R.id.tv_exploration_unit, "field 'tvExplorationUnit'", TextView.class);
    target.etReportTitle = Utils.findRequiredViewAsType(source, R.id.et_report_title, "field 'etReportTitle'", EditText.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener use the same instance.
    view = Utils.findRequiredView(source, R.id.tv_qiangzhengriqi, "field 'tvQiangzhengriqi' and method 'onClick'");
    target.tvQiangzhengriqi = Utils.castView(view, R.id.tv_qiangzhengriqi, "field 'tvQiangzhengriqi'", TextView.class);
    view2131755967 = view;
    // DebouncingOnClickListener drops taps that arrive right after a handled one, so a quick
    // double tap on commit does not validate and upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etQianzhengjine = Utils.findRequiredViewAsType(source, R.id.et_qianzhengjine, "field 'etQianzhengjine'", MoneyEditText.class);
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
    SaveConVisaActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvProjectName = null;
    target.tvProjectManager = null;
    target.tvConstructionUnit = null;
    target.tvDesignUnits = null;
    target.tvSupervisionUnits = null;
    target.tvExplorationUnit = null;
    target.etReportTitle = null;
    target.tvQiangzhengriqi = null;
    target.etQianzhengjine = null;
    target.tvContext = null;
    target.etShenheren = null;
    target.tvCommit = null;
    target.gvp_add = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    view2131755967.setOnClickListener(null);
    view2131755967 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755244.setOnClickListener(null);
    view2131755244 = null;
  }
}
