/*
 * Wires the pass and reject buttons of CreateAttendanceCommitApprovalActivity to its onViewClicked
 * and removes that wiring in unbind. The constructor looks up both views by id in source and keeps
 * them in fields so unbind can detach their listeners later. Both listeners pass on the clicked
 * view, so onViewClicked tells the buttons apart by id.
 */
package com.rallanix.module.saas.projectmanage.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateAttendanceCommitApprovalActivity_ViewBinding<T extends CreateAttendanceCommitApprovalActivity> implements Unbinder {
    protected T target;

    private View view2131820891;

    private View view2131820892;

    @UiThread
    public CreateAttendanceCommitApprovalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails when the layout lacks btn_pass; the string names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.btn_pass, "method 'onViewClicked'");
        view2131820891 = view;
        // ButterKnife's debouncing listener drops a click that follows another too closely, so one
        // tap leads to one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reject, "method 'onViewClicked'");
        view2131820892 = view;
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
        // target is nulled at the end of unbind, so a second call ends here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Detaching the listeners and dropping the view references stops the buttons from keeping
        // the activity reachable after unbind.
        view2131820891.setOnClickListener(null);
        view2131820891 = null;
        view2131820892.setOnClickListener(null);
        view2131820892 = null;


        this.target = null;
    }
}
