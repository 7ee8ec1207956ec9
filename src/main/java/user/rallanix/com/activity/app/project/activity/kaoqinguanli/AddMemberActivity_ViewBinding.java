/*
 * Binds an AddMemberActivity's title, commit button and member form to its fields. The form has
 * text fields for name, major, work age, age, identity card, home address and phone, plus two
 * spinners, a wage field and a picture grid. Only the commit button gets a click listener, and it
 * calls the activity's onClick. The one-argument constructor searches the window's decor view, so
 * the layout must already be set. unbind nulls all thirteen fields and detaches the commit
 * listener, and a second call throws.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

public class AddMemberActivity_ViewBinding implements Unbinder {
  private AddMemberActivity target;

  /**
   * Holds the commit view so unbind can remove its listener after target.commit is cleared.
   */
  private View commitView;

  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup feeds both the commit field and its click binding; a missing id throws with this
    // description.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    // Quick repeated taps on commit reach onClick once, which keeps one press from submitting
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinner_gender, "field 'spinnerGender'", Spinner.class);
    target.spinnerWorkerType = Utils.findRequiredViewAsType(source, R.id.spinner_workerType, "field 'spinnerWorkerType'", Spinner.class);
    // The wage field must be a MoneyEditText in the layout, not a plain EditText, or the typed
    // lookup throws.
    target.etUnitWage = Utils.findRequiredViewAsType(source, R.id.et_unitWage, "field 'etUnitWage'", MoneyEditText.class);
    target.etMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'etMajor'", EditText.class);
    target.etWorkAge = Utils.findRequiredViewAsType(source, R.id.et_workAge, "field 'etWorkAge'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etIdentityCard = Utils.findRequiredViewAsType(source, R.id.et_identityCard, "field 'etIdentityCard'", EditText.class);
    target.etHomeAddress = Utils.findRequiredViewAsType(source, R.id.et_homeAddress, "field 'etHomeAddress'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contactPhone, "field 'etContactPhone'", EditText.class);
    // The picture grid must be a GridViewPicSelect in the layout, or the typed lookup throws.
    target.gvp_add = Utils.findRequiredViewAsType(source, R.id.gvp_add, "field 'gvp_add'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.commit = null;
    target.etName = null;
    target.spinnerGender = null;
    target.spinnerWorkerType = null;
    target.etUnitWage = null;
    target.etMajor = null;
    target.etWorkAge = null;
    target.etAge = null;
    target.etIdentityCard = null;
    target.etHomeAddress = null;
    target.etContactPhone = null;
    target.gvp_add = null;

    // Removing the listener drops its hold on the activity once the binding is cleared.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
