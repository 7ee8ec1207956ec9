/*
 * Connects the fragment's tvOne and llFilter fields to views found by id in the inflated layout.
 * unbind nulls both fields and the target, and calling it again throws.
 */
package com.rallanix.ui.oa.resource.business.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class ProjectVisitListFragment_ViewBinding<T extends ProjectVisitListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectVisitListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails if the id is missing or the view is not of the given
    // type.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.llFilter = null;

    this.target = null;
  }
}
