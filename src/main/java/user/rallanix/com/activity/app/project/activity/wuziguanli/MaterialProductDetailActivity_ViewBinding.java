/*
 * Connects a MaterialProductDetailActivity to eight views of its layout, found by id, and
 * disconnects them again. The one-argument constructor searches the activity's window. The
 * two-argument one accepts any root view that contains all eight ids. unbind drops the activity
 * reference and nulls the same eight fields.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.widget.GridViewPicSelect;

public class MaterialProductDetailActivity_ViewBinding implements Unbinder {
  private MaterialProductDetailActivity target;

  @UiThread
  public MaterialProductDetailActivity_ViewBinding(MaterialProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root is a parameter, so binding can also run against a view other than the decor view, as
   * long as every id below is inside it.
   */
  @UiThread
  public MaterialProductDetailActivity_ViewBinding(MaterialProductDetailActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectManager = Utils.findRequiredViewAsType(source, R.id.project_manager, "field 'projectManager'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.audit = Utils.findRequiredViewAsType(source, R.id.audit, "field 'audit'", TextView.class);
    target.materialNo = Utils.findRequiredViewAsType(source, R.id.materialNo, "field 'materialNo'", TextView.class);
    // gvp_detail and listView are checked against the app's own classes, GridViewPicSelect and
    // ListViewForScrollView, so a view of another class at these ids makes the lookup throw.
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialProductDetailActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before its fields are cleared, so this binding no
    // longer keeps the activity reachable.
    this.target = null;

    target.title = null;
    target.projectName = null;
    target.projectManager = null;
    target.userName = null;
    target.audit = null;
    target.materialNo = null;
    target.gvp_detail = null;
    target.listView = null;
  }
}
