/*
 * Connects ProjectManagerAttendanceActivity's annotated fields to views in its layout and sends
 * back-button clicks to its onClick(View). The constructor looks up each id under source, casts
 * the view to the field's type and stores it on target. unbind later clears those fields and the
 * click listener. An instance can be unbound only once: unbind empties target, so a second call
 * throws IllegalStateException.
 */
package user.rallanix.com.activity.app.partysupervision.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import user.rallanix.com.R;

public class ProjectManagerAttendanceActivity_ViewBinding implements Unbinder {
  private ProjectManagerAttendanceActivity target;

  private View ivAppexaBackView;

  /**
   * Uses the window's decor view as the lookup root, so every id must be found somewhere in the
   * activity's content.
   */
  @UiThread
  public ProjectManagerAttendanceActivity_ViewBinding(ProjectManagerAttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectManagerAttendanceActivity_ViewBinding(final ProjectManagerAttendanceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error. The view is kept in ivAppexaBackView so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each remaining lookup finds and casts in one step and throws if the id is missing or the
    // view has another type.
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tvAttendanceRecordAmSignin = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_am_signin, "field 'tvAttendanceRecordAmSignin'", TextView.class);
    target.tvAttendanceRecordAmSignout = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_am_signout, "field 'tvAttendanceRecordAmSignout'", TextView.class);
    target.tvAttendanceRecordPmSignin = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_pm_signin, "field 'tvAttendanceRecordPmSignin'", TextView.class);
    target.tvAttendanceRecordPmSignout = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_pm_signout, "field 'tvAttendanceRecordPmSignout'", TextView.class);
    target.tvAttendanceRecordOvertimeStatistics = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_overtime_statistics, "field 'tvAttendanceRecordOvertimeStatistics'", TextView.class);
    target.tvAttendanceRecordSigninDay = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_signin_day, "field 'tvAttendanceRecordSigninDay'", TextView.class);
    target.tvAttendanceRecordBelateDay = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_belate_day, "field 'tvAttendanceRecordBelateDay'", TextView.class);
    target.tvAttendanceRecordTardyDay = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_tardy_day, "field 'tvAttendanceRecordTardyDay'", TextView.class);
    target.tvAttendanceRecordAbsenteeismDay = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_absenteeism_day, "field 'tvAttendanceRecordAbsenteeismDay'", TextView.class);
    target.calendarviewRecord = Utils.findRequiredViewAsType(source, R.id.calendarview_record, "field 'calendarviewRecord'", MaterialCalendarView.class);
  }

  /**
   * Clears every bound field so the activity keeps no view references after unbinding, then
   * detaches the back button's listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectManagerAttendanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.tvAttendanceRecordAmSignin = null;
    target.tvAttendanceRecordAmSignout = null;
    target.tvAttendanceRecordPmSignin = null;
    target.tvAttendanceRecordPmSignout = null;
    target.tvAttendanceRecordOvertimeStatistics = null;
    target.tvAttendanceRecordSigninDay = null;
    target.tvAttendanceRecordBelateDay = null;
    target.tvAttendanceRecordTardyDay = null;
    target.tvAttendanceRecordAbsenteeismDay = null;
    target.calendarviewRecord = null;

    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
  }
}
