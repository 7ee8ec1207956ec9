/*
 * Connects DataListFragment to its layout. The constructor fills tvOne and llFilter from the
 * source view and routes tv_one clicks to onViewClicked through a debouncing listener. unbind
 * reverses this.
 */
package com.rallanix.module.saas.projectmanage.datainfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class DataListFragment_ViewBinding<T extends DataListFragment> implements Unbinder {
    protected T target;
    private View tvOneView;

    @UiThread
    public DataListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups fail if the view is missing. The description string names the field and
        // method that depend on it.
        view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
        target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
        // The view is kept so unbind can detach its click listener.
        tvOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvOne = null;
        target.llFilter = null;

        tvOneView.setOnClickListener(null);
        tvOneView = null;

        this.target = null;
    }
}
