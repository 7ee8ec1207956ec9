/*
 * Binds purchase records into a StandardAdapter list that reuses the contract row layout.
 * onBindViewHolder reads the PurchaseListBean.ReturnDataBean at the position and places four
 * values. The supplier name goes in the title view and an empty string in the date view. The
 * purchase number, with a 编号： label, goes in the contract-amount view. The first ten characters of
 * addDateTime go in the paid-amount view.
 */
package user.rallanix.com.activity.app.purchase.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.bean.PurchaseListBean;

/**
 * 采购模块-的采购列表
 */
public class GetPurchaseListAdapter extends StandardAdapter {
    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.activity_purchase_contract, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The base adapter's binding runs before this row's text is set.
        super.onBindViewHolder(holder, position);
        MyItemViewHolder myholder = (MyItemViewHolder) holder;
        // Each element of getData must be a PurchaseListBean.ReturnDataBean, or this cast throws
        // ClassCastException.
        PurchaseListBean.ReturnDataBean listBean = (PurchaseListBean.ReturnDataBean) getData().get(position);
        myholder.setData(listBean.supplierName,
                "",
                "编号：" + listBean.purchaseNo,
                listBean.addDateTime.substring(0, 10));
    }

    /**
     * The field names follow the contract layout's ids, not the purchase data they now hold.
     */
    private class MyItemViewHolder extends ItemViewHolder {
        TextView contractTitle;
        TextView addDateTime;
        TextView contractAmount;
        TextView hasPaidAmount;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            contractTitle = (TextView) itemView.findViewById(R.id.contractTitle);
            addDateTime = (TextView) itemView.findViewById(R.id.addDateTime);//时间
            contractAmount = (TextView) itemView.findViewById(R.id.contractAmount);//合同金额
            hasPaidAmount = (TextView) itemView.findViewById(R.id.hasPaidAmount);//已付金额
        }

        public void setData(String contractTitle,
                            String addDateTime,
                            String contractAmount,
                            String hasPaidAmount) {
            this.contractTitle.setText(contractTitle);
            this.addDateTime.setText(addDateTime);
            this.contractAmount.setText(contractAmount);
            this.hasPaidAmount.setText(hasPaidAmount);
        }
    }
}
