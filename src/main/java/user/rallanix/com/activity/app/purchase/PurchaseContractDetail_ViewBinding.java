/*
 * Binds the views of a PurchaseContractDetail screen to that activity's fields, and later releases
 * them. Construction stores the activity and looks up each field's view by id inside a source
 * view, which defaults to the window's decor view. unbind then forgets the activity and sets the
 * same fields to null, and it may run only once per binding.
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

public class PurchaseContractDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private PurchaseContractDetail target;

  @UiThread
  public PurchaseContractDetail_ViewBinding(PurchaseContractDetail target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it; the content view must already be set, or the lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseContractDetail_ViewBinding(PurchaseContractDetail target, View source) {
    this.target = target;

    // Each lookup finds the view with this id under source and casts it to the given class; if the
    // view is missing, Butterknife throws an exception whose message carries the quoted field
    // text, so the layout ids and these fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contractNo = Utils.findRequiredViewAsType(source, R.id.contractNo, "field 'contractNo'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.contractTitle = Utils.findRequiredViewAsType(source, R.id.contractTitle, "field 'contractTitle'", TextView.class);
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplierName, "field 'supplierName'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.contractAmount = Utils.findRequiredViewAsType(source, R.id.contractAmount, "field 'contractAmount'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.additionalAmount = Utils.findRequiredViewAsType(source, R.id.additionalAmount, "field 'additionalAmount'", TextView.class);
    target.fineAmount = Utils.findRequiredViewAsType(source, R.id.fineAmount, "field 'fineAmount'", TextView.class);
    target.debitAmount = Utils.findRequiredViewAsType(source, R.id.debitAmount, "field 'debitAmount'", TextView.class);
    target.settlementAmount = Utils.findRequiredViewAsType(source, R.id.settlementAmount, "field 'settlementAmount'", TextView.class);
    target.qualityAssuranceAmount = Utils.findRequiredViewAsType(source, R.id.qualityAssuranceAmount, "field 'qualityAssuranceAmount'", TextView.class);
    target.invoiceAmount = Utils.findRequiredViewAsType(source, R.id.invoiceAmount, "field 'invoiceAmount'", TextView.class);
    target.hasPaidAmount = Utils.findRequiredViewAsType(source, R.id.hasPaidAmount, "field 'hasPaidAmount'", TextView.class);
    target.unpaidAmount = Utils.findRequiredViewAsType(source, R.id.unpaidAmount, "field 'unpaidAmount'", TextView.class);
    target.ourContractor = Utils.findRequiredViewAsType(source, R.id.ourContractor, "field 'ourContractor'", TextView.class);
    target.partnerContractor = Utils.findRequiredViewAsType(source, R.id.partnerContractor, "field 'partnerContractor'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", TextView.class);
    target.contractDate = Utils.findRequiredViewAsType(source, R.id.contractDate, "field 'contractDate'", TextView.class);
    target.contractState = Utils.findRequiredViewAsType(source, R.id.contractState, "field 'contractState'", TextView.class);
    target.auditList = Utils.findRequiredViewAsType(source, R.id.auditList, "field 'auditList'", TextView.class);
    // The view with this id must be a GridViewPicSelect, not just a TextView like the fields
    // above, or the typed lookup fails.
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseContractDetail target = this.target;
    // A repeated unbind fails loudly here instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the activity
    // once unbind returns.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; any use of these
    // fields after unbind sees null.
    target.title = null;
    target.contractNo = null;
    target.projectName = null;
    target.contractTitle = null;
    target.supplierName = null;
    target.productName = null;
    target.contractAmount = null;
    target.payType = null;
    target.additionalAmount = null;
    target.fineAmount = null;
    target.debitAmount = null;
    target.settlementAmount = null;
    target.qualityAssuranceAmount = null;
    target.invoiceAmount = null;
    target.hasPaidAmount = null;
    target.unpaidAmount = null;
    target.ourContractor = null;
    target.partnerContractor = null;
    target.contactPhone = null;
    target.contractDate = null;
    target.contractState = null;
    target.auditList = null;
    target.gvp_detail = null;
  }
}
