/*
 * Wires the save and commit buttons of CreateMaterialApplyActivity to its onViewClicked method and
 * undoes that wiring in unbind. The constructor keeps the target and both views, and unbind
 * releases all three.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateMaterialApplyActivity_ViewBinding<T extends CreateMaterialApplyActivity> implements Unbinder {

    protected T target;

    private View view2131820814;
    private View view2131820797;

    @UiThread
    public CreateMaterialApplyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the string names the
        // binding in that error. Both buttons forward the clicked view through a debounced
        // listener, so onViewClicked tells them apart by id.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view2131820814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View param) {
                target.onViewClicked(param);
            }

        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view2131820797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View param) {
                target.onViewClicked(param);
            }

        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        view2131820814.setOnClickListener(null);
        view2131820814 = null;
        view2131820797.setOnClickListener(null);
        view2131820797 = null;

        this.target = null;
    }
}
