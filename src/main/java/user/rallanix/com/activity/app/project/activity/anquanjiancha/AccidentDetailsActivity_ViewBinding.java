/*
 * Binds the detail screen's twelve view fields to their layout ids, and clears all of them again
 * on unbind.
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

public class AccidentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private AccidentDetailsActivity target;

  @UiThread
  public AccidentDetailsActivity_ViewBinding(AccidentDetailsActivity target) {
    // Searches from the activity's decor view, so the content layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccidentDetailsActivity_ViewBinding(AccidentDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the quoted
    // field name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_projectTitle, "field 'tvProjectTitle'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_projectManager, "field 'tvProjectManager'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.tvAccidentTitle = Utils.findRequiredViewAsType(source, R.id.tv_accidentTitle, "field 'tvAccidentTitle'", TextView.class);
    target.tvEstimateLevel = Utils.findRequiredViewAsType(source, R.id.tv_estimateLevel, "field 'tvEstimateLevel'", TextView.class);
    target.tvWoundedNames = Utils.findRequiredViewAsType(source, R.id.tv_woundedNames, "field 'tvWoundedNames'", TextView.class);
    target.tvAccidentDate = Utils.findRequiredViewAsType(source, R.id.tv_accidentDate, "field 'tvAccidentDate'", TextView.class);
    target.tvEstimateAmount = Utils.findRequiredViewAsType(source, R.id.tv_estimateAmount, "field 'tvEstimateAmount'", TextView.class);
    target.tvChecker = Utils.findRequiredViewAsType(source, R.id.tv_checker, "field 'tvChecker'", TextView.class);
    target.tvAuditUserName = Utils.findRequiredViewAsType(source, R.id.tv_auditUserName, "field 'tvAuditUserName'", TextView.class);
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccidentDetailsActivity target = this.target;
    // A second unbind call fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity even though the field
    // resets follow.
    this.target = null;

    // Nulls every bound field so the activity drops its view references after unbind.
    target.title = null;
    target.tvProjectTitle = null;
    target.tvProjectManager = null;
    target.tvGroupName = null;
    target.tvAccidentTitle = null;
    target.tvEstimateLevel = null;
    target.tvWoundedNames = null;
    target.tvAccidentDate = null;
    target.tvEstimateAmount = null;
    target.tvChecker = null;
    target.tvAuditUserName = null;
    target.gvp_detail = null;
  }
}
