/*
 * Binds SafeInfoListFragment's date button to the tvOne field and to the onViewClicked handler,
 * and binds the filter container to llFilter, looking both up in the given source view. The click
 * goes through a debouncing listener, and the view is kept so unbind can remove the listener.
 * unbind clears both fields and the listener, and throws if the bindings were already cleared.
 */
package com.rallanix.module.saas.projectmanage.projectsafe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class SafeInfoListFragment_ViewBinding<T extends SafeInfoListFragment> implements Unbinder {
  protected T target;

  private View view2131821360;

  @UiThread
  public SafeInfoListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    view2131821360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the fragment no longer holds these views after unbind.
    target.tvOne = null;
    target.llFilter = null;

    view2131821360.setOnClickListener(null);
    view2131821360 = null;

    this.target = null;
  }
}
