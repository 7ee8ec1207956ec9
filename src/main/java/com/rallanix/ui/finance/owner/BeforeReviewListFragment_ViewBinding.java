package com.rallanix.ui.finance.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

/**
 * Binds the fragment's tvOne and llFilter views and routes tv_one taps through a debouncing
 * listener to onViewClicked. The tv_one view is kept in tvOneView so unbind can detach the
 * listener; unbind then clears every reference it set.
 */
public class BeforeReviewListFragment_ViewBinding<T extends BeforeReviewListFragment> implements Unbinder {
  protected T target;

  private View tvOneView;

  @UiThread
  public BeforeReviewListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View viewTvOne = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(
        viewTvOne, R.id.tv_one, "field 'tvOne'", TextView.class);
    this.tvOneView = viewTvOne;
    // DebouncingOnClickListener forwards the tap to doClick, which passes the view on so
    // onViewClicked can switch on its id.
    viewTvOne.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFilter=Utils.findRequiredViewAsType(source,R.id.ll_filter,"field 'llFilter'",LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.tvOne = null;
    target.llFilter=null;

    tvOneView.setOnClickListener(null);
    tvOneView = null;

    this.target = null;
  }
}
