/*
 * Fills the fragment's tvOne date label and llFilter panel from the given root view by id and
 * type. Unbind sets both back to null so the fragment holds no views after its layout is gone.
 */
package com.rallanix.ui.oa.resource.business.construction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class ConstructionVisitFragment_ViewBinding<T extends ConstructionVisitFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConstructionVisitFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.llFilter = null;

    this.target = null;
  }
}
