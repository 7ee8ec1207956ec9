/*
 * Shows each SubcontractingEvaluationsBean.ReturnDataBean as a row of a pull-to-refresh
 * RecyclerView list, with three texts and a star rating. onCreateViewHolder inflates
 * lv_item_fenbaopingjia, and MyItemViewHolder finds the three TextViews and the RatingBar.
 * onBindViewHolder takes the item at the position from getData() and passes subcontractTitle,
 * groupName, subcontractManager and evaluationResult to setData, where the last one becomes the
 * rating.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.SubcontractingEvaluationsBean;

public class GetSubcontractEvaluationsAdapter extends StandardAdapter {
    private class MyItemViewHolder extends ItemViewHolder {
        TextView tv_fb_hetong;
        TextView tv_name;
        TextView tv_moneyLeft;
        /**
         * Although it is named like a text field, this is the RatingBar from R.id.ratingBar.
         */
        RatingBar tv_moneyRight;


        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // tv_fb_hetong is bound to tv_company_name and tv_moneyLeft to tv_banzu, so the layout
            // ids, not the field names, decide where each value appears.
            tv_fb_hetong = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_moneyLeft = (TextView) itemView.findViewById(R.id.tv_banzu);
            tv_moneyRight = (RatingBar) itemView.findViewById(R.id.ratingBar);
        }

        /**
         * The float goes straight to setRating; how many stars it fills depends on the numStars
         * and stepSize set on the RatingBar in the layout.
         */
        public void setData(String tv_fb_hetong, String tv_name, String tv_moneyLeft, float tv_moneyRight) {
            this.tv_fb_hetong.setText(tv_fb_hetong);
            this.tv_name.setText(tv_name);
            this.tv_moneyLeft.setText(tv_moneyLeft);
            this.tv_moneyRight.setRating(tv_moneyRight);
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
        return new MyItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lv_item_fenbaopingjia,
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
        // SubcontractingEvaluationsBean.ReturnDataBean; evaluationResult is passed where setData
        // expects a float.
        SubcontractingEvaluationsBean.ReturnDataBean listBean = (SubcontractingEvaluationsBean.ReturnDataBean) getData().get(position);
        myItemViewHolder.setData(listBean.subcontractTitle, listBean.groupName, listBean.subcontractManager, listBean.evaluationResult);
    }
}
