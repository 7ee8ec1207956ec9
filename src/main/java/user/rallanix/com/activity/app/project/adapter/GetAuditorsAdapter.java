/*
 * Fills a plain list with auditors. Each row is obtained through the ViewHolder helper with the
 * listview_item layout. It shows the item's user name in the name view and the department name in
 * the download view, and both values pass through getContent first.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.ProgectManagerListBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;

public class GetAuditorsAdapter extends DefaultBaseAdapter<ProgectManagerListBean.ReturnDataBean> {
	public GetAuditorsAdapter(List data) {
		super(data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		// The incoming convertView and position are handed to the helper, and the view it returns
		// below is what the list shows.
		ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), convertView, viewGroup, R.layout.listview_item, position);
		TextView name = viewHolder.getView(R.id.name);
		TextView download = viewHolder.getView(R.id.download);
		name.setText(getContent(datas.get(position).userName));
		download.setText(getContent(datas.get(position).deptName));
		return viewHolder.getConvertView();
	}
}
