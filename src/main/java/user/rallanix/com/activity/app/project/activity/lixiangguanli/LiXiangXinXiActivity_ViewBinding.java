/*
 * Links LiXiangXinXiActivity's annotated view fields to the views with matching ids under a root
 * view, and sends clicks on three of them to the activity's onClick(View). The constructor finds
 * each required view, casts it to the field's type and assigns it. unbind reverses this by
 * clearing the fields and removing the three listeners, and it may run only once per binding.
 */
package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class LiXiangXinXiActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private LiXiangXinXiActivity target;

  /**
   * The back arrow, status label and edit toggle are kept here so unbind can detach their click
   * listeners.
   */
  private View view2131756653;

  private View view2131755651;

  private View view2131755992;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the required lookups fail.
   */
  @UiThread
  public LiXiangXinXiActivity_ViewBinding(LiXiangXinXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiXiangXinXiActivity_ViewBinding(final LiXiangXinXiActivity target, View source) {
    this.target = target;

    // This local is reused for each of the three clickable views, which need both a field and a
    // listener.
    View view;
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    // A view that carries both a field and a click method is found once, cast for the field, then
    // kept and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    view2131756653 = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks before passing one on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view to onClick(View), which chooses the action by its id.
        target.onClick(p0);
      }
    });
    target.tvProjectNumber = Utils.findRequiredViewAsType(source, R.id.tv_project_number, "field 'tvProjectNumber'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.tvProgectManager = Utils.findRequiredViewAsType(source, R.id.tv_progect_manager, "field 'tvProgectManager'", TextView.class);
    target.tvConstructioNunit = Utils.findRequiredViewAsType(source, R.id.tv_constructio_nunit, "field 'tvConstructioNunit'", TextView.class);
    target.tvControlNunit = Utils.findRequiredViewAsType(source, R.id.tv_control_nunit, "field 'tvControlNunit'", TextView.class);
    target.tvExplorationNunit = Utils.findRequiredViewAsType(source, R.id.tv_exploration_nunit, "field 'tvExplorationNunit'", TextView.class);
    target.tvProgramStartDate = Utils.findRequiredViewAsType(source, R.id.tv_program_start_date, "field 'tvProgramStartDate'", TextView.class);
    target.tvProgramCompltvionDate = Utils.findRequiredViewAsType(source, R.id.tv_program_compltvion_date, "field 'tvProgramCompltvionDate'", TextView.class);
    target.tvProgectCost = Utils.findRequiredViewAsType(source, R.id.tv_progect_cost, "field 'tvProgectCost'", TextView.class);
    target.tvDirectCostsBudgtv = Utils.findRequiredViewAsType(source, R.id.tv_direct_costs_budgtv, "field 'tvDirectCostsBudgtv'", TextView.class);
    target.tvOverheadBudgtv = Utils.findRequiredViewAsType(source, R.id.tv_overhead_budgtv, "field 'tvOverheadBudgtv'", TextView.class);
    target.tvBudgtvProfit = Utils.findRequiredViewAsType(source, R.id.tv_budgtv_profit, "field 'tvBudgtvProfit'", TextView.class);
    target.tvReviewer = Utils.findRequiredViewAsType(source, R.id.tv_reviewer, "field 'tvReviewer'", TextView.class);
    // The status label is both shown and clickable, so it gets the same find, cast and listener
    // steps as the back arrow.
    view = Utils.findRequiredView(source, R.id.tv_project_status, "field 'tvProjectStatus' and method 'onClick'");
    target.tvProjectStatus = Utils.castView(view, R.id.tv_project_status, "field 'tvProjectStatus'", TextView.class);
    view2131755651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFounder = Utils.findRequiredViewAsType(source, R.id.tv_founder, "field 'tvFounder'", TextView.class);
    target.tvCreated = Utils.findRequiredViewAsType(source, R.id.tv_Created, "field 'tvCreated'", TextView.class);
    // The edit toggle is wired last in the same way; its clicks drive selectEdit through onClick.
    view = Utils.findRequiredView(source, R.id.tv_project_title_left, "field 'tvProjectTitleLeft' and method 'onClick'");
    target.tvProjectTitleLeft = Utils.castView(view, R.id.tv_project_title_left, "field 'tvProjectTitleLeft'", TextView.class);
    view2131755992 = view;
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
    LiXiangXinXiActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectTitle = null;
    target.ivAppexaBack = null;
    target.tvProjectNumber = null;
    target.tvProjectName = null;
    target.tvProjectAddress = null;
    target.tvProjectType = null;
    target.tvProgectManager = null;
    target.tvConstructioNunit = null;
    target.tvControlNunit = null;
    target.tvExplorationNunit = null;
    target.tvProgramStartDate = null;
    target.tvProgramCompltvionDate = null;
    target.tvProgectCost = null;
    target.tvDirectCostsBudgtv = null;
    target.tvOverheadBudgtv = null;
    target.tvBudgtvProfit = null;
    target.tvReviewer = null;
    target.tvProjectStatus = null;
    target.tvFounder = null;
    target.tvCreated = null;
    target.tvProjectTitleLeft = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity held by
    // these views.
    view2131756653.setOnClickListener(null);
    view2131756653 = null;
    view2131755651.setOnClickListener(null);
    view2131755651 = null;
    view2131755992.setOnClickListener(null);
    view2131755992 = null;
  }
}
