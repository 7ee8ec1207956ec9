/*
 * Wires the tvOne and llFilter fields of FollowFinanceListFragment and routes taps on tv_one and
 * tv_two to its onViewClicked; unbind reverses this. Both click views are kept in fields so their
 * listeners can be removed later.
 */
package com.rallanix.ui.oa.resource.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class FollowFinanceListFragment_ViewBinding<T extends FollowFinanceListFragment> implements Unbinder {
  protected T target;

  private View view2131821360;

  private View view2131821361;

  @UiThread
  public FollowFinanceListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_one is looked up once and serves as both the tvOne field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    view2131821360 = view;
    // DebouncingOnClickListener collapses rapid repeat taps before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_two, "method 'onViewClicked'");
    view2131821361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.llFilter = null;

    // Listeners are detached so the views no longer call into the released fragment.
    view2131821360.setOnClickListener(null);
    view2131821360 = null;
    view2131821361.setOnClickListener(null);
    view2131821361 = null;

    this.target = null;
  }
}
