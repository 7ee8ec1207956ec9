/*
 * Connects the fields of a ProjectManageStateActivity to the views of its layout and later
 * disconnects them, as a ButterKnife Unbinder. The one-argument constructor takes the window's
 * decor view as the root and hands over to the other constructor. That constructor finds each
 * field's view by id and assigns it into the activity. unbind reverses this by nulling every
 * assigned field, so the activity no longer holds the views once its binding is released. No click
 * listeners are set, so unbind has only fields to clear.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.NormalFooterView;
import user.rallanix.com.widget.NormalHeaderView;

public class ProjectManageStateActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity. It stays null after the first unbind.
   */
  private ProjectManageStateActivity target;

  @UiThread
  public ProjectManageStateActivity_ViewBinding(ProjectManageStateActivity target) {
    // The decor view is the window's root, so every view inflated by setContentView can be found
    // from it. That means the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectManageStateActivity_ViewBinding(ProjectManageStateActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    // mView is bound as a plain View, so unlike the other fields no type check is made for it, and
    // any view with that id will do.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", NormalHeaderView.class);
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mFooter'", NormalFooterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectManageStateActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so the check above sees null on any later
    // call even though this call goes on to null the fields.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mIvOne = null;
    target.mTvOne = null;
    target.mIvThree = null;
    target.mIvTow = null;
    target.mTvView = null;
    target.mView = null;
    target.mRecyclerView = null;
    target.mHeader = null;
    target.mFooter = null;
  }
}
