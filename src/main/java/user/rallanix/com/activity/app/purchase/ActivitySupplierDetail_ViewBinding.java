/*
 * Attaches an ActivitySupplierDetail to its supplier-detail views and detaches them. The
 * constructor fills twenty-one view fields by id. The tv_view view is also kept in tvViewView and
 * gets a click listener that forwards to target.onClick. unbind nulls all fields, then removes
 * that listener and drops the kept view, so clicks no longer reach the activity.
 */
package user.rallanix.com.activity.app.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class ActivitySupplierDetail_ViewBinding implements Unbinder {
  private ActivitySupplierDetail target;

  /**
   * Kept only so unbind can remove the click listener, because target.tvView is already null by
   * then.
   */
  private View tvViewView;

  @UiThread
  public ActivitySupplierDetail_ViewBinding(ActivitySupplierDetail target) {
    // Needs the activity's content view set beforehand, since every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySupplierDetail_ViewBinding(final ActivitySupplierDetail target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    // Used only for tv_view, the one view that is both a field and a click source.
    View view;
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplierName, "field 'supplierName'", TextView.class);
    target.areaName = Utils.findRequiredViewAsType(source, R.id.areaName, "field 'areaName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.registeredCapital = Utils.findRequiredViewAsType(source, R.id.registeredCapital, "field 'registeredCapital'", TextView.class);
    target.legalRepresentative = Utils.findRequiredViewAsType(source, R.id.legalRepresentative, "field 'legalRepresentative'", TextView.class);
    target.contacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contacts'", TextView.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.productTypeName = Utils.findRequiredViewAsType(source, R.id.productTypeName, "field 'productTypeName'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.settlementPeriod = Utils.findRequiredViewAsType(source, R.id.settlementPeriod, "field 'settlementPeriod'", TextView.class);
    target.loaningLines = Utils.findRequiredViewAsType(source, R.id.loaningLines, "field 'loaningLines'", TextView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", TextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
    target.auditUserName = Utils.findRequiredViewAsType(source, R.id.auditUserName, "field 'auditUserName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // title is a field only; no listener is attached to it here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // gvp_detail must be the app's GridViewPicSelect class, or the lookup throws.
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
    // The untyped lookup keeps the plain View so the same object can receive the listener and be
    // stored in tvViewView.
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    tvViewView = view;
    // The debouncing listener lets a quick double tap call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, so the listener holds the activity until
        // unbind removes it.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySupplierDetail target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears fields in the order they were bound; none are read again after this point.
    target.supplierName = null;
    target.areaName = null;
    target.address = null;
    target.registeredCapital = null;
    target.legalRepresentative = null;
    target.contacts = null;
    target.post = null;
    target.contactPhone = null;
    target.brand = null;
    target.productTypeName = null;
    target.productName = null;
    target.settlementPeriod = null;
    target.loaningLines = null;
    target.bank = null;
    target.bankAccount = null;
    target.accountName = null;
    target.auditUserName = null;
    target.userName = null;
    target.title = null;
    target.gvp_detail = null;
    target.tvView = null;

    // Removing the listener drops the listener's reference to the activity; tvViewView is nulled
    // only after this because it is needed for the call.
    tvViewView.setOnClickListener(null);
    tvViewView = null;
  }
}
