/*
 * Binds allocated-issue records into a StandardAdapter list. Each row shows product name, a
 * material badge, quantity with unit, and project title. onCreateViewHolder saves the parent
 * Context in mContext and inflates the row layout. onBindViewHolder reads the
 * AllocateIssueListBean.ReturnDataBean at the position and passes four strings to the holder. The
 * holder's setData sets the texts and loads the badge drawable through mContext. Because of that,
 * a holder must have been created, which sets mContext, before any bind.
 */
package user.rallanix.com.activity.app.purchase.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.bean.AllocateIssueListBean;

public class GetIssueBodyListAdapter extends StandardAdapter{
    /**
     * Written on every onCreateViewHolder call and read in setData to load the badge drawables.
     */
    private Context mContext;
    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext=parent.getContext();
        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.activity_supplier,parent,false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        MyItemViewHolder myholder= (MyItemViewHolder) holder;
        // Each element of getData must be an AllocateIssueListBean.ReturnDataBean, or this cast
        // throws ClassCastException.
        AllocateIssueListBean.ReturnDataBean listBean=(AllocateIssueListBean.ReturnDataBean) getData().get(position);
        // issueQuantity and unitType are joined by string concatenation with no separator, so 5
        // and kg give "5kg".
        myholder.setData(
                listBean.productName,
                listBean.materialTypeId,
                listBean.issueQuantity+listBean.unitType,
                listBean.projectTitle
        );
    }

    /**
     * The views come from the activity_supplier layout, so their ids name supplier fields, not the
     * issue data placed in them.
     */
    private class MyItemViewHolder extends ItemViewHolder{
        TextView productNameView;
        TextView materialTypeView;
        TextView quantityView;
        TextView projectTitleView;


        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // productNameView shows the product name, materialTypeView the material badge, quantityView the
            // quantity with unit, and projectTitleView the project title.
            productNameView= (TextView) itemView.findViewById(R.id.tv_supplierName);
            materialTypeView= (TextView) itemView.findViewById(R.id.tv_areaName);
            quantityView= (TextView) itemView.findViewById(R.id.tv_productName);
            projectTitleView= (TextView) itemView.findViewById(R.id.tv_contacts);
        }
        /**
         * Sets the three plain texts first, then the badge, so a badge choice never affects the
         * other views.
         */
        public void setData(String productName,
                            String materialType,
                            String quantity,
                            String projectTitle
        ){
            productNameView.setText(productName);
            quantityView.setText(quantity);

            projectTitleView.setText(projectTitle);

            // "1" gives a red main-material badge and "2" a blue auxiliary badge. Other non-empty
            // values give a green owner-supplied badge. A null or empty value clears the text and
            // background.
            if(!TextUtils.isEmpty(materialType)){

                if ("1".equals(materialType)) {
                    materialTypeView.setText("主材");
                    materialTypeView.setBackground(mContext.getResources().getDrawable(R.drawable.taskborder_red));
                } else if ("2".equals(materialType)) {
                    materialTypeView.setBackground(mContext.getResources().getDrawable(R.drawable.taskborder_bule));
                    materialTypeView.setText("辅助材");
                } else {
                    materialTypeView.setBackground(mContext.getResources().getDrawable(R.drawable.taskborder_green));
                    materialTypeView.setText("甲供材");
                }
            } else {
                // Both the text and the background are reset because holders are reused across
                // positions. Without this, a row with no type would keep the badge of the record
                // this holder showed before.
                materialTypeView.setText("");
                materialTypeView.setBackground(null);
            }

        }
    }
}
