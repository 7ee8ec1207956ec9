/*
 * Binds ten views of an OfficeFragment layout to the fragment's fields. Seven of them, the two
 * buttons and five AutoLinearLayout entries, also send clicks to the fragment's onClick. For each
 * clickable view the constructor finds it, checks its type, stores it in the fragment, keeps a
 * private reference and sets a debouncing listener. The three text views get only a typed lookup.
 * unbind runs once after binding: it nulls the ten fields, then removes the seven listeners and
 * drops the kept references.
 */
package user.rallanix.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;

public class OfficeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null at the start of unbind, which makes a second unbind
   * throw.
   */
  private OfficeFragment target;

  /**
   * This field and the six below it exist only so unbind can remove each clickable view's
   * listener. The fragment's own typed fields are cleared separately.
   */
  private View btnGotoView;

  private View btnGetoffView;

  private View officeKaoqinguanliView;

  private View officeTaskManagerView;

  private View officeApproveManagerView;

  private View officeDailyManagerView;

  private View llCompanyNoticeView;

  /**
   * There is no one-argument constructor, so the caller must pass the fragment's inflated view as
   * source. Every lookup below searches inside it.
   */
  @UiThread
  public OfficeFragment_ViewBinding(final OfficeFragment target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // A typed lookup that throws if tv_date is missing or is not a TextView. The string names the
    // field in the error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // findRequiredView throws when the id is absent. Its message names both the field and the
    // onClick method, because this view serves both.
    view = Utils.findRequiredView(source, R.id.btn_goto, "field 'btnGoto' and method 'onClick'");
    // castView throws unless the found view is a Button.
    target.btnGoto = Utils.castView(view, R.id.btn_goto, "field 'btnGoto'", Button.class);
    btnGotoView = view;
    // The debouncing listener drops clicks that come right after one it has just handled. All
    // seven listeners call the same target.onClick, so the fragment must branch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getoff, "field 'btnGetoff' and method 'onClick'");
    target.btnGetoff = Utils.castView(view, R.id.btn_getoff, "field 'btnGetoff'", Button.class);
    btnGetoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This entry and the three after it, as well as ll_company_notice, must be AutoLinearLayout
    // views from the autolayout library, or the cast fails.
    view = Utils.findRequiredView(source, R.id.office_kaoqinguanli, "field 'officeKaoqinguanli' and method 'onClick'");
    target.officeKaoqinguanli = Utils.castView(view, R.id.office_kaoqinguanli, "field 'officeKaoqinguanli'", AutoLinearLayout.class);
    officeKaoqinguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.office_task_manager, "field 'officeTaskManager' and method 'onClick'");
    target.officeTaskManager = Utils.castView(view, R.id.office_task_manager, "field 'officeTaskManager'", AutoLinearLayout.class);
    officeTaskManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.office_approve_manager, "field 'officeApproveManager' and method 'onClick'");
    target.officeApproveManager = Utils.castView(view, R.id.office_approve_manager, "field 'officeApproveManager'", AutoLinearLayout.class);
    officeApproveManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.office_daily_manager, "field 'officeDailyManager' and method 'onClick'");
    target.officeDailyManager = Utils.castView(view, R.id.office_daily_manager, "field 'officeDailyManager'", AutoLinearLayout.class);
    officeDailyManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field keeps its underscored name, and the error string names it the same way.
    view = Utils.findRequiredView(source, R.id.ll_company_notice, "field 'll_company_notice' and method 'onClick'");
    target.ll_company_notice = Utils.castView(view, R.id.ll_company_notice, "field 'll_company_notice'", AutoLinearLayout.class);
    llCompanyNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two text views get a typed lookup only; no click is routed from them.
    target.tv_location_text = Utils.findRequiredViewAsType(source, R.id.tv_location_text, "field 'tv_location_text'", TextView.class);
    target.tv_username_and_dept = Utils.findRequiredViewAsType(source, R.id.tv_username_and_dept, "field 'tv_username_and_dept'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be nulled first and the fields below cleared through
    // the copy.
    OfficeFragment target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the fragment's bound fields are null, and any later use by the fragment would see
    // null.
    target.tvDate = null;
    target.btnGoto = null;
    target.btnGetoff = null;
    target.officeKaoqinguanli = null;
    target.officeTaskManager = null;
    target.officeApproveManager = null;
    target.officeDailyManager = null;
    target.ll_company_notice = null;
    target.tv_location_text = null;
    target.tv_username_and_dept = null;

    // Each listener holds the fragment through the constructor's final parameter. Removing the
    // listeners and dropping the views stops the views from keeping the fragment reachable.
    btnGotoView.setOnClickListener(null);
    btnGotoView = null;
    btnGetoffView.setOnClickListener(null);
    btnGetoffView = null;
    officeKaoqinguanliView.setOnClickListener(null);
    officeKaoqinguanliView = null;
    officeTaskManagerView.setOnClickListener(null);
    officeTaskManagerView = null;
    officeApproveManagerView.setOnClickListener(null);
    officeApproveManagerView = null;
    officeDailyManagerView.setOnClickListener(null);
    officeDailyManagerView = null;
    llCompanyNoticeView.setOnClickListener(null);
    llCompanyNoticeView = null;
  }
}
