/*
 * Binds material issue records to rows of lv_item_transfer_received_add. Each row shows the
 * project title, material category, product name, measurements, unit, issued and received
 * quantities and the user name. Every text field except the category passes through getContent.
 * The category is a fixed label chosen from the numeric material type id.
 */
package user.rallanix.com.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.app.purchase.bean.IssueDetailBean;

public class GetIssueIdsAdapter extends DefaultBaseAdapter<IssueDetailBean.ReturnDataBean> {

    public GetIssueIdsAdapter(List datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), convertView, viewGroup, R.layout.lv_item_transfer_received_add, position);
        TextView projectTitle = viewHolder.getView(R.id.projectTitle);
        TextView materialTypeId = viewHolder.getView(R.id.materialTypeId);
        TextView productName = viewHolder.getView(R.id.productName);
        TextView issueQuantity = viewHolder.getView(R.id.issueQuantity);
        TextView specificationModel = viewHolder.getView(R.id.specificationModel);
        TextView units = viewHolder.getView(R.id.units);
        TextView receiveQuantity = viewHolder.getView(R.id.receiveQuantity);
        TextView userName = viewHolder.getView(R.id.userName);

        projectTitle.setText(
                getContent(datas.get(position).getProjectTitle())
        );
        // Type id 1 gives main material, 2 auxiliary material and 3 owner-supplied material; any
        // other value, such as 0, falls through to the no-category label. The getter is called
        // again for each test, so a row with id 3 makes three calls before it matches.
        if (1 == datas.get(position).getMaterialTypeId()) {
            materialTypeId.setText("主材");
        } else if (2 == datas.get(position).getMaterialTypeId()) {
            materialTypeId.setText("辅助材");
        } else if (3 == datas.get(position).getMaterialTypeId()) {
            materialTypeId.setText("甲供材");
        } else {
            materialTypeId.setText("暂无材料类别");
        }

        productName.setText(getContent(
                datas.get(position).getProductName()
        ));
        // The view named specificationModel is filled from getMeasurements.
        specificationModel.setText(getContent(
                datas.get(position).getMeasurements()
        ));
        units.setText(getContent(
                datas.get(position).getUnitType()
        ));
        issueQuantity.setText(getContent(
                datas.get(position).getIssueQuantity()
        ));
        receiveQuantity.setText(getContent(
                datas.get(position).getReceiveQuantity()
        ));
        userName.setText(getContent(
                datas.get(position).getUserName()
        ));

        return viewHolder.getConvertView();
    }
}
