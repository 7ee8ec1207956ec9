/*
 * Wires the fragment's save and commit buttons to its onViewClicked handler through ButterKnife,
 * and clears those listeners on unbind. Both buttons are looked up as required views, so binding
 * fails if either id is missing from the layout.
 */
package com.rallanix.ui.finance.work.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateCreditDataListFragment_ViewBinding<T extends CreateCreditDataListFragment> implements Unbinder {
    protected T target;

    /**
     * These view fields are kept only so unbind can detach their listeners.
     */
    private View view2131820797;

    private View view2131820814;

    @UiThread
    public CreateCreditDataListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view2131820814 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view2131820797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Each listener is detached before its reference is dropped, so the buttons stop calling
        // into the fragment.
        view2131820814.setOnClickListener(null);
        view2131820814 = null;
        view2131820797.setOnClickListener(null);
        view2131820797 = null;

        this.target = null;
    }
}
