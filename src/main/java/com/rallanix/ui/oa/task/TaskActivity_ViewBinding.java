package com.rallanix.ui.oa.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class TaskActivity_ViewBinding<T extends TaskActivity> implements Unbinder {
  protected T target;

  private View view2131820683;

  @UiThread
  public TaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.add = Utils.castView(view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'"), R.id.add, "field 'add'", LinearLayout.class);
    view2131820683 = view;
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

    target.add = null;

    view2131820683.setOnClickListener(null);
    view2131820683 = null;

    this.target = null;
  }
}
