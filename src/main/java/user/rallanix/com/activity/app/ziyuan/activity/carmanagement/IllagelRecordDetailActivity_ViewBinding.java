/*
 * Connects IllagelRecordDetailActivity's annotated fields to views inside a root view and wires up
 * its back button. The two-argument constructor looks up each id, failing if a view is missing or
 * has the wrong type. It also installs a debouncing click listener that forwards clicks to
 * target.onClick. unbind sets every field and that listener back to null, and it may run only
 * once.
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

public class IllagelRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which marks the binding as cleared.
     */
    private IllagelRecordDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View ivAppexaBackView;

    @UiThread
    public IllagelRecordDetailActivity_ViewBinding(IllagelRecordDetailActivity target) {
        // For an activity, the window's decor view is used as the root in which every id is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IllagelRecordDetailActivity_ViewBinding(final IllagelRecordDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the root view. The description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'iv_appexa_back' and method 'onClick'");
        // Checks that the found view really is an ImageView before assigning it to the field.
        target.iv_appexa_back = Utils.castView(view, R.id.iv_appexa_back, "field 'iv_appexa_back'", ImageView.class);
        this.ivAppexaBackView = view;
        // The debouncing listener drops a rapid repeat click, so a double tap on the back arrow
        // calls finish through onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Does the lookup and the type check in one step for each remaining field, with the same
        // failure on a missing or mistyped view.
        target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
        target.tv_illageldetail_name = Utils.findRequiredViewAsType(source, R.id.tv_illageldetail_name, "field 'tv_illageldetail_name'", TextView.class);
        target.tv_illageldetail_platenumber = Utils.findRequiredViewAsType(source, R.id.tv_illageldetail_platenumber, "field 'tv_illageldetail_platenumber'", TextView.class);
        target.tv_illageldetail_dept = Utils.findRequiredViewAsType(source, R.id.tv_illageldetail_dept, "field 'tv_illageldetail_dept'", TextView.class);
        target.tv_illageldetail_responsible = Utils.findRequiredViewAsType(source, R.id.tv_illageldetail_responsible, "field 'tv_illageldetail_responsible'", TextView.class);
        target.tv_illageldetail_illagelproject = Utils.findRequiredViewAsType(source, R.id.tv_illageldetail_illagelproject, "field 'tv_illageldetail_illagelproject'", TextView.class);
        target.et_illageldetail_illagelamount = Utils.findRequiredViewAsType(source, R.id.et_illageldetail_illagelamount, "field 'et_illageldetail_illagelamount'", TextView.class);
        target.tv_illageldetail_paidamount = Utils.findRequiredViewAsType(source, R.id.tv_illageldetail_paidamount, "field 'tv_illageldetail_paidamount'", TextView.class);
        target.tv_illageldetail_unpaymount = Utils.findRequiredViewAsType(source, R.id.tv_illageldetail_unpaymount, "field 'tv_illageldetail_unpaymount'", TextView.class);
        target.tv_illageldetail_invoiceamount = Utils.findRequiredViewAsType(source, R.id.tv_illageldetail_invoiceamount, "field 'tv_illageldetail_invoiceamount'", TextView.class);
        target.tv_illageldetail_repairunit = Utils.findRequiredViewAsType(source, R.id.tv_illageldetail_repairunit, "field 'tv_illageldetail_repairunit'", TextView.class);
        target.tv_illageldetail_audit = Utils.findRequiredViewAsType(source, R.id.tv_illageldetail_audit, "field 'tv_illageldetail_audit'", TextView.class);
        target.gvp_illagel_detail = Utils.findRequiredViewAsType(source, R.id.gvp_illagel_detail, "field 'gvp_illagel_detail'", GridViewPicSelect.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IllagelRecordDetailActivity target = this.target;
        // A second unbind throws, because target was set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are, so a later unbind call fails at the check
        // above.
        this.target = null;

        target.iv_appexa_back = null;
        target.tv_project_title = null;
        target.tv_illageldetail_name = null;
        target.tv_illageldetail_platenumber = null;
        target.tv_illageldetail_dept = null;
        target.tv_illageldetail_responsible = null;
        target.tv_illageldetail_illagelproject = null;
        target.et_illageldetail_illagelamount = null;
        target.tv_illageldetail_paidamount = null;
        target.tv_illageldetail_unpaymount = null;
        target.tv_illageldetail_invoiceamount = null;
        target.tv_illageldetail_repairunit = null;
        target.tv_illageldetail_audit = null;
        target.gvp_illagel_detail = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // view.
        this.ivAppexaBackView.setOnClickListener(null);
        this.ivAppexaBackView = null;
    }
}
