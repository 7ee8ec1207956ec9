/*
 * Shows every item of a NotEstablishedListBean.ReturnDataBean list as one row that holds only the
 * item's projectTitle. The row data lives in the datas list kept by DefaultBaseAdapter. getView
 * gets a ViewHolder for the listview_item layout and fills its single name TextView.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.NotEstablishedListBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;

/**
 * 全部项目适配器
 */

public class ProjectListAllAdapter extends DefaultBaseAdapter<NotEstablishedListBean.ReturnDataBean> {

    /**
     * The list must hold only NotEstablishedListBean.ReturnDataBean items, because getView reads
     * projectTitle from each element. The raw List type lets any list compile here.
     */
    public ProjectListAllAdapter(List datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
       // Passes convertView and position to ViewHolder.get, which returns the holder for this row.
       // The row's view comes back from getConvertView.
       ViewHolder holder= ViewHolder.get(viewGroup.getContext(), convertView, viewGroup, R.layout.listview_item, position);
        TextView name = (TextView) holder.getView(R.id.name);
        // The title goes through the base adapter's getContent before it is set on the TextView.
        name.setText(getContent(datas.get(position).projectTitle));
        return holder.getConvertView();
    }
}
