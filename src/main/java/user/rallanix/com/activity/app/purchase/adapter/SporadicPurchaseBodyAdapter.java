/*
 * Fills one ListView row per material line of a sporadic purchase detail. getView gets a holder
 * for the row layout and looks up six text views. Name, specification, unit and quantity pass
 * through the inherited getContent, while unit price and amount pass through
 * FormatUtils.parseMoney.
 */
package user.rallanix.com.activity.app.purchase.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.app.purchase.bean.SporadicPurchaseDetailBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.adapter.DefaultBaseAdapter;

public class SporadicPurchaseBodyAdapter extends DefaultBaseAdapter<SporadicPurchaseDetailBean.ReturnDataBean.SporadicPurchaseBodyListBean > {

    public SporadicPurchaseBodyAdapter(List< SporadicPurchaseDetailBean.ReturnDataBean.SporadicPurchaseBodyListBean > datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The row built for this holder is what getConvertView returns at the end, so the ListView
        // can recycle it.
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, R.layout.lv_item_sporadicpurchasedetail, position);

        TextView productName  = (TextView) viewHolder.getView(R.id.productName);
        TextView specificationModel  = (TextView) viewHolder.getView(R.id.specificationModel);
        TextView measurementUnit  = (TextView) viewHolder.getView(R.id.measurementUnit);
        TextView purchaseQuantity  = (TextView) viewHolder.getView(R.id.purchaseQuantity);
        TextView unitPrice  = (TextView) viewHolder.getView(R.id.unitPrice);
        TextView amount  = (TextView) viewHolder.getView(R.id.amount);


        productName.setText(getContent(datas.get(position).productName));
        // The view id is specificationModel, but the value comes from the bean's specifications
        // field.
        specificationModel.setText(getContent(datas.get(position).specifications));
        measurementUnit.setText(getContent(datas.get(position).measurementUnit));
        purchaseQuantity.setText(getContent(datas.get(position).purchaseQuantity));
        // Only the two money fields use parseMoney, so price and amount are formatted the same way
        // and quantity is not.
        unitPrice.setText(FormatUtils.parseMoney(datas.get(position).unitPrice));
        amount.setText(FormatUtils.parseMoney(datas.get(position).amount));


        return viewHolder.getConvertView();
    }
}
