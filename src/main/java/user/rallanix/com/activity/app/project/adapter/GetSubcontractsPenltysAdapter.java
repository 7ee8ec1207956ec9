/*
 * Shows each SubcontractingPenaltysBean.ReturnDataBean as a row of a pull-to-refresh RecyclerView
 * list, using the activity_fenbao_fine layout it shares with the chargeback adapter.
 * onCreateViewHolder creates MyItemViewHolder, which keeps five TextViews. onBindViewHolder looks
 * up the item at the position in getData() and sends subcontractTitle, groupName,
 * subcontractManager, a labelled penaltyAmount string and penaltyDate to setData in that order.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.SubcontractingPenaltysBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;

public class GetSubcontractsPenltysAdapter extends StandardAdapter {
    private class MyItemViewHolder extends ItemViewHolder {
        TextView tv_fb_fakuan;
        TextView tv_fb_banzu;
        TextView tv_fb_ren;
        TextView tv_moneyRight;
        TextView tv_fb_day;

        /**
         * Runs once per inflated row; the field tv_moneyRight is bound to the tv_fb_money view.
         */
        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_fb_fakuan = (TextView) itemView.findViewById(R.id.tv_fb_fakuan);
            tv_fb_banzu = (TextView) itemView.findViewById(R.id.tv_fb_banzu);
            tv_fb_ren = (TextView) itemView.findViewById(R.id.tv_fb_ren);
            tv_moneyRight = (TextView) itemView.findViewById(R.id.tv_fb_money);
            tv_fb_day = (TextView) itemView.findViewById(R.id.tv_fb_day);
        }

        /**
         * The third argument (named tv_moneyLeft) fills tv_fb_ren and the fourth fills
         * tv_fb_money; the others match their view names.
         */
        public void setData(String tv_fb_fakuan, String tv_fb_banzu, String tv_moneyLeft, String tv_moneyRight,
                            String tv_fb_day) {
            this.tv_fb_fakuan.setText(tv_fb_fakuan);
            this.tv_fb_banzu.setText(tv_fb_banzu);
            this.tv_fb_ren.setText(tv_moneyLeft);
            this.tv_moneyRight.setText(tv_moneyRight);
            this.tv_fb_day.setText(tv_fb_day);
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
        return new MyItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_fenbao_fine,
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
        // The cast requires every item in getData() to be a
        // SubcontractingPenaltysBean.ReturnDataBean; any other type throws ClassCastException.
        SubcontractingPenaltysBean.ReturnDataBean listBean = (SubcontractingPenaltysBean.ReturnDataBean) getData().get(position);
        // Only the amount is formatted: the penalty label, then FormatUtils.parseMoney of
        // penaltyAmount, then the yuan sign. The other four fields pass through unchanged.
        myItemViewHolder.setData(listBean.subcontractTitle, listBean.groupName, listBean.subcontractManager,
                "罚款金额:" + FormatUtils.parseMoney(listBean.penaltyAmount) + "元", listBean.penaltyDate);
    }
}
