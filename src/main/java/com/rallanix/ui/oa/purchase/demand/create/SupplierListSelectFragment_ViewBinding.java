/*
 * Butter Knife binding for SupplierListSelectFragment: it fills tvOne and llFilter from the root
 * view and sends clicks on the add, back and commit views to onViewClicked through debouncing
 * listeners. Each clicked view is kept in a field so unbind can remove its listener. unbind clears
 * the fragment's fields and its own, and works only once.
 */
package com.rallanix.ui.oa.purchase.demand.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class SupplierListSelectFragment_ViewBinding<T extends SupplierListSelectFragment> implements Unbinder {
  protected T target;

  private View view2131820823;

  private View view2131821102;

  private View view2131820797;

  @UiThread
  public SupplierListSelectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type, so the layout must
    // contain both views.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131820823 = view;
    // The debouncing listener drops repeat clicks that arrive before the first is handled, so a
    // quick double tap on commit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131821102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131820797 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.llFilter = null;

    // Removing the listeners drops their references to the fragment along with the view
    // references.
    view2131820823.setOnClickListener(null);
    view2131820823 = null;
    view2131821102.setOnClickListener(null);
    view2131821102 = null;
    view2131820797.setOnClickListener(null);
    view2131820797 = null;

    this.target = null;
  }
}
