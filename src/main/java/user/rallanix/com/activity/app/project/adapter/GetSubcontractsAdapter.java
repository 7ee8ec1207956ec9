/*
 * Shows each SubcontractsBean.ReturnDataBean as a row of a pull-to-refresh RecyclerView list
 * inflated from activity_fenbao_subcontract. MyItemViewHolder finds four TextViews whose ids match
 * their field names. Before calling setData, onBindViewHolder replaces empty text fields with
 * GlobalVariable.NULL through getContent. It turns subcontractAmount into a money string with
 * FormatUtils.parseMoney and a yuan suffix.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.SubcontractsBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.utils.GlobalVariable;

public class GetSubcontractsAdapter extends StandardAdapter {
    private class MyItemViewHolder extends ItemViewHolder {
        TextView tv_fb_hetong;
        TextView tv_name;
        TextView tv_moneyLeft;
        TextView tv_moneyRight;

        /**
         * Finds the four views once per created row, after AutoUtils has rescaled the inflated
         * row.
         */
        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_fb_hetong = (TextView) itemView.findViewById(R.id.tv_fb_hetong);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_moneyLeft = (TextView) itemView.findViewById(R.id.tv_moneyLeft);
            tv_moneyRight = (TextView) itemView.findViewById(R.id.tv_moneyRight);
        }

        /**
         * Sets the contract title, name and money texts in the order the arguments arrive.
         */
        public void setData(String tv_fb_hetong, String tv_name, String tv_moneyLeft, String tv_moneyRight) {
            this.tv_fb_hetong.setText(tv_fb_hetong);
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
        return new MyItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_fenbao_subcontract,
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
        SubcontractsBean.ReturnDataBean listBean = (SubcontractsBean.ReturnDataBean) getData().get(position);
        // Title and manager go through getContent, so a missing value shows GlobalVariable.NULL
        // instead of a blank. The amount is formatted and gets the yuan suffix, for example
        // parseMoney's output followed by the yuan sign.
        myItemViewHolder.setData(getContent(listBean.subcontractTitle), getContent(listBean.subcontractManager),
                FormatUtils.parseMoney(listBean.subcontractAmount) + "元", getContent(listBean.termsOfPayment));
    }

    /**
     * Returns GlobalVariable.NULL when content is null or has length 0, and otherwise returns
     * content unchanged. For example, "" gives GlobalVariable.NULL and " " (one space) is returned
     * as it is, because TextUtils.isEmpty does not trim.
     */
    public String getContent(String content) {
        if (TextUtils.isEmpty(content))
            return GlobalVariable.NULL;
        return content;
    }
}
