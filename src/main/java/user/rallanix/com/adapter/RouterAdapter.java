/*
 * Shows OARouterBean entries as tappable names in item_router rows. Tapping a name starts the
 * activity class held by that entry. Each bound row reads its text and target from mList by
 * position rather than from the bean argument.
 */
package user.rallanix.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.bean.OARouterBean;

public class RouterAdapter extends BaseRecyclerView<OARouterBean,RouterAdapter.RouterViewHolder>{



	public RouterAdapter(List<OARouterBean> mList, Context mContext) {
		super(mList, mContext, R.layout.item_router);
	}

	@Override
	public RouterViewHolder createViewHolder(View v, int viewType) {
		return new RouterViewHolder(v);
	}

	@Override
	public void baseOnBingViewHolder(RouterViewHolder holder, final int position, OARouterBean oaRouterBean) {
		holder.tvRouterName.setText(mList.get(position).functionName);
		holder.tvRouterName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is captured when the row is bound, so the tap starts whatever entry
				// sits at that index in mList at click time.
				mContext.startActivity(new Intent(mContext,mList.get(position).clazz));
			}
		});
	}

	class RouterViewHolder extends BaseRecyclerViewHolder {
		@BindView(R.id.tv_router_name)
		TextView tvRouterName;
		public RouterViewHolder(View itemView) {
			super(itemView);
		}
	}



}
