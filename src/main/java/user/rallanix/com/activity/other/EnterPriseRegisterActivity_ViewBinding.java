/*
 * Binds the enterprise registration screen. The phone, code, enterprise name, name and password
 * inputs and the scroll container become plain fields. The back, commit, get-code and service
 * agreement texts become fields whose clicks all go to the screen's onClick(View). Those four
 * views are also held privately so unbind can remove their listeners after nulling the screen's
 * fields. Use one binding per layout and unbind it once.
 */
package user.rallanix.com.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class EnterPriseRegisterActivity_ViewBinding implements Unbinder {
  private EnterPriseRegisterActivity target;

  /**
   * Private references to the four clickable views; only unbind reads them.
   */
  private View tvBackView;

  private View tvCommitView;

  private View tvAuthCodeView;

  private View tvServiceAgreementView;

  @UiThread
  public EnterPriseRegisterActivity_ViewBinding(EnterPriseRegisterActivity target) {
    // Without a root, lookups run on the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterPriseRegisterActivity_ViewBinding(final EnterPriseRegisterActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // The view is fetched untyped first so the same reference can be cast into tvBack and also get
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores clicks until its posted re-enable runs, so a fast double tap
    // on commit or get-code reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Input fields take no clicks; lookups run in the order written, so a failure leaves the
    // fields after it unset.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_passWord, "field 'etPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_code, "field 'tvAuthCode' and method 'onClick'");
    target.tvAuthCode = Utils.castView(view, R.id.tv_auth_code, "field 'tvAuthCode'", TextView.class);
    tvAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "field 'tvServiceAgreement' and method 'onClick'");
    target.tvServiceAgreement = Utils.castView(view, R.id.tv_service_agreement, "field 'tvServiceAgreement'", TextView.class);
    tvServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll container is bound last, as a plain field with no listener.
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterPriseRegisterActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten screen fields are nulled before the listeners are detached.
    target.tvBack = null;
    target.tvCommit = null;
    target.etPhoneNumber = null;
    target.etAuthCode = null;
    target.etEnterpriseName = null;
    target.etName = null;
    target.etPassWord = null;
    target.tvAuthCode = null;
    target.tvServiceAgreement = null;
    target.main = null;

    // Detaching removes each listener's reference to the screen from its view.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvAuthCodeView.setOnClickListener(null);
    tvAuthCodeView = null;
    tvServiceAgreementView.setOnClickListener(null);
    tvServiceAgreementView = null;
  }
}
