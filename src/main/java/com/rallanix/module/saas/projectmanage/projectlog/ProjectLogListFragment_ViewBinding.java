/*
 * Binds the fragment's filter panel and date label fields, and sends taps on the date label to
 * onViewClicked; unbind releases all of them.
 */
package com.rallanix.module.saas.projectmanage.projectlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class ProjectLogListFragment_ViewBinding<T extends ProjectLogListFragment> implements Unbinder {
  protected T target;

  private View view2131821360;

  @UiThread
  public ProjectLogListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id, naming the field in the message.
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    // The same view serves as the tvOne field and as the click source.
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    view2131821360 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the fragment holds no views after unbind.
    target.llFilter = null;
    target.tvOne = null;
    view2131821360.setOnClickListener(null);
    view2131821360 = null;

    this.target = null;
  }
}
