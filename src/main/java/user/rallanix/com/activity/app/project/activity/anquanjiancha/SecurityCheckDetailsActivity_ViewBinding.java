/*
 * Binds the ten views used by SecurityCheckDetailsActivity to its @BindView fields and releases
 * them later. The constructor searches a source view for each resource id and writes the match
 * directly into the activity's field. unbind nulls those same ten fields, and a second call on the
 * same binding throws.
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

public class SecurityCheckDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards.
   */
  private SecurityCheckDetailsActivity target;

  @UiThread
  public SecurityCheckDetailsActivity_ViewBinding(SecurityCheckDetailsActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityCheckDetailsActivity_ViewBinding(SecurityCheckDetailsActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, and the quoted field name appears in
    // the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_projectTitle, "field 'tvProjectTitle'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_projectManager, "field 'tvProjectManager'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.tvCheckObject = Utils.findRequiredViewAsType(source, R.id.tv_checkObject, "field 'tvCheckObject'", TextView.class);
    target.tvAuditContext = Utils.findRequiredViewAsType(source, R.id.tv_auditContext, "field 'tvAuditContext'", TextView.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_checkDate, "field 'tvCheckDate'", TextView.class);
    target.tvChecker = Utils.findRequiredViewAsType(source, R.id.tv_checker, "field 'tvChecker'", TextView.class);
    target.tvAuditUserName = Utils.findRequiredViewAsType(source, R.id.tv_auditUserName, "field 'tvAuditUserName'", TextView.class);
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCheckDetailsActivity target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before its fields, so this binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.title = null;
    target.tvProjectTitle = null;
    target.tvProjectManager = null;
    target.tvGroupName = null;
    target.tvCheckObject = null;
    target.tvAuditContext = null;
    target.tvCheckDate = null;
    target.tvChecker = null;
    target.tvAuditUserName = null;
    target.gvp_detail = null;
  }
}
