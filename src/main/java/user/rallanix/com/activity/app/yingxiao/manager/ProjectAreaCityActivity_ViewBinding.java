/*
 * Looks up the views ProjectAreaCityActivity uses from a root view, stores them in its fields, and
 * nulls them on unbind. The one-argument constructor reads the root from the activity's window, so
 * the content view must be set first, and unbind may run only once.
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

public class ProjectAreaCityActivity_ViewBinding implements Unbinder {
  private ProjectAreaCityActivity target;

  @UiThread
  public ProjectAreaCityActivity_ViewBinding(ProjectAreaCityActivity target) {
    // Uses the window's decor view as the root so every id in the layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectAreaCityActivity_ViewBinding(ProjectAreaCityActivity target, View source) {
    this.target = target;

    // Fails with an error naming the quoted field if the id is missing under source or the view
    // has another class.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectAreaCityActivity target = this.target;
    // A null target means bindings were already released, so repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
  }
}
