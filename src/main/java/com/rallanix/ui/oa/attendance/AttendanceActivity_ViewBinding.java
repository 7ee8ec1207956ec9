/*
 * Binds AttendanceActivity's two buttons: it looks up btn_0 and btn_1 in the source view, assigns
 * them to the activity's fields, and sends debounced clicks from both to onViewClicked. unbind
 * reverses this, clearing the fields and listeners, and may be called only once.
 */
package com.rallanix.ui.oa.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class AttendanceActivity_ViewBinding<T extends AttendanceActivity> implements Unbinder {
  protected T target;

  private View btn0ClickView;

  private View btn1ClickView;

  @UiThread
  public AttendanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_0, "field 'btn0' and method 'onViewClicked'");
    target.btn0 = Utils.castView(view, R.id.btn_0, "field 'btn0'", Button.class);
    // The view is kept so unbind can remove the listener it sets here.
    btn0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    btn1ClickView = view;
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
    // target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn0 = null;
    target.btn1 = null;

    btn0ClickView.setOnClickListener(null);
    btn0ClickView = null;
    btn1ClickView.setOnClickListener(null);
    btn1ClickView = null;

    this.target = null;
  }
}
