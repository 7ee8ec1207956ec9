/*
 * Connects SaveEvaluationActivity's annotated fields and its commit click handler to the inflated
 * views, and undoes that on unbind. Construction looks up every view by id, stores it in the
 * activity, and routes commit clicks to the activity's onClick(View). unbind nulls those same
 * fields and detaches the listener, and it may run only once.
 */
package user.rallanix.com.activity.app.partysupervision.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class SaveEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private SaveEvaluationActivity target;

  /**
   * Keeps the commit view so unbind can remove its click listener after the activity's field has
   * been nulled.
   */
  private View view2131755307;

  @UiThread
  public SaveEvaluationActivity_ViewBinding(SaveEvaluationActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveEvaluationActivity_ViewBinding(final SaveEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws at bind time, and the
    // message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.evalutionDate = Utils.findRequiredViewAsType(source, R.id.evalutionDate, "field 'evalutionDate'", TextView.class);
    target.safetyManage = Utils.findRequiredViewAsType(source, R.id.safetyManage, "field 'safetyManage'", RatingBar.class);
    target.processManage = Utils.findRequiredViewAsType(source, R.id.processManage, "field 'processManage'", RatingBar.class);
    target.craftQuality = Utils.findRequiredViewAsType(source, R.id.craftQuality, "field 'craftQuality'", RatingBar.class);
    target.materialLoss = Utils.findRequiredViewAsType(source, R.id.materialLoss, "field 'materialLoss'", RatingBar.class);
    target.materialQuality = Utils.findRequiredViewAsType(source, R.id.materialQuality, "field 'materialQuality'", RatingBar.class);
    target.materialInspection = Utils.findRequiredViewAsType(source, R.id.materialInspection, "field 'materialInspection'", RatingBar.class);
    target.siteManagement = Utils.findRequiredViewAsType(source, R.id.siteManagement, "field 'siteManagement'", RatingBar.class);
    target.managementCoordination = Utils.findRequiredViewAsType(source, R.id.managementCoordination, "field 'managementCoordination'", RatingBar.class);
    target.evalutionResult = Utils.findRequiredViewAsType(source, R.id.evalutionResult, "field 'evalutionResult'", RatingBar.class);
    target.evalutionContext = Utils.findRequiredViewAsType(source, R.id.evalutionContext, "field 'evalutionContext'", EditText.class);
    // The commit view is fetched once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    view2131755307 = view;
    // The debouncing listener drops clicks that arrive in quick succession, which limits duplicate
    // submissions from rapid taps.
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
    SaveEvaluationActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.evalutionDate = null;
    target.safetyManage = null;
    target.processManage = null;
    target.craftQuality = null;
    target.materialLoss = null;
    target.materialQuality = null;
    target.materialInspection = null;
    target.siteManagement = null;
    target.managementCoordination = null;
    target.evalutionResult = null;
    target.evalutionContext = null;
    target.commit = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    view2131755307.setOnClickListener(null);
    view2131755307 = null;
  }
}
