/*
 * Connects FragmentTwo's annotated view fields to the views of an inflated layout and clears them
 * again; ButterKnife.bind locates this class by its name. The constructor looks up each id inside
 * source and assigns it to the matching field of target. unbind nulls those same fields and drops
 * target, so a binding can be released only once.
 */
package user.rallanix.com.activity.app.partysupervision.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class FragmentTwo_ViewBinding implements Unbinder {
  private FragmentTwo target;

  @UiThread
  public FragmentTwo_ViewBinding(FragmentTwo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source, quoting the field description
    // in its message.
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.workerType = Utils.findRequiredViewAsType(source, R.id.workerType, "field 'workerType'", TextView.class);
    target.major = Utils.findRequiredViewAsType(source, R.id.major, "field 'major'", TextView.class);
    // The layout's unitWage view must be an EditText for this type-checked lookup to succeed.
    target.unitWage = Utils.findRequiredViewAsType(source, R.id.unitWage, "field 'unitWage'", EditText.class);
    target.workAge = Utils.findRequiredViewAsType(source, R.id.workAge, "field 'workAge'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.identityCard = Utils.findRequiredViewAsType(source, R.id.identityCard, "field 'identityCard'", TextView.class);
    target.homeAddress = Utils.findRequiredViewAsType(source, R.id.homeAddress, "field 'homeAddress'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", TextView.class);
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTwo target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gender = null;
    target.workerType = null;
    target.major = null;
    target.unitWage = null;
    target.workAge = null;
    target.age = null;
    target.identityCard = null;
    target.homeAddress = null;
    target.contactPhone = null;
    target.gvp_detail = null;
  }
}
