/*
 * Binds the WebView with id web into the activity's web field, and on unbind clears that field and
 * drops the activity reference.
 */
package com.rallanix.module.saas.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class LoadWebActivity_ViewBinding<T extends LoadWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoadWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, as the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.web = null;

    this.target = null;
  }
}
