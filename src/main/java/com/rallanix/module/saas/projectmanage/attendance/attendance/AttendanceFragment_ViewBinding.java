/*
 * Binds AttendanceFragment's month button and filter panel from its view and sends clicks on the
 * button to onViewClicked. unbind clears both fields and the listener, and the binder can be
 * unbound only once.
 */
package com.rallanix.module.saas.projectmanage.attendance.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class AttendanceFragment_ViewBinding<T extends AttendanceFragment> implements Unbinder {
    protected T target;

    private View tvOneView;

    @UiThread
    public AttendanceFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks tv_one, naming the field and method that
        // need it.
        view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
        target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
        tvOneView = view;
        // The debouncing listener ignores taps arriving too close together, so a quick double tap
        // opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already cleared and throws rather than quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvOne = null;
        target.llFilter = null;


        // Removes the listener so the view no longer holds a reference back to the fragment.
        tvOneView.setOnClickListener(null);
        tvOneView = null;


        this.target = null;
    }
}
