/*
 * ButterKnife binding for ActivityFenBaohetongDetails: the constructor finds each @BindView id
 * under a root view and stores the cast view in the matching activity field, and unbind later sets
 * those fields back to null. The one-argument constructor uses the window's decor view as root, so
 * it must run after the content view has been set. A required view that is absent or of another
 * type makes binding fail with an exception instead of leaving a null field.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class ActivityFenBaohetongDetails_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private ActivityFenBaohetongDetails target;

  @UiThread
  public ActivityFenBaohetongDetails_ViewBinding(ActivityFenBaohetongDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFenBaohetongDetails_ViewBinding(ActivityFenBaohetongDetails target,
      View source) {
    this.target = target;

    // The quoted field description is used only in the error message when a lookup fails.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvContractno = Utils.findRequiredViewAsType(source, R.id.tv_contractno, "field 'tvContractno'", TextView.class);
    target.tvProjectname = Utils.findRequiredViewAsType(source, R.id.tv_projectname, "field 'tvProjectname'", TextView.class);
    target.tvProjectmanager = Utils.findRequiredViewAsType(source, R.id.tv_projectmanager, "field 'tvProjectmanager'", TextView.class);
    target.tvContracttitle = Utils.findRequiredViewAsType(source, R.id.tv_contracttitle, "field 'tvContracttitle'", TextView.class);
    target.tvContractamount = Utils.findRequiredViewAsType(source, R.id.tv_contractamount, "field 'tvContractamount'", TextView.class);
    target.tvPaymentterms = Utils.findRequiredViewAsType(source, R.id.tv_paymentterms, "field 'tvPaymentterms'", TextView.class);
    target.tvSupplementarycontract = Utils.findRequiredViewAsType(source, R.id.tv_supplementarycontract, "field 'tvSupplementarycontract'", TextView.class);
    target.tvContractvisa = Utils.findRequiredViewAsType(source, R.id.tv_contractvisa, "field 'tvContractvisa'", TextView.class);
    target.tvContractdeductions = Utils.findRequiredViewAsType(source, R.id.tv_contractdeductions, "field 'tvContractdeductions'", TextView.class);
    target.tvSubcontractors = Utils.findRequiredViewAsType(source, R.id.tv_subcontractors, "field 'tvSubcontractors'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvEscalationpeople = Utils.findRequiredViewAsType(source, R.id.tv_escalationpeople, "field 'tvEscalationpeople'", TextView.class);
    target.amountPayable = Utils.findRequiredViewAsType(source, R.id.amountPayable, "field 'amountPayable'", TextView.class);
    target.tvApplicant = Utils.findRequiredViewAsType(source, R.id.tv_applicant, "field 'tvApplicant'", TextView.class);
    target.settlementAmount = Utils.findRequiredViewAsType(source, R.id.settlementAmount, "field 'settlementAmount'", TextView.class);
    target.qualityAssuranceAmount = Utils.findRequiredViewAsType(source, R.id.qualityAssuranceAmount, "field 'qualityAssuranceAmount'", TextView.class);
    target.fineAmount = Utils.findRequiredViewAsType(source, R.id.fineAmount, "field 'fineAmount'", TextView.class);
    target.hasReceiveAmount = Utils.findRequiredViewAsType(source, R.id.hasReceiveAmount, "field 'hasReceiveAmount'", TextView.class);
    target.hasNonReceiveAmount = Utils.findRequiredViewAsType(source, R.id.hasNonReceiveAmount, "field 'hasNonReceiveAmount'", TextView.class);
    target.invoiceAmount = Utils.findRequiredViewAsType(source, R.id.invoiceAmount, "field 'invoiceAmount'", TextView.class);
    // The picture grid is bound as the custom GridViewPicSelect type, so the layout's gvp_detail
    // view must be that class or a subclass.
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFenBaohetongDetails target = this.target;
    // Clearing target before the fields means a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; any use of these fields
    // after unbind meets null.
    target.back = null;
    target.title = null;
    target.tvContractno = null;
    target.tvProjectname = null;
    target.tvProjectmanager = null;
    target.tvContracttitle = null;
    target.tvContractamount = null;
    target.tvPaymentterms = null;
    target.tvSupplementarycontract = null;
    target.tvContractvisa = null;
    target.tvContractdeductions = null;
    target.tvSubcontractors = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvEscalationpeople = null;
    target.amountPayable = null;
    target.tvApplicant = null;
    target.settlementAmount = null;
    target.qualityAssuranceAmount = null;
    target.fineAmount = null;
    target.hasReceiveAmount = null;
    target.hasNonReceiveAmount = null;
    target.invoiceAmount = null;
    target.gvp_detail = null;
  }
}
