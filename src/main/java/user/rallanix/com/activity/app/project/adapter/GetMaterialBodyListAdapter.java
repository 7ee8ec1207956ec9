/*
 * Lists purchase-plan material lines with a checkbox for selection. Each row shows productName,
 * projectTitle and userName, plus a red purchase-status label worked out from hasUsedQuantity. The
 * checkbox state is stored in the item's isChecd flag in the shared datas list, so a selection
 * stays with its item when rows are recycled and can be read back from that list.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.app.purchase.bean.MaterialBodyListBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;

public class GetMaterialBodyListAdapter extends DefaultBaseAdapter<MaterialBodyListBean.ReturnDataBean> {


    public GetMaterialBodyListAdapter(List datas) {
        super(datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Rows are built from the activity_purchase_plan layout through ViewHolder.get, and the
        // same holder's convert view is returned at the end.
        final ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), convertView, viewGroup, R.layout.activity_purchase_plan, position);

        CheckBox checkBox = viewHolder.getView(R.id.checkBox);
        TextView contractTitle = viewHolder.getView(R.id.contractTitle);
        TextView addDateTime = viewHolder.getView(R.id.addDateTime);
        TextView contractAmount = viewHolder.getView(R.id.contractAmount);
        TextView hasPaidAmount = viewHolder.getView(R.id.hasPaidAmount);


        contractTitle.setText(datas.get(position).getProductName());
        addDateTime.setText(datas.get(position).getProjectTitle());
        contractAmount.setText(getContent(datas.get(position).getUserName()));
        // Status comes from hasUsedQuantity. Any value above zero shows "部分采购" (partly purchased),
        // for example 3. Zero or a negative value shows "未采购" (not purchased).
        if (datas.get(position).getHasUsedQuantity() > 0) {
            hasPaidAmount.setText("部分采购");
        } else {
            hasPaidAmount.setText("未采购");

        }
        // The red colour is set on every row for both labels.
        hasPaidAmount.setTextColor(viewGroup.getContext().getResources().getColor(R.color.common_red));
        // The listener is attached before setChecked further down. As a result, setChecked fires
        // this position's listener and not one left over from the row's previous item, so no other
        // item's isChecd is overwritten.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    datas.get(position).isChecd = true;
                } else {
                    datas.get(position).isChecd = false;
                }
            }
        });

        if (datas.get(position).isChecd) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        return viewHolder.getConvertView();
    }


}
