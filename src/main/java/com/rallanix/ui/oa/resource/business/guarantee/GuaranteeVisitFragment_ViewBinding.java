/*
 * Attaches tvOne and llFilter of GuaranteeVisitFragment to the views with matching ids under the
 * root, and clears both again in unbind.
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
 * <p> 担保管理拜访记录
 */
public class GuaranteeVisitFragment_ViewBinding<T extends GuaranteeVisitFragment> implements Unbinder {
	protected T target;

	@UiThread
	public GuaranteeVisitFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Each view is required, so a missing id or a mismatched view type stops binding with an
		// error naming the field.
		target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
		target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// The null check makes a repeated unbind throw IllegalStateException instead of passing
		// silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvOne = null;
		target.llFilter = null;

		// Clearing the reference marks this binding as spent for the check above.
		this.target = null;
	}
}
