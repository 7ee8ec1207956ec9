/*
 * Lists the products of a material detail record: category, name, specification, unit, budget
 * quantity, used quantity and applied quantity. Values are written straight to the views without
 * getContent. Only the category is turned into a fixed label.
 */
package user.rallanix.com.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.MaterialProductsDetail;
import user.rallanix.com.activity.app.project.utils.ViewHolder;

public class MaterialProductsAdapter extends DefaultBaseAdapter<MaterialProductsDetail.ReturnDataBean.ProductListBean> {


    public MaterialProductsAdapter(List datas) {
        super(datas);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The lv_iten_materiadetail row layout is used, and each bind looks up all seven text
        // views again through the holder.
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, R.layout.lv_iten_materiadetail, position);
        TextView materialTypeName = viewHolder.getView(R.id.materialTypeName);
        TextView productName = viewHolder.getView(R.id.productName);
        TextView specificationModel = viewHolder.getView(R.id.specificationModel);
        TextView units = viewHolder.getView(R.id.units);
        TextView budgetQuantity = viewHolder.getView(R.id.budgetQuantity);
        TextView hasUsedQuantity = viewHolder.getView(R.id.hasUsedQuantity);
        TextView applyQuantity = viewHolder.getView(R.id.applyQuantity);

        // The type id is compared as a string with "1".equals(...), so a null id reaches the final
        // branch and shows the no-category label instead of throwing. Ids "1", "2" and "3" map to
        // main, auxiliary and owner-supplied material, while "01" or " 1" match none of them.
        if ("1".equals(datas.get(position).getMaterialTypeId())) {
            materialTypeName.setText("主材");
        } else if ("2".equals(datas.get(position).getMaterialTypeId())) {
            materialTypeName.setText("辅材");
        } else if ("3".equals(datas.get(position).getMaterialTypeId())) {
            materialTypeName.setText("甲供材");
        } else {
            materialTypeName.setText("暂无材料类别");
        }
        productName.setText(datas.get(position).getProductName());
        specificationModel.setText(datas.get(position).getSpecificationModel());
        units.setText(datas.get(position).getUnits());
        budgetQuantity.setText(datas.get(position).getBudgetQuantity());
        hasUsedQuantity.setText(datas.get(position).getHasUsedQuantity());
        applyQuantity.setText(datas.get(position).getApplyQuantity());

        return viewHolder.getConvertView();
    }

}
