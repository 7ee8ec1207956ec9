/*
 * Binds the detail activity's back button and eight text views to views found under a root view. A
 * tap on the back button is forwarded to the activity's onClick(View), which finishes the
 * activity. Every lookup is required, so a missing id or wrong type throws when the binding is
 * built. unbind nulls the fields and removes the listener, and it may be called only once.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class ZhengJianJieChuDetailActivity_ViewBinding implements Unbinder {
  private ZhengJianJieChuDetailActivity target;

  /**
   * The back button view, kept so unbind can remove its listener.
   */
  private View view2131756653;

  @UiThread
  public ZhengJianJieChuDetailActivity_ViewBinding(ZhengJianJieChuDetailActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhengJianJieChuDetailActivity_ViewBinding(final ZhengJianJieChuDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'iv_appexa_back' and method 'onClick'");
    target.iv_appexa_back = Utils.castView(view, R.id.iv_appexa_back, "field 'iv_appexa_back'", ImageView.class);
    view2131756653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the raw view on; onClick(View) switches on its id, and only the back button id is
        // handled there.
        target.onClick(p0);
      }
    });
    target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
    target.tv_cert_number = Utils.findRequiredViewAsType(source, R.id.tv_cert_number, "field 'tv_cert_number'", TextView.class);
    target.tv_cert_name = Utils.findRequiredViewAsType(source, R.id.tv_cert_name, "field 'tv_cert_name'", TextView.class);
    target.tv_cert_username = Utils.findRequiredViewAsType(source, R.id.tv_cert_username, "field 'tv_cert_username'", TextView.class);
    target.tv_cert_borrow_department = Utils.findRequiredViewAsType(source, R.id.tv_cert_borrow_department, "field 'tv_cert_borrow_department'", TextView.class);
    target.tv_cert_borrow_applicant = Utils.findRequiredViewAsType(source, R.id.tv_cert_borrow_applicant, "field 'tv_cert_borrow_applicant'", TextView.class);
    target.tv_cert_borrow_content = Utils.findRequiredViewAsType(source, R.id.tv_cert_borrow_content, "field 'tv_cert_borrow_content'", TextView.class);
    target.tv_cert_audit_name = Utils.findRequiredViewAsType(source, R.id.tv_cert_audit_name, "field 'tv_cert_audit_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhengJianJieChuDetailActivity target = this.target;
    // Throws on a second call, so the bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any repeated unbind stop at the guard above.
    this.target = null;

    target.iv_appexa_back = null;
    target.tv_project_title = null;
    target.tv_cert_number = null;
    target.tv_cert_name = null;
    target.tv_cert_username = null;
    target.tv_cert_borrow_department = null;
    target.tv_cert_borrow_applicant = null;
    target.tv_cert_borrow_content = null;
    target.tv_cert_audit_name = null;

    // Removing the listener releases the captured activity from the button.
    view2131756653.setOnClickListener(null);
    view2131756653 = null;
  }
}
