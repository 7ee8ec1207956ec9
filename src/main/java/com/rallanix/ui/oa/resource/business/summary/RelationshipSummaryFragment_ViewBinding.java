/*
 * Binds the filter grid and filter panel of RelationshipSummaryFragment through ButterKnife. The
 * constructor finds both views in the inflated layout and stores them in the fragment's
 * package-private fields. unbind nulls them and may be called only once per binding.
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

public class RelationshipSummaryFragment_ViewBinding<T extends RelationshipSummaryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RelationshipSummaryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup fails if the id is absent or the view has a different type; the quoted field name is
    // used in that error.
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
