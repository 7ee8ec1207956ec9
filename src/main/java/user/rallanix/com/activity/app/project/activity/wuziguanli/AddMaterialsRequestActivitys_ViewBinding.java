/*
 * Binds the views of an add-materials form to fields of an AddMaterialsRequestActivitys instance
 * and routes clicks on seven of them to that activity's single onClick method. The constructor
 * looks up each view by resource id under a source view and assigns it straight into the
 * activity's fields. It keeps the seven clickable views in its own fields so their listeners can
 * be removed later. unbind reverses the work: it nulls every field it set on the activity, then
 * detaches and drops each stored listener, and it may run only once per binding.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;

public class AddMaterialsRequestActivitys_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which then treats null as "already
   * unbound".
   */
  private AddMaterialsRequestActivitys target;

  /**
   * Each of these seven fields holds one view that got a click listener, kept only so unbind can
   * detach it; the others are looked up, assigned to the activity and not kept here.
   */
  private View view2131755273;

  private View view2131755276;

  private View view2131755284;

  private View view2131755287;

  private View view2131755295;

  private View view2131755242;

  private View view2131755244;

  @UiThread
  public AddMaterialsRequestActivitys_ViewBinding(AddMaterialsRequestActivitys target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMaterialsRequestActivitys_ViewBinding(final AddMaterialsRequestActivitys target,
      View source) {
    // Stored before any lookup so unbind can reach the activity even if it ends up being called on
    // a partly used binding.
    this.target = target;

    // Reused scratch variable for each clickable view, found first as a plain View and then cast,
    // so the same object can be stored, cast and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is not under source or the
    // view is not of the given class; the quoted text names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectManagers = Utils.findRequiredViewAsType(source, R.id.project_manager, "field 'projectManagers'", TextView.class);
    target.materialTypeName = Utils.findRequiredViewAsType(source, R.id.materialTypeName, "field 'materialTypeName'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", Spinner.class);
    target.specificationModel = Utils.findRequiredViewAsType(source, R.id.specificationModel, "field 'specificationModel'", TextView.class);
    target.units = Utils.findRequiredViewAsType(source, R.id.units, "field 'units'", TextView.class);
    target.budgetQuantity = Utils.findRequiredViewAsType(source, R.id.budgetQuantity, "field 'budgetQuantity'", TextView.class);
    target.applyQuantity = Utils.findRequiredViewAsType(source, R.id.applyQuantity, "field 'applyQuantity'", EditText.class);
    // The description mentions both field and method because this view is assigned to tvAddOne and
    // also wired to onClick.
    view = Utils.findRequiredView(source, R.id.tv_add_one, "field 'tvAddOne' and method 'onClick'");
    target.tvAddOne = Utils.castView(view, R.id.tv_add_one, "field 'tvAddOne'", TextView.class);
    view2131755273 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick, so the activity has to tell them
        // apart by the view passed in, p0.
        target.onClick(p0);
      }
    });
    // The three product rows repeat one pattern: add and delete controls, a product Spinner, text
    // fields for specification, units and budget, and an EditText for the applied quantity.
    target.llAddOne = Utils.findRequiredViewAsType(source, R.id.ll_add_one, "field 'llAddOne'", AutoLinearLayout.class);
    target.llProductOne = Utils.findRequiredViewAsType(source, R.id.ll_product_one, "field 'llProductOne'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_tow, "field 'tvDeleteTow' and method 'onClick'");
    target.tvDeleteTow = Utils.castView(view, R.id.tv_delete_tow, "field 'tvDeleteTow'", TextView.class);
    view2131755276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDeleteTow = Utils.findRequiredViewAsType(source, R.id.ll_delete_tow, "field 'llDeleteTow'", AutoLinearLayout.class);
    target.productNameTow = Utils.findRequiredViewAsType(source, R.id.productName_tow, "field 'productNameTow'", Spinner.class);
    target.specificationModelTow = Utils.findRequiredViewAsType(source, R.id.specificationModel_tow, "field 'specificationModelTow'", TextView.class);
    target.unitsTow = Utils.findRequiredViewAsType(source, R.id.units_tow, "field 'unitsTow'", TextView.class);
    target.budgetQuantityTow = Utils.findRequiredViewAsType(source, R.id.budgetQuantity_tow, "field 'budgetQuantityTow'", TextView.class);
    target.applyQuantityTow = Utils.findRequiredViewAsType(source, R.id.applyQuantity_tow, "field 'applyQuantityTow'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_tow, "field 'tvAddTow' and method 'onClick'");
    target.tvAddTow = Utils.castView(view, R.id.tv_add_tow, "field 'tvAddTow'", TextView.class);
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAddTow = Utils.findRequiredViewAsType(source, R.id.ll_add_tow, "field 'llAddTow'", AutoLinearLayout.class);
    target.llProductTow = Utils.findRequiredViewAsType(source, R.id.ll_product_tow, "field 'llProductTow'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_three, "field 'tvDeleteThree' and method 'onClick'");
    target.tvDeleteThree = Utils.castView(view, R.id.tv_delete_three, "field 'tvDeleteThree'", TextView.class);
    view2131755287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDeleteThree = Utils.findRequiredViewAsType(source, R.id.ll_delete_three, "field 'llDeleteThree'", AutoLinearLayout.class);
    target.productNameThree = Utils.findRequiredViewAsType(source, R.id.productName_three, "field 'productNameThree'", Spinner.class);
    target.specificationModelThree = Utils.findRequiredViewAsType(source, R.id.specificationModel_three, "field 'specificationModelThree'", TextView.class);
    target.unitsThree = Utils.findRequiredViewAsType(source, R.id.units_three, "field 'unitsThree'", TextView.class);
    target.budgetQuantityThree = Utils.findRequiredViewAsType(source, R.id.budgetQuantity_three, "field 'budgetQuantityThree'", TextView.class);
    target.applyQuantityThree = Utils.findRequiredViewAsType(source, R.id.applyQuantity_three, "field 'applyQuantityThree'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_three, "field 'tvAddThree' and method 'onClick'");
    target.tvAddThree = Utils.castView(view, R.id.tv_add_three, "field 'tvAddThree'", TextView.class);
    view2131755295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAddThree = Utils.findRequiredViewAsType(source, R.id.ll_add_three, "field 'llAddThree'", AutoLinearLayout.class);
    target.llProductThree = Utils.findRequiredViewAsType(source, R.id.ll_product_three, "field 'llProductThree'", AutoLinearLayout.class);
    target.shenqingren = Utils.findRequiredViewAsType(source, R.id.shenqingren, "field 'shenqingren'", TextView.class);
    // audit and tvCommit sit outside the three product rows but are wired to the same onClick
    // dispatcher.
    view = Utils.findRequiredView(source, R.id.audit, "field 'audit' and method 'onClick'");
    target.audit = Utils.castView(view, R.id.audit, "field 'audit'", TextView.class);
    view2131755242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131755244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three price fields are bound for display only and get no listeners.
    target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    target.price3 = Utils.findRequiredViewAsType(source, R.id.price3, "field 'price3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMaterialsRequestActivitys target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a failure later in the method still leaves the
    // binding marked as unbound.
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding views once unbind has
    // run.
    target.title = null;
    target.projectName = null;
    target.projectManagers = null;
    target.materialTypeName = null;
    target.productName = null;
    target.specificationModel = null;
    target.units = null;
    target.budgetQuantity = null;
    target.applyQuantity = null;
    target.tvAddOne = null;
    target.llAddOne = null;
    target.llProductOne = null;
    target.tvDeleteTow = null;
    target.llDeleteTow = null;
    target.productNameTow = null;
    target.specificationModelTow = null;
    target.unitsTow = null;
    target.budgetQuantityTow = null;
    target.applyQuantityTow = null;
    target.tvAddTow = null;
    target.llAddTow = null;
    target.llProductTow = null;
    target.tvDeleteThree = null;
    target.llDeleteThree = null;
    target.productNameThree = null;
    target.specificationModelThree = null;
    target.unitsThree = null;
    target.budgetQuantityThree = null;
    target.applyQuantityThree = null;
    target.tvAddThree = null;
    target.llAddThree = null;
    target.llProductThree = null;
    target.shenqingren = null;
    target.audit = null;
    target.tvCommit = null;
    target.price1 = null;
    target.price2 = null;
    target.price3 = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which captured target,
    // so the views no longer refer to the activity.
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755276.setOnClickListener(null);
    view2131755276 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
    view2131755287.setOnClickListener(null);
    view2131755287 = null;
    view2131755295.setOnClickListener(null);
    view2131755295 = null;
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
    view2131755244.setOnClickListener(null);
    view2131755244 = null;
  }
}
