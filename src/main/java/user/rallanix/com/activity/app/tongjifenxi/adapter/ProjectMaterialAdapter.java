/*
 * Fills project material rows with a title, the actual, budget and profit-or-loss amounts, and a
 * project image. onBindViewHolder casts the entry at the row position to
 * ProjectMaterialListBean.ReturnDataBean. It formats totalPrice, budgetAmount and proAndLossSum
 * into labelled strings and passes them to the holder together with the URL and the stored
 * Context. The holder registers itself as the row's click listener. Its setData puts "0" in place
 * of an empty right-hand text before it starts the Glide load.
 */
package user.rallanix.com.activity.app.tongjifenxi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectMaterialListBean;

public class ProjectMaterialAdapter extends StandardAdapter {
    /**
     * Kept only so that each bind can start a Glide request.
     */
    public Context mContext;
    public ProjectMaterialAdapter(Context mContext) {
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
        // The entry must be a ProjectMaterialListBean.ReturnDataBean, or the cast throws.
        ProjectMaterialListBean.ReturnDataBean listBean= (ProjectMaterialListBean.ReturnDataBean) getData().get(position);
        MyItemViewHolder myItemViewHolder=(MyItemViewHolder)holder;
        //名字、实际金额、预算金额、盈亏金额
        myItemViewHolder.setData(listBean.projectTitle,"实际金额"+listBean.totalPrice+"元"
                ,"预算金额"+ listBean.budgetAmount+"元","盈亏金额"+listBean.proAndLossSum+"元",listBean.attachmentUrl,mContext);

    }
    class MyItemViewHolder extends ItemViewHolder {
        TextView tvLeftDown,tvLeftUp,tvRightUp,tvRightDown;
        ImageView mImageView;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // The holder itself receives row clicks, which compiles because ItemViewHolder
            // implements View.OnClickListener; no other adapter in this package registers a click
            // listener.
            itemView.setOnClickListener(this);
                tvLeftDown=(TextView)itemView.findViewById(R.id.tv_left_down);
                tvLeftUp=(TextView)itemView.findViewById(R.id.tv_left_up);
                tvRightUp=(TextView)itemView.findViewById(R.id.tv_right_up) ;
                tvRightDown=(TextView)itemView.findViewById(R.id.tv_right_down);
                mImageView = (ImageView)itemView.findViewById(R.id.tv_left);

        }
        //名字、实际金额、预算金额、盈亏金额、图片
        public void setData(String mLeftUp, String mLeftDown, String  mRightUp, String  mRightDown,String url,Context context){
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);
            // TextUtils.isEmpty treats null and "" the same, so either one shows "0" in the cell.
            if(TextUtils.isEmpty(mRightUp)){
                mRightUp="0";
                tvRightUp.setText(mRightUp);
            }else {
                tvRightUp.setText(mRightUp);
            }

            if(TextUtils.isEmpty(mRightDown)){
                mRightDown="0";
                tvRightDown.setText(mRightDown);
            }else {
                tvRightDown.setText(mRightDown);
            }
            // No placeholder is set, so only a failed load falls back to the default portrait
            // drawable.
            Glide.with(context).load(url)
                    .centerCrop()
                    .error(R.drawable.default_head_portrait)
                    .thumbnail(0.1f)
                    .into(mImageView);


        }

    }
}
