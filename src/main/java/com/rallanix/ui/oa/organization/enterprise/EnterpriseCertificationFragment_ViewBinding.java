/*
 * Binds tvOne and llFilter into EnterpriseCertificationFragment and routes tv_one and tv_two
 * clicks to its onViewClicked through debouncing listeners. The clickable views are kept in fields
 * so that unbind can detach their listeners. unbind nulls the bound fields, the listeners and the
 * target, and it throws if the bindings are already cleared.
 */
package com.rallanix.ui.oa.organization.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class EnterpriseCertificationFragment_ViewBinding<T extends EnterpriseCertificationFragment>
		implements Unbinder {
	protected T target;

	private View view2131821360;

	private View view2131821361;

	@UiThread
	public EnterpriseCertificationFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// tv_one is both a bound field and a click target; castView checks that it is a TextView.
		view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
		target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
		view2131821360 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// ll_filter must exist and be a LinearLayout, or binding fails.
		target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
		// tv_two is bound only for its click, which onViewClicked ignores.
		view = Utils.findRequiredView(source, R.id.tv_two, "method 'onViewClicked'");
		view2131821361 = view;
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
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		// Nulls the view fields so the fragment keeps no views after unbind.
		target.tvOne = null;
		target.llFilter = null;

		view2131821360.setOnClickListener(null);
		view2131821360 = null;
		view2131821361.setOnClickListener(null);
		view2131821361 = null;

		this.target = null;
	}
}
