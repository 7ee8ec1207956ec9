/*
 * Binds recyclerViewMore and llFilter of a ProjectCompanyFragment to views found in the source
 * layout through ButterKnife, failing with an exception when either id is absent. unbind clears
 * both fields so the fragment stops holding those views.
 */
package com.rallanix.ui.oa.resource.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class ProjectCompanyFragment_ViewBinding<T extends ProjectCompanyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectCompanyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
  }
}
