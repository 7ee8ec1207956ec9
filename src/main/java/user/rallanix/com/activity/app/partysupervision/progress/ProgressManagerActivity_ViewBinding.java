/*
 * Connects ProgressManagerActivity's view fields to the views in its layout and releases them
 * again. The constructor looks up each id with ButterKnife's findRequiredViewAsType, which throws
 * if the view is missing or of a different type, naming the field from the description string.
 * unbind nulls every bound field and may succeed only once.
 */
package user.rallanix.com.activity.app.partysupervision.progress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.RoundedRectProgressBar;

public class ProgressManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind to mark the bindings as cleared.
   */
  private ProgressManagerActivity target;

  @UiThread
  public ProgressManagerActivity_ViewBinding(ProgressManagerActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressManagerActivity_ViewBinding(ProgressManagerActivity target, View source) {
    this.target = target;

    // Every lookup is required: a layout lacking any of these ids makes construction fail before
    // the activity uses the fields.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rl_progressOne = Utils.findRequiredViewAsType(source, R.id.rl_progressOne, "field 'rl_progressOne'", AutoLinearLayout.class);
    target.rl_progressTwo = Utils.findRequiredViewAsType(source, R.id.rl_progressTwo, "field 'rl_progressTwo'", AutoLinearLayout.class);
    target.progressBarOne = Utils.findRequiredViewAsType(source, R.id.progressBarOne, "field 'progressBarOne'", RoundedRectProgressBar.class);
    target.progressBarTwo = Utils.findRequiredViewAsType(source, R.id.progressBarTwo, "field 'progressBarTwo'", RoundedRectProgressBar.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.progectManager = Utils.findRequiredViewAsType(source, R.id.progect_manager, "field 'progectManager'", TextView.class);
    target.completionDate = Utils.findRequiredViewAsType(source, R.id.completion_date, "field 'completionDate'", TextView.class);
    target.allDay = Utils.findRequiredViewAsType(source, R.id.all_day, "field 'allDay'", TextView.class);
    target.doDay = Utils.findRequiredViewAsType(source, R.id.doDay, "field 'doDay'", TextView.class);
    target.shengyutianshu = Utils.findRequiredViewAsType(source, R.id.shengyutianshu, "field 'shengyutianshu'", TextView.class);
    target.chaoqitianshu = Utils.findRequiredViewAsType(source, R.id.chaoqitianshu, "field 'chaoqitianshu'", TextView.class);
    target.jiezhiriqi = Utils.findRequiredViewAsType(source, R.id.jiezhiriqi, "field 'jiezhiriqi'", TextView.class);
    target.tianxieren = Utils.findRequiredViewAsType(source, R.id.tianxieren, "field 'tianxieren'", TextView.class);
    target.shenheren = Utils.findRequiredViewAsType(source, R.id.shenheren, "field 'shenheren'", TextView.class);
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressManagerActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    // Dropping the view references means the activity no longer holds views after unbinding; any
    // later access to these fields finds null.
    target.title = null;
    target.rl_progressOne = null;
    target.rl_progressTwo = null;
    target.progressBarOne = null;
    target.progressBarTwo = null;
    target.projectName = null;
    target.progectManager = null;
    target.completionDate = null;
    target.allDay = null;
    target.doDay = null;
    target.shengyutianshu = null;
    target.chaoqitianshu = null;
    target.jiezhiriqi = null;
    target.tianxieren = null;
    target.shenheren = null;
    target.gvp_detail = null;
  }
}
