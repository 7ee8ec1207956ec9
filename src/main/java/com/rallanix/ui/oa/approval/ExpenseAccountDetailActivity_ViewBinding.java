/*
 * Connects the activity's avatar field and its three action buttons to a layout. The constructor
 * looks each one up in source, failing if any is absent, and routes every button click through a
 * debouncing listener to onViewClicked. The button views are kept so unbind can detach their
 * listeners and drop the references, and a second unbind throws.
 */
package com.rallanix.ui.oa.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.CircleImageView;

public class ExpenseAccountDetailActivity_ViewBinding<T extends ExpenseAccountDetailActivity> implements
        Unbinder {
    protected T target;

    private View view2131820839;

    private View view2131820840;
    private View view2131820841;

    @UiThread
    public ExpenseAccountDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field " +
                        "'headImage'",
                CircleImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
        view2131820839 = view;
        // DebouncingOnClickListener ignores clicks that follow too closely, so a rapid double tap
        // does not send approve twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_no_agree, "method 'onViewClicked'");
        view2131820840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_again, "method 'onViewClicked'");
        view2131820841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target doubles as the bound flag: it is cleared last, so a repeat call finds null and
        // throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headImage = null;

        view2131820839.setOnClickListener(null);
        view2131820839 = null;
        view2131820840.setOnClickListener(null);
        view2131820840 = null;
        view2131820841.setOnClickListener(null);
        view2131820841 = null;

        this.target = null;
    }
}
