/*
 * Binds an AddAttendanceTeamActivity's title, RecyclerView and submit text to its fields. Taps on
 * the submit text go to the activity's onViewClicked. The one-argument constructor searches the
 * window's decor view and so runs after the content view is set. unbind clears the three fields
 * and the listener, and it throws if called twice.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class AddAttendanceTeamActivity_ViewBinding implements Unbinder {
  private AddAttendanceTeamActivity target;

  /**
   * Keeps the submit view so its listener can still be removed after target.mTv_addAttendance is
   * nulled.
   */
  private View tvAddattendanceSubmitView;

  @UiThread
  public AddAttendanceTeamActivity_ViewBinding(AddAttendanceTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAttendanceTeamActivity_ViewBinding(final AddAttendanceTeamActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recy_addAttendance = Utils.findRequiredViewAsType(source, R.id.recy_addattendance, "field 'recy_addAttendance'", RecyclerView.class);
    // The submit view's id is tv_addattendance_submit but its field is mTv_addAttendance; the
    // description string uses the field name in any error.
    view = Utils.findRequiredView(source, R.id.tv_addattendance_submit, "field 'mTv_addAttendance' and method 'onViewClicked'");
    target.mTv_addAttendance = Utils.castView(view, R.id.tv_addattendance_submit, "field 'mTv_addAttendance'", TextView.class);
    tvAddattendanceSubmitView = view;
    // The debouncing wrapper passes a single tap from a quick burst on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAttendanceTeamActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recy_addAttendance = null;
    target.mTv_addAttendance = null;

    // Detaching the listener drops its reference to the activity.
    tvAddattendanceSubmitView.setOnClickListener(null);
    tvAddattendanceSubmitView = null;
  }
}
