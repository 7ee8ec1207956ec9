/*
 * Connects AddAccidentsActivity's @BindView fields to real views. A constructor looks up each view
 * by id under a root view and assigns it to its field. unbind sets every field back to null and
 * drops the activity reference.
 */
package user.rallanix.com.activity.app.project.activity.anquanjiancha;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

public class AddAccidentsActivity_ViewBinding implements Unbinder {
  private AddAccidentsActivity target;

  /**
   * Uses the activity window's decor view as the root, so any id in the layout the activity has
   * set can be found under it.
   */
  @UiThread
  public AddAccidentsActivity_ViewBinding(AddAccidentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field from the given root view and keeps the target so unbind can clear it later.
   */
  @UiThread
  public AddAccidentsActivity_ViewBinding(AddAccidentsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if a view with that id is missing or has another
    // type. The quoted field name appears in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etAccidentTitle = Utils.findRequiredViewAsType(source, R.id.et_accidentTitle, "field 'etAccidentTitle'", EditText.class);
    target.etEstimateLevel = Utils.findRequiredViewAsType(source, R.id.et_estimateLevel, "field 'etEstimateLevel'", EditText.class);
    target.etWoundedNames = Utils.findRequiredViewAsType(source, R.id.et_woundedNames, "field 'etWoundedNames'", EditText.class);
    target.etAccidentDate = Utils.findRequiredViewAsType(source, R.id.et_accidentDate, "field 'etAccidentDate'", TextView.class);
    target.etEstimateAmount = Utils.findRequiredViewAsType(source, R.id.et_estimateAmount, "field 'etEstimateAmount'", MoneyEditText.class);
    target.etChecker = Utils.findRequiredViewAsType(source, R.id.et_checker, "field 'etChecker'", EditText.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_projectTitle, "field 'tvProjectTitle'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_projectManager, "field 'tvProjectManager'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvBanzu = Utils.findRequiredViewAsType(source, R.id.tv_banzu, "field 'tvBanzu'", TextView.class);
    target.shenheren = Utils.findRequiredViewAsType(source, R.id.shenheren, "field 'shenheren'", TextView.class);
    target.gvp_add = Utils.findRequiredViewAsType(source, R.id.gvp_add, "field 'gvp_add'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccidentsActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding holds no reference to the activity
    // afterwards.
    this.target = null;

    target.title = null;
    target.etAccidentTitle = null;
    target.etEstimateLevel = null;
    target.etWoundedNames = null;
    target.etAccidentDate = null;
    target.etEstimateAmount = null;
    target.etChecker = null;
    target.tvProjectTitle = null;
    target.tvProjectManager = null;
    target.tvCommit = null;
    target.tvBanzu = null;
    target.shenheren = null;
    target.gvp_add = null;
  }
}
