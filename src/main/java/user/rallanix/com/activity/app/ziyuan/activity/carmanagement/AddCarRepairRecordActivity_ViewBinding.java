/*
 * Binds the fields of AddCarRepairRecordActivity to views in its layout and routes taps on five of
 * them (back icon, name, repairer, repair time and save) to the activity's single onClick(View).
 * The constructor does all lookups and listener wiring at once, so the activity's content view
 * must already be in place. It keeps each clickable view in its own field so that unbind can
 * detach the listeners later. unbind must run at most once: it nulls the activity's fields and
 * this object's references, and a second call throws.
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

public class AddCarRepairRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings were cleared, which is what
   * the guard in unbind checks.
   */
  private AddCarRepairRecordActivity target;

  /**
   * This field and the four below hold the clickable views only so that unbind can remove their
   * listeners. They are not read anywhere else.
   */
  private View view2131756653;

  private View view2131756702;

  private View view2131756705;

  private View view2131756706;

  private View view2131756714;

  @UiThread
  public AddCarRepairRecordActivity_ViewBinding(AddCarRepairRecordActivity target) {
    // Uses the window's decor view as the search root. If setContentView has not run yet, the
    // required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarRepairRecordActivity_ViewBinding(final AddCarRepairRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that need a listener are first fetched as plain Views, then cast. The untyped
    // reference is what gets stored for unbind. The description string appears in the exception if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'iv_appexa_back' and method 'onClick'");
    target.iv_appexa_back = Utils.castView(view, R.id.iv_appexa_back, "field 'iv_appexa_back'", ImageView.class);
    view2131756653 = view;
    // ButterKnife's debouncing listener ignores further taps on any debounced view until its
    // posted re-enable runs. A fast double tap on save therefore reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step. Nothing is kept for unbind
    // besides the activity field.
    target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_repair_name, "field 'tv_repair_name' and method 'onClick'");
    target.tv_repair_name = Utils.castView(view, R.id.tv_repair_name, "field 'tv_repair_name'", TextView.class);
    view2131756702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_repair_number = Utils.findRequiredViewAsType(source, R.id.tv_repair_number, "field 'tv_repair_number'", TextView.class);
    target.tv_repair_dept = Utils.findRequiredViewAsType(source, R.id.tv_repair_dept, "field 'tv_repair_dept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_repair_repairor, "field 'tv_repair_repairor' and method 'onClick'");
    target.tv_repair_repairor = Utils.castView(view, R.id.tv_repair_repairor, "field 'tv_repair_repairor'", TextView.class);
    view2131756705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repair_repair_time, "field 'tv_repair_repair_time' and method 'onClick'");
    target.tv_repair_repair_time = Utils.castView(view, R.id.tv_repair_repair_time, "field 'tv_repair_repair_time'", TextView.class);
    view2131756706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four amount fields are cast to MoneyEditText. The matching layout views must be that
    // type or a subclass, or the cast throws.
    target.et_repair_repairamount = Utils.findRequiredViewAsType(source, R.id.et_repair_repairamount, "field 'et_repair_repairamount'", MoneyEditText.class);
    target.et_repair_payamount = Utils.findRequiredViewAsType(source, R.id.et_repair_payamount, "field 'et_repair_payamount'", MoneyEditText.class);
    target.et_repair_unpaidamount = Utils.findRequiredViewAsType(source, R.id.et_repair_unpaidamount, "field 'et_repair_unpaidamount'", MoneyEditText.class);
    target.et_repair_invoiceamount = Utils.findRequiredViewAsType(source, R.id.et_repair_invoiceamount, "field 'et_repair_invoiceamount'", MoneyEditText.class);
    target.et_repair_unit = Utils.findRequiredViewAsType(source, R.id.et_repair_unit, "field 'et_repair_unit'", EditText.class);
    target.auditorchoose_repair = Utils.findRequiredViewAsType(source, R.id.auditorchoose_repair, "field 'auditorchoose_repair'", AuditorChooseView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_repair, "field 'tv_save_repair' and method 'onClick'");
    target.tv_save_repair = Utils.castView(view, R.id.tv_save_repair, "field 'tv_save_repair'", TextView.class);
    view2131756714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvp_add_repairrecord = Utils.findRequiredViewAsType(source, R.id.gvp_add_repairrecord, "field 'gvp_add_repairrecord'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarRepairRecordActivity target = this.target;
    // Guards against double unbinding. Without it the listener removal below would hit null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    target.iv_appexa_back = null;
    target.tv_project_title = null;
    target.tv_repair_name = null;
    target.tv_repair_number = null;
    target.tv_repair_dept = null;
    target.tv_repair_repairor = null;
    target.tv_repair_repair_time = null;
    target.et_repair_repairamount = null;
    target.et_repair_payamount = null;
    target.et_repair_unpaidamount = null;
    target.et_repair_invoiceamount = null;
    target.et_repair_unit = null;
    target.auditorchoose_repair = null;
    target.tv_save_repair = null;
    target.gvp_add_repairrecord = null;

    // The anonymous listeners capture the activity. Clearing them stops taps from calling onClick
    // after unbind and drops that reference from the views.
    view2131756653.setOnClickListener(null);
    view2131756653 = null;
    view2131756702.setOnClickListener(null);
    view2131756702 = null;
    view2131756705.setOnClickListener(null);
    view2131756705 = null;
    view2131756706.setOnClickListener(null);
    view2131756706 = null;
    view2131756714.setOnClickListener(null);
    view2131756714 = null;
  }
}
