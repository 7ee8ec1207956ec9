/*
 * Binds a MaterialAllocationActivity to nine views of its layout and later releases them. The
 * one-argument constructor passes the window's decor view to the two-argument one, which fills
 * each field by looking up its id. unbind sets every one of those fields back to null. Binding
 * must come first and unbind may follow once, so the activity's view fields are usable only
 * between the two.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class MaterialAllocationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and held until unbind; null afterwards marks the binding as spent.
   */
  private MaterialAllocationActivity target;

  @UiThread
  public MaterialAllocationActivity_ViewBinding(MaterialAllocationActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialAllocationActivity_ViewBinding(MaterialAllocationActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    // Each lookup also casts to the named class, so a view with the right id but another type
    // makes the lookup throw instead of assigning.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialAllocationActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same nine fields the constructor set, so the activity keeps no view references;
    // code that reads them after unbind must expect null.
    target.mSwipeLayout = null;
    target.mRecyclerView = null;
    target.mBack = null;
    target.mTitle = null;
    target.mIvOne = null;
    target.mTvOne = null;
    target.mIvTow = null;
    target.mTvView = null;
    target.mIvThree = null;
  }
}
