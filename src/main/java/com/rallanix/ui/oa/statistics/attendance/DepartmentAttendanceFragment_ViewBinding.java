/*
 * Connects a DepartmentAttendanceFragment to its layout: the constructor finds two text views and
 * a filter layout in the source view, stores them in the target's fields, and sends clicks on both
 * text views to the target's onViewClicked. The two clicked views are also kept here so that
 * unbind can remove their listeners before it clears the target's fields and this binding's own
 * reference.
 */
package com.rallanix.ui.oa.statistics.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class DepartmentAttendanceFragment_ViewBinding<T extends DepartmentAttendanceFragment> implements Unbinder {
  protected T target;

  private View view2131821360;

  private View view2131821361;

  @UiThread
  public DepartmentAttendanceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    view2131821360 = view;
    // Both text views share one debounced handler, so onViewClicked has to tell them apart by the
    // view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    view2131821361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.tvTwo = null;
    target.llFilter = null;

    view2131821360.setOnClickListener(null);
    view2131821360 = null;
    view2131821361.setOnClickListener(null);
    view2131821361 = null;

    this.target = null;
  }
}
