/*
 * Connects the save and commit buttons of CreateDataInfoActivity to its onViewClicked handler and
 * clears those links on unbind.
 */
package com.rallanix.module.saas.projectmanage.datainfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateDataInfoActivity_ViewBinding<T extends CreateDataInfoActivity> implements Unbinder {
  protected T target;

  private View btnSaveView;
  private View btnCommitView;

  /**
   * Both buttons must exist in the layout, or findRequiredView throws; each gets a debouncing
   * listener that forwards the clicked view, so onViewClicked tells them apart by id.
   */
  @UiThread
  public CreateDataInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Listeners and view references are dropped so the activity is no longer reachable from the
    // buttons.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
