/*
 * Shows the members of a crew in a RecyclerView using the list_kaoqin row layout. Each row has the
 * member's name on the left and their workerType on the right, both read from
 * GroupMemberListBean.ReturnDataBean items in getData(). The data list must hold only that type,
 * because onBindViewHolder casts each item to it.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.GroupMemberListBean;

public class GetGroupMemberListAdapter extends StandardAdapter {
    @Override
    public GetGroupMemberListAdapter.MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GetGroupMemberListAdapter.MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_kaoqin, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // onCreateViewHolder only ever creates MyItemViewHolder, which this cast relies on.
        MyItemViewHolder viewHolder = (MyItemViewHolder) holder;
        GroupMemberListBean.ReturnDataBean listBean = (GroupMemberListBean.ReturnDataBean) getData().get(position);
        // Only a null memberName is replaced, and it becomes "无" (none). An empty name stays
        // empty, and workerType is shown as it is, even when null.
        viewHolder.setData(listBean.memberName == null ? "无" : listBean.memberName, listBean.workerType);
    }

    private class MyItemViewHolder extends ItemViewHolder {
        TextView tv_left, tv_right;

        public MyItemViewHolder(View view) {
            super(view);
            // The row is scaled by AutoUtils before tv_left and tv_right are looked up in it.
            AutoUtils.autoSize(itemView);
            tv_left = (TextView) itemView.findViewById(R.id.tv_left);
            tv_right = (TextView) itemView.findViewById(R.id.tv_right);
        }

        public void setData(String tv_left, String tv_right) {
            this.tv_left.setText(tv_left);
            this.tv_right.setText(tv_right);
        }

    }
}
