package user.rallanix.com.activity.app.purchase.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.bean.SupplierListBean;

/**
 * Recycler adapter for the supplier list. Every item in getData() must be a
 * SupplierListBean.ReturnDataBean, or the cast in onBindViewHolder throws ClassCastException.
 */
public class GetSupplierListAdapter extends StandardAdapter {


    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new MyItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_supplier, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        MyItemViewHolder myHolder = (MyItemViewHolder) viewHolder;
        SupplierListBean.ReturnDataBean listBean = (SupplierListBean.ReturnDataBean) getData().get(position);
        // Product and contact get a label prefix. String concatenation turns a null field into the
        // text "null" after the label. Name and area are passed without change.
        myHolder.setData(
                listBean.supplierName,
                listBean.areaName,
                "产品名称:"+listBean.productName, "联系人:"+listBean.contacts);

    }

    private class MyItemViewHolder extends ItemViewHolder {
        /**
         * Views by id: tv_fb_fakuan is tv_supplierName, tv_fb_banzu is tv_areaName, tv_fb_ren is
         * tv_productName and tv_moneyRight is tv_contacts.
         */
        TextView tv_fb_fakuan, tv_fb_banzu, tv_fb_ren, tv_moneyRight;

        public MyItemViewHolder(View view) {
            super(view);
            // Scales the row to the screen. It runs once, when the holder is created, not on each
            // bind.
            AutoUtils.autoSize(itemView);
            tv_fb_fakuan = itemView.findViewById(R.id.tv_supplierName);
            tv_fb_banzu = itemView.findViewById(R.id.tv_areaName);
            tv_fb_ren = itemView.findViewById(R.id.tv_productName);
            tv_moneyRight = itemView.findViewById(R.id.tv_contacts);
        }

        /**
         * Arguments come in display order: name, area, product, contact. The parameters shadow the
         * fields, so the fields need "this.".
         */
        public void setData(String tv_fb_fakuan, String tv_fb_banzu, String tv_moneyLeft, String tv_moneyRight) {
            this.tv_fb_fakuan.setText(tv_fb_fakuan);
            this.tv_fb_banzu.setText(tv_fb_banzu);
            this.tv_fb_ren.setText(tv_moneyLeft);
            this.tv_moneyRight.setText(tv_moneyRight);

        }


    }
}
