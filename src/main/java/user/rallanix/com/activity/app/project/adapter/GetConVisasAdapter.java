/*
 * Lists visa records in a pull-to-refresh recycler with the shared list item layout, showing each
 * item's title, user name, add time and amount. Binding casts the holder to MyItemViewHolder, the
 * only type onCreateViewHolder creates, and casts each data item to ManageBean.ReturnDataBean.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.ManageBean;

public class GetConVisasAdapter extends StandardAdapter {

    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.lv_item_ziliaoguanli, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder vh, int position) {
        super.onBindViewHolder(vh, position);
        MyItemViewHolder holder = (MyItemViewHolder) vh;
        ManageBean.ReturnDataBean listBean = (ManageBean.ReturnDataBean) getData().get(position);

        // Argument order matches setData: title, user, date, then amount.
        holder.setData(listBean.visaTitle, listBean.userName, listBean.addDateTime, listBean.visaAmount);
    }

    private class MyItemViewHolder extends ItemViewHolder {
        TextView tv_company_name;
        TextView tv_name;
        TextView tv_moneyLeft;
        TextView tv_money;

        public MyItemViewHolder(View view) {
            super(view);
            // Sizes pass through AutoUtils.autoSize before the four views are looked up.
            AutoUtils.autoSize(itemView);

            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            // tv_moneyLeft holds the tv_date view and shows the date, while tv_money holds the
            // amount.
            tv_moneyLeft = (TextView) itemView.findViewById(R.id.tv_date);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
        }

        public void setData(String tv_company_name, String tv_name, String tv_moneyLeft, String tv_money) {
            this.tv_company_name.setText(tv_company_name);
            this.tv_name.setText(tv_name);
            this.tv_moneyLeft.setText(tv_moneyLeft);
            this.tv_money.setText(tv_money);
        }
    }
}
