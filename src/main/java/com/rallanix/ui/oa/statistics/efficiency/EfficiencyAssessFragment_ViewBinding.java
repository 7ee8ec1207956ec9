/*
 * Connects an EfficiencyAssessFragment to its layout by finding the selector RecyclerView and the
 * filter panel in the source view and storing them in the target's fields. unbind clears those
 * fields and the target reference.
 */
package com.rallanix.ui.oa.statistics.efficiency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class EfficiencyAssessFragment_ViewBinding<T extends EfficiencyAssessFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EfficiencyAssessFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A target that is already cleared means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
  }
}
