/*
 * Wires SelectRoleFragment's btn_commit to onViewClicked through a debouncing listener, and
 * releases that wiring in unbind. The constructor must run before unbind, and unbind works only
 * once.
 */
package com.rallanix.ui.oa.organization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class SelectRoleFragment_ViewBinding<T extends SelectRoleFragment> implements Unbinder {
  protected T target;

  private View btnCommitView;

  @UiThread
  public SelectRoleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming onViewClicked if the layout has no
    // btn_commit.
    btnCommitView = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled.
    btnCommitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
