/*
 * Connects SaveLogActivity's fields to its layout views and routes taps on the date, approver and
 * commit views to the activity's onClick(View). The three clickable views are also kept here,
 * because unbind must remove their listeners as well as null the activity's fields. A lookup
 * throws when an id is missing or the view has the wrong type. The one-argument constructor
 * searches the window's decor view.
 */
package user.rallanix.com.activity.office.log;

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

public class SaveLogActivity_ViewBinding implements Unbinder {
  private SaveLogActivity target;

  /**
   * Held only so unbind can detach the click listeners set in the constructor.
   */
  private View addDateTimeView;
  private View auditView;
  private View commitView;

  @UiThread
  public SaveLogActivity_ViewBinding(SaveLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveLogActivity_ViewBinding(final SaveLogActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.finishedTv = Utils.findRequiredViewAsType(source, R.id.finished_tv, "field 'finishedTv'", TextView.class);
    target.finished = Utils.findRequiredViewAsType(source, R.id.finished, "field 'finished'", EditText.class);
    target.futurePlanTv = Utils.findRequiredViewAsType(source, R.id.futurePlan_tv, "field 'futurePlanTv'", TextView.class);
    target.futurePlan = Utils.findRequiredViewAsType(source, R.id.futurePlan, "field 'futurePlan'", EditText.class);
    target.coordinationTv = Utils.findRequiredViewAsType(source, R.id.coordination_tv, "field 'coordinationTv'", TextView.class);
    target.coordination = Utils.findRequiredViewAsType(source, R.id.coordination, "field 'coordination'", EditText.class);
    target.problemsTv = Utils.findRequiredViewAsType(source, R.id.problems_tv, "field 'problemsTv'", TextView.class);
    target.problems = Utils.findRequiredViewAsType(source, R.id.problems, "field 'problems'", EditText.class);
    // Lookup and cast are split because the same view is needed both as a typed field and as the
    // host of a click listener.
    View view = Utils.findRequiredView(source, R.id.addDateTime, "field 'addDateTime' and method 'onClick'");
    target.addDateTime = Utils.castView(view, R.id.addDateTime, "field 'addDateTime'", TextView.class);
    addDateTimeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // reset, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same onClick, which receives the tapped view to tell them
        // apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audit, "field 'audit' and method 'onClick'");
    target.audit = Utils.castView(view, R.id.audit, "field 'audit'", TextView.class);
    auditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccReportCollection = Utils.findRequiredViewAsType(source, R.id.ccReportCollection, "field 'ccReportCollection'", AuditorChooseView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.gvp_add = Utils.findRequiredViewAsType(source, R.id.gvp_add, "field 'gvp_add'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveLogActivity target = this.target;
    // Calling unbind twice throws instead of failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.finishedTv = null;
    target.finished = null;
    target.futurePlanTv = null;
    target.futurePlan = null;
    target.coordinationTv = null;
    target.coordination = null;
    target.problemsTv = null;
    target.problems = null;
    target.addDateTime = null;
    target.audit = null;
    target.ccReportCollection = null;
    target.commit = null;
    target.userName = null;
    target.gvp_add = null;

    // Removing the listeners drops their captured reference to the activity.
    addDateTimeView.setOnClickListener(null);
    addDateTimeView = null;
    auditView.setOnClickListener(null);
    auditView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
