/*
 * Shows group members as two-column rows in the list_kaoqin layout, with the member name on the
 * left and the worker type on the right. Both values are run through getContent.
 */
package user.rallanix.com.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.GroupMemberListBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;

public class GetGroupMemberListAdapter extends DefaultBaseAdapter<GroupMemberListBean.ReturnDataBean> {


    public GetGroupMemberListAdapter(List datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Both text views are looked up through the holder returned here, and the row view it
        // holds is what getView returns.
        ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), convertView, viewGroup, R.layout.list_kaoqin, position);
        TextView tv_left = viewHolder.getView(R.id.tv_left);
        TextView tv_right = viewHolder.getView(R.id.tv_right);

        tv_left.setText(getContent(datas.get(position).memberName));
        tv_right.setText(getContent(datas.get(position).workerType));

        return viewHolder.getConvertView();
    }

}
