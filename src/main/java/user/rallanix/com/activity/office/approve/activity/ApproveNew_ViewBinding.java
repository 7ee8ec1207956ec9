/*
 * Binds the views of an ApproveNew screen to its fields and sends clicks on the back image and on
 * the add text to its onClick. The constructor looks up each view by id from a root view and
 * stores it on the target. It also keeps the two clickable views so that unbind can clear their
 * listeners later. unbind may run only once, and it sets the target's fields back to null.
 */
package user.rallanix.com.activity.office.approve.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.TagCloudLayout;

public class ApproveNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a second unbind call fails the null
   * check and throws.
   */
  private ApproveNew target;

  /**
   * Held only so unbind can remove the click listener; the target's field for the same view is
   * cleared separately.
   */
  private View ivAppexaBackView;
  private View tvAddApproveView;

  @UiThread
  public ApproveNew_ViewBinding(ApproveNew target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveNew_ViewBinding(final ApproveNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // ImageView, so a layout mismatch fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled,
    // and it passes the clicked view on so one onClick can serve both views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tclAuditType = Utils.findRequiredViewAsType(source, R.id.tcl_audit_type, "field 'tclAuditType'", TagCloudLayout.class);
    target.etAuditTitle = Utils.findRequiredViewAsType(source, R.id.et_audit_title, "field 'etAuditTitle'", EditText.class);
    target.etAuditContent = Utils.findRequiredViewAsType(source, R.id.et_audit_content, "field 'etAuditContent'", EditText.class);
    target.gvp_add_approve = Utils.findRequiredViewAsType(source, R.id.gvp_add_approve, "field 'gvp_add_approve'", GridViewPicSelect.class);
    target.acv_addapprove_audit = Utils.findRequiredViewAsType(source, R.id.acv_addapprove_audit, "field 'acv_addapprove_audit'", AuditorChooseView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_approve, "field 'tvAddApprove' and method 'onClick'");
    target.tvAddApprove = Utils.castView(view, R.id.tv_add_approve, "field 'tvAddApprove'", TextView.class);
    tvAddApproveView = view;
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
    ApproveNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.tclAuditType = null;
    target.etAuditTitle = null;
    target.etAuditContent = null;
    target.gvp_add_approve = null;
    target.acv_addapprove_audit = null;
    target.tvAddApprove = null;

    // Removing the listeners drops their reference to the old target.
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    tvAddApproveView.setOnClickListener(null);
    tvAddApproveView = null;
  }
}
