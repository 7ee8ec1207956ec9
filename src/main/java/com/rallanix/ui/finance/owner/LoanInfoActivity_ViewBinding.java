/*
 * Finds each annotated view of LoanInfoActivity by id in the source view, assigns it to the
 * matching field, and wires the loan time row's click to onViewClicked. unbind undoes all of this:
 * it clears every bound field, removes the click listener and drops the target, so a second unbind
 * throws.
 */
package com.rallanix.ui.finance.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.PriceEditText;

public class LoanInfoActivity_ViewBinding<T extends LoanInfoActivity> implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the same view.
     */
    private View llLoanTimeView;

    @UiThread
    public LoanInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvLoanTime = Utils.findRequiredViewAsType(source, R.id.tv_loan_time, "field 'tvLoanTime'", TextView.class);
        target.tvLoanTimeRight = Utils.findRequiredViewAsType(source, R.id.tv_loan_time_right, "field 'tvLoanTimeRight'", TextView.class);
        View view;
        // Throws if ll_loan_time is missing from the layout; the message names both the field and
        // the click method that need it.
        view = Utils.findRequiredView(source, R.id.ll_loan_time, "field 'llLoanTime' and method 'onViewClicked'");
        target.llLoanTime = Utils.castView(view, R.id.ll_loan_time, "field 'llLoanTime'", LinearLayout.class);
        llLoanTimeView = view;
        // Drops taps that arrive before the previous one has been handled, so a quick double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvEndLoanTime = Utils.findRequiredViewAsType(source, R.id.tv_end_loan_time, "field 'tvEndLoanTime'", TextView.class);
        target.tvLoanTimes = Utils.findRequiredViewAsType(source, R.id.tv_loan_times, "field 'tvLoanTimes'", TextView.class);
        target.tv_baozheng = Utils.findRequiredViewAsType(source, R.id.tv_baozheng, "field 'tv_baozheng'", TextView.class);
        target.tvLoanMoney = Utils.findRequiredViewAsType(source, R.id.tv_loan_money, "field 'tvLoanMoney'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", PriceEditText.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the fields stops the activity from holding views after unbind.
        target.tvLoanTime = null;
        target.tvLoanTimeRight = null;
        target.llLoanTime = null;
        target.tvEndLoanTime = null;
        target.tvLoanTimes = null;
        target.tv_baozheng = null;
        target.tvLoanMoney = null;
        target.etMoney = null;
        target.llContainer = null;

        // Removes the listener so the view no longer calls back into the target.
        llLoanTimeView.setOnClickListener(null);
        llLoanTimeView = null;
        this.target = null;
    }
}
