/*
 * Connects MaterialDemandListFragment to its layout: it stores the filter label and the select-all
 * box in the fragment's fields and routes taps on select, check, ok and commit to onViewClicked.
 * Each tap goes through a DebouncingOnClickListener, and every view that gets a listener is kept
 * in a field so that unbind can remove it again.
 */
package com.rallanix.ui.oa.purchase.demand.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class MaterialDemandListFragment_ViewBinding<T extends MaterialDemandListFragment> implements Unbinder {
  protected T target;

  private View view2131821067;

  private View view2131821068;

  private View view2131820846;

  private View view2131821050;

  @UiThread
  public MaterialDemandListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups are required, so a layout without one of these ids fails here with a message naming
    // the field or method.
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", TextView.class);
    view2131821067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select-all box is only stored; its check listener is attached later, in the fragment's
    // init.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.check, "method 'onViewClicked'");
    view2131821068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view2131820846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view2131821050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and every listener this class set; a second call throws
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.select = null;
    target.checkbox = null;

    view2131821067.setOnClickListener(null);
    view2131821067 = null;
    view2131821068.setOnClickListener(null);
    view2131821068 = null;
    view2131820846.setOnClickListener(null);
    view2131820846 = null;
    view2131821050.setOnClickListener(null);
    view2131821050 = null;

    this.target = null;
  }
}
