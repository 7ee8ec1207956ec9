/*
 * ButterKnife binding for WeekReportDetailActivity. The constructor finds each bound view by id in
 * a root view, checks its type and assigns it to the matching field; unbind clears those fields
 * and may run only once.
 */
package user.rallanix.com.activity.app.project.activity.zhiliangguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;

public class WeekReportDetailActivity_ViewBinding implements Unbinder {
  private WeekReportDetailActivity target;

  @UiThread
  public WeekReportDetailActivity_ViewBinding(WeekReportDetailActivity target) {
    // Uses the window's decor view as the root, so it can only find views after the layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekReportDetailActivity_ViewBinding(WeekReportDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the root or the
    // view is of the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.finishedTask = Utils.findRequiredViewAsType(source, R.id.finishedTask, "field 'finishedTask'", TextView.class);
    target.workSummary = Utils.findRequiredViewAsType(source, R.id.workSummary, "field 'workSummary'", TextView.class);
    target.workPlan = Utils.findRequiredViewAsType(source, R.id.workPlan, "field 'workPlan'", TextView.class);
    target.reportDate = Utils.findRequiredViewAsType(source, R.id.reportDate, "field 'reportDate'", TextView.class);
    target.coordinationSolution = Utils.findRequiredViewAsType(source, R.id.coordinationSolution, "field 'coordinationSolution'", TextView.class);
    target.finished = Utils.findRequiredViewAsType(source, R.id.finished, "field 'finished'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.ccReportCollection = Utils.findRequiredViewAsType(source, R.id.ccReportCollection, "field 'ccReportCollection'", AuditorChooseView.class);
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekReportDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding itself no longer references the activity.
    this.target = null;

    // Nulling the fields releases the activity's references to the bound views.
    target.title = null;
    target.finishedTask = null;
    target.workSummary = null;
    target.workPlan = null;
    target.reportDate = null;
    target.coordinationSolution = null;
    target.finished = null;
    target.summary = null;
    target.next = null;
    target.ccReportCollection = null;
    target.gvp_detail = null;
  }
}
