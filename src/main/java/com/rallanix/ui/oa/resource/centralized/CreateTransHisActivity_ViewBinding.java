/*
 * Wires the save and commit buttons of CreateTransHisActivity to its onViewClicked method and
 * removes that wiring on unbind. Each button is looked up as a required view and given a
 * DebouncingOnClickListener, which filters out rapid repeat clicks. The two View fields keep the
 * buttons so unbind can clear their listeners, and a second unbind throws IllegalStateException.
 */
package com.rallanix.ui.oa.resource.centralized;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateTransHisActivity_ViewBinding<T extends CreateTransHisActivity> implements Unbinder {
    protected T target;
    private View view2131820806;
    private View view2131820797;

    @UiThread
    public CreateTransHisActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view2131820806 = view;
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
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the listeners drops the reference that each anonymous listener holds to target.
        view2131820806.setOnClickListener(null);
        view2131820806 = null;
        view2131820797.setOnClickListener(null);
        view2131820797 = null;

        this.target = null;
    }
}
