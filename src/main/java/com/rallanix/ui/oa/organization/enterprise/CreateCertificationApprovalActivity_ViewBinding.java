/*
 * Connects the pass and reject buttons of CreateCertificationApprovalActivity to its onViewClicked
 * through debouncing click listeners, and keeps both views so unbind can detach them. The
 * constructor binds against the given source view. unbind clears the listeners and the target, and
 * a second unbind throws.
 */
package com.rallanix.ui.oa.organization.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateCertificationApprovalActivity_ViewBinding<T extends CreateCertificationApprovalActivity>
		implements Unbinder {
	protected T target;

	/**
	 * Kept only so unbind can remove the btn_pass listener.
	 */
	private View view2131820891;

	private View view2131820892;

	@UiThread
	public CreateCertificationApprovalActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails if btn_pass is missing from the layout; the string names the
		// method for that error message.
		view = Utils.findRequiredView(source, R.id.btn_pass, "method 'onViewClicked'");
		view2131820891 = view;
		// DebouncingOnClickListener filters out rapid repeat clicks, so a double tap does not
		// submit twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_reject, "method 'onViewClicked'");
		view2131820892 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran, so a second call throws instead of dereferencing
		// cleared views.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		view2131820891.setOnClickListener(null);
		view2131820891 = null;
		view2131820892.setOnClickListener(null);
		view2131820892 = null;

		// Clearing the target releases the activity reference and marks the binding as cleared.
		this.target = null;
	}
}
