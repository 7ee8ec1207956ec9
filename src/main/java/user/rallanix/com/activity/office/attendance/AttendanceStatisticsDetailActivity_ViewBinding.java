/*
 * ButterKnife binder that finds each of the activity's twelve annotated views under a root view
 * and stores it in the matching field, then nulls them all on unbind. No click listeners are
 * attached here; the activity sets its calendar listener in its own code.
 */
package user.rallanix.com.activity.office.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class AttendanceStatisticsDetailActivity_ViewBinding implements Unbinder {
  private AttendanceStatisticsDetailActivity target;

  @UiThread
  public AttendanceStatisticsDetailActivity_ViewBinding(AttendanceStatisticsDetailActivity target) {
    // Without an explicit root, the search starts at the activity window's decor view, which
    // covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceStatisticsDetailActivity_ViewBinding(AttendanceStatisticsDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so the layout must contain all twelve ids with these types.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.checkDateTime = Utils.findRequiredViewAsType(source, R.id.checkDateTime, "field 'checkDateTime'", TextView.class);
    target.deptName = Utils.findRequiredViewAsType(source, R.id.deptName, "field 'deptName'", TextView.class);
    target.cwaDays = Utils.findRequiredViewAsType(source, R.id.cwaDays, "field 'cwaDays'", TextView.class);
    target.signOnTimes = Utils.findRequiredViewAsType(source, R.id.signOnTimes, "field 'signOnTimes'", TextView.class);
    target.signOutTimes = Utils.findRequiredViewAsType(source, R.id.signOutTimes, "field 'signOutTimes'", TextView.class);
    target.overtimes = Utils.findRequiredViewAsType(source, R.id.overtimes, "field 'overtimes'", TextView.class);
    target.unWorkTimes = Utils.findRequiredViewAsType(source, R.id.unWorkTimes, "field 'unWorkTimes'", TextView.class);
    target.cdTimes = Utils.findRequiredViewAsType(source, R.id.cdTimes, "field 'cdTimes'", TextView.class);
    target.ztTimes = Utils.findRequiredViewAsType(source, R.id.ztTimes, "field 'ztTimes'", TextView.class);
    target.askForLeaveTimes = Utils.findRequiredViewAsType(source, R.id.askForLeaveTimes, "field 'askForLeaveTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceStatisticsDetailActivity target = this.target;
    // A binder can be unbound once; a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binder as used up even if a later step fails.
    this.target = null;

    target.title = null;
    target.ivThree = null;
    target.checkDateTime = null;
    target.deptName = null;
    target.cwaDays = null;
    target.signOnTimes = null;
    target.signOutTimes = null;
    target.overtimes = null;
    target.unWorkTimes = null;
    target.cdTimes = null;
    target.ztTimes = null;
    target.askForLeaveTimes = null;
  }
}
