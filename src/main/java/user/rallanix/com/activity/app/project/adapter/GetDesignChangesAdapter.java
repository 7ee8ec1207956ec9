/*
 * Lists design changes in a pull-to-refresh recycler, showing each item's change title, user name
 * and add time in the shared list item layout. onBindViewHolder casts the holder to
 * MyItemViewHolder, the only type onCreateViewHolder creates. It also casts each data item to
 * DesignChangesBean.ReturnDataBean, so the data list must hold only that type.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.DesignChangesBean;

public class GetDesignChangesAdapter extends StandardAdapter {

    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.lv_item_ziliaoguanli, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder vh, int position) {
        super.onBindViewHolder(vh, position);
        MyItemViewHolder holder = (MyItemViewHolder) vh;
        DesignChangesBean.ReturnDataBean listBean = (DesignChangesBean.ReturnDataBean) getData().get(position);

        // Argument order matches setData: title, user, then date.
        holder.setData(listBean.changeTitle,listBean.userName,listBean.addDateTime);
    }

    private class MyItemViewHolder extends ItemViewHolder {
        TextView tv_company_name;
        TextView tv_name;
        TextView tv_moneyLeft;

        public MyItemViewHolder(View view) {
            super(view);
            // The row passes through AutoUtils.autoSize before its child views are looked up.
            AutoUtils.autoSize(itemView);

            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            // The view with id tv_date is kept in tv_moneyLeft and receives the add time.
            tv_moneyLeft = (TextView) itemView.findViewById(R.id.tv_date);
        }

        public void setData(String tv_company_name, String tv_name, String tv_moneyLeft) {
            this.tv_company_name.setText(tv_company_name);
            this.tv_name.setText(tv_name);
            this.tv_moneyLeft.setText(tv_moneyLeft);
        }
    }
}
