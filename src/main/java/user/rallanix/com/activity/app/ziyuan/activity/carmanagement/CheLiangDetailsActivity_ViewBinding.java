/*
 * Binds the views of a CheLiangDetailsActivity layout to the activity's fields and releases them
 * again in unbind. The constructors look up each view by id under a root view and assign it to the
 * matching target field. The back image is the only view that also gets a click listener, and it
 * is kept in its own field so unbind can detach that listener. The binding has to be created after
 * the layout is in place, and unbind may run only once.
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
 * Holds the activity and the one listener-bearing view between binding and unbind, and implements
 * ButterKnife's Unbinder so the activity can release them later.
 */
public class CheLiangDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as meaning the bindings are
   * already cleared.
   */
  private CheLiangDetailsActivity target;

  /**
   * The back image view, kept only so unbind can remove its click listener.
   */
  private View view2131756653;

  @UiThread
  public CheLiangDetailsActivity_ViewBinding(CheLiangDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheLiangDetailsActivity_ViewBinding(final CheLiangDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that findRequiredView throws when
    // the id is not found under source.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'iv_appexa_back' and method 'onClick'");
    target.iv_appexa_back = Utils.castView(view, R.id.iv_appexa_back, "field 'iv_appexa_back'", ImageView.class);
    view2131756653 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been handled, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each remaining field is required: findRequiredViewAsType throws if the id is missing under
    // source or the view is not of the given class.
    target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
    target.tv_cardetail_name = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_name, "field 'tv_cardetail_name'", TextView.class);
    target.tv_cardetail_platenumber = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_platenumber, "field 'tv_cardetail_platenumber'", TextView.class);
    target.tv_cardetail_type = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_type, "field 'tv_cardetail_type'", TextView.class);
    target.tv_cardetail_buytime = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_buytime, "field 'tv_cardetail_buytime'", TextView.class);
    target.tv_cardetail_yearsurvey = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_yearsurvey, "field 'tv_cardetail_yearsurvey'", TextView.class);
    target.tv_cardetail_insurancetime = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_insurancetime, "field 'tv_cardetail_insurancetime'", TextView.class);
    target.tv_cardetail_price = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_price, "field 'tv_cardetail_price'", TextView.class);
    target.tv_cardetail_entryprice = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_entryprice, "field 'tv_cardetail_entryprice'", TextView.class);
    target.tv_cardetail_dept = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_dept, "field 'tv_cardetail_dept'", TextView.class);
    target.tv_cardetail_status = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_status, "field 'tv_cardetail_status'", TextView.class);
    target.tv_cardetail_usedept = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_usedept, "field 'tv_cardetail_usedept'", TextView.class);
    target.tv_cardetail_use_user = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_use_user, "field 'tv_cardetail_use_user'", TextView.class);
    target.tv_cardetail_vehiclenumber = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_vehiclenumber, "field 'tv_cardetail_vehiclenumber'", TextView.class);
    // The picture grid is cast to the app's GridViewPicSelect widget, so the layout must declare
    // that type for this id.
    target.gvp_car_detail = Utils.findRequiredViewAsType(source, R.id.gvp_car_detail, "field 'gvp_car_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheLiangDetailsActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding no longer refers to the activity after this
    // call.
    this.target = null;

    target.iv_appexa_back = null;
    target.tv_project_title = null;
    target.tv_cardetail_name = null;
    target.tv_cardetail_platenumber = null;
    target.tv_cardetail_type = null;
    target.tv_cardetail_buytime = null;
    target.tv_cardetail_yearsurvey = null;
    target.tv_cardetail_insurancetime = null;
    target.tv_cardetail_price = null;
    target.tv_cardetail_entryprice = null;
    target.tv_cardetail_dept = null;
    target.tv_cardetail_status = null;
    target.tv_cardetail_usedept = null;
    target.tv_cardetail_use_user = null;
    target.tv_cardetail_vehiclenumber = null;
    target.gvp_car_detail = null;

    // Detaching the listener drops the anonymous listener's reference to the old target, which
    // would otherwise stay reachable from the view.
    view2131756653.setOnClickListener(null);
    view2131756653 = null;
  }
}
