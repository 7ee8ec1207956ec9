/*
 * Shows each SecurityCheckBean.ReturnDataBean as one row of a pull-to-refresh RecyclerView list.
 * It uses the same lv_item_ziliaoguanli row layout as the change, shutdown and start-report
 * adapters. onCreateViewHolder builds a MyItemViewHolder per new row, and onBindViewHolder fills
 * it from the item at the bound position in getData(): checkObject, checker, then checkDate.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.SecurityCheckBean;

public class GetSecurCheckAdapter extends StandardAdapter {
    private class MyItemViewHolder extends ItemViewHolder {
        TextView tv_company_name;
        TextView tv_name;
        TextView tv_moneyLeft;

        /**
         * Runs once per inflated row: it sizes the row with AutoUtils, then finds the three views
         * by id so that later binds can reuse them.
         */
        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_moneyLeft = (TextView) itemView.findViewById(R.id.tv_date);
        }

        /**
         * All three views are set on every bind, so a recycled row keeps no text from its previous
         * item.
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
        return new MyItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lv_item_ziliaoguanli,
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
        // The base StandardAdapter's bind step runs before this adapter fills in the row.
        super.onBindViewHolder(viewHolder, position);
        MyItemViewHolder myItemViewHolder = (MyItemViewHolder) viewHolder;
        // The cast requires every item in getData() to be a SecurityCheckBean.ReturnDataBean.
        SecurityCheckBean.ReturnDataBean listBean = (SecurityCheckBean.ReturnDataBean) getData().get(position);
        myItemViewHolder.setData(listBean.checkObject, listBean.checker, listBean.checkDate);
    }


}
