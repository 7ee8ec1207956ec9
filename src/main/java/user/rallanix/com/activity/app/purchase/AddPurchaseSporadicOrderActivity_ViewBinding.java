/*
 * Connects an AddPurchaseSporadicOrderActivity to its order form. Ten view fields are found by id,
 * and four of them, commit, supplierName, tvapplyDept and audit, also get debounced click
 * listeners that all call the single target.onClick. Each of those four views is kept in its own
 * field so unbind can remove its listener after nulling the activity's fields. onClick receives
 * the clicked view, so it can tell the four sources apart by id.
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
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.widget.GridViewPicSelect;

public class AddPurchaseSporadicOrderActivity_ViewBinding implements Unbinder {
  private AddPurchaseSporadicOrderActivity target;

  /**
   * The four View fields match the four clickable views one to one. Each is set in the constructor
   * and nulled in unbind after its listener is removed.
   */
  private View commitView;

  private View supplierNameView;

  private View tvapplyDeptView;

  private View auditView;

  @UiThread
  public AddPurchaseSporadicOrderActivity_ViewBinding(AddPurchaseSporadicOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPurchaseSporadicOrderActivity_ViewBinding(final AddPurchaseSporadicOrderActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Every clickable view follows the same three steps: an untyped lookup, a cast into the
    // activity field, and storing the plain View for unbind.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged, so commit, supplierName, tvapplyDept and
        // audit all land in the same handler.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supplierName, "field 'supplierName' and method 'onClick'");
    target.supplierName = Utils.castView(view, R.id.supplierName, "field 'supplierName'", TextView.class);
    supplierNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // payType is a Spinner and remark an EditText, and neither gets a click handler here. A view
    // of another type at these ids makes the lookup throw.
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", Spinner.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvapplyDept, "field 'tvapplyDept' and method 'onClick'");
    target.tvapplyDept = Utils.castView(view, R.id.tvapplyDept, "field 'tvapplyDept'", TextView.class);
    tvapplyDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    // gvp_add must be the app's GridViewPicSelect class.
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
    // listView must be the app's ListViewForScrollView, so a view of another class at this id
    // makes the lookup throw.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPurchaseSporadicOrderActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are nulled, including the four clickable ones, whose plain View copies are
    // handled below.
    target.title = null;
    target.commit = null;
    target.supplierName = null;
    target.payType = null;
    target.totalAmount = null;
    target.tvapplyDept = null;
    target.remark = null;
    target.gvp_add = null;
    target.audit = null;
    target.listView = null;

    // Each removed listener drops its reference to the activity; the stored View is nulled only
    // afterwards because it is needed for the call.
    commitView.setOnClickListener(null);
    commitView = null;
    supplierNameView.setOnClickListener(null);
    supplierNameView = null;
    tvapplyDeptView.setOnClickListener(null);
    tvapplyDeptView = null;
    auditView.setOnClickListener(null);
    auditView = null;
  }
}
