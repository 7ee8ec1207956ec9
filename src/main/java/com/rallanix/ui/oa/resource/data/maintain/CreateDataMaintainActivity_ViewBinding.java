/*
 * Connects the delete and edit buttons of a CreateDataMaintainActivity layout to its onViewClicked
 * method, and removes that link again on unbind. Both views are looked up once and held in fields.
 * Each gets a debouncing listener so that quick double taps do not run the action twice.
 */
package com.rallanix.ui.oa.resource.data.maintain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateDataMaintainActivity_ViewBinding<T extends CreateDataMaintainActivity> implements Unbinder {
    protected T target;

    private View view2131820815;
    private View view2131820816;

    @UiThread
    public CreateDataMaintainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the view is absent, so the layout needs btn_delete and
        // btn_edit even when showadd has not yet revealed the bar.
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
        view2131820815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
        view2131820816 = view;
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
        // unbind may run only once, because target becomes null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131820815.setOnClickListener(null);
        view2131820815 = null;
        view2131820816.setOnClickListener(null);
        view2131820816 = null;

        this.target = null;
    }
}
