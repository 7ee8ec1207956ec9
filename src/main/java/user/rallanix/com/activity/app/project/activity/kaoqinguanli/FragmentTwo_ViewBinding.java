/*
 * Connects FragmentTwo to its layout through Butter Knife: the constructor finds fourteen views in
 * the given root view and stores them in the fragment's fields. These are the name row, eleven
 * EditText fields, the two spinners and the picture grid. unbind later sets all fourteen fields to
 * null, and it can run only once per binding.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class FragmentTwo_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. A null value means the bindings are already cleared.
   */
  private FragmentTwo target;

  @UiThread
  public FragmentTwo_ViewBinding(FragmentTwo target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // type. The quoted text names the field in that error.
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", AutoLinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", EditText.class);
    target.spinner_gender = Utils.findRequiredViewAsType(source, R.id.spinner_gender, "field 'spinner_gender'", Spinner.class);
    target.spinner_workerType = Utils.findRequiredViewAsType(source, R.id.spinner_workerType, "field 'spinner_workerType'", Spinner.class);
    target.workerType = Utils.findRequiredViewAsType(source, R.id.workerType, "field 'workerType'", EditText.class);
    target.major = Utils.findRequiredViewAsType(source, R.id.major, "field 'major'", EditText.class);
    target.unitWage = Utils.findRequiredViewAsType(source, R.id.unitWage, "field 'unitWage'", EditText.class);
    target.workAge = Utils.findRequiredViewAsType(source, R.id.workAge, "field 'workAge'", EditText.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", EditText.class);
    target.identityCard = Utils.findRequiredViewAsType(source, R.id.identityCard, "field 'identityCard'", EditText.class);
    target.homeAddress = Utils.findRequiredViewAsType(source, R.id.homeAddress, "field 'homeAddress'", EditText.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", EditText.class);
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so calling unbind again throws
    // IllegalStateException instead of clearing twice.
    this.target = null;

    target.ll_name = null;
    target.name = null;
    target.gender = null;
    target.spinner_gender = null;
    target.spinner_workerType = null;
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
