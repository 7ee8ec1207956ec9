/*
 * Fills DataListFragment's tvOne and llFilter fields from the inflated view and sets them back to
 * null on unbind. findRequiredViewAsType throws when a view is missing or has another type. unbind
 * throws if it is called a second time.
 */
package com.rallanix.ui.oa.resource.data.maintain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class DataListFragment_ViewBinding<T extends DataListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DataListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvOne = null;
        target.llFilter = null;

        this.target = null;
    }
}
