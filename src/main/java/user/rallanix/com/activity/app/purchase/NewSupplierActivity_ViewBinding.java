/*
 * Connects NewSupplierActivity's annotated fields to views in its layout and sends clicks on
 * supplierName and commit to its onClick(View). The constructor looks up each required view by id,
 * and Utils throws if one is missing or of the wrong type. unbind undoes this by nulling the
 * fields and removing the two click listeners. A second call to unbind fails.
 */
package user.rallanix.com.activity.app.purchase;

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

public class NewSupplierActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private NewSupplierActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View view2131755318;
    private View view2131755307;

    @UiThread
    public NewSupplierActivity_ViewBinding(NewSupplierActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewSupplierActivity_ViewBinding(final NewSupplierActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The view is fetched once and then cast, because it serves both a field and the click
        // method. The description names both for the error message.
        view = Utils.findRequiredView(source, R.id.supplierName, "field 'supplierName' and method 'onClick'");
        target.supplierName = Utils.castView(view, R.id.supplierName, "field 'supplierName'", TextView.class);
        view2131755318 = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive close together, then
        // passes the view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.productQuality = Utils.findRequiredViewAsType(source, R.id.productQuality, "field 'productQuality'", RatingBar.class);
        target.deliveryEfficiency = Utils.findRequiredViewAsType(source, R.id.deliveryEfficiency, "field 'deliveryEfficiency'", RatingBar.class);
        target.logisticalSpeed = Utils.findRequiredViewAsType(source, R.id.logisticalSpeed, "field 'logisticalSpeed'", RatingBar.class);
        target.busAccountPeriod = Utils.findRequiredViewAsType(source, R.id.busAccountPeriod, "field 'busAccountPeriod'", RatingBar.class);
        target.warrantyService = Utils.findRequiredViewAsType(source, R.id.warrantyService, "field 'warrantyService'", RatingBar.class);
        target.serviceCooperation = Utils.findRequiredViewAsType(source, R.id.serviceCooperation, "field 'serviceCooperation'", RatingBar.class);
        target.creditRating = Utils.findRequiredViewAsType(source, R.id.creditRating, "field 'creditRating'", RatingBar.class);
        target.totalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'totalScore'", RatingBar.class);
        target.evaluatContext = Utils.findRequiredViewAsType(source, R.id.evaluatContext, "field 'evaluatContext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
        view2131755307 = view;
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
        NewSupplierActivity target = this.target;
        // Fails loudly if unbind runs twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a later call hits the check above.
        this.target = null;

        target.title = null;
        target.supplierName = null;
        target.productQuality = null;
        target.deliveryEfficiency = null;
        target.logisticalSpeed = null;
        target.busAccountPeriod = null;
        target.warrantyService = null;
        target.serviceCooperation = null;
        target.creditRating = null;
        target.totalScore = null;
        target.evaluatContext = null;
        target.commit = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        view2131755318.setOnClickListener(null);
        view2131755318 = null;
        view2131755307.setOnClickListener(null);
        view2131755307 = null;

    }
}
