/*
 * ButterKnife-style binding for OrganizeStructureFragment. The constructor looks up the count
 * TextView and the ok view in the fragment's layout, and routes ok clicks to onViewClicked through
 * a debouncing listener. unbind reverses all of it.
 */
package com.rallanix.module.oa.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class OrganizeStructureFragment_ViewBinding<T extends OrganizeStructureFragment> implements Unbinder {
  protected T target;

  private View view2131820838;

  @UiThread
  public OrganizeStructureFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view2131820838 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCount = null;

    view2131820838.setOnClickListener(null);
    view2131820838 = null;

    this.target = null;
  }
}
