/*
 * Wires the save and commit buttons of CreateQualityProblemActivity to its onViewClicked through a
 * debouncing click listener. Both views must exist in the source layout or the constructor fails.
 * unbind removes the listeners, drops the view and target references, and may run only once.
 */
package com.rallanix.module.saas.projectmanage.quality.problem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateQualityProblemActivity_ViewBinding<T extends CreateQualityProblemActivity> implements Unbinder {
  protected T target;

  private View btnSaveView;
  private View btnCommitView;

  @UiThread
  public CreateQualityProblemActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the message names onViewClicked as the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
