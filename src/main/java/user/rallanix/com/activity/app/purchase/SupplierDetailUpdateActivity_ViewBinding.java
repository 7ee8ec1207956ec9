/*
 * Connects the annotated fields of SupplierDetailUpdateActivity to the views of its layout, in the
 * form ButterKnife binding classes take. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the target. The area, settlement-period and commit views also get
 * a click listener that forwards to target.onClick(View). unbind reverses all of this and can run
 * only once per binding.
 */
package user.rallanix.com.activity.app.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class SupplierDetailUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SupplierDetailUpdateActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View areaNameView;

  private View settlementPeriodView;

  private View commitView;

  @UiThread
  public SupplierDetailUpdateActivity_ViewBinding(SupplierDetailUpdateActivity target) {
    // Binds against the activity's whole window, so every id must be found somewhere in the decor
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierDetailUpdateActivity_ViewBinding(final SupplierDetailUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // not of the given class, so a layout mismatch shows up at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplierName, "field 'supplierName'", EditText.class);
    // Each clickable view is found once and reused: the same View is cast into the field and then
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.areaName, "field 'areaName' and method 'onClick'");
    target.areaName = Utils.castView(view, R.id.areaName, "field 'areaName'", TextView.class);
    areaNameView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread's next pass, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.registeredCapital = Utils.findRequiredViewAsType(source, R.id.registeredCapital, "field 'registeredCapital'", EditText.class);
    target.legalRepresentative = Utils.findRequiredViewAsType(source, R.id.legalRepresentative, "field 'legalRepresentative'", EditText.class);
    target.contacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contacts'", EditText.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", EditText.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", EditText.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", EditText.class);
    target.productTypeName = Utils.findRequiredViewAsType(source, R.id.productTypeName, "field 'productTypeName'", EditText.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.settlementPeriod, "field 'settlementPeriod' and method 'onClick'");
    target.settlementPeriod = Utils.castView(view, R.id.settlementPeriod, "field 'settlementPeriod'", TextView.class);
    settlementPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loaningLines = Utils.findRequiredViewAsType(source, R.id.loaningLines, "field 'loaningLines'", EditText.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", EditText.class);
    target.accountNam = Utils.findRequiredViewAsType(source, R.id.accountNam, "field 'accountNam'", EditText.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", EditText.class);
    target.gvpDetail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvpDetail'", GridViewPicSelect.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierDetailUpdateActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.view = null;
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
    target.accountNam = null;
    target.bankAccount = null;
    target.gvpDetail = null;
    target.commit = null;

    // Removing the listeners means the views no longer hold references back to the activity
    // through the forwarding callbacks.
    areaNameView.setOnClickListener(null);
    areaNameView = null;
    settlementPeriodView.setOnClickListener(null);
    settlementPeriodView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
