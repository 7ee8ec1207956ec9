/*
 * Binds five fields of a YingXiaoTaskMemberActivity to views of its layout as a ButterKnife
 * Unbinder, and nulls them in unbind so the activity drops its view references. The constructor
 * taking only the activity searches from its window's decor view, which must already hold the
 * inflated layout. No listeners are attached, so nothing else needs undoing.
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

public class YingXiaoTaskMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private YingXiaoTaskMemberActivity target;

  @UiThread
  public YingXiaoTaskMemberActivity_ViewBinding(YingXiaoTaskMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YingXiaoTaskMemberActivity_ViewBinding(YingXiaoTaskMemberActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Here ivTow is found under iv_tow. Each lookup throws if the view's class differs, so the
    // layout and the field types must stay in step.
    target.ivTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'ivTow'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.lvYx = Utils.findRequiredViewAsType(source, R.id.lv_yx, "field 'lvYx'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YingXiaoTaskMemberActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivTow = null;
    target.ivThree = null;
    target.lvYx = null;
  }
}
