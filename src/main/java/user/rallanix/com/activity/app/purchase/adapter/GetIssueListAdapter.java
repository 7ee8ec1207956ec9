/*
 * Binds records from PurchaseBodyListLateBean into a StandardAdapter list. Each row shows product
 * name, a material badge, quantity with unit, and project title. onCreateViewHolder saves the
 * parent Context in mContext and inflates the supplier row layout. onBindViewHolder reads the
 * record at the position and passes four strings to the holder. The holder's setData sets the
 * texts and chooses a badge drawable through mContext. A holder must have been created, which sets
 * mContext, before any bind.
 */
package user.rallanix.com.activity.app.purchase.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.bean.PurchaseBodyListLateBean;

public class GetIssueListAdapter extends StandardAdapter {
    /**
     * Set on every onCreateViewHolder call and read in setData when badge drawables are loaded.
     */
    private Context mContext;

    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.activity_supplier, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyItemViewHolder myholder = (MyItemViewHolder) holder;
        // Each element of getData must be a PurchaseBodyListLateBean.ReturnDataBean, or this cast
        // throws ClassCastException.
        PurchaseBodyListLateBean.ReturnDataBean listBean = (PurchaseBodyListLateBean.ReturnDataBean) getData().get(position);
        // Quantity and unit are joined by string concatenation with no separator, so 12 and m give
        // "12m".
        myholder.setData(
                listBean.productName,
                listBean.materialTypeId,
                listBean.issueQuantity + listBean.unitType,
                listBean.projectTitle
        );
    }

    /**
     * The lookups use the activity_supplier layout's ids, so tv_supplierName holds the product
     * name and tv_areaName the badge.
     */
    private class MyItemViewHolder extends ItemViewHolder {
        TextView productNameView;
        TextView materialTypeView;
        TextView quantityView;
        TextView projectTitleView;


        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            productNameView = (TextView) itemView.findViewById(R.id.tv_supplierName);
            materialTypeView = (TextView) itemView.findViewById(R.id.tv_areaName);
            quantityView = (TextView) itemView.findViewById(R.id.tv_productName);
            projectTitleView = (TextView) itemView.findViewById(R.id.tv_contacts);
        }

        public void setData(String productName,
                            String materialType,
                            String quantity,
                            String projectTitle
        ) {
            // A Resources.NotFoundException from a drawable lookup is printed and swallowed, so
            // one bad resource does not end the bind. Any view not yet updated keeps its previous
            // content.
            try {
                productNameView.setText(productName);
                quantityView.setText(quantity);

                projectTitleView.setText(projectTitle);

                if (!TextUtils.isEmpty(materialType)) {

                    // "1" gives a red main-material badge and "2" a blue auxiliary badge. Other
                    // non-empty values give a green owner-supplied badge, and a null or empty
                    // value clears the badge.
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
                    // Both the text and the background are cleared because holders are reused.
                    // Without this, a row with no type would keep an earlier record's badge.
                    materialTypeView.setText("");
                    materialTypeView.setBackground(null);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
