/*
 * Connects the activity's view fields to views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root, so it must run after the
 * layout has been set. The two-argument constructor looks up each id and casts it to the field's
 * type. unbind drops the target and sets every field to null.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

@SuppressWarnings("unchecked")
public class ProjectDepartmentActivity_ViewBinding implements Unbinder {
  private ProjectDepartmentActivity target;

  @UiThread
  public ProjectDepartmentActivity_ViewBinding(ProjectDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDepartmentActivity_ViewBinding(ProjectDepartmentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or holds a
    // different view type.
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
    ProjectDepartmentActivity target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be released even if the activity object itself
    // lives on.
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
