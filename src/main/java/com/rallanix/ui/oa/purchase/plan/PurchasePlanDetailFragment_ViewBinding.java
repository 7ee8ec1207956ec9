/*
 * Binds PurchasePlanDetailFragment's headerLinear and release fields to their views in the source
 * layout and fails if either id is missing. unbind sets both fields and the stored target back to
 * null.
 */
package com.rallanix.ui.oa.purchase.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.RoundButton;

public class PurchasePlanDetailFragment_ViewBinding<T extends PurchasePlanDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PurchasePlanDetailFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.headerLinear = Utils.findRequiredViewAsType(source, R.id.header_linear, "field 'headerLinear'", LinearLayout.class);
        target.release = Utils.findRequiredViewAsType(source, R.id.release, "field 'release'", RoundButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headerLinear = null;
        target.release = null;

        this.target = null;
    }
}
