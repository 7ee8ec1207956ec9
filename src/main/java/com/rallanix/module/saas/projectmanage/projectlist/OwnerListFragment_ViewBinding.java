/*
 * Wires OwnerListFragment's three header TextViews and filter row to views in the inflated layout.
 * Each header's click is forwarded to onViewClicked through a DebouncingOnClickListener. unbind
 * reverses this: it nulls the fields and removes the listeners.
 */
package com.rallanix.module.saas.projectmanage.projectlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class OwnerListFragment_ViewBinding<T extends OwnerListFragment> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept in fields so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View view2131821360;

  private View view2131821361;

  private View view2131821362;

  @UiThread
  public OwnerListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView fail with the quoted field description when the id is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    view2131821360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    view2131821361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    view2131821362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The filter row is bound as a field only; it gets no click listener.
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.llFilter = null;

    view2131821360.setOnClickListener(null);
    view2131821360 = null;
    view2131821361.setOnClickListener(null);
    view2131821361 = null;
    view2131821362.setOnClickListener(null);
    view2131821362 = null;

    this.target = null;
  }
}
