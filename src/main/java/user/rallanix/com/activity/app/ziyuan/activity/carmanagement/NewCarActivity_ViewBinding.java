/*
 * Binds a NewCarActivity's form fields to its layout as a ButterKnife Unbinder, and routes clicks
 * from seven views to the activity's single onClick. The plain text inputs, the two MoneyEditText
 * inputs and the GridViewPicSelect are only looked up and stored. back, the six text views
 * tv_addcar_cartype, tv_addcar_buydate, tv_addcar_insurance, tv_addcar_yearsurvey, tv_addcar_dept
 * and tv_addcar are also kept in fields here and given debouncing listeners. unbind first nulls
 * all fifteen activity fields, then uses the seven kept views to drop their listeners.
 */
package user.rallanix.com.activity.app.ziyuan.activity.carmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

public class NewCarActivity_ViewBinding implements Unbinder {
  private NewCarActivity target;

  /**
   * One field per clickable view, seven in all. Each is set in the constructor and used by unbind
   * to clear that view's listener.
   */
  private View backView;

  private View tvAddcarCartypeView;

  private View tvAddcarBuydateView;

  private View tvAddcarInsuranceView;

  private View tvAddcarYearsurveyView;

  private View tvAddcarDeptView;

  private View tvAddcarView;

  @UiThread
  public NewCarActivity_ViewBinding(NewCarActivity target) {
    // Using the decor view as the root lets the lookups reach any view placed by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCarActivity_ViewBinding(final NewCarActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    // Reused for each clickable view in turn. The view is found without a type, then cast, then
    // stored in both places and given a listener.
    View view;
    // findRequiredView does no type check. castView on the next line applies it, so the same
    // untyped view can be both stored and wired.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Every listener passes the clicked view to the same onClick, so onClick receives all seven
    // views and has only the view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.et_addcar_name = Utils.findRequiredViewAsType(source, R.id.et_addcar_name, "field 'et_addcar_name'", EditText.class);
    // The same find, cast, keep and listen steps as for back. The EditTexts between these
    // clickable views are only bound.
    view = Utils.findRequiredView(source, R.id.tv_addcar_cartype, "field 'tv_addcar_cartype' and method 'onClick'");
    target.tv_addcar_cartype = Utils.castView(view, R.id.tv_addcar_cartype, "field 'tv_addcar_cartype'", TextView.class);
    tvAddcarCartypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_addcar_number_plate = Utils.findRequiredViewAsType(source, R.id.et_addcar_number_plate, "field 'et_addcar_number_plate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_addcar_buydate, "field 'tv_addcar_buydate' and method 'onClick'");
    target.tv_addcar_buydate = Utils.castView(view, R.id.tv_addcar_buydate, "field 'tv_addcar_buydate'", TextView.class);
    tvAddcarBuydateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addcar_insurance, "field 'tv_addcar_insurance' and method 'onClick'");
    target.tv_addcar_insurance = Utils.castView(view, R.id.tv_addcar_insurance, "field 'tv_addcar_insurance'", TextView.class);
    tvAddcarInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addcar_yearsurvey, "field 'tv_addcar_yearsurvey' and method 'onClick'");
    target.tv_addcar_yearsurvey = Utils.castView(view, R.id.tv_addcar_yearsurvey, "field 'tv_addcar_yearsurvey'", TextView.class);
    tvAddcarYearsurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both price inputs must be MoneyEditText in the layout. A plain EditText there makes the cast
    // fail at bind time.
    target.et_addcar_price = Utils.findRequiredViewAsType(source, R.id.et_addcar_price, "field 'et_addcar_price'", MoneyEditText.class);
    target.et_addcar_input_price = Utils.findRequiredViewAsType(source, R.id.et_addcar_input_price, "field 'et_addcar_input_price'", MoneyEditText.class);
    // The picture grid is bound by type only, and no click from it is routed here.
    target.gvp_add_car = Utils.findRequiredViewAsType(source, R.id.gvp_add_car, "field 'gvp_add_car'", GridViewPicSelect.class);
    view = Utils.findRequiredView(source, R.id.tv_addcar_dept, "field 'tv_addcar_dept' and method 'onClick'");
    target.tv_addcar_dept = Utils.castView(view, R.id.tv_addcar_dept, "field 'tv_addcar_dept'", TextView.class);
    tvAddcarDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_addcar_vehiclenumber = Utils.findRequiredViewAsType(source, R.id.et_addcar_vehiclenumber, "field 'et_addcar_vehiclenumber'", EditText.class);
    // tv_addcar also routes to onClick, the last of the seven.
    view = Utils.findRequiredView(source, R.id.tv_addcar, "field 'tv_addcar' and method 'onClick'");
    target.tv_addcar = Utils.castView(view, R.id.tv_addcar, "field 'tv_addcar'", TextView.class);
    tvAddcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last. The order of lookups does not matter, since each one searches the same root on
    // its own.
    target.et_addcar_remarks = Utils.findRequiredViewAsType(source, R.id.et_addcar_remarks, "field 'et_addcar_remarks'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCarActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, all fifteen of them, whether or not they had
    // a listener.
    target.back = null;
    target.title = null;
    target.et_addcar_name = null;
    target.tv_addcar_cartype = null;
    target.et_addcar_number_plate = null;
    target.tv_addcar_buydate = null;
    target.tv_addcar_insurance = null;
    target.tv_addcar_yearsurvey = null;
    target.et_addcar_price = null;
    target.et_addcar_input_price = null;
    target.gvp_add_car = null;
    target.tv_addcar_dept = null;
    target.et_addcar_vehiclenumber = null;
    target.tv_addcar = null;
    target.et_addcar_remarks = null;

    // The kept views are still set at this point. Each listener is removed before its reference is
    // dropped, so the view no longer calls into the activity.
    backView.setOnClickListener(null);
    backView = null;
    tvAddcarCartypeView.setOnClickListener(null);
    tvAddcarCartypeView = null;
    tvAddcarBuydateView.setOnClickListener(null);
    tvAddcarBuydateView = null;
    tvAddcarInsuranceView.setOnClickListener(null);
    tvAddcarInsuranceView = null;
    tvAddcarYearsurveyView.setOnClickListener(null);
    tvAddcarYearsurveyView = null;
    tvAddcarDeptView.setOnClickListener(null);
    tvAddcarDeptView = null;
    tvAddcarView.setOnClickListener(null);
    tvAddcarView = null;
  }
}
