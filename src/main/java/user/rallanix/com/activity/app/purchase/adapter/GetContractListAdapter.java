/*
 * Binds contract records into a StandardAdapter list. onCreateViewHolder inflates the contract
 * row, and the holder scales it with AutoUtils and caches its four text views. onBindViewHolder
 * casts the item at the position to ContractListBean.ReturnDataBean and formats its fields. The
 * title goes in as is, the date is cut by FormatUtils.subDate, and both amounts go through
 * FormatUtils.parseMoney with a 元 suffix.
 */
package user.rallanix.com.activity.app.purchase.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.bean.ContractListBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;

public class GetContractListAdapter extends StandardAdapter{
    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.activity_purchase_contract,parent,false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The base adapter's own binding runs first, and this adapter's text is set after it.
        super.onBindViewHolder(holder,position);
        MyItemViewHolder myholder= (MyItemViewHolder) holder;
        // Each element of getData must be a ContractListBean.ReturnDataBean, or this cast throws
        // ClassCastException.
        ContractListBean.ReturnDataBean listBean= (ContractListBean.ReturnDataBean) getData().get(position);
        myholder.setData(listBean.contractTitle,
                "签订日期 "+FormatUtils.subDate(listBean.addDateTime),
                "合同金额:"+FormatUtils.parseMoney(listBean.contractAmount)+"元",
                "已付金额:"+FormatUtils.parseMoney(listBean.hasPaidAmount)+"元");
    }
    /**
     * The four text views are looked up once in the constructor, so each later bind only calls
     * setText.
     */
    private class MyItemViewHolder extends ItemViewHolder{
        TextView contractTitle;
        TextView addDateTime;
        TextView contractAmount;
        TextView hasPaidAmount;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            contractTitle= (TextView) itemView.findViewById(R.id.contractTitle);
            addDateTime= (TextView) itemView.findViewById(R.id.addDateTime);
            contractAmount= (TextView) itemView.findViewById(R.id.contractAmount);
            hasPaidAmount= (TextView) itemView.findViewById(R.id.hasPaidAmount);
        }
        /**
         * Takes strings that are already formatted, so labels, units and date trimming belong in
         * onBindViewHolder.
         */
        public void setData(String contractTitle,
                               String addDateTime,
                               String contractAmount,
                               String hasPaidAmount){
            this.contractTitle.setText(contractTitle);
            this.addDateTime.setText(addDateTime);
            this.contractAmount.setText(contractAmount);
            this.hasPaidAmount.setText(hasPaidAmount);
        }
    }
}
