/*
 * Connects FragmentOne's annotated fields to their views. The constructor finds each id in the
 * source view and assigns it to the matching field, and Butter Knife's findRequiredViewAsType
 * throws if a view is missing or of the wrong type. unbind clears the target and nulls every
 * field; a second call throws. FragmentOne creates this binding through ButterKnife.bind in
 * onCreateView.
 */
package user.rallanix.com.activity.app.partysupervision.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import user.rallanix.com.R;

public class FragmentOne_ViewBinding implements Unbinder {
  private FragmentOne target;

  @UiThread
  public FragmentOne_ViewBinding(FragmentOne target, View source) {
    this.target = target;

    // The quoted field description is used only to build the exception message when the lookup
    // fails.
    target.amDateTime = Utils.findRequiredViewAsType(source, R.id.amDateTime, "field 'amDateTime'", TextView.class);
    target.pmDateTime = Utils.findRequiredViewAsType(source, R.id.pmDateTime, "field 'pmDateTime'", TextView.class);
    target.overtime = Utils.findRequiredViewAsType(source, R.id.overtime, "field 'overtime'", TextView.class);
    target.mathTime = Utils.findRequiredViewAsType(source, R.id.mathTime, "field 'mathTime'", TextView.class);
    target.mathSage = Utils.findRequiredViewAsType(source, R.id.mathSage, "field 'mathSage'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.wages = Utils.findRequiredViewAsType(source, R.id.wages, "field 'wages'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.byyf = Utils.findRequiredViewAsType(source, R.id.byyf, "field 'byyf'", TextView.class);
    target.bywf = Utils.findRequiredViewAsType(source, R.id.bywf, "field 'bywf'", TextView.class);
    target.ljyf = Utils.findRequiredViewAsType(source, R.id.ljyf, "field 'ljyf'", TextView.class);
    target.ljwf = Utils.findRequiredViewAsType(source, R.id.ljwf, "field 'ljwf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOne target = this.target;
    // The target reference doubles as the bound flag, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before nulling the fields, so a later unbind sees the binding as already released.
    this.target = null;

    target.amDateTime = null;
    target.pmDateTime = null;
    target.overtime = null;
    target.mathTime = null;
    target.mathSage = null;
    target.time = null;
    target.wages = null;
    target.calendarView = null;
    target.byyf = null;
    target.bywf = null;
    target.ljyf = null;
    target.ljwf = null;
  }
}
