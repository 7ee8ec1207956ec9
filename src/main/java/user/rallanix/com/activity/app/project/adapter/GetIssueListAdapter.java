/*
 * Lists material issue entries, with a checkbox on each row so the user can pick entries. Each
 * pick is stored in the item's isChecked flag inside the shared datas list. The selection
 * therefore lives with the data rather than with the row view, and it can be read back from that
 * list. Each row also shows productName, a category label worked out from materialTypeId,
 * issueQuantity joined with unitType, and projectTitle.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.app.purchase.bean.PurchaseBodyListLateBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;

public class GetIssueListAdapter extends DefaultBaseAdapter<PurchaseBodyListLateBean.ReturnDataBean> {

    /**
     * The given Context gets the AppTheme style applied to it. It is not kept after the
     * constructor returns.
     */
    public GetIssueListAdapter(Context mContext, List datas) {
        super(datas);
        mContext.setTheme(R.style.AppTheme);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), convertView, viewGroup, R.layout.lv_item__assigned_issue_list, position);

        CheckBox checkBox = viewHolder.getView(R.id.checkBox);
        // The checkbox is made visible on every row, whatever the layout's default is.
        checkBox.setVisibility(View.VISIBLE);
        TextView contractTitle = viewHolder.getView(R.id.contractTitle);
        TextView addDateTime = viewHolder.getView(R.id.detail);
        TextView contractAmount = viewHolder.getView(R.id.contractAmount);
        TextView hasPaidAmount = viewHolder.getView(R.id.hasPaidAmount);


        // The listener is attached before setChecked below. Because of that order, the setChecked
        // call reaches this row's listener and writes the same value back to this position. In the
        // other order, a recycled row's old listener would fire and overwrite the flag of the item
        // that row showed before.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    datas.get(position).isChecked = true;
                } else {
                    datas.get(position).isChecked = false;
                }
            }
        });
        if (datas.get(position).isChecked) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        contractTitle.setText(datas.get(position).productName);
        // Category label: "1" gives "主材" (main material) and "2" gives "辅助材" (auxiliary material).
        // Any other non-empty id gives "甲供材"; for example, "3" shows "甲供材". A null or empty id
        // gives "暂无类别" (no category yet).
        if (!TextUtils.isEmpty(datas.get(position).materialTypeId)) {

            if ("1".equals(datas.get(position).materialTypeId)) {
                addDateTime.setText("主材");
            } else if ("2".equals(datas.get(position).materialTypeId)) {
                addDateTime.setText("辅助材");
            } else {
                addDateTime.setText("甲供材");
            }

        } else {
            addDateTime.setText("暂无类别");
        }

        // The quantity and unit are concatenated with nothing between them, each first passed
        // through getContent.
        contractAmount.setText(getContent(datas.get(position).issueQuantity)+getContent(datas.get(position).unitType));
        hasPaidAmount.setText(getContent(datas.get(position).projectTitle));
        return viewHolder.getConvertView();
    }


}
