package com.rallanix.widget.auditor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class SelectStaffMulFragment_ViewBinding<T extends SelectStaffMulFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectStaffMulFragment_ViewBinding(T target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCount = null;

    this.target = null;
  }
}
