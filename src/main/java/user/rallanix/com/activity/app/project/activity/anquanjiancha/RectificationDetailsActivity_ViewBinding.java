/*
 * Binds RectificationDetailsActivity's annotated view fields and releases them again. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * in the given root and assigns it to the matching field. ButterKnife's findRequiredViewAsType
 * throws if an id is missing or has another type, so every field is non-null after construction.
 * unbind clears the target reference, then nulls every bound field.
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

/**
 * 安全整改
 */
public class RectificationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect a second call.
   */
  private RectificationDetailsActivity target;

  @UiThread
  public RectificationDetailsActivity_ViewBinding(RectificationDetailsActivity target) {
    // The decor view is the search root, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationDetailsActivity_ViewBinding(RectificationDetailsActivity target,
      View source) {
    this.target = target;

    // The quoted field description is used only in the exception message if a lookup fails.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_projectTitle, "field 'tvProjectTitle'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_projectManager, "field 'tvProjectManager'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.tvChangeObject = Utils.findRequiredViewAsType(source, R.id.tv_changeObject, "field 'tvChangeObject'", TextView.class);
    target.tvChangeResult = Utils.findRequiredViewAsType(source, R.id.tv_changeResult, "field 'tvChangeResult'", TextView.class);
    target.tvFineAmount = Utils.findRequiredViewAsType(source, R.id.tv_fineAmount, "field 'tvFineAmount'", TextView.class);
    target.tvChangeDate = Utils.findRequiredViewAsType(source, R.id.tv_changeDate, "field 'tvChangeDate'", TextView.class);
    target.tvReCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_reCheckDate, "field 'tvReCheckDate'", TextView.class);
    target.tvChecker = Utils.findRequiredViewAsType(source, R.id.tv_checker, "field 'tvChecker'", TextView.class);
    target.tvAuditUserName = Utils.findRequiredViewAsType(source, R.id.tv_auditUserName, "field 'tvAuditUserName'", TextView.class);
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.title = null;
    target.tvProjectTitle = null;
    target.tvProjectManager = null;
    target.tvGroupName = null;
    target.tvChangeObject = null;
    target.tvChangeResult = null;
    target.tvFineAmount = null;
    target.tvChangeDate = null;
    target.tvReCheckDate = null;
    target.tvChecker = null;
    target.tvAuditUserName = null;
    target.gvp_detail = null;
  }
}
