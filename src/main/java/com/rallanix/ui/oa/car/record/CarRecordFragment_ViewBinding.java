/*
 * ButterKnife binding for CarRecordFragment: the constructor looks up recyclerViewMore and
 * llFilter in the root view, and findRequiredViewAsType throws if either id is missing or the view
 * has the wrong type. unbind nulls both fields and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.rallanix.ui.oa.car.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CarRecordFragment_ViewBinding<T extends CarRecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewMore = null;
    target.llFilter = null;

    this.target = null;
  }
}
