/*
 * Attaches tvOne and llFilter of GuaranteeManagementFragment to views looked up by id under the
 * given root, and clears both again in unbind.
 */
package com.rallanix.ui.oa.resource.business.guarantee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

/**
 * Package:     com.rallanix.ui.oa.resource.business.guarantee
 * <p> 担保管理列表
 */
public class GuaranteeManagementFragment_ViewBinding<T extends GuaranteeManagementFragment> implements Unbinder {
	protected T target;

	@UiThread
	public GuaranteeManagementFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup is required: if the id is missing or the view has another class, binding
		// fails with the quoted field name in the error.
		target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
		target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws, so unbind may run only once per
		// binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvOne = null;
		target.llFilter = null;

		// Dropping the target reference is what makes a repeated unbind detectable.
		this.target = null;
	}
}
