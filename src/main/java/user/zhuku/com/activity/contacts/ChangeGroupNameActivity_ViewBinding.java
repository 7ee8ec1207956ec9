/*
 * Looks up the title bar, the name EditText and the root AutoLinearLayout of a
 * ChangeGroupNameActivity by their R.id values and stores them in the activity's fields; unbind
 * sets those fields back to null. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws when a view is missing or has another type, so the layout must already be set when
 * binding happens.
 */
package user.zhuku.com.activity.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.zhuku.com.R;
import user.rallanix.com.widget.TitleBarView;

public class ChangeGroupNameActivity_ViewBinding implements Unbinder {
  private ChangeGroupNameActivity target;

  @UiThread
  public ChangeGroupNameActivity_ViewBinding(ChangeGroupNameActivity target) {
    // Binding against the decor view searches the whole window, so the activity's content view
    // must be in place before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeGroupNameActivity_ViewBinding(ChangeGroupNameActivity target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.TitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mActivityChangeGroupName = Utils.findRequiredViewAsType(source, R.id.activity_change_group_name, "field 'mActivityChangeGroupName'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeGroupNameActivity target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mEtName = null;
    target.mActivityChangeGroupName = null;
  }
}
