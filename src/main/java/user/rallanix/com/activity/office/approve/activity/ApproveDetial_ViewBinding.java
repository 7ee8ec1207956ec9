/*
 * Binds ApproveDetial's view fields by id from a root view and routes clicks on the back image to
 * target.onClick; unbind clears those fields and removes the listener.
 */
package user.rallanix.com.activity.office.approve.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.utils.MyListView;
import user.rallanix.com.widget.GridViewPicSelect;

public class ApproveDetial_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ApproveDetial target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View ivAppexaBackView;

  @UiThread
  public ApproveDetial_ViewBinding(ApproveDetial target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveDetial_ViewBinding(final ApproveDetial target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws if the id is missing or the view is not of the given type.
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tvApproveDetailType = Utils.findRequiredViewAsType(source, R.id.tv_approve_detail_type, "field 'tvApproveDetailType'", TextView.class);
    target.tvApproveDetailName = Utils.findRequiredViewAsType(source, R.id.tv_approve_detail_name, "field 'tvApproveDetailName'", TextView.class);
    target.tvApproveDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_approve_detail_content, "field 'tvApproveDetailContent'", TextView.class);
    target.tvApproveDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_approve_detail_time, "field 'tvApproveDetailTime'", TextView.class);
    target.lv_audit_line = Utils.findRequiredViewAsType(source, R.id.lv_audit_line, "field 'lv_audit_line'", MyListView.class);
    target.gvp_approve_detail = Utils.findRequiredViewAsType(source, R.id.gvp_approve_detail, "field 'gvp_approve_detail'", GridViewPicSelect.class);
    target.tv_approve_detail_approvtor = Utils.findRequiredViewAsType(source, R.id.tv_approve_detail_approvtor, "field 'tv_approve_detail_approvtor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveDetial target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.tvApproveDetailType = null;
    target.tvApproveDetailName = null;
    target.tvApproveDetailContent = null;
    target.tvApproveDetailTime = null;
    target.lv_audit_line = null;
    target.gvp_approve_detail = null;
    target.tv_approve_detail_approvtor = null;

    // Removes the listener so the view no longer holds the closure that refers to the activity.
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;

  }
}
