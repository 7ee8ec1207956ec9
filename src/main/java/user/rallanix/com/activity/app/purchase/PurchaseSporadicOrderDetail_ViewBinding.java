/*
 * Connects a PurchaseSporadicOrderDetail screen to its layout by storing ten views in the target's
 * fields; none is made clickable, so unbind only clears the target reference and nulls those ten
 * fields, and while eight are plain TextViews, gvp_detail and listView must be the
 * GridViewPicSelect and ListViewForScrollView types.
 */
package user.rallanix.com.activity.app.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.widget.GridViewPicSelect;

public class PurchaseSporadicOrderDetail_ViewBinding implements Unbinder {
  private PurchaseSporadicOrderDetail target;

  @UiThread
  public PurchaseSporadicOrderDetail_ViewBinding(PurchaseSporadicOrderDetail target) {
    // The decor view is the search root, so this constructor works only after the activity's
    // layout has been set on its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseSporadicOrderDetail_ViewBinding(PurchaseSporadicOrderDetail target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    // Each lookup throws IllegalStateException on a missing id or wrong type; the description
    // string names the field, and fields bound before the failing one stay set.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.purchaseNo = Utils.findRequiredViewAsType(source, R.id.purchaseNo, "field 'purchaseNo'", TextView.class);
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplierName, "field 'supplierName'", TextView.class);
    target.applyDept = Utils.findRequiredViewAsType(source, R.id.applyDept, "field 'applyDept'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // auditList is bound as a TextView, not a list widget, so the layout must use a TextView under
    // this id.
    target.auditList = Utils.findRequiredViewAsType(source, R.id.auditList, "field 'auditList'", TextView.class);
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseSporadicOrderDetail target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.purchaseNo = null;
    target.supplierName = null;
    target.applyDept = null;
    target.payType = null;
    target.totalAmount = null;
    target.remark = null;
    target.auditList = null;
    target.gvp_detail = null;
    target.listView = null;
  }
}
