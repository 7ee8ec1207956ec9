/*
 * Binds the views of the accident record details screen into the fields of an
 * AccidentRecordDetailsActivity and wires its back button. The constructor looks up each required
 * view under a root view and assigns it straight into the activity's fields. The back image gets a
 * click listener that forwards to the activity's onClick(View). unbind() reverses this by nulling
 * every field and removing the listener, and it can run only once per binding.
 */
package user.rallanix.com.activity.app.ziyuan.activity.carmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * Created once per activity instance, after the layout has been set, because every lookup needs
 * the views to exist already.
 */
public class AccidentRecordDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind() runs; afterwards it is null, and that null is how a
     * second unbind() is detected.
     */
    private AccidentRecordDetailsActivity target;

    /**
     * Keeps its own reference to the back view so unbind() can detach the listener after the
     * activity's field has been cleared.
     */
    private View viewIvAppexaBack;

    @UiThread
    public AccidentRecordDetailsActivity_ViewBinding(AccidentRecordDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccidentRecordDetailsActivity_ViewBinding(final AccidentRecordDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message that is thrown when the ID
        // is absent from the layout.
        view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
        target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
        viewIvAppexaBack = view;
        // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Each call both finds and casts the view, and throws if the ID is missing or the view is
        // not of the given class.
        target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
        target.tvAccidentdetailName = Utils.findRequiredViewAsType(source, R.id.tv_accidentdetail_name, "field 'tvAccidentdetailName'", TextView.class);
        target.tvAccidentdetailPlatenumber = Utils.findRequiredViewAsType(source, R.id.tv_accidentdetail_platenumber, "field 'tvAccidentdetailPlatenumber'", TextView.class);
        target.tvAccidentdetailDept = Utils.findRequiredViewAsType(source, R.id.tv_accidentdetail_dept, "field 'tvAccidentdetailDept'", TextView.class);
        target.tvAccidentdetailResponseible = Utils.findRequiredViewAsType(source, R.id.tv_accidentdetail_responseible, "field 'tvAccidentdetailResponseible'", TextView.class);
        target.tvAccidentdetailAccidenttime = Utils.findRequiredViewAsType(source, R.id.tv_accidentdetail_accidenttime, "field 'tvAccidentdetailAccidenttime'", TextView.class);
        target.tvAccidentdetailAccidentRespons = Utils.findRequiredViewAsType(source, R.id.tv_accidentdetail_accident_respons, "field 'tvAccidentdetailAccidentRespons'", TextView.class);
        target.tvAccidentdetailAccidentAmount = Utils.findRequiredViewAsType(source, R.id.tv_accidentdetail_accident_amount, "field 'tvAccidentdetailAccidentAmount'", TextView.class);
        target.tvAccidentdetailInsurancepaymentamount = Utils.findRequiredViewAsType(source, R.id.tv_accidentdetail_insurancepaymentamount, "field 'tvAccidentdetailInsurancepaymentamount'", TextView.class);
        target.tvAccidentdetailOtherAmount = Utils.findRequiredViewAsType(source, R.id.tv_accidentdetail_other_amount, "field 'tvAccidentdetailOtherAmount'", TextView.class);
        target.tvAccidentdetailAudit = Utils.findRequiredViewAsType(source, R.id.tv_accidentdetail_audit, "field 'tvAccidentdetailAudit'", TextView.class);
        target.gvp_shigu_detail = Utils.findRequiredViewAsType(source, R.id.gvp_shigu_detail, "field 'gvp_shigu_detail'", GridViewPicSelect.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccidentRecordDetailsActivity target = this.target;
        // A second call on the same binding throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views, so the view tree can
        // be freed once the activity is gone.
        target.ivAppexaBack = null;
        target.tvProjectTitle = null;
        target.tvAccidentdetailName = null;
        target.tvAccidentdetailPlatenumber = null;
        target.tvAccidentdetailDept = null;
        target.tvAccidentdetailResponseible = null;
        target.tvAccidentdetailAccidenttime = null;
        target.tvAccidentdetailAccidentRespons = null;
        target.tvAccidentdetailAccidentAmount = null;
        target.tvAccidentdetailInsurancepaymentamount = null;
        target.tvAccidentdetailOtherAmount = null;
        target.tvAccidentdetailAudit = null;
        target.gvp_shigu_detail = null;

        // The saved reference is used here because target.ivAppexaBack has already been set to
        // null above.
        viewIvAppexaBack.setOnClickListener(null);
        viewIvAppexaBack = null;
    }
}
