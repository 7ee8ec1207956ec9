/*
 * Shows material requests in a RecyclerView. Each row is inflated from lv_item_wuzishenqin and
 * gets the item's materialNo in the number view and its applicant in the detail view.
 * onBindViewHolder reads the item at the position from getData() and casts it to
 * MaterialListBeab.ReturnDataBean, so the list must hold only that type.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.MaterialListBeab;

/**
 * 物资申请
 */

public class GetMaterialListAdapter extends StandardAdapter {
    @Override
    public GetMaterialListAdapter.MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GetMaterialListAdapter.MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_wuzishenqin, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This cast works because onCreateViewHolder returns nothing but MyItemViewHolder.
        MyItemViewHolder viewHolder = (MyItemViewHolder) holder;
        MaterialListBeab.ReturnDataBean listBean = (MaterialListBeab.ReturnDataBean) getData().get(position);
        viewHolder.setData(listBean.materialNo, listBean.applicant);
    }

    private class MyItemViewHolder extends ItemViewHolder {
        TextView number, detail;

        public MyItemViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(itemView);
            number = (TextView) itemView.findViewById(R.id.number);
            detail = (TextView) itemView.findViewById(R.id.detail);
        }

        /**
         * The parameters share the field names, so this. is needed to reach the views rather than
         * the strings.
         */
        public void setData(String number, String detail) {
            this.number.setText(number);
            this.detail.setText(detail);
        }

    }
}
