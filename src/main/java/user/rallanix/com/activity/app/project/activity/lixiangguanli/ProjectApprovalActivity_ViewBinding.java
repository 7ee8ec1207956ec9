/*
 * Connects ProjectApprovalActivity's text and money fields to the views of its layout, and
 * attaches click listeners to seven views that have no field in the activity. Those seven are
 * found by literal id numbers rather than R.id names. Each is kept in a private field named after
 * its number so unbind can detach it. Every listener calls the same onClick, so the activity tells
 * the clicks apart by the view's id. unbind nulls the eighteen fields and then removes all seven
 * listeners.
 */
package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.MoneyEditText;

public class ProjectApprovalActivity_ViewBinding implements Unbinder {
  private ProjectApprovalActivity target;

  /**
   * These seven fields are the binding's only references to the clickable views, because the
   * activity keeps no field for them. Without one of them, unbind could not detach that view's
   * listener.
   */
  private View view2131755324;

  private View view2131755638;

  private View view2131755639;

  private View view2131755640;

  private View view2131755641;

  private View view2131755258;

  private View view2131755244;

  @UiThread
  public ProjectApprovalActivity_ViewBinding(ProjectApprovalActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectApprovalActivity_ViewBinding(final ProjectApprovalActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.shenheren = Utils.findRequiredViewAsType(source, R.id.shenheren, "field 'shenheren'", TextView.class);
    // Not every field with an et prefix is an EditText. etDesignUnit and the three budget fields
    // are bound as TextView, so only the type given here is guaranteed.
    target.etDesignUnit = Utils.findRequiredViewAsType(source, R.id.et_design_unit, "field 'etDesignUnit'", TextView.class);
    target.etControlNunit = Utils.findRequiredViewAsType(source, R.id.et_control_nunit, "field 'etControlNunit'", EditText.class);
    target.etExplorationNunit = Utils.findRequiredViewAsType(source, R.id.et_exploration_nunit, "field 'etExplorationNunit'", EditText.class);
    // Bound as MoneyEditText, so the view at that id must be that class or a subclass, or the
    // constructor throws.
    target.etProgectCost = Utils.findRequiredViewAsType(source, R.id.et_progect_cost, "field 'etProgectCost'", MoneyEditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProgectManager = Utils.findRequiredViewAsType(source, R.id.tv_progect_manager, "field 'tvProgectManager'", TextView.class);
    target.tvProjectNumber = Utils.findRequiredViewAsType(source, R.id.tv_project_number, "field 'tvProjectNumber'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    target.tvConstructioNunit = Utils.findRequiredViewAsType(source, R.id.tv_constructio_nunit, "field 'tvConstructioNunit'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.etDirectCostsBudget = Utils.findRequiredViewAsType(source, R.id.et_direct_costs_budget, "field 'etDirectCostsBudget'", TextView.class);
    target.etOverheadBudget = Utils.findRequiredViewAsType(source, R.id.et_overhead_budget, "field 'etOverheadBudget'", TextView.class);
    target.etBudgetProfit = Utils.findRequiredViewAsType(source, R.id.et_budget_profit, "field 'etBudgetProfit'", TextView.class);
    target.tvProgramStartDate = Utils.findRequiredViewAsType(source, R.id.tv_program_start_date, "field 'tvProgramStartDate'", TextView.class);
    target.tvProgramCompletionDate = Utils.findRequiredViewAsType(source, R.id.tv_program_completion_date, "field 'tvProgramCompletionDate'", TextView.class);
    // tvCommit gets no listener in this binding. Only the seven views below are wired to onClick.
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // Found with findRequiredView and no cast, since the view is only needed to attach a listener.
    // The description names just the method, so a missing id still reports which binding failed.
    view = Utils.findRequiredView(source, 2131755324, "method 'onClick'");
    view2131755324 = view;
    // Debounced listeners drop a click that arrives before the main thread has handled the
    // previous one, so quick taps across these seven views fire onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755638, "method 'onClick'");
    view2131755638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755639, "method 'onClick'");
    view2131755639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755640, "method 'onClick'");
    view2131755640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755641, "method 'onClick'");
    view2131755641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755258, "method 'onClick'");
    view2131755258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the seven. The order of the lookups only decides which missing view is reported
    // first.
    view = Utils.findRequiredView(source, 2131755244, "method 'onClick'");
    view2131755244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectApprovalActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so even if a later step here throws, a second unbind
    // call still fails at the check above.
    this.target = null;

    target.shenheren = null;
    target.etDesignUnit = null;
    target.etControlNunit = null;
    target.etExplorationNunit = null;
    target.etProgectCost = null;
    target.title = null;
    target.tvProjectName = null;
    target.tvProgectManager = null;
    target.tvProjectNumber = null;
    target.tvProjectAddress = null;
    target.tvConstructioNunit = null;
    target.tvProjectType = null;
    target.etDirectCostsBudget = null;
    target.etOverheadBudget = null;
    target.etBudgetProfit = null;
    target.tvProgramStartDate = null;
    target.tvProgramCompletionDate = null;
    target.tvCommit = null;

    // Each listener captures target, so all seven must be removed here, or their views would keep
    // the unbound activity reachable.
    view2131755324.setOnClickListener(null);
    view2131755324 = null;
    view2131755638.setOnClickListener(null);
    view2131755638 = null;
    view2131755639.setOnClickListener(null);
    view2131755639 = null;
    view2131755640.setOnClickListener(null);
    view2131755640 = null;
    view2131755641.setOnClickListener(null);
    view2131755641 = null;
    view2131755258.setOnClickListener(null);
    view2131755258 = null;
    view2131755244.setOnClickListener(null);
    view2131755244 = null;
  }
}
