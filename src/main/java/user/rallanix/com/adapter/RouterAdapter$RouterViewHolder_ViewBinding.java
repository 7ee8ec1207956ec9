/*
 * Attaches the router-name TextView of a row to a RouterViewHolder and detaches it again. The
 * constructor stores the holder and fills tvRouterName by id, and unbind nulls both the stored
 * holder and that field.
 */
package user.rallanix.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class RouterAdapter$RouterViewHolder_ViewBinding implements Unbinder{
	private RouterAdapter.RouterViewHolder target;
	@UiThread
	public RouterAdapter$RouterViewHolder_ViewBinding(RouterAdapter.RouterViewHolder target, View source) {
		this.target = target;
		target.tvRouterName=Utils.findRequiredViewAsType(source, R.id.tv_router_name,"field 'tvRouterName'",TextView.class);
	}
	@CallSuper
	@Override
	public void unbind() {
		RouterAdapter.RouterViewHolder target = this.target;
		// Calling unbind twice throws here, because the first call already cleared the target.
		if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
		this.target = null;

		target.tvRouterName = null;
	}
}
