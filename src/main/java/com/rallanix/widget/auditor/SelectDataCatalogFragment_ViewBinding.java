package com.rallanix.widget.auditor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class SelectDataCatalogFragment_ViewBinding<T extends SelectDataCatalogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectDataCatalogFragment_ViewBinding(T target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    target.llDepartmentTitle = Utils.findRequiredViewAsType(source, R.id.ll_department, "field 'llDepartmentTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llDepartmentTitle = null;

    this.target = null;
  }
}
