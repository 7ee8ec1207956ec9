/*
 * Gives GetAuditorsActivity its title text and list from the layout, and takes them back on
 * unbind. A second unbind throws IllegalStateException.
 */
package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class GetAuditorsActivity_ViewBinding implements Unbinder {
  private GetAuditorsActivity target;

  @UiThread
  public GetAuditorsActivity_ViewBinding(GetAuditorsActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetAuditorsActivity_ViewBinding(GetAuditorsActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetAuditorsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reading and then clearing target is what makes this binding single-use.
    this.target = null;

    target.title = null;
    target.listView = null;
  }
}
