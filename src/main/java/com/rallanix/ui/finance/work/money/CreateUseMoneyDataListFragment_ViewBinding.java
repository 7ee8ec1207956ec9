/*
 * Connects the fragment's save and commit buttons to onViewClicked and removes that link on
 * unbind. The constructor looks up both views in source, throwing if either is missing, and wraps
 * each click in a debouncing listener so a rapid repeat click is ignored. view2131820814 keeps
 * btn_save and view2131820797 keeps btn_commit so unbind can detach them.
 */
package com.rallanix.ui.finance.work.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateUseMoneyDataListFragment_ViewBinding<T extends CreateUseMoneyDataListFragment> implements Unbinder {
    protected T target;
    private View view2131820814;
    private View view2131820797;

    @UiThread
    public CreateUseMoneyDataListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view2131820814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view2131820797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first one nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing the listeners and view references lets the views and the fragment be released
        // after unbind.
        view2131820814.setOnClickListener(null);
        view2131820814 = null;
        view2131820797.setOnClickListener(null);
        view2131820797 = null;

        this.target = null;
    }
}
