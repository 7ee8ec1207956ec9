/*
 * Binds a ChangeGroupNameActivity's title bar, name input and root layout to their views as a
 * ButterKnife Unbinder, and nulls them again in unbind. No click listeners are set, so unbind has
 * no views of its own to clear.
 */
package user.rallanix.com.activity.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;
import user.rallanix.com.widget.TitleBarView;

public class ChangeGroupNameActivity_ViewBinding implements Unbinder {
  private ChangeGroupNameActivity target;

  @UiThread
  public ChangeGroupNameActivity_ViewBinding(ChangeGroupNameActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeGroupNameActivity_ViewBinding(ChangeGroupNameActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.TitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // The root layout is bound as an AutoLinearLayout. Changing its type in the layout makes this
    // lookup throw.
    target.mActivityChangeGroupName = Utils.findRequiredViewAsType(source, R.id.activity_change_group_name, "field 'mActivityChangeGroupName'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeGroupNameActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three fields set in the constructor are nulled, and in the same order they were
    // bound.
    target.mTitleBarView = null;
    target.mEtName = null;
    target.mActivityChangeGroupName = null;
  }
}
