/*
 * Connects CommonFragment's ll_item, title and image_add views to its fields, and sends clicks on
 * title and image_add to onViewClicked through ButterKnife debounced listeners. unbind clears the
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.rallanix.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CommonFragment_ViewBinding<T extends CommonFragment> implements Unbinder
{
	protected T target;
	
	/**
	 * Kept so unbind can detach the title click listener.
	 */
	private View view2131820597;
	
	private View view2131821458;
	
	@UiThread
	public CommonFragment_ViewBinding(final T target, View source)
	{
		this.target = target;
		
		View view;
		// findRequiredView throws when the id is absent from the layout, naming the field in the
		// message.
		target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
		target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
		view2131820597 = view;
		// The debouncing listener drops a repeat click that arrives while the previous one is
		// still being dispatched.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'onViewClicked'");
		target.imageAdd = Utils.castView(view, R.id.image_add, "field 'imageAdd'", ImageView.class);
		view2131821458 = view;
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
		// A second unbind finds target already null and fails fast instead of clearing twice.
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		
		target.llItem = null;
		target.title = null;
		target.imageAdd = null;
		
		view2131820597.setOnClickListener(null);
		view2131820597 = null;
		view2131821458.setOnClickListener(null);
		view2131821458 = null;
		
		this.target = null;
	}
}
