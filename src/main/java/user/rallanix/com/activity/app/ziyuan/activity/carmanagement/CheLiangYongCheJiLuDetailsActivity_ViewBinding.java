/*
 * Binds the layout's back button, title, car-use record text fields and picture grid into the
 * fields of a CheLiangYongCheJiLuDetailsActivity. It routes back-button clicks to the activity's
 * onClick through a debounced listener. unbind later nulls every bound field and detaches that
 * listener. The constructor must run before the activity reads those fields, and unbind may run
 * only once.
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

public class CheLiangYongCheJiLuDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the bindings as already released.
   */
  private CheLiangYongCheJiLuDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View viewIvAppexaBack;

  @UiThread
  public CheLiangYongCheJiLuDetailsActivity_ViewBinding(CheLiangYongCheJiLuDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheLiangYongCheJiLuDetailsActivity_ViewBinding(final CheLiangYongCheJiLuDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'iv_appexa_back' and method 'onClick'");
    target.iv_appexa_back = Utils.castView(view, R.id.iv_appexa_back, "field 'iv_appexa_back'", ImageView.class);
    viewIvAppexaBack = view;
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // handled, so a double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
    target.tv_caruse_record_name = Utils.findRequiredViewAsType(source, R.id.tv_caruse_record_name, "field 'tv_caruse_record_name'", TextView.class);
    target.tv_caruse_record_platenumber = Utils.findRequiredViewAsType(source, R.id.tv_caruse_record_platenumber, "field 'tv_caruse_record_platenumber'", TextView.class);
    target.tv_caruse_record_use_dept = Utils.findRequiredViewAsType(source, R.id.tv_caruse_record_use_dept, "field 'tv_caruse_record_use_dept'", TextView.class);
    target.tv_caruse_record_use_user = Utils.findRequiredViewAsType(source, R.id.tv_caruse_record_use_user, "field 'tv_caruse_record_use_user'", TextView.class);
    target.tv_caruse_record_start_time = Utils.findRequiredViewAsType(source, R.id.tv_caruse_record_start_time, "field 'tv_caruse_record_start_time'", TextView.class);
    target.tv_caruse_record_stop_time = Utils.findRequiredViewAsType(source, R.id.tv_caruse_record_stop_time, "field 'tv_caruse_record_stop_time'", TextView.class);
    target.tv_caruse_record_use_mileage = Utils.findRequiredViewAsType(source, R.id.tv_caruse_record_use_mileage, "field 'tv_caruse_record_use_mileage'", TextView.class);
    target.tv_caruse_record_driver = Utils.findRequiredViewAsType(source, R.id.tv_caruse_record_driver, "field 'tv_caruse_record_driver'", TextView.class);
    target.tv_caruse_record_oilfee = Utils.findRequiredViewAsType(source, R.id.tv_caruse_record_oilfee, "field 'tv_caruse_record_oilfee'", TextView.class);
    target.tv_caruse_record_roadtoll = Utils.findRequiredViewAsType(source, R.id.tv_caruse_record_roadtoll, "field 'tv_caruse_record_roadtoll'", TextView.class);
    target.tv_caruse_record_repaircost = Utils.findRequiredViewAsType(source, R.id.tv_caruse_record_repaircost, "field 'tv_caruse_record_repaircost'", TextView.class);
    target.tv_caruse_record_maintenancecost = Utils.findRequiredViewAsType(source, R.id.tv_caruse_record_maintenancecost, "field 'tv_caruse_record_maintenancecost'", TextView.class);
    // Unlike the other lookups, this one casts to the app's own GridViewPicSelect widget, so the
    // layout element must be that type or the cast check fails.
    target.gvp_car_yongche_detail = Utils.findRequiredViewAsType(source, R.id.gvp_car_yongche_detail, "field 'gvp_car_yongche_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheLiangYongCheJiLuDetailsActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_appexa_back = null;
    target.tv_project_title = null;
    target.tv_caruse_record_name = null;
    target.tv_caruse_record_platenumber = null;
    target.tv_caruse_record_use_dept = null;
    target.tv_caruse_record_use_user = null;
    target.tv_caruse_record_start_time = null;
    target.tv_caruse_record_stop_time = null;
    target.tv_caruse_record_use_mileage = null;
    target.tv_caruse_record_driver = null;
    target.tv_caruse_record_oilfee = null;
    target.tv_caruse_record_roadtoll = null;
    target.tv_caruse_record_repaircost = null;
    target.tv_caruse_record_maintenancecost = null;
    target.gvp_car_yongche_detail = null;

    // Removing the listener drops the anonymous class's reference to the old target, so the button
    // cannot keep the activity reachable.
    viewIvAppexaBack.setOnClickListener(null);
    viewIvAppexaBack = null;
  }
}
