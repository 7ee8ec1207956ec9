/*
 * Stores the WebView with id container in the activity's mContainer field; unbind sets it back to
 * null.
 */
package com.rallanix.ui.me.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class HelpDetailActivity_ViewBinding<T extends HelpDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HelpDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The cast to WebView is checked, so a view of another type under this id fails at bind time
    // rather than later.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;

    this.target = null;
  }
}
