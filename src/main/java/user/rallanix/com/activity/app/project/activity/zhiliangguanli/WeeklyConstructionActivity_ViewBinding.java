/*
 * Assigns each of WeeklyConstructionActivity's bound view fields from views found by id in a
 * source view, and routes commit taps to the activity's onClick(View). unbind undoes all of it.
 * The one-argument constructor uses the window's decor view as the source, so it needs the layout
 * to be set already. Each required lookup fails with a message naming the field when the id is
 * missing or the view has the wrong type.
 */
package user.rallanix.com.activity.app.project.activity.zhiliangguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;

public class WeeklyConstructionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WeeklyConstructionActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields are cleared.
   */
  private View tvCommitView;

  @UiThread
  public WeeklyConstructionActivity_ViewBinding(WeeklyConstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyConstructionActivity_ViewBinding(final WeeklyConstructionActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.finishedTask = Utils.findRequiredViewAsType(source, R.id.finishedTask, "field 'finishedTask'", EditText.class);
    target.workSummary = Utils.findRequiredViewAsType(source, R.id.workSummary, "field 'workSummary'", EditText.class);
    target.workPlan = Utils.findRequiredViewAsType(source, R.id.workPlan, "field 'workPlan'", EditText.class);
    target.coordinationSolution = Utils.findRequiredViewAsType(source, R.id.coordinationSolution, "field 'coordinationSolution'", EditText.class);
    // Looked up as a plain View first because it serves both the tvCommit field and the click
    // binding.
    View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops taps that follow another too closely, so a quick double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.audit = Utils.findRequiredViewAsType(source, R.id.audit, "field 'audit'", AuditorChooseView.class);
    target.tvFinishedTask = Utils.findRequiredViewAsType(source, R.id.tv_finishedTask, "field 'tvFinishedTask'", TextView.class);
    target.tvWorkSummary = Utils.findRequiredViewAsType(source, R.id.tv_workSummary, "field 'tvWorkSummary'", TextView.class);
    target.tvWorkPlan = Utils.findRequiredViewAsType(source, R.id.tv_workPlan, "field 'tvWorkPlan'", TextView.class);
    target.gvp_add = Utils.findRequiredViewAsType(source, R.id.gvp_add, "field 'gvp_add'", GridViewPicSelect.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. Afterwards every
   * bound field in the activity is null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    WeeklyConstructionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.finishedTask = null;
    target.workSummary = null;
    target.workPlan = null;
    target.coordinationSolution = null;
    target.tvCommit = null;
    target.audit = null;
    target.tvFinishedTask = null;
    target.tvWorkSummary = null;
    target.tvWorkPlan = null;
    target.gvp_add = null;

    // Clearing the listener stops the view from keeping a reference back to the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
