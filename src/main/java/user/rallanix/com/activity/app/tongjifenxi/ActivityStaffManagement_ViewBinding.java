/*
 * Binds a spinner container, three spinners and a text view from the layout to the matching
 * ActivityStaffManagement fields, after the parent binding has bound its own views, and clears
 * them again on unbind.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;
import user.rallanix.com.base.RefreshBaseActivity_ViewBinding;

public class ActivityStaffManagement_ViewBinding extends RefreshBaseActivity_ViewBinding {
  private ActivityStaffManagement target;

  @UiThread
  public ActivityStaffManagement_ViewBinding(ActivityStaffManagement target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStaffManagement_ViewBinding(ActivityStaffManagement target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view tree or the view has
    // another type, naming the field in its message.
    target.ll_spinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'll_spinner'", AutoLinearLayout.class);
    target.mSp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'mSp'", Spinner.class);
    target.mSp2 = Utils.findRequiredViewAsType(source, R.id.sp2, "field 'mSp2'", Spinner.class);
    target.mSp3 = Utils.findRequiredViewAsType(source, R.id.sp3, "field 'mSp3'", Spinner.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityStaffManagement target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_spinner = null;
    target.mSp = null;
    target.mSp2 = null;
    target.mSp3 = null;
    target.textView = null;

    // The parent binding is released last, the reverse of the constructor, where it binds first.
    super.unbind();
  }
}
