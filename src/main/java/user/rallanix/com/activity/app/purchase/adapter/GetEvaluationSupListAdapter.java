/*
 * Binds supplier evaluation records into a StandardAdapter list. Each row shows supplier, date,
 * user, department and a star rating. onCreateViewHolder stores the parent's Context in mContext
 * and inflates the row. onBindViewHolder takes the record at the position, keeps the first ten
 * characters of addDateTime and passes the fields to the holder. The holder sets the texts, tints
 * the rating bar's stars and parses totalScore into the rating. setColorFilter reads colors
 * through mContext, so a holder must have been created, which sets the field, before any bind.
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
import user.rallanix.com.activity.app.purchase.bean.EvaluationSupListBean;

public class GetEvaluationSupListAdapter extends StandardAdapter{
    /**
     * Written on every onCreateViewHolder call and read by setColorFilter during binding.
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
        EvaluationSupListBean.ReturnDataBean listBean= (EvaluationSupListBean.ReturnDataBean) getData().get(position);
        myholder.setData(
                listBean.supplierName,
                listBean.addDateTime.substring(0,10),
                listBean.userName,
                listBean.deptName,
                listBean.totalScore
        );
    }

    /**
     * The field names do not match the data: contractTitle shows the supplier name, addDateTime
     * the date, and contractAmount is the rating bar.
     */
    private class MyItemViewHolder extends ItemViewHolder{
        TextView contractTitle;
        TextView addDateTime;
        TextView userName;
        TextView deptName;
        RatingBar contractAmount;
        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            contractTitle= (TextView) itemView.findViewById(R.id.supplierName);
            // The date text goes to the view with id pls.
            addDateTime= (TextView) itemView.findViewById(R.id.pls);
            userName= (TextView) itemView.findViewById(R.id.userName);
            deptName= (TextView) itemView.findViewById(R.id.deptName);
            contractAmount= (RatingBar) itemView.findViewById(R.id.ratingBar);
        }
        public void setData(String contractTitle,
                            String addDateTime,
                            String userName,
                            String deptName,
                            String contractAmount
        ){
            this.contractTitle.setText(contractTitle);
            this.addDateTime.setText(addDateTime);
            this.userName.setText(userName);
            this.deptName.setText(deptName);

            // The star tint is applied on each bind, before the rating is set.
            setColorFilter(this.contractAmount);
            // A null or empty score gives zero stars. Otherwise the text is parsed as a float, so
            // "3.5" gives 3.5 stars, and non-numeric text throws NumberFormatException.
            if(TextUtils.isEmpty(contractAmount)){
                this.contractAmount.setRating(0.0f);
            }else {
                this.contractAmount.setRating(Float.parseFloat(contractAmount));
            }
        }
        /** * 设置Ratingbar颜色 * @param ratingBar */
        private void setColorFilter(RatingBar ratingBar) { LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            Drawable drawableThird = stars.getDrawable(2);
            drawableThird.setColorFilter(mContext.getResources().
                            getColor(R.color.common_yellow),
                    PorterDuff.Mode.SRC_ATOP); } }
}
