/*
 * Connects QRLoginActivity's annotated fields and click method to views by id in the constructor
 * and reverses it in unbind. Both buttons route to the single onViewClicked, and the button views
 * are kept so their listeners can be removed later.
 */
package com.rallanix.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.CircleImageView;
import com.rallanix.widget.RoundButton;

public class QRLoginActivity_ViewBinding<T extends QRLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear listeners on the same views that received them.
   */
  private View btnOkView;
  private View btnCancelView;

  @UiThread
  public QRLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircleImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", RoundButton.class);
    btnOkView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap on ok posts the uuid once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", RoundButton.class);
    btnCancelView = view;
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
    // target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImage = null;
    target.head = null;
    target.name = null;
    target.btnOk = null;
    target.btnCancel = null;

    // Removing the listeners stops the views from keeping references to target through the
    // anonymous classes.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    this.target = null;
  }
}
