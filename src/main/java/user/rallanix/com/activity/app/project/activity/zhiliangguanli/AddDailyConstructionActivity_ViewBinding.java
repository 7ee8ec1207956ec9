/*
 * Binds the activity's view fields by id from a root view and attaches click listeners to weather,
 * reportDate and tv_commit, all forwarding to target.onClick(View). unbind reverses this: it nulls
 * every bound field, removes the three listeners, and throws if called a second time.
 */
package user.rallanix.com.activity.app.project.activity.zhiliangguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;

public class AddDailyConstructionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private AddDailyConstructionActivity target;

  /**
   * These three hold the weather, reportDate and tv_commit views in that order, kept only so
   * unbind can remove their click listeners.
   */
  private View view2131755236;

  private View view2131755235;

  private View view2131755244;

  @UiThread
  public AddDailyConstructionActivity_ViewBinding(AddDailyConstructionActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDailyConstructionActivity_ViewBinding(final AddDailyConstructionActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.weather, "field 'weather' and method 'onClick'");
    target.weather = Utils.castView(view, R.id.weather, "field 'weather'", TextView.class);
    view2131755236 = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.constructionNo = Utils.findRequiredViewAsType(source, R.id.constructionNo, "field 'constructionNo'", EditText.class);
    target.progressReport = Utils.findRequiredViewAsType(source, R.id.progressReport, "field 'progressReport'", EditText.class);
    target.qualityCheckReport = Utils.findRequiredViewAsType(source, R.id.qualityCheckReport, "field 'qualityCheckReport'", EditText.class);
    target.fieldCoordinationReport = Utils.findRequiredViewAsType(source, R.id.fieldCoordinationReport, "field 'fieldCoordinationReport'", EditText.class);
    target.materialEquipmentApproachRecord = Utils.findRequiredViewAsType(source, R.id.materialEquipmentApproachRecord, "field 'materialEquipmentApproachRecord'", EditText.class);
    target.audit = Utils.findRequiredViewAsType(source, R.id.audit, "field 'audit'", AuditorChooseView.class);
    view = Utils.findRequiredView(source, R.id.reportDate, "field 'reportDate' and method 'onClick'");
    target.reportDate = Utils.castView(view, R.id.reportDate, "field 'reportDate'", TextView.class);
    view2131755235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.gvp_add = Utils.findRequiredViewAsType(source, R.id.gvp_add, "field 'gvp_add'", GridViewPicSelect.class);
    // tv_commit has no field in the activity, so only the view reference for unbinding is kept.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131755244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDailyConstructionActivity target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.weather = null;
    target.constructionNo = null;
    target.progressReport = null;
    target.qualityCheckReport = null;
    target.fieldCoordinationReport = null;
    target.materialEquipmentApproachRecord = null;
    target.audit = null;
    target.reportDate = null;
    target.gvp_add = null;

    // Removing listeners stops late clicks from reaching an activity whose fields are now null.
    view2131755236.setOnClickListener(null);
    view2131755236 = null;
    view2131755235.setOnClickListener(null);
    view2131755235 = null;
    view2131755244.setOnClickListener(null);
    view2131755244 = null;
  }
}
