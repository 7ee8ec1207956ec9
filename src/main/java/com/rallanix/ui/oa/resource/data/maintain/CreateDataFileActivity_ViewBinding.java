/*
 * Connects the delete and edit buttons of a CreateDataFileActivity layout to its onViewClicked
 * method, and removes that link again on unbind. The constructor looks up both views, keeps them
 * in fields and gives each a debouncing listener that drops rapid repeat clicks. unbind clears the
 * listeners and the fields and may run only once.
 */
package com.rallanix.ui.oa.resource.data.maintain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateDataFileActivity_ViewBinding<T extends CreateDataFileActivity> implements Unbinder {
    protected T target;

    private View view2131820815;
    private View view2131820816;

    @UiThread
    public CreateDataFileActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when btn_delete is absent, so the layout needs both buttons even
        // in create mode, where showadd hides the bar.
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
        // A second unbind fails here because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131820815.setOnClickListener(null);
        view2131820815 = null;
        view2131820816.setOnClickListener(null);
        view2131820816 = null;

        this.target = null;
    }
}
