/*
 * Connects a SupplierContractDetail screen to its layout by storing nine views in the target's
 * fields, eight TextViews and one GridViewPicSelect; no view is made clickable, so unbind only
 * clears the target reference and nulls the same nine fields, after which the activity's fields
 * read as null.
 */
package user.rallanix.com.activity.app.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class SupplierContractDetail_ViewBinding implements Unbinder {
  private SupplierContractDetail target;

  @UiThread
  public SupplierContractDetail_ViewBinding(SupplierContractDetail target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierContractDetail_ViewBinding(SupplierContractDetail target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    // Any missing id or mismatched type throws IllegalStateException naming the field, and the
    // fields bound before that point stay set on the target.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplierName, "field 'supplierName'", TextView.class);
    target.ghje = Utils.findRequiredViewAsType(source, R.id.ghje, "field 'ghje'", TextView.class);
    target.yfzk = Utils.findRequiredViewAsType(source, R.id.yfzk, "field 'yfzk'", TextView.class);
    target.ykfp = Utils.findRequiredViewAsType(source, R.id.ykfp, "field 'ykfp'", TextView.class);
    target.wfzk = Utils.findRequiredViewAsType(source, R.id.wfzk, "field 'wfzk'", TextView.class);
    target.contacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contacts'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", TextView.class);
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local keeps the activity reachable for the clearing below once this.target is nulled.
    SupplierContractDetail target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.supplierName = null;
    target.ghje = null;
    target.yfzk = null;
    target.ykfp = null;
    target.wfzk = null;
    target.contacts = null;
    target.contactPhone = null;
    target.gvp_detail = null;
  }
}
