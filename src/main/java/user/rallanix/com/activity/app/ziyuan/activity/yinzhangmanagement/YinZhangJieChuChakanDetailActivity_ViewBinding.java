/*
 * Binds the detail activity's views by id to its fields and sends back-button clicks to
 * target.onClick through ButterKnife's debouncing listener; unbind reverses this.
 */
package user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class YinZhangJieChuChakanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind finds null and throws IllegalStateException.
   */
  private YinZhangJieChuChakanDetailActivity target;

  /**
   * The back view is kept so that unbind can detach its click listener.
   */
  private View viewIvAppexaBack;

  @UiThread
  public YinZhangJieChuChakanDetailActivity_ViewBinding(YinZhangJieChuChakanDetailActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinZhangJieChuChakanDetailActivity_ViewBinding(final YinZhangJieChuChakanDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'iv_appexa_back' and method 'onClick'");
    target.iv_appexa_back = Utils.castView(view, R.id.iv_appexa_back, "field 'iv_appexa_back'", ImageView.class);
    viewIvAppexaBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onClick (and
    // finish) only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
    target.tv_signet_number = Utils.findRequiredViewAsType(source, R.id.tv_signet_number, "field 'tv_signet_number'", TextView.class);
    target.tv_signet_name = Utils.findRequiredViewAsType(source, R.id.tv_signet_name, "field 'tv_signet_name'", TextView.class);
    target.tv_borrow_department = Utils.findRequiredViewAsType(source, R.id.tv_borrow_department, "field 'tv_borrow_department'", TextView.class);
    target.tv_borrow_applicant = Utils.findRequiredViewAsType(source, R.id.tv_borrow_applicant, "field 'tv_borrow_applicant'", TextView.class);
    target.tv_borrow_content = Utils.findRequiredViewAsType(source, R.id.tv_borrow_content, "field 'tv_borrow_content'", TextView.class);
    target.tv_audit_name = Utils.findRequiredViewAsType(source, R.id.tv_audit_name, "field 'tv_audit_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinZhangJieChuChakanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, then every bound field is cleared so the activity no longer
    // holds the views.
    this.target = null;

    target.iv_appexa_back = null;
    target.tv_project_title = null;
    target.tv_signet_number = null;
    target.tv_signet_name = null;
    target.tv_borrow_department = null;
    target.tv_borrow_applicant = null;
    target.tv_borrow_content = null;
    target.tv_audit_name = null;

    viewIvAppexaBack.setOnClickListener(null);
    viewIvAppexaBack = null;
  }
}
