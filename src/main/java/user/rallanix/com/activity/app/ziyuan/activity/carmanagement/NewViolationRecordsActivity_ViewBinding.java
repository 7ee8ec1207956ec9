/*
 * Binds the activity's view fields and click handlers. The two-argument constructor finds each
 * required view by id under a root view, casts it to the field's type and assigns it on the
 * target. For the four clickable ids it also attaches a DebouncingOnClickListener that forwards to
 * target.onClick(View). unbind reverses this by nulling every field and detaching the listeners,
 * and it may run only once.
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

public class NewViolationRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already cleared.
   */
  private NewViolationRecordsActivity target;

  /**
   * These references to the clickable views are kept only so unbind can remove their listeners.
   */
  private View ivAppexaBackView;
  private View tvIllagelNameView;
  private View tvIllagelResponsibleView;
  private View tvSaveIllagelView;

  @UiThread
  public NewViolationRecordsActivity_ViewBinding(NewViolationRecordsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewViolationRecordsActivity_ViewBinding(final NewViolationRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from the layout, and the
    // message text names both the field and the onClick method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'iv_appexa_back' and method 'onClick'");
    target.iv_appexa_back = Utils.castView(view, R.id.iv_appexa_back, "field 'iv_appexa_back'", ImageView.class);
    ivAppexaBackView = view;
    // The debouncing listener ignores repeat clicks until it is re-enabled on the main thread, so
    // rapid taps run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views with no click handler are found and cast in one step by findRequiredViewAsType.
    target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_illagel_name, "field 'tv_illagel_name' and method 'onClick'");
    target.tv_illagel_name = Utils.castView(view, R.id.tv_illagel_name, "field 'tv_illagel_name'", TextView.class);
    tvIllagelNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_illagel_platenumber = Utils.findRequiredViewAsType(source, R.id.tv_illagel_platenumber, "field 'tv_illagel_platenumber'", TextView.class);
    target.tv_illagel_dept = Utils.findRequiredViewAsType(source, R.id.tv_illagel_dept, "field 'tv_illagel_dept'", TextView.class);
    // The responsible field gets the same click forwarding as the other clickable views, so
    // onClick can tell them apart only by view id.
    view = Utils.findRequiredView(source, R.id.tv_illagel_responsible, "field 'tv_illagel_responsible' and method 'onClick'");
    target.tv_illagel_responsible = Utils.castView(view, R.id.tv_illagel_responsible, "field 'tv_illagel_responsible'", TextView.class);
    tvIllagelResponsibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.et_illagel_illagelproject = Utils.findRequiredViewAsType(source, R.id.et_illagel_illagelproject, "field 'et_illagel_illagelproject'", EditText.class);
    // Each amount field must be a MoneyEditText in the layout; a view of another class makes the
    // cast fail with an exception naming the field.
    target.et_illagel_illagelamount = Utils.findRequiredViewAsType(source, R.id.et_illagel_illagelamount, "field 'et_illagel_illagelamount'", MoneyEditText.class);
    target.et_illagel_paidamount = Utils.findRequiredViewAsType(source, R.id.et_illagel_paidamount, "field 'et_illagel_paidamount'", MoneyEditText.class);
    target.et_illagel_unpaymount = Utils.findRequiredViewAsType(source, R.id.et_illagel_unpaymount, "field 'et_illagel_unpaymount'", MoneyEditText.class);
    target.et_illagel_invoiceamount = Utils.findRequiredViewAsType(source, R.id.et_illagel_invoiceamount, "field 'et_illagel_invoiceamount'", MoneyEditText.class);
    target.et_illagel_repairunit = Utils.findRequiredViewAsType(source, R.id.et_illagel_repairunit, "field 'et_illagel_repairunit'", EditText.class);
    target.auditorchoose_illagel = Utils.findRequiredViewAsType(source, R.id.auditorchoose_illagel, "field 'auditorchoose_illagel'", AuditorChooseView.class);
    // The save view's clicks reach onClick and then formValidation.
    view = Utils.findRequiredView(source, R.id.tv_save_illagel, "field 'tv_save_illagel' and method 'onClick'");
    target.tv_save_illagel = Utils.castView(view, R.id.tv_save_illagel, "field 'tv_save_illagel'", TextView.class);
    tvSaveIllagelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.gvp_add_violation = Utils.findRequiredViewAsType(source, R.id.gvp_add_violation, "field 'gvp_add_violation'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields are nulled, so a second unbind call throws instead of
    // running twice.
    NewViolationRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; any later use of
    // these fields in the activity meets null.
    target.iv_appexa_back = null;
    target.tv_project_title = null;
    target.tv_illagel_name = null;
    target.tv_illagel_platenumber = null;
    target.tv_illagel_dept = null;
    target.tv_illagel_responsible = null;
    target.et_illagel_illagelproject = null;
    target.et_illagel_illagelamount = null;
    target.et_illagel_paidamount = null;
    target.et_illagel_unpaymount = null;
    target.et_illagel_invoiceamount = null;
    target.et_illagel_repairunit = null;
    target.auditorchoose_illagel = null;
    target.tv_save_illagel = null;
    target.gvp_add_violation = null;

    // Each listener is detached before its view reference is dropped, so the views no longer hold
    // a path back to the activity.
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    tvIllagelNameView.setOnClickListener(null);
    tvIllagelNameView = null;
    tvIllagelResponsibleView.setOnClickListener(null);
    tvIllagelResponsibleView = null;
    tvSaveIllagelView.setOnClickListener(null);
    tvSaveIllagelView = null;
  }
}
