/*
 * Binds the email setting screen's ten views to its fields and nulls those fields again on unbind.
 * No click listeners are set, so the binding keeps no view references of its own, and unbind only
 * clears the screen's fields.
 */
package user.rallanix.com.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;

public class EmailSettingActivity_ViewBinding implements Unbinder {
  private EmailSettingActivity target;

  @UiThread
  public EmailSettingActivity_ViewBinding(EmailSettingActivity target) {
    // Searches the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailSettingActivity_ViewBinding(EmailSettingActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    // Lookups run in the order written; if one fails, the fields after it stay unset.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    // mView is taken as a plain View with no cast, so a view of any type with this id fits.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mActivityEmailSetting = Utils.findRequiredViewAsType(source, R.id.activity_email_setting, "field 'mActivityEmailSetting'", AutoLinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailSettingActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the screen must not use them after
    // unbind.
    target.mBack = null;
    target.mIvOne = null;
    target.mTvOne = null;
    target.mView = null;
    target.mIvTow = null;
    target.mEtEmail = null;
    target.mIvThree = null;
    target.mActivityEmailSetting = null;
    target.mTitle = null;
    target.mTvView = null;
  }
}
