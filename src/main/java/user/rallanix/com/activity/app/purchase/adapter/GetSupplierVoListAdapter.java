/*
 * Shows one supplier's account summary per RecyclerView row: supplier name, unpaid amount,
 * supplied amount and paid amount. onCreateViewHolder reuses the purchase contract row layout, so
 * MyItemViewHolder keeps that layout's view names. onBindViewHolder reads the item as
 * SupplierVoListBean.ReturnDataBean. It sends the name through getContent and each amount through
 * FormatUtils.parseMoney with a Chinese label in front, then hands all four strings to setData.
 */
package user.rallanix.com.activity.app.purchase.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.bean.SupplierVoListBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.utils.GlobalVariable;

public class GetSupplierVoListAdapter extends StandardAdapter {


    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new MyItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_purchase_contract, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        MyItemViewHolder myHolder = (MyItemViewHolder) viewHolder;
        // Items must be SupplierVoListBean.ReturnDataBean, or this cast throws ClassCastException.
        SupplierVoListBean.ReturnDataBean listBean = (SupplierVoListBean.ReturnDataBean) getData().get(position);
        // Each argument goes to the view that has the same position in setData: the name to
        // contractTitle, unpaid (wfzk) to addDateTime, supplied (ghje) to contractAmount and paid
        // (yfzk) to hasPaidAmount.
        myHolder.setData(
                getContent(listBean.supplierName),
                "未付账款(元):"+ FormatUtils.parseMoney(listBean.wfzk),
                "供货金额(元):"+ FormatUtils.parseMoney(listBean.ghje), "已付账款(元):"+FormatUtils.parseMoney(listBean.yfzk));

    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one shows GlobalVariable.NULL
     * instead of a blank cell.
     */
    public String getContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return GlobalVariable.NULL;
        } else {
            return content;
        }
    }
    private class MyItemViewHolder extends ItemViewHolder {
        /**
         * The names come from the contract layout; this adapter fills them with supplier fields,
         * as mapped in onBindViewHolder.
         */
        TextView contractTitle,addDateTime, contractAmount, hasPaidAmount;

        public MyItemViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(itemView);
            contractTitle = itemView.findViewById(R.id.contractTitle);
            addDateTime = itemView.findViewById(R.id.addDateTime);
            contractAmount = itemView.findViewById(R.id.contractAmount);
            hasPaidAmount = itemView.findViewById(R.id.hasPaidAmount);
        }

        /**
         * Arguments are applied in order to the four views, so changing the call order in
         * onBindViewHolder changes which view shows which value.
         */
        public void setData(String contractTitle, String addDateTime,String contractAmount, String hasPaidAmount) {
            this.contractTitle.setText(contractTitle);
            this.addDateTime.setText(addDateTime);
            this.contractAmount.setText(contractAmount);
            this.hasPaidAmount.setText(hasPaidAmount);

        }
    }
}
