/*
 * Connects ProjectMemberFragment's expandable list field to the view with id simple_expandableELV,
 * and clears it again on unbind. The constructor sets the field from the source view; unbind nulls
 * both the target and the field.
 */
package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class ProjectMemberFragment_ViewBinding implements Unbinder {
  private ProjectMemberFragment target;

  @UiThread
  public ProjectMemberFragment_ViewBinding(ProjectMemberFragment target, View source) {
    this.target = target;

    target.simpleExpandableELV = Utils.findRequiredViewAsType(source, R.id.simple_expandableELV, "field 'simpleExpandableELV'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectMemberFragment target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleExpandableELV = null;
  }
}
