/*
 * Connects the detail activity's annotated view fields to the views of its layout, and releases
 * them again. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor looks up each view id and assigns it to the matching field. unbind
 * clears the same fields in the same order.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class ActivityKouKuanDetails_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private ActivityKouKuanDetails target;

  @UiThread
  public ActivityKouKuanDetails_ViewBinding(ActivityKouKuanDetails target) {
    // Uses the whole window as the search root, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityKouKuanDetails_ViewBinding(ActivityKouKuanDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type. A layout change without updating the field
    // therefore fails here, at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvKkProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_kk_projectTitle, "field 'tvKkProjectTitle'", TextView.class);
    target.tvKkUserName = Utils.findRequiredViewAsType(source, R.id.tv_kk_userName, "field 'tvKkUserName'", TextView.class);
    target.tvKkGroupName = Utils.findRequiredViewAsType(source, R.id.tv_kk_groupName, "field 'tvKkGroupName'", TextView.class);
    target.tvKkSubcontractManager = Utils.findRequiredViewAsType(source, R.id.tv_kk_subcontractManager, "field 'tvKkSubcontractManager'", TextView.class);
    target.tvKkChargebacksType = Utils.findRequiredViewAsType(source, R.id.tv_kk_chargebacksType, "field 'tvKkChargebacksType'", TextView.class);
    target.tvKkChargebacksReason = Utils.findRequiredViewAsType(source, R.id.tv_kk_chargebacksReason, "field 'tvKkChargebacksReason'", TextView.class);
    target.tvKkChargebacksAmount = Utils.findRequiredViewAsType(source, R.id.tv_kk_chargebacksAmount, "field 'tvKkChargebacksAmount'", TextView.class);
    target.tvKkReversalPayment = Utils.findRequiredViewAsType(source, R.id.tv_kk_ReversalPayment, "field 'tvKkReversalPayment'", TextView.class);
    target.tvKkContractId = Utils.findRequiredViewAsType(source, R.id.tv_kk_contractId, "field 'tvKkContractId'", TextView.class);
    target.tvKkSubcontractNo = Utils.findRequiredViewAsType(source, R.id.tv_kk_subcontractNo, "field 'tvKkSubcontractNo'", TextView.class);
    target.fakuanriqi = Utils.findRequiredViewAsType(source, R.id.fakuanriqi, "field 'fakuanriqi'", TextView.class);
    target.tianbaoren = Utils.findRequiredViewAsType(source, R.id.tianbaoren, "field 'tianbaoren'", TextView.class);
    target.shenheren = Utils.findRequiredViewAsType(source, R.id.shenheren, "field 'shenheren'", TextView.class);
    // The picture grid is bound with the custom GridViewPicSelect type. The layout must declare
    // that exact widget for this id.
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityKouKuanDetails target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target was nulled the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity's view hierarchy be released. Code that touches these
    // fields after unbind will hit null.
    target.title = null;
    target.tvKkProjectTitle = null;
    target.tvKkUserName = null;
    target.tvKkGroupName = null;
    target.tvKkSubcontractManager = null;
    target.tvKkChargebacksType = null;
    target.tvKkChargebacksReason = null;
    target.tvKkChargebacksAmount = null;
    target.tvKkReversalPayment = null;
    target.tvKkContractId = null;
    target.tvKkSubcontractNo = null;
    target.fakuanriqi = null;
    target.tianbaoren = null;
    target.shenheren = null;
    target.gvp_detail = null;
  }
}
