/*
 * Binds AuthorMemberFragment's recyclerViewMore and llFilter to required views in its layout,
 * throwing if either id is absent. unbind clears both fields, and a second unbind throws because
 * target is null by then.
 */
package com.rallanix.module.saas.projectmanage.author;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class AuthorMemberFragment_ViewBinding<T extends AuthorMemberFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AuthorMemberFragment_ViewBinding(T target, View source) {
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
