/*
 * Ties GetGroupActivity's title and list fields to its layout views and drops them on unbind,
 * which throws if run a second time.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class GetGroupActivity_ViewBinding implements Unbinder {
  private GetGroupActivity target;

  @UiThread
  public GetGroupActivity_ViewBinding(GetGroupActivity target) {
    // The window root is where the search starts, so the whole layout the activity set is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetGroupActivity_ViewBinding(GetGroupActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind meets null and throws instead of
    // touching the activity again.
    this.target = null;

    target.title = null;
    target.listView = null;
  }
}
