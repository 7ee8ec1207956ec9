/*
 * Butter Knife binding for the department fragment. It finds the add-member and add-department
 * buttons in the inflated view and attaches debounced click listeners that call onViewClicked. The
 * two view fields keep the buttons so unbind can clear their listeners and drop the references.
 */
package com.rallanix.ui.oa.organization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class OrganizeStructureDepartmentFragment_ViewBinding<T extends OrganizeStructureDepartmentFragment> implements Unbinder {
  protected T target;

  private View view2131820951;

  private View view2131820952;

  @UiThread
  public OrganizeStructureDepartmentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the text describes the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_member, "method 'onViewClicked'");
    view2131820951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_department, "method 'onViewClicked'");
    view2131820952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners releases their reference to the fragment.
    view2131820951.setOnClickListener(null);
    view2131820951 = null;
    view2131820952.setOnClickListener(null);
    view2131820952 = null;

    this.target = null;
  }
}
