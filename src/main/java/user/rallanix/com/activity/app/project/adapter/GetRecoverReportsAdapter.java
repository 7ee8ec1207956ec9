/*
 * Shows payment-collection reports in a RecyclerView using the lv_item_ziliaoguanli row layout.
 * Each RecoveryReportsBean.ReturnDataBean item puts its reportTitle in the company-name view, its
 * userName in the name view and its addDateTime in the date view. Items come from getData() and
 * are cast to that bean type, so the list must hold nothing else.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.RecoveryReportsBean;

/**
 * 回款报告
 */

public class GetRecoverReportsAdapter extends StandardAdapter {
    @Override
    public GetRecoverReportsAdapter.MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GetRecoverReportsAdapter.MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_ziliaoguanli, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // onCreateViewHolder returns only MyItemViewHolder, so this cast holds for every bound
        // row.
        MyItemViewHolder viewHolder = (MyItemViewHolder) holder;
        RecoveryReportsBean.ReturnDataBean listBean = (RecoveryReportsBean.ReturnDataBean) getData().get(position);
        // The three values are passed in the order of setData's parameters: title, user name, then
        // date.
        viewHolder.setData(listBean.reportTitle, listBean.userName, listBean.addDateTime);
    }

    private class MyItemViewHolder extends ItemViewHolder {
        /**
         * tv_moneyLeft is bound to the tv_date view and receives addDateTime, not an amount.
         */
        TextView tv_company_name, tv_name, tv_moneyLeft;

        public MyItemViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(itemView);
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_moneyLeft = (TextView) itemView.findViewById(R.id.tv_date);
        }

        public void setData(String tv_company_name, String tv_name, String tv_moneyLeft) {
            this.tv_company_name.setText(tv_company_name);
            this.tv_name.setText(tv_name);
            this.tv_moneyLeft.setText(tv_moneyLeft);
        }
    }
}
