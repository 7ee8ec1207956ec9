/*
 * Connects SupplierEvaluateItemDetail's view fields to the views in its layout, and later
 * disconnects them. The constructor looks up fourteen views by id, six TextViews and eight
 * RatingBars, and assigns each to the field of the same name. unbind clears the stored activity
 * and sets each of those fields to null. A second unbind call throws.
 */
package user.rallanix.com.activity.app.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class SupplierEvaluateItemDetail_ViewBinding implements Unbinder {
  private SupplierEvaluateItemDetail target;

  @UiThread
  public SupplierEvaluateItemDetail_ViewBinding(SupplierEvaluateItemDetail target) {
    // Binding from the activity alone searches its whole window, through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierEvaluateItemDetail_ViewBinding(SupplierEvaluateItemDetail target, View source) {
    // The activity is kept so that unbind can reach the same fields later.
    this.target = target;

    // Each lookup requires the view to exist and to have the given type; the quoted field name
    // appears in the library's error message when the lookup fails.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addDateTime = Utils.findRequiredViewAsType(source, R.id.addDateTime, "field 'addDateTime'", TextView.class);
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplierName, "field 'supplierName'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.deptName = Utils.findRequiredViewAsType(source, R.id.deptName, "field 'deptName'", TextView.class);
    target.productQuality = Utils.findRequiredViewAsType(source, R.id.productQuality, "field 'productQuality'", RatingBar.class);
    target.deliveryEfficiency = Utils.findRequiredViewAsType(source, R.id.deliveryEfficiency, "field 'deliveryEfficiency'", RatingBar.class);
    target.logisticalSpeed = Utils.findRequiredViewAsType(source, R.id.logisticalSpeed, "field 'logisticalSpeed'", RatingBar.class);
    target.busAccountPeriod = Utils.findRequiredViewAsType(source, R.id.busAccountPeriod, "field 'busAccountPeriod'", RatingBar.class);
    target.warrantyService = Utils.findRequiredViewAsType(source, R.id.warrantyService, "field 'warrantyService'", RatingBar.class);
    target.serviceCooperation = Utils.findRequiredViewAsType(source, R.id.serviceCooperation, "field 'serviceCooperation'", RatingBar.class);
    target.creditRating = Utils.findRequiredViewAsType(source, R.id.creditRating, "field 'creditRating'", RatingBar.class);
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'totalScore'", RatingBar.class);
    target.evaluatContext = Utils.findRequiredViewAsType(source, R.id.evaluatContext, "field 'evaluatContext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierEvaluateItemDetail target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call takes the
    // exception path above.
    this.target = null;

    // After this, the activity holds no references to its views.
    target.title = null;
    target.addDateTime = null;
    target.supplierName = null;
    target.productName = null;
    target.deptName = null;
    target.productQuality = null;
    target.deliveryEfficiency = null;
    target.logisticalSpeed = null;
    target.busAccountPeriod = null;
    target.warrantyService = null;
    target.serviceCooperation = null;
    target.creditRating = null;
    target.totalScore = null;
    target.evaluatContext = null;
  }
}
