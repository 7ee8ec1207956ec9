/*
 * Connects each view field of ActivityFenBaofakuanDetails to the view with the matching id, and
 * later clears those links. The constructor looks up every field in a source view; the
 * one-argument form uses the activity window's decor view as that source. unbind nulls the same
 * fields so the activity stops holding the views. The fields and ids here must match those
 * annotated in the activity.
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

public class ActivityFenBaofakuanDetails_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private ActivityFenBaofakuanDetails target;

  @UiThread
  public ActivityFenBaofakuanDetails_ViewBinding(ActivityFenBaofakuanDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is missing from source or the view is not of
   * the given class, so a layout that drops one of these ids fails when the screen opens.
   */
  @UiThread
  public ActivityFenBaofakuanDetails_ViewBinding(ActivityFenBaofakuanDetails target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_projectTitle, "field 'tvProjectTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.tvSubcontractManager = Utils.findRequiredViewAsType(source, R.id.tv_subcontractManager, "field 'tvSubcontractManager'", TextView.class);
    target.tvPenaltyType = Utils.findRequiredViewAsType(source, R.id.tv_penaltyType, "field 'tvPenaltyType'", TextView.class);
    target.tvPenaltyReason = Utils.findRequiredViewAsType(source, R.id.tv_penaltyReason, "field 'tvPenaltyReason'", TextView.class);
    target.tvPenaltyAmount = Utils.findRequiredViewAsType(source, R.id.tv_penaltyAmount, "field 'tvPenaltyAmount'", TextView.class);
    target.tvReversalPayment = Utils.findRequiredViewAsType(source, R.id.tv_ReversalPayment, "field 'tvReversalPayment'", TextView.class);
    target.tvContractId = Utils.findRequiredViewAsType(source, R.id.tv_contractId, "field 'tvContractId'", TextView.class);
    target.tvSubcontractNo = Utils.findRequiredViewAsType(source, R.id.tv_subcontractNo, "field 'tvSubcontractNo'", TextView.class);
    target.fakuanriqi = Utils.findRequiredViewAsType(source, R.id.fakuanriqi, "field 'fakuanriqi'", TextView.class);
    target.tianbaoren = Utils.findRequiredViewAsType(source, R.id.tianbaoren, "field 'tianbaoren'", TextView.class);
    target.shenbaoren = Utils.findRequiredViewAsType(source, R.id.shenbaoren, "field 'shenbaoren'", TextView.class);
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  /**
   * Callable once: the target is cleared before the fields, and a second call throws
   * IllegalStateException. Overrides must call through to this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityFenBaofakuanDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null here.
    target.back = null;
    target.title = null;
    target.tvProjectTitle = null;
    target.tvUserName = null;
    target.tvGroupName = null;
    target.tvSubcontractManager = null;
    target.tvPenaltyType = null;
    target.tvPenaltyReason = null;
    target.tvPenaltyAmount = null;
    target.tvReversalPayment = null;
    target.tvContractId = null;
    target.tvSubcontractNo = null;
    target.fakuanriqi = null;
    target.tianbaoren = null;
    target.shenbaoren = null;
    target.gvp_detail = null;
  }
}
