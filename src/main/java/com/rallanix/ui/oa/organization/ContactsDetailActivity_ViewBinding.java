/*
 * Connects ContactsDetailActivity's fields and click handlers to a root view, and undoes that on
 * unbind. The constructor finds each required view by id and type and writes it into the
 * activity's fields. It then routes taps on the message and call views to onViewClicked through
 * debounced listeners. unbind clears those fields and listeners and drops the target, so a second
 * unbind throws.
 */
package com.rallanix.ui.oa.organization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.CircleImageView;

public class ContactsDetailActivity_ViewBinding<T extends ContactsDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listeners from these two views.
     */
    private View messageView;
    private View callView;

    @UiThread
    public ContactsDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
        target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'",
                CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
        messageView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap starts the dialer or
        // messaging app only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
        callView = view;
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
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvName = null;
        target.tvOrg = null;
        target.tvRole = null;
        target.tvPhone = null;
        target.tvEmail = null;
        target.head = null;
        target.head_image = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // callbacks into the activity.
        messageView.setOnClickListener(null);
        messageView = null;
        callView.setOnClickListener(null);
        callView = null;

        this.target = null;
    }
}
