/*
 * Binds the activity's views by resource id and routes the edit button's clicks to its
 * onClick(View). The constructor looks up each view under source, and ButterKnife's Utils fails
 * when a required view is missing or has the wrong type; the clickable view is also kept in
 * tvViewControl. unbind nulls every bound field and removes that listener, and a second unbind
 * throws.
 */
package user.rallanix.com.activity.app.project.activity.schedulemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.RoundedRectProgressBar;

public class ScheduleManagementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a repeated call.
   */
  private ScheduleManagementActivity target;

  /**
   * Kept separately because unbind clears the activity's tvView field, while the listener still
   * has to be removed from the view afterwards.
   */
  private View tvViewControl;

  @UiThread
  public ScheduleManagementActivity_ViewBinding(ScheduleManagementActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleManagementActivity_ViewBinding(final ScheduleManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Looked up untyped first because the same view backs both the field and the click binding;
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    tvViewControl = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to
    // target.onClick(View), whose switch acts only on R.id.tv_view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ScheduleManagementActivity target = this.target;
    // target is nulled by the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvView = null;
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

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    tvViewControl.setOnClickListener(null);
    tvViewControl = null;
  }
}
