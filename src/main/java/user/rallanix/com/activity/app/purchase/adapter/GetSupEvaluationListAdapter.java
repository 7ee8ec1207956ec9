/*
 * Binds supplier summary records into a StandardAdapter list showing supplier name, evaluation
 * count and a star rating. onCreateViewHolder keeps the parent Context in mContext and inflates
 * the row. onBindViewHolder casts the item at the position to
 * SupEvaluationListBean.ReturnDataBean. It passes the name, a labelled pls count and totalScore to
 * the holder. setData sets the texts, tints the stars through mContext and parses the score. A
 * holder must therefore have been created, which sets mContext, before any bind.
 */
package user.rallanix.com.activity.app.purchase.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.bean.SupEvaluationListBean;

/**
 * 供应商评鉴模块的适配器
 */
public class GetSupEvaluationListAdapter extends StandardAdapter{
    /**
     * Written on each onCreateViewHolder call and read by setColorFilter during binding.
     */
    private Context mContext;
    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext=parent.getContext();
        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.lv_iten_supevaluationlist,parent,false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        MyItemViewHolder myholder= (MyItemViewHolder) holder;
        // Each element of getData must be a SupEvaluationListBean.ReturnDataBean, or this cast
        // throws ClassCastException.
        SupEvaluationListBean.ReturnDataBean listBean= (SupEvaluationListBean.ReturnDataBean) getData().get(position);
        myholder.setData(listBean.supplierName,//公司名
                "评价数量:"+listBean.pls,//评价数量
                listBean.totalScore//星级
        );
    }

    private class MyItemViewHolder extends ItemViewHolder{
        TextView contractTitle;
        TextView addDateTime;//评价数量
        RatingBar contractAmount;//星级标示

        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            contractTitle= (TextView) itemView.findViewById(R.id.supplierName);//公司名
            addDateTime= (TextView) itemView.findViewById(R.id.pls);//评价数量
            contractAmount= (RatingBar) itemView.findViewById(R.id.ratingBar);//星级标示
        }
        public void setData(String contractTitle,//公司
                            String addDateTime,//评价数量
                            String totalScore//星级
        ){
            this.contractTitle.setText(contractTitle);//公司
            this.addDateTime.setText(addDateTime);
            // The tint is applied on every bind, before the rating changes.
            setColorFilter(this.contractAmount);//评价星级标示

            // A null or empty score gives zero stars. Otherwise the text is parsed as a float, so
            // "4.5" gives 4.5 stars, and non-numeric text throws NumberFormatException.
            if(TextUtils.isEmpty(totalScore)){
                this.contractAmount.setRating(0.0f);
            }else {
                this.contractAmount.setRating(Float.parseFloat(totalScore));
            }
        }
        /** * 设置Ratingbar颜色 * @param ratingBar */
        private void setColorFilter(RatingBar ratingBar) { LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            Drawable drawableThird = stars.getDrawable(2);
            drawableThird.setColorFilter(mContext.getResources().
                            getColor(R.color.common_yellow),
                    PorterDuff.Mode.SRC_ATOP); } }
}
