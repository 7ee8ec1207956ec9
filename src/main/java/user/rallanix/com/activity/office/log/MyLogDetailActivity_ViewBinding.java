/*
 * Connects MyLogDetailActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument one looks
 * up each id under the given root and casts it to the field's type. unbind nulls every field and
 * may run only once per binding.
 */
package user.rallanix.com.activity.office.log;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;

public class MyLogDetailActivity_ViewBinding implements Unbinder {
  private MyLogDetailActivity target;

  @UiThread
  public MyLogDetailActivity_ViewBinding(MyLogDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLogDetailActivity_ViewBinding(MyLogDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that exception's message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.finishedTv = Utils.findRequiredViewAsType(source, R.id.finished_tv, "field 'finishedTv'", TextView.class);
    target.finished = Utils.findRequiredViewAsType(source, R.id.finished, "field 'finished'", TextView.class);
    target.futurePlanTv = Utils.findRequiredViewAsType(source, R.id.futurePlan_tv, "field 'futurePlanTv'", TextView.class);
    target.futurePlan = Utils.findRequiredViewAsType(source, R.id.futurePlan, "field 'futurePlan'", TextView.class);
    target.coordinationTv = Utils.findRequiredViewAsType(source, R.id.coordination_tv, "field 'coordinationTv'", TextView.class);
    target.coordination = Utils.findRequiredViewAsType(source, R.id.coordination, "field 'coordination'", TextView.class);
    target.problemsTv = Utils.findRequiredViewAsType(source, R.id.problems_tv, "field 'problemsTv'", TextView.class);
    target.problems = Utils.findRequiredViewAsType(source, R.id.problems, "field 'problems'", TextView.class);
    target.addDateTime = Utils.findRequiredViewAsType(source, R.id.addDateTime, "field 'addDateTime'", TextView.class);
    target.audit = Utils.findRequiredViewAsType(source, R.id.audit, "field 'audit'", TextView.class);
    target.ccReportCollection = Utils.findRequiredViewAsType(source, R.id.ccReportCollection, "field 'ccReportCollection'", AuditorChooseView.class);
    target.gvpDetail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvpDetail'", GridViewPicSelect.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLogDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbound.
    target.title = null;
    target.userName = null;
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
    target.gvpDetail = null;
    target.mScrollView = null;
  }
}
