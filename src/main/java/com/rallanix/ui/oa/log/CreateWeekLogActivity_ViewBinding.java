/*
 * Connects CreateWeekLogActivity's annotated fields to views found in the given root view, and
 * sends clicks on the comment, save and commit buttons to the activity's single onViewClicked
 * handler. The constructor does all binding; unbind reverses it, clearing the fields and listeners
 * so the views no longer refer to the activity.
 */
package com.rallanix.ui.oa.log;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.RoundButton;

public class CreateWeekLogActivity_ViewBinding<T extends CreateWeekLogActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view2131820885;

    private View view2131820814;

    private View view2131820797;

    @UiThread
    public CreateWeekLogActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // The comment button is both a bound field and a click source, so it is looked up once and
        // used for both.
        view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
        target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", RoundButton.class);
        view2131820885 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        // Save and commit are bound only for clicks; the activity keeps no field for them.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view2131820814 = view;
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
        // target is cleared at the end, so a second unbind call fails here rather than touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etContent = null;
        target.btnComment = null;
        target.llComment = null;
        target.llAdd = null;

        view2131820885.setOnClickListener(null);
        view2131820885 = null;
        view2131820814.setOnClickListener(null);
        view2131820814 = null;
        view2131820797.setOnClickListener(null);
        view2131820797 = null;

        this.target = null;
    }
}
