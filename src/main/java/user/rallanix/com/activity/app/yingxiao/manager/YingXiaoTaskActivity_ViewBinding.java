/*
 * Binds five fields of a YingXiaoTaskActivity to views of its layout as a ButterKnife Unbinder,
 * and clears them in unbind. The one-argument constructor searches from the window's decor view,
 * while the other searches a given root. None of these views gets a click listener, so unbind has
 * only the activity's fields to null.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class YingXiaoTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind. That null is what makes a second call
   * fail.
   */
  private YingXiaoTaskActivity target;

  @UiThread
  public YingXiaoTaskActivity_ViewBinding(YingXiaoTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YingXiaoTaskActivity_ViewBinding(YingXiaoTaskActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    // ivTow is looked up under the id person, not iv_tow. The layout must therefore hold an
    // ImageView with that id, or binding throws.
    target.ivTow = Utils.findRequiredViewAsType(source, R.id.person, "field 'ivTow'", ImageView.class);
    target.lvYx = Utils.findRequiredViewAsType(source, R.id.lv_yx, "field 'lvYx'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YingXiaoTaskActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivThree = null;
    target.ivTow = null;
    target.lvYx = null;
  }
}
