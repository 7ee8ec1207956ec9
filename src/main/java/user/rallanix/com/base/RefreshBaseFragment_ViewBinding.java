/*
 * Binds five views of a RefreshBaseFragment layout (header, footer, list and state views) to the
 * fragment's fields, with no click handling. There is only the two-argument constructor, so the
 * caller must pass the fragment's view as the search root. unbind runs once and nulls the five
 * fields.
 */
package user.rallanix.com.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.NormalFooterView;
import user.rallanix.com.widget.NormalHeaderView;

public class RefreshBaseFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It becomes null on unbind, which makes a second unbind throw.
   */
  private RefreshBaseFragment target;

  @UiThread
  public RefreshBaseFragment_ViewBinding(RefreshBaseFragment target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The string names the
    // field in that error.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", NormalHeaderView.class);
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mFooter'", NormalFooterView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", ImageView.class);
    target.mLlStateView = Utils.findRequiredViewAsType(source, R.id.ll_state_view, "field 'mLlStateView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshBaseFragment target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are null from here on, so code that outlives the view must not touch
    // them.
    target.mHeader = null;
    target.mFooter = null;
    target.mRecyclerView = null;
    target.mStateView = null;
    target.mLlStateView = null;
  }
}
