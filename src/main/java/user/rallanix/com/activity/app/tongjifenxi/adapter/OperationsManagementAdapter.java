/*
 * Binds intelligent operations rows from the StandardAdapter's data list. Each row shows the
 * project name, alarm count, owner evaluation count and staff count, each wrapped in a fixed
 * label. Every data item must be an OperationsManagementListBean.ReturnDataBean, and the holder
 * only caches its four text views and sets their text.
 */
package user.rallanix.com.activity.app.tongjifenxi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.OperationsManagementListBean;

/**
 * 智能化运维
 */

public class OperationsManagementAdapter extends StandardAdapter {

    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyItemViewHolder mViewHolder = new MyItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_tongji_operationmanagement, parent, false));
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyItemViewHolder mHolder = (MyItemViewHolder) holder;

        // The cast requires every element of getData() to be an
        // OperationsManagementListBean.ReturnDataBean.
        OperationsManagementListBean.ReturnDataBean listBean = (OperationsManagementListBean.ReturnDataBean) getData()
                .get(position);
        // Each count is wrapped in its label and unit. For example, alarmStatNum 5 gives "预警统计 5次"
        // and deptUserNum 8 gives "人工统计 8人".
        mHolder.setData(listBean.projectName,
                "预警统计 " + listBean.alarmStatNum+"次",
                "业主评价 " + listBean.ownerEvalNum+"次",
                "人工统计 " + listBean.deptUserNum+"人");
    }

    class MyItemViewHolder extends ItemViewHolder {
        TextView tvLeftDown;
        TextView tvLeftUp;
        TextView tvRightUp;
        TextView tvRightDown;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // Passing the holder itself compiles only because ItemViewHolder is a
            // View.OnClickListener, so row clicks go to whatever onClick that type provides.
            itemView.setOnClickListener(this);
            tvLeftDown = (TextView) itemView.findViewById(R.id.tv_left_down);
            tvLeftUp = (TextView) itemView.findViewById(R.id.tv_left_up);
            tvRightUp = (TextView) itemView.findViewById(R.id.tv_right_up);
            tvRightDown = (TextView) itemView.findViewById(R.id.tv_right_down);
        }

        public void setData(String mLeftUp, String mLeftDown, String mRightUp, String mRightDown) {
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);
            tvRightUp.setText(mRightUp);
            tvRightDown.setText(mRightDown);
        }
    }
}
