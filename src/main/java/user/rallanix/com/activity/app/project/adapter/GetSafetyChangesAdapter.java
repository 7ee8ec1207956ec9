/*
 * Shows each RectificationBean.ReturnDataBean in a pull-to-refresh RecyclerView list as one row of
 * three texts. onCreateViewHolder inflates the lv_item_ziliaoguanli row layout and wraps it in
 * MyItemViewHolder, which finds its three TextViews once. onBindViewHolder then takes the item at
 * the row's position from the base class's getData() list and passes its changeObject, checker and
 * changeDate to setData.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.RectificationBean;

public class GetSafetyChangesAdapter extends StandardAdapter {
    /**
     * Keeps the row's three TextViews, so binding a recycled row only sets text and never searches
     * the view tree again.
     */
    private class MyItemViewHolder extends ItemViewHolder {
        TextView tv_company_name;
        TextView tv_name;
        TextView tv_moneyLeft;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            // The field named tv_moneyLeft is bound to the tv_date view, and in onBindViewHolder
            // it receives changeDate.
            tv_moneyLeft = (TextView) itemView.findViewById(R.id.tv_date);
        }

        public void setData(String tv_company_name, String tv_name, String tv_moneyLeft) {
            this.tv_company_name.setText(tv_company_name);
            this.tv_name.setText(tv_name);
            this.tv_moneyLeft.setText(tv_moneyLeft);
        }
    }


    /**
     * 将自定义的ViewHolder返回到基类中
     *
     * @param viewGroup
     * @param viewType
     * @return
     */
    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false for attachToRoot lets the parent's layout params apply while the
        // RecyclerView attaches the row itself.
        return new MyItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lv_item_ziliaoguanli,
                viewGroup, false));
    }

    /**
     * 实现绑定的数据
     *
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        MyItemViewHolder myItemViewHolder = (MyItemViewHolder) viewHolder;
        // The cast requires every item in getData() to be a RectificationBean.ReturnDataBean; any
        // other type throws ClassCastException here.
        RectificationBean.ReturnDataBean listBean = (RectificationBean.ReturnDataBean) getData().get(position);
        myItemViewHolder.setData(listBean.changeObject, listBean.checker, listBean.changeDate);
    }


}
