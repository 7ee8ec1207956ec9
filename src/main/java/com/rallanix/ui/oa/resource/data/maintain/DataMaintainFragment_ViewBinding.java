/*
 * Connects DataMaintainFragment to its inflated layout: it looks up the breadcrumb bar and the
 * bottom bar into the fragment's fields and sends clicks on the three buttons to onViewClicked.
 * The button views are kept so unbind can detach their listeners and clear every reference;
 * calling unbind on an already-cleared binding throws.
 */
package com.rallanix.ui.oa.resource.data.maintain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class DataMaintainFragment_ViewBinding<T extends DataMaintainFragment> implements Unbinder {
  protected T target;

  private View viewBtnCreateCatalog;

  private View viewBtnCreateFile;

  private View viewBtnEdit;

  @UiThread
  public DataMaintainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type, using the description
    // to name the field in the error.
    target.llDepartmentTitle = Utils.findRequiredViewAsType(source, R.id.ll_department, "field 'llDepartmentTitle'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_create_catalog, "method 'onViewClicked'");
    viewBtnCreateCatalog = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has just passed on,
    // so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_file, "method 'onViewClicked'");
    viewBtnCreateFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    viewBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is nulled last, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llDepartmentTitle = null;
    target.llBottom = null;

    viewBtnCreateCatalog.setOnClickListener(null);
    viewBtnCreateCatalog = null;
    viewBtnCreateFile.setOnClickListener(null);
    viewBtnCreateFile = null;
    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;

    this.target = null;
  }
}
