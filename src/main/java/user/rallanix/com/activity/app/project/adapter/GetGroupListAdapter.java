/*
 * Shows construction crews in a RecyclerView. onCreateViewHolder inflates list_kaoqin into a
 * MyItemViewHolder. onBindViewHolder takes the item at the position from getData(), casts it to
 * GroupListBean.ReturnDataBean, and writes groupName to the left text and groupLeader to the right
 * text. The data list must hold only that bean type, or the cast throws a ClassCastException when
 * the row is bound.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.GroupListBean;

public class GetGroupListAdapter extends StandardAdapter {
    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_kaoqin, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast holds because onCreateViewHolder here only ever returns a MyItemViewHolder.
        MyItemViewHolder viewHolder = (MyItemViewHolder) holder;
        GroupListBean.ReturnDataBean listBean = (GroupListBean.ReturnDataBean) getData().get(position);
        viewHolder.setData(listBean.groupName, listBean.groupLeader);
    }

    private class MyItemViewHolder extends ItemViewHolder {
        TextView tv_left, tv_right;

        public MyItemViewHolder(View view) {
            super(view);
            // AutoUtils.autoSize is applied to the inflated row before its child views are looked
            // up.
            AutoUtils.autoSize(itemView);
            tv_left = (TextView) itemView.findViewById(R.id.tv_left);
            tv_right = (TextView) itemView.findViewById(R.id.tv_right);
        }

        /**
         * The parameters shadow the fields, so the views are reached through this. Null strings go
         * straight to setText with no default.
         */
        public void setData(String tv_left, String tv_right) {
            this.tv_left.setText(tv_left);
            this.tv_right.setText(tv_right);
        }

    }
}
