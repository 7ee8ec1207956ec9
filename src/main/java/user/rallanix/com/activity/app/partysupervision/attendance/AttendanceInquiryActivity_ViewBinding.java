/*
 * Links an AttendanceInquiryActivity's title and three tappable rows to its fields. The rows are
 * project manager attendance, project manager field and project labor attendance. Taps on any of
 * the three go to the one onClick, which receives the tapped view and must tell the rows apart by
 * it. The one-argument constructor searches the window's decor view, so it needs the content view
 * in place. unbind clears the four fields and all three listeners, and it can run only once.
 */
package user.rallanix.com.activity.app.partysupervision.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class AttendanceInquiryActivity_ViewBinding implements Unbinder {
  private AttendanceInquiryActivity target;

  /**
   * Each of these three holds its row's view so unbind can detach the listener after the matching
   * activity field is nulled.
   */
  private View projectManagerAttendanceView;

  private View projectManagerFieldView;

  private View projectLaborAttendanceView;

  @UiThread
  public AttendanceInquiryActivity_ViewBinding(AttendanceInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceInquiryActivity_ViewBinding(final AttendanceInquiryActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is missing; castView then checks that it is a
    // LinearLayout, and the description string names the field in either error.
    view = Utils.findRequiredView(source, R.id.projectManagerAttendance, "field 'projectManagerAttendance' and method 'onClick'");
    target.projectManagerAttendance = Utils.castView(view, R.id.projectManagerAttendance, "field 'projectManagerAttendance'", LinearLayout.class);
    projectManagerAttendanceView = view;
    // Each row gets its own debouncing listener, so rapid repeat taps on a row reach onClick once.
    // All three call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.projectManagerField, "field 'projectManagerField' and method 'onClick'");
    target.projectManagerField = Utils.castView(view, R.id.projectManagerField, "field 'projectManagerField'", LinearLayout.class);
    projectManagerFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.projectLaborAttendance, "field 'projectLaborAttendance' and method 'onClick'");
    target.projectLaborAttendance = Utils.castView(view, R.id.projectLaborAttendance, "field 'projectLaborAttendance'", LinearLayout.class);
    projectLaborAttendanceView = view;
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
    AttendanceInquiryActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.projectManagerAttendance = null;
    target.projectManagerField = null;
    target.projectLaborAttendance = null;

    // Each listener holds a reference to target, so all three are removed to let the activity be
    // freed.
    projectManagerAttendanceView.setOnClickListener(null);
    projectManagerAttendanceView = null;
    projectManagerFieldView.setOnClickListener(null);
    projectManagerFieldView = null;
    projectLaborAttendanceView.setOnClickListener(null);
    projectLaborAttendanceView = null;
  }
}
