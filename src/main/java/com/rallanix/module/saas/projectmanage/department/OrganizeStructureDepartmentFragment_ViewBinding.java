/*
 * Connects the two RoundButton fields of OrganizeStructureDepartmentFragment to views in the given
 * root view and routes both buttons' clicks to onViewClicked. unbind reverses this.
 */
package com.rallanix.module.saas.projectmanage.department;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.RoundButton;

public class OrganizeStructureDepartmentFragment_ViewBinding<T extends OrganizeStructureDepartmentFragment>
    implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the member button.
   */
  private View view2131820944;

  private View view2131820945;

  @UiThread
  public OrganizeStructureDepartmentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_member, "field 'btnMember' and method 'onViewClicked'");
    target.btnMember = Utils.castView(view, R.id.btn_member, "field 'btnMember'", RoundButton.class);
    view2131820944 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_department, "field 'btnDepartment' and method 'onViewClicked'");
    target.btnDepartment = Utils.castView(view, R.id.btn_department, "field 'btnDepartment'", RoundButton.class);
    view2131820945 = view;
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
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnMember = null;
    target.btnDepartment = null;

    // Listeners are removed and references dropped so this object no longer keeps the views or the
    // fragment alive.
    view2131820944.setOnClickListener(null);
    view2131820944 = null;
    view2131820945.setOnClickListener(null);
    view2131820945 = null;

    this.target = null;
  }
}
