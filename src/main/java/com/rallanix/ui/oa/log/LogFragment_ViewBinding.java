/*
 * Wires LogFragment's date label and filter row from the inflated view, and sends label clicks to
 * onViewClicked through a debouncing listener. unbind clears both fields and the listener, and a
 * second call throws IllegalStateException.
 */
package com.rallanix.ui.oa.log;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class LogFragment_ViewBinding<T extends LogFragment> implements Unbinder
{
    protected T target;

    private View viewTvOne;

    @UiThread
    public LogFragment_ViewBinding(final T target, View source)
    {
        this.target = target;
        View view;
        // Throws if the layout has no tv_one view, with the field and method named in the message.
        view = Utils.findRequiredView(source, R.id.tv_one, "field \'tvOne\' and method \'onViewClicked\'");
        target.tvOne = Utils.castView(view, R.id.tv_one, "field \'tvOne\'", TextView.class);
        // Kept so unbind can detach the click listener.
        viewTvOne = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });

        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field \'llFilter\'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvOne = null;
        target.llFilter = null;

        viewTvOne.setOnClickListener(null);
        viewTvOne = null;

        this.target = null;
    }
}
