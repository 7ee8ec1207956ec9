/*
 * Binds the form activity's view fields to the views with matching ids, and routes clicks on the
 * back, applicant and submit views to target.onClick. The constructor does the lookups and wires
 * the listeners. unbind then nulls the fields and detaches the listeners, and a second call
 * throws.
 */
package user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.AuditorChooseView;

public class YinZhangJieChuDetailsActivity_ViewBinding implements Unbinder {
  private YinZhangJieChuDetailsActivity target;

  /**
   * These three fields hold the clickable views so unbind can remove their listeners.
   */
  private View view2131756653;

  private View view2131755632;

  private View view2131755637;

  @UiThread
  public YinZhangJieChuDetailsActivity_ViewBinding(YinZhangJieChuDetailsActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinZhangJieChuDetailsActivity_ViewBinding(final YinZhangJieChuDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'iv_appexa_back' and method 'onClick'");
    target.iv_appexa_back = Utils.castView(view, R.id.iv_appexa_back, "field 'iv_appexa_back'", ImageView.class);
    view2131756653 = view;
    // The debouncing listener drops rapid repeat taps before forwarding a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
    target.lv_signet_borrow = Utils.findRequiredViewAsType(source, R.id.lv_signet_borrow, "field 'lv_signet_borrow'", ListView.class);
    target.tv_borrow_department = Utils.findRequiredViewAsType(source, R.id.tv_borrow_department, "field 'tv_borrow_department'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_borrow_applicant, "field 'tv_borrow_applicant' and method 'onClick'");
    target.tv_borrow_applicant = Utils.castView(view, R.id.tv_borrow_applicant, "field 'tv_borrow_applicant'", TextView.class);
    view2131755632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_borrow_content = Utils.findRequiredViewAsType(source, R.id.et_borrow_content, "field 'et_borrow_content'", EditText.class);
    target.auditorchoose_signet = Utils.findRequiredViewAsType(source, R.id.auditorchoose_signet, "field 'auditorchoose_signet'", AuditorChooseView.class);
    view = Utils.findRequiredView(source, R.id.tv_borrow_submit, "field 'tv_borrow_submit' and method 'onClick'");
    target.tv_borrow_submit = Utils.castView(view, R.id.tv_borrow_submit, "field 'tv_borrow_submit'", TextView.class);
    view2131755637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YinZhangJieChuDetailsActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_appexa_back = null;
    target.tv_project_title = null;
    target.lv_signet_borrow = null;
    target.tv_borrow_department = null;
    target.tv_borrow_applicant = null;
    target.et_borrow_content = null;
    target.auditorchoose_signet = null;
    target.tv_borrow_submit = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view2131756653.setOnClickListener(null);
    view2131756653 = null;
    view2131755632.setOnClickListener(null);
    view2131755632 = null;
    view2131755637.setOnClickListener(null);
    view2131755637 = null;
  }
}
