/*
 * Connects the btn_save and btn_commit views of a CreateQualityLogActivity to its onViewClicked
 * method through ButterKnife click listeners, and removes those listeners on unbind. The
 * constructor needs a view tree that holds both buttons, and unbind may run only once.
 */
package com.rallanix.module.saas.projectmanage.quality.log;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateQualityLogActivity_ViewBinding<T extends CreateQualityLogActivity> implements Unbinder {
  protected T target;

  private View view2131820814;

  private View view2131820797;

  @UiThread
  public CreateQualityLogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the button is missing, and names the onViewClicked binding in its
    // message.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131820814 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the current one is
    // handled, so a fast double tap does not reach onViewClicked twice.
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
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820814.setOnClickListener(null);
    view2131820814 = null;
    view2131820797.setOnClickListener(null);
    view2131820797 = null;

    this.target = null;
  }
}
