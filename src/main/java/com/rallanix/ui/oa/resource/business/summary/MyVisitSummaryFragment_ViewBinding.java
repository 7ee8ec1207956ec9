/*
 * Binds the two views that MyVisitSummaryFragment marks with BindView through ButterKnife. The
 * constructor looks up the filter grid and filter panel in the inflated layout and writes them
 * into the fragment's package-private fields. unbind nulls them again and may be called only once
 * per binding.
 */
package com.rallanix.ui.oa.resource.business.summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class MyVisitSummaryFragment_ViewBinding<T extends MyVisitSummaryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyVisitSummaryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has a different type; the quoted field
    // name is used in that error.
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
  }
}
