/*
 * Butter Knife binding for LinkManListFragment. The constructor looks up tv_one and ll_filter in
 * the source view and assigns them to the fragment's fields. findRequiredViewAsType throws if a
 * view is missing or has another type. unbind clears both fields and the target.
 */
package com.rallanix.module.saas.projectmanage.linkman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class LinkManListFragment_ViewBinding<T extends LinkManListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LinkManListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.llFilter = null;

    this.target = null;
  }
}
