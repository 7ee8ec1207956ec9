/*
 * Fills one ListView row per purchase plan line (PurchaseBodyListBean) in a purchase plan detail.
 * getView gets a holder for the row layout, finds fifteen text views and sets each from the line
 * at that position. Plain fields pass through the inherited getContent, and unit and total price
 * go through FormatUtils.parseMoney. Receive state, material type and receiver are turned into
 * fixed Chinese labels instead of raw values.
 */
package user.rallanix.com.activity.app.purchase.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.app.purchase.bean.PurchaseDetailBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.adapter.DefaultBaseAdapter;

public class PurchaseDetailAdapter extends DefaultBaseAdapter<PurchaseDetailBean.ReturnDataBean.PurchaseBodyListBean> {

    public PurchaseDetailAdapter(List<PurchaseDetailBean.ReturnDataBean.PurchaseBodyListBean> datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The holder comes from ViewHolder.get with convertView, and its getConvertView is the row
        // view returned at the end.
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, R.layout.lv_iten_purchase_detail, position);
        TextView ProjectTitle = (TextView) viewHolder.getView(R.id.projectTitle);

        ProjectTitle.setText(getContent(datas.get(position).getProjectTitle()));

        TextView userName = (TextView) viewHolder.getView(R.id.userName);
        TextView materialTypeId = (TextView) viewHolder.getView(R.id.materialTypeId);
        TextView productName = (TextView) viewHolder.getView(R.id.productName);
        TextView specificationModel = (TextView) viewHolder.getView(R.id.specificationModel);
        TextView units = (TextView) viewHolder.getView(R.id.units);
        TextView budgetQuantity = (TextView) viewHolder.getView(R.id.budgetQuantity);
        TextView hasUsedQuantity = (TextView) viewHolder.getView(R.id.hasUsedQuantity);
        TextView applyQuantity = (TextView) viewHolder.getView(R.id.applyQuantity);
        TextView purchasingQuantity = (TextView) viewHolder.getView(R.id.purchasingQuantity);
        TextView unitPrice = (TextView) viewHolder.getView(R.id.unitPrice);
        TextView totalPrice = (TextView) viewHolder.getView(R.id.totalPrice);
        TextView receiver = (TextView) viewHolder.getView(R.id.receiver);
        TextView receiveTime = (TextView) viewHolder.getView(R.id.receiveTime);
        TextView receiveState = (TextView) viewHolder.getView(R.id.receiveState);


        userName.setText(getContent(datas.get(position).getUserName()));

        // Whatever this sets is always replaced by the category label chosen further down, so only
        // that mapping reaches the screen.
        materialTypeId.setText(getContent(datas.get(position).getMaterialTypeId()));
        productName.setText(getContent(datas.get(position).getProductName()));

        specificationModel.setText(getContent(datas.get(position).getSpecificationModel()));

        units.setText(getContent(datas.get(position).getUnits()));

        budgetQuantity.setText(getContent(datas.get(position).getBudgetQuantity()));

        hasUsedQuantity.setText(getContent(datas.get(position).getHasUsedQuantity()));

        applyQuantity.setText(getContent(datas.get(position).getApplyQuantity()));

        purchasingQuantity.setText(getContent(datas.get(position).getPurchasingQuantity()));

        // Prices go through FormatUtils.parseMoney instead of getContent, so both price cells use
        // the same money format.
        unitPrice.setText(FormatUtils.parseMoney(datas.get(position).getUnitPrice()));

        totalPrice.setText(FormatUtils.parseMoney(datas.get(position).getTotalPrice()));

        // Only the value 1 counts as received (已接收); every other value, 0 included, shows not
        // received (未接收).
        if (datas.get(position).getReceiveState() == 1) {
            receiveState.setText("已接收");
        } else {
            receiveState.setText("未接收");
        }

        receiveTime.setText(getContent(datas.get(position).getReceiveTime()));

        // Type 1 shows main material (主材), 2 auxiliary material (辅材) and 3 party-A-supplied
        // material (甲供材). Any other value shows that there is no category (暂无材料类别).
        if (datas.get(position).getMaterialTypeId() == 1) {
            materialTypeId.setText("主材");
        } else if (datas.get(position).getMaterialTypeId() == 2) {
            materialTypeId.setText("辅材");
        } else if (datas.get(position).getMaterialTypeId() == 3) {
            materialTypeId.setText("甲供材");
        } else {
            materialTypeId.setText("暂无材料类别");
        }

        // A null or empty receiver shows 暂无 (none yet) instead of whatever getContent would
        // produce.
        if (TextUtils.isEmpty(datas.get(position).getReceiver())) {
            receiver.setText("暂无");
        } else {
            receiver.setText(getContent(datas.get(position).getReceiver()));
        }


        // The view is returned so the ListView can pass it back as convertView when it recycles
        // the row.
        return viewHolder.getConvertView();
    }
}
