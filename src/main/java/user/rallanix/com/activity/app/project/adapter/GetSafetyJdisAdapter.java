/*
 * Shows each AnQuanSafetyJdisBean.ReturnDataBean as one row of a pull-to-refresh RecyclerView
 * list. For each new row, onCreateViewHolder inflates activity_projcet_anquanjiaodi, and
 * MyItemViewHolder finds three TextViews in it. onBindViewHolder reads the item at the bound
 * position from getData() and passes its confirmName, confirmUserNames and confirmDate to setData
 * in that order.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.AnQuanSafetyJdisBean;

public class GetSafetyJdisAdapter extends StandardAdapter {
    private class MyItemViewHolder extends ItemViewHolder {
        TextView tv_company_name;
        TextView tv_name;
        TextView tv_moneyLeft;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // Despite the field names, these views come from the tv_jiaodi_name, tv_jiaodi_fuzeren
            // and tv_jiaodi_date ids, so the layout must define all three or setData throws on a
            // null view.
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_jiaodi_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_jiaodi_fuzeren);
            tv_moneyLeft = (TextView) itemView.findViewById(R.id.tv_jiaodi_date);
        }

        /**
         * Order matters: the first string fills the tv_jiaodi_name view, the second
         * tv_jiaodi_fuzeren and the third tv_jiaodi_date.
         */
        public void setData(String tv_company_name, String tv_name, String tv_moneyLeft) {
            this.tv_company_name.setText(tv_company_name);
            this.tv_name.setText(tv_name);
            this.tv_moneyLeft.setText(tv_moneyLeft);
        }
    }


    /**
     * 将自定义的ViewHolder返回到基类中
     *
     * @param viewGroup
     * @param viewType
     * @return
     */
    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_projcet_anquanjiaodi,
                viewGroup, false));
    }

    /**
     * 实现绑定的数据
     *
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        MyItemViewHolder myItemViewHolder = (MyItemViewHolder) viewHolder;
        // Every item in getData() must be an AnQuanSafetyJdisBean.ReturnDataBean, or this cast
        // throws.
        AnQuanSafetyJdisBean.ReturnDataBean listBean = (AnQuanSafetyJdisBean.ReturnDataBean) getData().get(position);
        myItemViewHolder.setData(listBean.confirmName, listBean.confirmUserNames, listBean.confirmDate);
    }


}
