/*
 * Connects a PurchaseContractAdd screen to its layout: the constructor stores sixteen layout views
 * in the target's fields and gives six of them a click listener that calls the target's onClick,
 * while unbind undoes both steps. Each clickable view is also kept in a private field here,
 * because unbind detaches listeners through those fields and not through the target's. Bind once
 * after the layout is on the window, and call unbind at most once.
 */
package user.rallanix.com.activity.app.purchase;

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

public class PurchaseContractAdd_ViewBinding implements Unbinder {
  private PurchaseContractAdd target;

  private View projectNameView;

  private View supplierIdView;

  private View contractDateView;

  private View contractStateView;

  private View auditView;

  private View commitView;

  @UiThread
  public PurchaseContractAdd_ViewBinding(PurchaseContractAdd target) {
    // Searches from the window's decor view, so the layout must already be set on the activity's
    // window; if it is not, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseContractAdd_ViewBinding(final PurchaseContractAdd target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A missing id makes findRequiredView throw IllegalStateException with this description in its
    // message, so the string names the field and handler the layout lacks; a throw part way leaves
    // the earlier fields and listeners already set.
    view = Utils.findRequiredView(source, R.id.projectName, "field 'projectName' and method 'onClick'");
    // castView throws IllegalStateException when the view found under this id is not a TextView.
    target.projectName = Utils.castView(view, R.id.projectName, "field 'projectName'", TextView.class);
    projectNameView = view;
    // DebouncingOnClickListener keeps one enabled flag for all its instances, so once a click is
    // handled, further clicks on any debounced view are dropped until the main thread re-enables
    // clicks; every listener here calls the same target.onClick, and only the view passed in tells
    // the six apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contractNo = Utils.findRequiredViewAsType(source, R.id.contractNo, "field 'contractNo'", EditText.class);
    target.contractTitle = Utils.findRequiredViewAsType(source, R.id.contractTitle, "field 'contractTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.supplierId, "field 'supplierId' and method 'onClick'");
    target.supplierId = Utils.castView(view, R.id.supplierId, "field 'supplierId'", TextView.class);
    supplierIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    // contractAmount must be a MoneyEditText and payType a Spinner in the layout, or the type
    // check throws.
    target.contractAmount = Utils.findRequiredViewAsType(source, R.id.contractAmount, "field 'contractAmount'", MoneyEditText.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", Spinner.class);
    target.ourContractor = Utils.findRequiredViewAsType(source, R.id.ourContractor, "field 'ourContractor'", EditText.class);
    target.partnerContractor = Utils.findRequiredViewAsType(source, R.id.partnerContractor, "field 'partnerContractor'", EditText.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.contractDate, "field 'contractDate' and method 'onClick'");
    target.contractDate = Utils.castView(view, R.id.contractDate, "field 'contractDate'", TextView.class);
    contractDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contractState, "field 'contractState' and method 'onClick'");
    target.contractState = Utils.castView(view, R.id.contractState, "field 'contractState'", TextView.class);
    contractStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvp_add = Utils.findRequiredViewAsType(source, R.id.gvp_add, "field 'gvp_add'", GridViewPicSelect.class);
    view = Utils.findRequiredView(source, R.id.audit, "field 'audit' and method 'onClick'");
    target.audit = Utils.castView(view, R.id.audit, "field 'audit'", TextView.class);
    auditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The local keeps the activity reachable for the clearing below after this.target, the
    // single-use marker, is set to null.
    PurchaseContractAdd target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, code on the activity that still reads any of these sixteen fields gets
    // null.
    target.title = null;
    target.projectName = null;
    target.contractNo = null;
    target.contractTitle = null;
    target.supplierId = null;
    target.productName = null;
    target.contractAmount = null;
    target.payType = null;
    target.ourContractor = null;
    target.partnerContractor = null;
    target.contactPhone = null;
    target.contractDate = null;
    target.contractState = null;
    target.gvp_add = null;
    target.audit = null;
    target.commit = null;

    // Clearing each listener drops the anonymous object that captures the final target, so the
    // views no longer hold the activity; nulling the private field then lets go of the view
    // itself.
    projectNameView.setOnClickListener(null);
    projectNameView = null;
    supplierIdView.setOnClickListener(null);
    supplierIdView = null;
    contractDateView.setOnClickListener(null);
    contractDateView = null;
    contractStateView.setOnClickListener(null);
    contractStateView = null;
    auditView.setOnClickListener(null);
    auditView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
