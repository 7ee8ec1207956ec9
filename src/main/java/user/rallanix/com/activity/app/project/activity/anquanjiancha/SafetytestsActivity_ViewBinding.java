/*
 * Binds the eleven views used by SafetytestsActivity into its fields and releases them again. The
 * constructor looks up each view by resource id inside a source view and assigns it straight to
 * the activity's field, so those fields must not be private. unbind clears the same eleven fields
 * and can run only once for each binding object.
 */
package user.rallanix.com.activity.app.project.activity.anquanjiancha;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class SafetytestsActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the binding as already released.
   */
  private SafetytestsActivity target;

  @UiThread
  public SafetytestsActivity_ViewBinding(SafetytestsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetytestsActivity_ViewBinding(SafetytestsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has the wrong type;
    // the quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_projectTitle, "field 'tvProjectTitle'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_projectManager, "field 'tvProjectManager'", TextView.class);
    target.tvConfirmName = Utils.findRequiredViewAsType(source, R.id.tv_confirmName, "field 'tvConfirmName'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.tvEmployeeids = Utils.findRequiredViewAsType(source, R.id.tv_employeeids, "field 'tvEmployeeids'", TextView.class);
    target.tvConfirmDate = Utils.findRequiredViewAsType(source, R.id.tv_confirmDate, "field 'tvConfirmDate'", TextView.class);
    target.tvConfirmUserNames = Utils.findRequiredViewAsType(source, R.id.tv_confirmUserNames, "field 'tvConfirmUserNames'", TextView.class);
    target.tvAuditUserName = Utils.findRequiredViewAsType(source, R.id.tv_auditUserName, "field 'tvAuditUserName'", TextView.class);
    target.tvAuditContext = Utils.findRequiredViewAsType(source, R.id.tv_auditContext, "field 'tvAuditContext'", TextView.class);
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetytestsActivity target = this.target;
    // A second unbind call fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.title = null;
    target.tvProjectTitle = null;
    target.tvProjectManager = null;
    target.tvConfirmName = null;
    target.tvGroupName = null;
    target.tvEmployeeids = null;
    target.tvConfirmDate = null;
    target.tvConfirmUserNames = null;
    target.tvAuditUserName = null;
    target.tvAuditContext = null;
    target.gvp_detail = null;
  }
}
