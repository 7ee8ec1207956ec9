/*
 * Connects the view fields of ReportDetailsActivity to the views in its layout by resource id, and
 * later releases them. The one-argument constructor looks the views up under the activity window's
 * decor view. The two-argument constructor does the lookups under any given root. unbind nulls
 * every bound field, and calling it again throws.
 */
package user.rallanix.com.activity.app.project.activity.ziliaoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class ReportDetailsActivity_ViewBinding extends Object implements Unbinder {
    /**
     * Becomes null after unbind, and that null is how a second unbind is detected.
     */
    private ReportDetailsActivity target;

    @UiThread
    public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target) {
        // The decor view is used as the lookup root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails if no view has that id or the view has another type; the quoted field
        // name identifies the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'tvProjectManager'", TextView.class);
        target.tvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'tvConstructionUnit'", TextView.class);
        target.tvDesignUnits = Utils.findRequiredViewAsType(source, R.id.tv_design_units, "field 'tvDesignUnits'", TextView.class);
        target.tvSupervisionUnits = Utils.findRequiredViewAsType(source, R.id.tv_supervision_units, "field 'tvSupervisionUnits'", TextView.class);
        target.tvExplorationUnit = Utils.findRequiredViewAsType(source, R.id.tv_exploration_unit, "field 'tvExplorationUnit'", TextView.class);
        target.tvProgramStartDate = Utils.findRequiredViewAsType(source, R.id.tv_program_start_date, "field 'tvProgramStartDate'", TextView.class);
        target.tvShijikaigongsiqi = Utils.findRequiredViewAsType(source, R.id.tv_shijikaigongsiqi, "field 'tvShijikaigongsiqi'", TextView.class);
        target.tvJihuajungongriqi = Utils.findRequiredViewAsType(source, R.id.tv_jihuajungongriqi, "field 'tvJihuajungongriqi'", TextView.class);
        target.tvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tvReportTitle'", TextView.class);
        target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
        target.tvChuangjianren = Utils.findRequiredViewAsType(source, R.id.tv_chuangjianren, "field 'tvChuangjianren'", TextView.class);
        target.tvShenheren = Utils.findRequiredViewAsType(source, R.id.tv_shenheren, "field 'tvShenheren'", TextView.class);
        target.tvChuangjianshijian = Utils.findRequiredViewAsType(source, R.id.tv_chuangjianshijian, "field 'tvChuangjianshijian'", TextView.class);
        target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ReportDetailsActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored target is cleared before the fields, using the local copy taken above.
        this.target = null;

        // Nulling each field drops the activity's references to its views; the field list matches
        // the lookups in the constructor one for one.
        target.title = null;
        target.tvProjectName = null;
        target.tvProjectManager = null;
        target.tvConstructionUnit = null;
        target.tvDesignUnits = null;
        target.tvSupervisionUnits = null;
        target.tvExplorationUnit = null;
        target.tvProgramStartDate = null;
        target.tvShijikaigongsiqi = null;
        target.tvJihuajungongriqi = null;
        target.tvReportTitle = null;
        target.tvContext = null;
        target.tvChuangjianren = null;
        target.tvShenheren = null;
        target.tvChuangjianshijian = null;
        target.gvp_detail = null;
    }
}
