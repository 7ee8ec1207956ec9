/*
 * Binds the detail activity's ten view fields by id from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root. Each lookup is
 * typed and required, and unbind can run only once.
 */
package user.rallanix.com.activity.app.project.activity.zhiliangguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;

public class DayReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private DayReportDetailActivity target;

  @UiThread
  public DayReportDetailActivity_ViewBinding(DayReportDetailActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayReportDetailActivity_ViewBinding(DayReportDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with the quoted field name, rather than
    // later at first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", TextView.class);
    target.constructionNo = Utils.findRequiredViewAsType(source, R.id.constructionNo, "field 'constructionNo'", TextView.class);
    target.progressReport = Utils.findRequiredViewAsType(source, R.id.progressReport, "field 'progressReport'", TextView.class);
    target.qualityCheckReport = Utils.findRequiredViewAsType(source, R.id.qualityCheckReport, "field 'qualityCheckReport'", TextView.class);
    target.fieldCoordinationReport = Utils.findRequiredViewAsType(source, R.id.fieldCoordinationReport, "field 'fieldCoordinationReport'", TextView.class);
    target.materialEquipmentApproachRecord = Utils.findRequiredViewAsType(source, R.id.materialEquipmentApproachRecord, "field 'materialEquipmentApproachRecord'", TextView.class);
    target.reportDate = Utils.findRequiredViewAsType(source, R.id.reportDate, "field 'reportDate'", TextView.class);
    target.ccReportCollection = Utils.findRequiredViewAsType(source, R.id.ccReportCollection, "field 'ccReportCollection'", AuditorChooseView.class);
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call always hits the exception above.
    this.target = null;

    target.title = null;
    target.weather = null;
    target.constructionNo = null;
    target.progressReport = null;
    target.qualityCheckReport = null;
    target.fieldCoordinationReport = null;
    target.materialEquipmentApproachRecord = null;
    target.reportDate = null;
    target.ccReportCollection = null;
    target.gvp_detail = null;
  }
}
