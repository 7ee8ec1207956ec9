/*
 * Connects SaveEvaluationActivity to its views with ButterKnife. The constructor looks up each
 * required view in the given root and casts it into the matching activity field. For supplierName,
 * deptName and commit it also installs a DebouncingOnClickListener that forwards to onClick(View),
 * and keeps those three views so unbind can detach their listeners. unbind clears every field it
 * set and may be called only once.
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

public class SaveEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private SaveEvaluationActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View supplierNameClick;
  private View deptNameClick;
  private View commitClick;

  @UiThread
  public SaveEvaluationActivity_ViewBinding(SaveEvaluationActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveEvaluationActivity_ViewBinding(final SaveEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A lookup that finds no view fails with this description naming the field and the method.
    view = Utils.findRequiredView(source, R.id.supplierName, "field 'supplierName' and method 'onClick'");
    target.supplierName = Utils.castView(view, R.id.supplierName, "field 'supplierName'", TextView.class);
    supplierNameClick = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap is forwarded once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deptName, "field 'deptName' and method 'onClick'");
    target.deptName = Utils.castView(view, R.id.deptName, "field 'deptName'", TextView.class);
    deptNameClick = view;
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
    // evaluatContext gets only the field assignment and no click handler.
    target.evaluatContext = Utils.findRequiredViewAsType(source, R.id.evaluatContext, "field 'evaluatContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitClick = view;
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
    SaveEvaluationActivity target = this.target;
    // Guards against a second call after this.target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is cleared, so the activity holds no view references
    // after unbinding.
    target.title = null;
    target.supplierName = null;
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
    target.commit = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    supplierNameClick.setOnClickListener(null);
    supplierNameClick = null;
    deptNameClick.setOnClickListener(null);
    deptNameClick = null;
    commitClick.setOnClickListener(null);
    commitClick = null;
  }
}
