/*
 * Wires SettingUsernameActivity's two annotated fields to their views and later clears them. The
 * one-argument constructor searches the activity's decor view, and findRequiredViewAsType fails if
 * an id is missing or has the wrong type.
 */
package user.rallanix.com.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class SettingUsernameActivity_ViewBinding implements Unbinder {
  private SettingUsernameActivity target;

  @UiThread
  public SettingUsernameActivity_ViewBinding(SettingUsernameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingUsernameActivity_ViewBinding(SettingUsernameActivity target, View source) {
    this.target = target;

    target.mTvProjectTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_project_title_left, "field 'mTvProjectTitleLeft'", TextView.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingUsernameActivity target = this.target;
    // unbind nulls target first, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProjectTitleLeft = null;
    target.mEtUsername = null;
  }
}
