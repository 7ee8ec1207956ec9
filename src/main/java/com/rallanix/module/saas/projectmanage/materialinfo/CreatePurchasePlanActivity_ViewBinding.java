/*
 * Connects a CreatePurchasePlanActivity to its layout. The constructor finds the save and commit
 * buttons in the given root view and sends clicks on either one to the target's onViewClicked,
 * passing the clicked view so the target can tell which button was pressed. unbind removes both
 * listeners and drops all references. It may run only once: a second call finds target already
 * null and throws.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreatePurchasePlanActivity_ViewBinding<T extends CreatePurchasePlanActivity> implements Unbinder {
    protected T target;

    private View btnSaveView;
    private View btnCommitView;

    @UiThread
    public CreatePurchasePlanActivity_ViewBinding(final T target, View view) {
        this.target = target;


        // findRequiredView throws if the layout has no view with this id; the quoted text names
        // the binding in that error.
        btnSaveView = Utils.findRequiredView(view, R.id.btn_save, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked only once.
        btnSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        btnCommitView = Utils.findRequiredView(view, R.id.btn_commit, "method 'onViewClicked'");
        btnCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The null target doubles as the "already unbound" marker, set as the last step below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;

        this.target = null;
    }
}
