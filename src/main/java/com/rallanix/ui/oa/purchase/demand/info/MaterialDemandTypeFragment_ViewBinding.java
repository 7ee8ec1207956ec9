/*
 * Binds the fragment's select, checkbox and llBottom views and routes clicks on select, check and
 * ok to onViewClicked through debouncing listeners. The constructor does the wiring, and unbind
 * clears the fields and detaches the listeners.
 */
package com.rallanix.ui.oa.purchase.demand.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class MaterialDemandTypeFragment_ViewBinding<T extends MaterialDemandTypeFragment> implements Unbinder {
	protected T target;

	/**
	 * Each clickable view is kept so unbind can remove its listener.
	 */
	private View view2131821067;

	private View view2131821068;

	private View view2131820846;

	@UiThread public MaterialDemandTypeFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// A missing required view makes this lookup fail while binding, not later on use.
		view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
		target.select = Utils.castView(view, R.id.select, "field 'select'", TextView.class);
		view2131821067 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
		target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.check, "method 'onViewClicked'");
		view2131821068 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
		view2131820846 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override @CallSuper public void unbind() {
		T target = this.target;
		// A second unbind call throws, because target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.select = null;
		target.checkbox = null;
		target.llBottom = null;

		view2131821067.setOnClickListener(null);
		view2131821067 = null;
		view2131821068.setOnClickListener(null);
		view2131821068 = null;
		view2131820846.setOnClickListener(null);
		view2131820846 = null;

		// Dropping the target reference lets the fragment be released and marks the binding as
		// cleared.
		this.target = null;
	}
}
