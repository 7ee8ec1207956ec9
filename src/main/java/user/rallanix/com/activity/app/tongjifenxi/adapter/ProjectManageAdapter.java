/*
 * Binds project run entries into list rows, each with a title, three labelled money amounts and an
 * image. The host fills the adapter's data list with ProjectRunListBean.ReturnDataBean objects.
 * onCreateViewHolder inflates one row layout whatever the view type. onBindViewHolder takes the
 * bean at the row position, formats its amounts into labelled strings and passes them, with the
 * image URL, to the holder. The Context given to the constructor is used only for Glide image
 * requests.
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
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectRunListBean;

public class ProjectManageAdapter extends StandardAdapter {
    private Context mContext;
    public ProjectManageAdapter(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without attaching it, because the RecyclerView attaches rows itself.
        MyItemViewHolder holder = new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_tongji_projectmanagement,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyItemViewHolder myItemViewHolder=(MyItemViewHolder)holder;
        // The cast requires every entry in the data list to be a
        // ProjectRunListBean.ReturnDataBean; any other type throws a ClassCastException here.
        ProjectRunListBean.ReturnDataBean listBean= (ProjectRunListBean.ReturnDataBean) getData().get(position);
        // The title goes to the upper-left cell, the received amount to the lower-left, actual
        // profit to the upper-right and payment to the lower-right; for example, curAmount 1200
        // becomes "收款金额1200元".
        myItemViewHolder.setData(listBean.projectTitle,"收款金额"+ listBean.curAmount+"元","实际利润"+listBean.realityProfit+"元"
                ,"付款金额"+listBean.payment+"元");
        myItemViewHolder.setImageData(listBean.attachmentUrl,mContext);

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
                mImageView = (ImageView)itemView.findViewById(R.id.iv_left);
        }
        public void setData(String mLeftUp, String mLeftDown, String  mRightUp, String  mRightDown){
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);
            tvRightUp.setText(mRightUp);
            tvRightDown.setText(mRightDown);


        }
        //项目图片
        public void setImageData(String url,Context context){

            // Only an error drawable is set, so a failed load shows the default portrait, and
            // thumbnail(0.1f) first shows a copy at a tenth of the target size.
            Glide.with(context).load(url)
                    .centerCrop()
                    .error(R.drawable.default_head_portrait)
                    .thumbnail(0.1f)
                    .into(mImageView);

        }

    }
}
