/*
 * Shows supplier rows with a name, a supply amount, an area and a star rating for credit.
 * onBindViewHolder passes only the position. The holder reads the SupplierListBean.ReturnDataBean
 * from the outer adapter's list and fills three text views, using "无" for any null field. It then
 * tints the rating bar's filled stars with a colour from the stored Context before it sets the
 * rating.
 */
package user.rallanix.com.activity.app.tongjifenxi.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.SupplierListBean;

public class SupplierStatistcalAnalysisAdapter extends StandardAdapter {
    /**
     * Used only to resolve the yellow star colour in setColorFilter.
     */
    public Context mContext;
    public SupplierStatistcalAnalysisAdapter(Context mContext) {
        this.mContext=mContext;
    }
    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        MyItemViewHolder holder = new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_tongji_supplierstatisticalanalysis,parent,false));
        return holder;
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyItemViewHolder myItemViewHolder=(MyItemViewHolder)holder;
        myItemViewHolder.setData(position);

    }
    class MyItemViewHolder extends ItemViewHolder {
        TextView tvLeftDown,tvLeftUp,tvRightUp;
        /**
         * Although its name starts with tv, this field is a RatingBar, and the layout's view with
         * this id must be one for the cast to succeed.
         */
        RatingBar tvRightDown;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
                tvLeftDown=(TextView)itemView.findViewById(R.id.tv_left_down);
                tvLeftUp=(TextView)itemView.findViewById(R.id.tv_left_up);
                tvRightUp=(TextView)itemView.findViewById(R.id.tv_right_up) ;
                tvRightDown=(RatingBar) itemView.findViewById(R.id.tv_right_down);
        }

//        名字、供货金额、地区、信用评价
        public void setData(int posi) {
            // Reaches the list through SupplierStatistcalAnalysisAdapter.this; the entry must be a
            // SupplierListBean.ReturnDataBean, or the cast throws.
            SupplierListBean.ReturnDataBean supplierBean = (SupplierListBean.ReturnDataBean) SupplierStatistcalAnalysisAdapter.this.getData().get(posi);
            if (supplierBean.supplierName == null) {
                tvLeftUp.setText("无");
            } else {
                tvLeftUp.setText(supplierBean.supplierName + "");
            }
            // For example, supplySum 2000 shows "供货金额 2000 元", and null shows "供货金额  无" with two
            // spaces.
            if (supplierBean.supplySum == null) {
                tvLeftDown.setText("供货金额 "+" 无");
            } else {
                tvLeftDown.setText("供货金额 " + supplierBean.supplySum + " 元");
            }
            if (supplierBean.areaName == null) {
                tvRightUp.setText("无");
            } else {
                tvRightUp.setText(supplierBean.areaName + "");
            }

            // Runs on every bind, before setRating, so each recycled row's filled stars are tinted
            // yellow.
            setColorFilter(tvRightDown);

            tvRightDown.setRating(supplierBean.creditRating);
        }
        public void setColorFilter(RatingBar ratingBar){
            // The cast assumes the rating bar's progress drawable is a LayerDrawable with at least
            // three layers, because index 2 is read next.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            // stars.getDrawable(2)是已经选择的星星部分，也就是前面有颜色的星星，把它的颜色设置准确
            stars.getDrawable(2).setColorFilter(mContext.getResources().getColor(R.color.common_yellow), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
