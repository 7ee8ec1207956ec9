/*
 * Shows project cost rows with a title, the actual, budget and profit-or-loss amounts, and an
 * image. onBindViewHolder casts each data entry to ProjectManageMoneyListBean.ReturnDataBean and
 * builds labelled strings with a space on each side of every number. It passes those strings, the
 * stored Context and the attachment URL to the holder, which sets all four texts and starts the
 * Glide load in one call. The row layout is the same one that ProjectMaterialAdapter and
 * ProjectScheduleAdapter inflate.
 */
package user.rallanix.com.activity.app.tongjifenxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectManageMoneyListBean;

public class ProjectManageMoneyAdapter extends StandardAdapter {
    private Context mContext;
    public ProjectManageMoneyAdapter(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        MyItemViewHolder holder = new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_tongji_projectmaterials,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The entry must be a ProjectManageMoneyListBean.ReturnDataBean, or the cast throws.
        ProjectManageMoneyListBean.ReturnDataBean listBean= (ProjectManageMoneyListBean.ReturnDataBean) getData().get(position);
        MyItemViewHolder myItemViewHolder=(MyItemViewHolder)holder;
        //名字、实际金额、预算金额、盈亏金额、图片
        myItemViewHolder.setData(listBean.projectTitle,"实际金额 "+listBean.machineCost+" 元"
                ,"预算金额 "+ listBean.indirectBudgetSum+" 元","盈亏金额 "+listBean.profitSum+" 元",mContext,listBean.attachmentUrl);

    }
    class MyItemViewHolder extends ItemViewHolder {
        TextView tvLeftDown,tvLeftUp,tvRightUp,tvRightDown;
        ImageView mImageView;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvLeftDown=(TextView)itemView.findViewById(R.id.tv_left_down);
            tvLeftUp=(TextView)itemView.findViewById(R.id.tv_left_up);
            tvRightUp=(TextView)itemView.findViewById(R.id.tv_right_up) ;
            tvRightDown=(TextView)itemView.findViewById(R.id.tv_right_down);
            // In this layout the image view has the id tv_left, so the cast works only while that
            // view is an ImageView.
            mImageView = (ImageView)itemView.findViewById(R.id.tv_left);
        }
        public void setData(String mLeftUp, String mLeftDown, String  mRightUp, String  mRightDown,Context context,String url){
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);
            tvRightUp.setText(mRightUp);
            tvRightDown.setText(mRightDown);

            // The placeholder drawable shows while the image loads, the same drawable replaces a
            // failed load, and thumbnail(0.1f) first shows a copy at a tenth of the target size.
            Glide.with(context).load(url)
                    .centerCrop()
                    .placeholder(R.drawable.default_head_portrait)
                    .error(R.drawable.default_head_portrait)
                    .thumbnail(0.1f)
                    .into(mImageView);


        }

    }
}
