/*
 * Binds LogManagerActivity's add button from the inflated view and sends its clicks, debounced, to
 * onViewClicked. unbind clears the field and the listener, and throws IllegalStateException if
 * called again.
 */
package com.rallanix.ui.oa.log;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class LogManagerActivity_ViewBinding<T extends LogManagerActivity> implements Unbinder
{
    protected T target;

    private View viewAdd;

    @UiThread
    public LogManagerActivity_ViewBinding(final T target, View source)
    {
        this.target = target;
        View view;
        // Throws if the layout has no add view, with the field and method named in the message.
        view = Utils.findRequiredView(source, R.id.add, "field \'add\' and method \'onViewClicked\'");
        target.add = Utils.castView(view, R.id.add, "field \'add\'", LinearLayout.class);
        // Stored only so unbind can remove the listener.
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.add = null;

        viewAdd.setOnClickListener(null);
        viewAdd = null;

        this.target = null;
    }
}
