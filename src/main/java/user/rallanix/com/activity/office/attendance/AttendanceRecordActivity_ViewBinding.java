/*
 * Connects AttendanceRecordActivity's annotated fields to the views in its layout and routes the
 * two clickable header views to its onClick(View). The constructor looks up each view by ID under
 * a root view, checks its type and stores it on the activity. unbind() reverses this by clearing
 * every field and both listeners, and it may run only once.
 */
package user.rallanix.com.activity.office.attendance;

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

public class AttendanceRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); the check at the start of unbind() relies on this.
   */
  private AttendanceRecordActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on this view.
   */
  private View ivAppexaBackView;

  private View tvRightEditView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  @UiThread
  public AttendanceRecordActivity_ViewBinding(AttendanceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceRecordActivity_ViewBinding(final AttendanceRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout, naming the quoted field and
    // method in its message. castView throws if the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    // DebouncingOnClickListener ignores further clicks until a task it posts to the main thread
    // re-enables them. A fast double tap on back or the appeal label therefore acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_edit, "field 'tv_right_edit' and method 'onClick'");
    target.tv_right_edit = Utils.castView(view, R.id.tv_right_edit, "field 'tv_right_edit'", TextView.class);
    tvRightEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAttendanceRecordAmSignin = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_am_signin, "field 'tvAttendanceRecordAmSignin'", TextView.class);
    target.tvAttendanceRecordAmSignout = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_am_signout, "field 'tvAttendanceRecordAmSignout'", TextView.class);
    target.tvAttendanceRecordPmSignin = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_pm_signin, "field 'tvAttendanceRecordPmSignin'", TextView.class);
    target.tvAttendanceRecordPmSignout = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_pm_signout, "field 'tvAttendanceRecordPmSignout'", TextView.class);
    target.tvAttendanceRecordSigninDay = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_signin_day, "field 'tvAttendanceRecordSigninDay'", TextView.class);
    target.tvAttendanceRecordBelateDay = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_belate_day, "field 'tvAttendanceRecordBelateDay'", TextView.class);
    target.tvAttendanceRecordTardyDay = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_tardy_day, "field 'tvAttendanceRecordTardyDay'", TextView.class);
    target.tvAttendanceRecordAbsenteeismDay = Utils.findRequiredViewAsType(source, R.id.tv_attendance_record_absenteeism_day, "field 'tvAttendanceRecordAbsenteeismDay'", TextView.class);
    target.calendarviewRecord = Utils.findRequiredViewAsType(source, R.id.calendarview_record, "field 'calendarviewRecord'", MaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecordActivity target = this.target;
    // A second unbind() fails here instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.tv_right_edit = null;
    target.tvAttendanceRecordAmSignin = null;
    target.tvAttendanceRecordAmSignout = null;
    target.tvAttendanceRecordPmSignin = null;
    target.tvAttendanceRecordPmSignout = null;
    target.tvAttendanceRecordSigninDay = null;
    target.tvAttendanceRecordBelateDay = null;
    target.tvAttendanceRecordTardyDay = null;
    target.tvAttendanceRecordAbsenteeismDay = null;
    target.calendarviewRecord = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    tvRightEditView.setOnClickListener(null);
    tvRightEditView = null;
  }
}
