/*
 * Connects ActivitySupplierStatisticalAnalysisDetails to its layout. It looks up each view by id,
 * checks its type and stores it in the matching package-visible field of the activity, then clears
 * those fields again in unbind. The fields must stay non-private and in this package for the
 * direct assignments to compile. Binding has to happen after the layout is set, because every
 * lookup is required.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class ActivitySupplierStatisticalAnalysisDetails_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null to mark the binding as
     * released.
     */
    private ActivitySupplierStatisticalAnalysisDetails target;

    /**
     * Uses the window's decor view as the search root, which covers all the content set on the
     * activity.
     */
    @UiThread
    public ActivitySupplierStatisticalAnalysisDetails_ViewBinding(ActivitySupplierStatisticalAnalysisDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitySupplierStatisticalAnalysisDetails_ViewBinding(ActivitySupplierStatisticalAnalysisDetails target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
        target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
        target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
        target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
        target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mSupplierName = Utils.findRequiredViewAsType(source, R.id.supplier_name, "field 'mSupplierName'", TextView.class);
        target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
        target.mTvJieshuanZhangqi = Utils.findRequiredViewAsType(source, R.id.tv_jieshuan_zhangqi, "field 'mTvJieshuanZhangqi'", TextView.class);
        target.mTvPayIn = Utils.findRequiredViewAsType(source, R.id.tv_pay_in, "field 'mTvPayIn'", TextView.class);
        target.mTvSupplyMoney = Utils.findRequiredViewAsType(source, R.id.tv_supply_money, "field 'mTvSupplyMoney'", TextView.class);
        target.mTvPaidMoney = Utils.findRequiredViewAsType(source, R.id.tv_paid_money, "field 'mTvPaidMoney'", TextView.class);
        target.mTvUnpaidMoney = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_money, "field 'mTvUnpaidMoney'", TextView.class);
        target.mTvBillMargin = Utils.findRequiredViewAsType(source, R.id.tv_bill_margin, "field 'mTvBillMargin'", TextView.class);
        // The only RatingBar lookup; the view behind tv_credit_evaluate must be a RatingBar even
        // though its id follows the text-view naming.
        target.mTvCreditEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_credit_evaluate, "field 'mTvCreditEvaluate'", RatingBar.class);
        target.mTvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'mTvPeople'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException, because target is read and then nulled before
     * any field is cleared. Subclasses that override this must call it, as CallSuper marks.
     */
    @Override
    @CallSuper
    public void unbind() {
        ActivitySupplierStatisticalAnalysisDetails target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views once it is unbound.
        target.title = null;
        target.mBack = null;
        target.mIvOne = null;
        target.mIvTow = null;
        target.mIvThree = null;
        target.mTvOne = null;
        target.mTvView = null;
        target.mTvArea = null;
        target.mTvAddress = null;
        target.mSupplierName = null;
        target.mTvProductName = null;
        target.mTvJieshuanZhangqi = null;
        target.mTvPayIn = null;
        target.mTvSupplyMoney = null;
        target.mTvPaidMoney = null;
        target.mTvUnpaidMoney = null;
        target.mTvBillMargin = null;
        target.mTvCreditEvaluate = null;
        target.mTvPeople = null;
        target.mTvPhone = null;
    }
}
