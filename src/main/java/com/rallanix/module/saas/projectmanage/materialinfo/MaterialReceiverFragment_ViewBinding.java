/*
 * Binds the four views MaterialReceiverFragment reads as fields: the header container, the release
 * button and the two section labels. Each is found by id in the source view and type-checked.
 * unbind nulls those fields and the target; a second call throws because target is already null.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.RoundButton;

public class MaterialReceiverFragment_ViewBinding<T extends MaterialReceiverFragment> implements Unbinder {
    protected T target;


    @UiThread
    public MaterialReceiverFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not the expected
        // class.
        target.headerLinear = Utils.findRequiredViewAsType(source, R.id.header_linear, "field 'headerLinear'", LinearLayout.class);
        target.release = Utils.findRequiredViewAsType(source, R.id.release, "field 'release'", RoundButton.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headerLinear = null;
        target.release = null;
        target.tv1 = null;
        target.tv2 = null;

        this.target = null;
    }
}
