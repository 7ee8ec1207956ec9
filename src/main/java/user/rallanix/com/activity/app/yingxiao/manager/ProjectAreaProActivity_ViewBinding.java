/*
 * Looks up the views ProjectAreaProActivity uses from a root view and stores them in its matching
 * fields, then nulls them on unbind. The one-argument constructor takes the root from the
 * activity's window, so the content view must already be set. A binding is released once: unbind
 * clears its target first and throws on a repeat call.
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

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;

public class ProjectAreaProActivity_ViewBinding implements Unbinder {
  private ProjectAreaProActivity target;

  @UiThread
  public ProjectAreaProActivity_ViewBinding(ProjectAreaProActivity target) {
    // Delegates with the window's decor view so every id in the inflated layout is reachable
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectAreaProActivity_ViewBinding(ProjectAreaProActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is not found under source
    // or the view is of another class.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
    target.mActivityProjectAreaPro = Utils.findRequiredViewAsType(source, R.id.activity_project_area_pro, "field 'mActivityProjectAreaPro'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectAreaProActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before clearing the activity's fields.
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.mBack = null;
    target.mTitle = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mIvThree = null;
    target.mTvOne = null;
    target.mTvView = null;
    target.mLv = null;
    target.mActivityProjectAreaPro = null;
  }
}
