/*
 * Connects the activity's next button to onViewClicked with a debouncing click listener and
 * removes that link on unbind. The constructor finds the required view, keeps it and sets the
 * listener; unbind fails if called twice, then clears the listener and both references.
 */
package com.rallanix.ui.finance.work.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateProjectCreditActivity_ViewBinding<T extends CreateProjectCreditActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from the same view.
     */
    private View view2131820893;

    @UiThread
    public CreateProjectCreditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        view2131820893 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        view2131820893.setOnClickListener(null);
        view2131820893 = null;

        this.target = null;
    }
}
