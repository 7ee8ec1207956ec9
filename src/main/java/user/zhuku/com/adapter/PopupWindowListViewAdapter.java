/*
 * Lists budget body entries in a popup's ListView, one text row per entry showing its
 * materialTitle. ViewHolder.get is given convertView, the parent and the lv_textview layout, and
 * getView sets the title text and returns that holder's view.
 */
package user.zhuku.com.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.zhuku.com.R;
import user.rallanix.com.activity.app.project.bean.SelectByPhIdBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;

public class PopupWindowListViewAdapter extends
		DefaultBaseAdapter<SelectByPhIdBean.ReturnDataBean.FnCostManageBudgetBodiesBean> {

	/**
	 * The list is untyped, but every element must be a FnCostManageBudgetBodiesBean because
	 * getView reads materialTitle from each one.
	 */
	public PopupWindowListViewAdapter(List datas) {
		super(datas);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView,
				parent, R.layout.lv_textview, position);
		TextView title = (TextView) viewHolder.getView(R.id.title);

		title.setText(datas.get(position).materialTitle);

		return viewHolder.getConvertView();
	}

}
