/*
 * Shows supplier rows in a pull-to-refresh RecyclerView. onCreateViewHolder inflates the supplier
 * row layout and wraps it in MyItemViewHolder, which looks up its four text views once.
 * onBindViewHolder then reads the item at that position as SupplierListBean.ReturnDataBean and
 * passes four strings to setData. Product name and contact get a Chinese label in front; supplier
 * name and area are shown as they are.
 */
package user.rallanix.com.activity.app.purchase.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.bean.SupplierListBean;

public class GetSupplierListAdapter extends StandardAdapter {


    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Every holder this adapter creates is a MyItemViewHolder, which is what makes the cast in
        // onBindViewHolder hold.
        return new MyItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_supplier, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        MyItemViewHolder myHolder = (MyItemViewHolder) viewHolder;
        // The data list must hold only SupplierListBean.ReturnDataBean items; any other type fails
        // this cast with a ClassCastException.
        SupplierListBean.ReturnDataBean listBean = (SupplierListBean.ReturnDataBean) getData().get(position);
        // Java string concatenation turns a null productName or contacts into the text "null"
        // after the label, while null supplierName or areaName are passed to setText as null.
        myHolder.setData(
                listBean.supplierName,
                listBean.areaName,
                "产品名称:"+listBean.productName, "联系人:"+listBean.contacts);

    }

    private class MyItemViewHolder extends ItemViewHolder {
        /**
         * Views by id: supplierNameView is tv_supplierName, areaNameView is tv_areaName, productNameView is
         * tv_productName and contactsView is tv_contacts.
         */
        TextView supplierNameView, areaNameView, productNameView, contactsView;

        public MyItemViewHolder(View view) {
            super(view);
            // Scaling runs once, when the holder is created, so a recycled row keeps the sizing
            // applied at inflation.
            AutoUtils.autoSize(itemView);
            supplierNameView = itemView.findViewById(R.id.tv_supplierName);
            areaNameView = itemView.findViewById(R.id.tv_areaName);
            productNameView = itemView.findViewById(R.id.tv_productName);
            contactsView = itemView.findViewById(R.id.tv_contacts);
        }

        /**
         * Arguments come in display order: name, area, product, contact.
         */
        public void setData(String supplierName, String areaName, String productName, String contacts) {
            this.supplierNameView.setText(supplierName);
            this.areaNameView.setText(areaName);
            this.productNameView.setText(productName);
            this.contactsView.setText(contacts);

        }


    }
}
