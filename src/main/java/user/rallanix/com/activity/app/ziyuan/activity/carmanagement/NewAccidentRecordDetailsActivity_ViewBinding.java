/*
 * Attaches the accident activity's annotated view fields by looking each one up in a root view,
 * and links the five clickable views to the activity's onClick(View). The two constructors differ
 * only in the root view searched, and unbind undoes the work, clearing the fields and removing the
 * listeners from the views kept in this object.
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
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

public class NewAccidentRecordDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind call is detected.
   */
  private NewAccidentRecordDetailsActivity target;

  /**
   * The five clickable views are kept so unbind can remove their click listeners.
   */
  private View ivAppexaBackView;
  private View tvAccidentAddNameView;
  private View tvAccidentAddResponsibleView;
  private View tvAccidentAddTimeView;
  private View tvSaveAccidentView;

  @UiThread
  public NewAccidentRecordDetailsActivity_ViewBinding(NewAccidentRecordDetailsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAccidentRecordDetailsActivity_ViewBinding(final NewAccidentRecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so the layout must contain
    // every bound id; castView then checks the view type.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    // DebouncingOnClickListener guards against rapid repeated clicks, then passes the view on to
    // the activity's onClick(View), which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views that are only bound, with no click listener, use findRequiredViewAsType to look up and
    // type-check in one step.
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_accident_add_name, "field 'tvAccidentAddName' and method 'onClick'");
    target.tvAccidentAddName = Utils.castView(view, R.id.tv_accident_add_name, "field 'tvAccidentAddName'", TextView.class);
    tvAccidentAddNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvAccidentAddPlatenumber = Utils.findRequiredViewAsType(source, R.id.tv_accident_add_platenumber, "field 'tvAccidentAddPlatenumber'", TextView.class);
    target.tvAccidentAddDept = Utils.findRequiredViewAsType(source, R.id.tv_accident_add_dept, "field 'tvAccidentAddDept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_accident_add_responsible, "field 'tvAccidentAddResponsible' and method 'onClick'");
    target.tvAccidentAddResponsible = Utils.castView(view, R.id.tv_accident_add_responsible, "field 'tvAccidentAddResponsible'", TextView.class);
    tvAccidentAddResponsibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accident_add_time, "field 'tvAccidentAddTime' and method 'onClick'");
    target.tvAccidentAddTime = Utils.castView(view, R.id.tv_accident_add_time, "field 'tvAccidentAddTime'", TextView.class);
    tvAccidentAddTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etAccidentAddRespons = Utils.findRequiredViewAsType(source, R.id.et_accident_add_respons, "field 'etAccidentAddRespons'", EditText.class);
    target.etAccidentAddAccidenamount = Utils.findRequiredViewAsType(source, R.id.et_accident_add_accidenamount, "field 'etAccidentAddAccidenamount'", MoneyEditText.class);
    target.etAccidentaddInsurancepaymentamount = Utils.findRequiredViewAsType(source, R.id.et_accidentadd_insurancepaymentamount, "field 'etAccidentaddInsurancepaymentamount'", MoneyEditText.class);
    target.etAccidentAddOtheramount = Utils.findRequiredViewAsType(source, R.id.et_accident_add_otheramount, "field 'etAccidentAddOtheramount'", MoneyEditText.class);
    target.auditorchooseAccident = Utils.findRequiredViewAsType(source, R.id.auditorchoose_accident, "field 'auditorchooseAccident'", AuditorChooseView.class);
    // The save button, whose click starts form validation and submission in the activity.
    view = Utils.findRequiredView(source, R.id.tv_save_accident, "field 'tvSaveAccident' and method 'onClick'");
    target.tvSaveAccident = Utils.castView(view, R.id.tv_save_accident, "field 'tvSaveAccident'", TextView.class);
    tvSaveAccidentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.gvp_add_accident = Utils.findRequiredViewAsType(source, R.id.gvp_add_accident, "field 'gvp_add_accident'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAccidentRecordDetailsActivity target = this.target;
    // Calling unbind twice is an error, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer refers to views after unbinding.
    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.tvAccidentAddName = null;
    target.tvAccidentAddPlatenumber = null;
    target.tvAccidentAddDept = null;
    target.tvAccidentAddResponsible = null;
    target.tvAccidentAddTime = null;
    target.etAccidentAddRespons = null;
    target.etAccidentAddAccidenamount = null;
    target.etAccidentaddInsurancepaymentamount = null;
    target.etAccidentAddOtheramount = null;
    target.auditorchooseAccident = null;
    target.tvSaveAccident = null;
    target.gvp_add_accident = null;

    // Removes each listener before dropping the stored view, so the views no longer call into the
    // activity.
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    tvAccidentAddNameView.setOnClickListener(null);
    tvAccidentAddNameView = null;
    tvAccidentAddResponsibleView.setOnClickListener(null);
    tvAccidentAddResponsibleView = null;
    tvAccidentAddTimeView.setOnClickListener(null);
    tvAccidentAddTimeView = null;
    tvSaveAccidentView.setOnClickListener(null);
    tvSaveAccidentView = null;
  }
}
