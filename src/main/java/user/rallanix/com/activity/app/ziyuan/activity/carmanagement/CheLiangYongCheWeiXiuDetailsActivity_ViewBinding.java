/*
 * Fills the activity's annotated fields with views found under a root view and routes clicks on
 * the back button to onClick(View). The one-argument constructor uses the window's decor view as
 * that root. The two-argument form looks up each view by id and throws IllegalStateException
 * naming the field if a view is missing or has the wrong type. unbind reverses this by clearing
 * every field and the click listener, and it can run only once.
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
 * @ClassNmme CheLiangYongCheWeiXiuDetailsActivity_ViewBinding
 * @Description 车辆维修记录详情
 */
public class CheLiangYongCheWeiXiuDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private CheLiangYongCheWeiXiuDetailsActivity target;

    /**
     * Held only so unbind can remove the listener set on it.
     */
    private View ivAppexaBackView;

    @UiThread
    public CheLiangYongCheWeiXiuDetailsActivity_ViewBinding(CheLiangYongCheWeiXiuDetailsActivity activity) {
        // Uses the decor view as the root, so the content view must already be set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CheLiangYongCheWeiXiuDetailsActivity_ViewBinding(final CheLiangYongCheWeiXiuDetailsActivity target, View source) {
        this.target = target;
        View view;
        // This view needs both field and method binding, so it is found first and cast separately;
        // the description string appears in the error if the view is absent.
        view = Utils.findRequiredView(source, R.id.iv_appexa_back,"field 'iv_appexa_back' and method 'onClick'");
        target.iv_appexa_back = Utils.castView(view,R.id.iv_appexa_back,"field 'iv_appexa_back'",ImageView.class);
        ivAppexaBackView = view;
        // The debouncing listener lets rapid repeated clicks within one frame reach onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Each remaining field is found and cast in one step, with the same error on a missing or
        // mistyped view.
        target.tv_project_title = Utils.findRequiredViewAsType(source,R.id.tv_project_title,"field 'tv_project_title'", TextView.class);
        target.tv_repair_name = Utils.findRequiredViewAsType(source,R.id.tv_repair_name,"field 'tv_repair_name'", TextView.class);
        target.tv_repair_number = Utils.findRequiredViewAsType(source,R.id.tv_repair_number,"field 'tv_repair_number'", TextView.class);
        target.tv_repair_dept = Utils.findRequiredViewAsType(source,R.id.tv_repair_dept,"field 'tv_repair_dept'", TextView.class);
        target.tv_repair_repairor = Utils.findRequiredViewAsType(source,R.id.tv_repair_repairor,"field 'tv_repair_repairor'", TextView.class);
        target.tv_repair_repair_time = Utils.findRequiredViewAsType(source,R.id.tv_repair_repair_time,"field 'tv_repair_repair_time'", TextView.class);
        target.tv_repair_repairamount = Utils.findRequiredViewAsType(source,R.id.tv_repair_repairamount,"field 'tv_repair_repairamount'", TextView.class);
        target.et_repair_payamount = Utils.findRequiredViewAsType(source,R.id.et_repair_payamount,"field 'et_repair_payamount'", TextView.class);
        target.et_repair_unpaidamount = Utils.findRequiredViewAsType(source,R.id.et_repair_unpaidamount,"field 'et_repair_unpaidamount'", TextView.class);
        target.tv_repair_invoiceamount = Utils.findRequiredViewAsType(source,R.id.tv_repair_invoiceamount,"field 'tv_repair_invoiceamount'", TextView.class);
        target.tv_repair_unit = Utils.findRequiredViewAsType(source,R.id.tv_repair_unit,"field 'tv_repair_unit'", TextView.class);
        target.tv_repair_audit = Utils.findRequiredViewAsType(source,R.id.tv_repair_audit,"field 'tv_repair_audit'", TextView.class);
        target.gvp_weixiu_detail = Utils.findRequiredViewAsType(source,R.id.gvp_weixiu_detail,"field 'gvp_weixiu_detail'", GridViewPicSelect.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is cleared before any other work, so a second call throws instead of running
        // again.
        CheLiangYongCheWeiXiuDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.iv_appexa_back = null;
        target.tv_project_title = null;
        target.tv_repair_name = null;
        target.tv_repair_number = null;
        target.tv_repair_dept = null;
        target.tv_repair_repairor = null;
        target.tv_repair_repair_time = null;
        target.tv_repair_repairamount = null;
        target.et_repair_payamount = null;
        target.et_repair_unpaidamount = null;
        target.tv_repair_invoiceamount = null;
        target.tv_repair_unit = null;
        target.tv_repair_audit = null;
        target.gvp_weixiu_detail = null;

        // Removing the listener drops the anonymous listener, which holds the activity.
        ivAppexaBackView.setOnClickListener(null);
        ivAppexaBackView = null;
    }
}
