/*
 * Connects the SupplierAdd form's views to the activity's fields and forwards clicks on the area,
 * settlement period, audit user and commit views to target.onClick. The constructor resolves every
 * view by id under the source view, so a missing id or a view of another type throws right there
 * rather than leaving a null field. The four clickable views are also kept in this object's own
 * fields, because unbind first nulls the activity's fields and then needs them to remove the
 * listeners. Bind once per source, then unbind once; a second unbind throws.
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
import user.rallanix.com.widget.MoneyEditText;

public class SupplierAdd_ViewBinding implements Unbinder {
  private SupplierAdd target;

  /**
   * Held only so unbind can detach the click listeners; they are the same View objects assigned to
   * the matching target fields.
   */
  private View areaNameView;
  private View settlementPeriodView;
  private View auditUserNameView;
  private View tvCommitView;

  @UiThread
  public SupplierAdd_ViewBinding(SupplierAdd target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set:
    // each required lookup below throws when its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierAdd_ViewBinding(final SupplierAdd target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplierName, "field 'supplierName'", EditText.class);
    // Clickable views are fetched untyped first so the same View can be cast for the field and
    // also given a listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.areaName, "field 'areaName' and method 'onClick'");
    target.areaName = Utils.castView(view, R.id.areaName, "field 'areaName'", TextView.class);
    areaNameView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.registeredCapital = Utils.findRequiredViewAsType(source, R.id.registeredCapital, "field 'registeredCapital'", MoneyEditText.class);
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
    target.loaningLines = Utils.findRequiredViewAsType(source, R.id.loaningLines, "field 'loaningLines'", MoneyEditText.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", EditText.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", EditText.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", EditText.class);
    target.loginUserName = Utils.findRequiredViewAsType(source, R.id.loginUserName, "field 'loginUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auditUserName, "field 'auditUserName' and method 'onClick'");
    target.auditUserName = Utils.castView(view, R.id.auditUserName, "field 'auditUserName'", TextView.class);
    auditUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commit view shares one onClick with the three pickers, which receives only the clicked
    // view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvp_add = Utils.findRequiredViewAsType(source, R.id.gvp_add, "field 'gvp_add'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierAdd target = this.target;
    // Clearing target first makes any later unbind hit this check, so bindings are released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code in SupplierAdd running after unbind
    // must not touch them.
    target.title = null;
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
    target.accountName = null;
    target.bankAccount = null;
    target.loginUserName = null;
    target.auditUserName = null;
    target.tvCommit = null;
    target.gvp_add = null;

    // Listeners are removed because each anonymous listener captures target; leaving them set
    // would keep the activity reachable from its views.
    areaNameView.setOnClickListener(null);
    areaNameView = null;
    settlementPeriodView.setOnClickListener(null);
    settlementPeriodView = null;
    auditUserNameView.setOnClickListener(null);
    auditUserNameView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
