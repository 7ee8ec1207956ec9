/*
 * Finds the twelve views of EvaluationDetailsActivity by id and stores them in its fields, then
 * releases them again in unbind.
 */
package user.rallanix.com.activity.app.partysupervision.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class EvaluationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound; unbind clears it so a second unbind can be detected.
     */
    private EvaluationDetailsActivity target;

    @UiThread
    public EvaluationDetailsActivity_ViewBinding(EvaluationDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationDetailsActivity_ViewBinding(EvaluationDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field from its description string if the id
        // is missing or the view has another type, so a layout change breaks the screen at bind
        // time rather than later.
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
        target.evalutionContext = Utils.findRequiredViewAsType(source, R.id.evalutionContext, "field 'evalutionContext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationDetailsActivity target = this.target;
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
    }
}
