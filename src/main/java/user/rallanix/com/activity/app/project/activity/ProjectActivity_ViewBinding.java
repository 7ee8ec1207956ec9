/*
 * Binds ProjectActivity's expandable list and title text to the views with those ids, and clears
 * them again on unbind. The one-argument constructor searches the activity's whole window, so the
 * content view must be set first. unbind may run only once.
 */
package user.rallanix.com.activity.app.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class ProjectActivity_ViewBinding implements Unbinder {
  private ProjectActivity target;

  @UiThread
  public ProjectActivity_ViewBinding(ProjectActivity target) {
    // The decor view is the window's root, so every view in the layout the activity set is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectActivity_ViewBinding(ProjectActivity target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.title = null;
  }
}
