/*
 * Shows project schedule rows with a title, days worked, a progress percentage, days remaining and
 * an image. onBindViewHolder passes only the Context and the position. The holder then reads the
 * ProjectPlanListBean.ReturnDataBean from the outer adapter's data list itself. A null title or
 * progress value falls back to "无", and a negative remaining-day count is shown as zero.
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
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectPlanListBean;

public class ProjectScheduleAdapter extends StandardAdapter {
    private Context mContext;
    public ProjectScheduleAdapter(Context mContext){
        this.mContext=mContext;
    }
    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Same row layout as the money and material adapters, with four text cells and an image
        // view whose id is tv_left.
        MyItemViewHolder holder = new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_tongji_projectmaterials,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyItemViewHolder myItemViewHolder=(MyItemViewHolder)holder;
        // Because the holder looks up the bean itself, the position must index the adapter's
        // current data list.
        myItemViewHolder.setData(mContext,position);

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
                mImageView = (ImageView)itemView.findViewById(R.id.tv_left);
        }

        public void setData(Context context,int position){
            //名字、已施工天数、项目进度、剩余天数
            ProjectPlanListBean.ReturnDataBean returndata= (ProjectPlanListBean.ReturnDataBean) ProjectScheduleAdapter.this.getData().get(position);
            if(returndata.projectTitle==null){
                tvLeftUp.setText("无");
            }else {
                // Appending "" turns the title into a String whatever its declared type.
                tvLeftUp.setText(returndata.projectTitle+"");
            }
            tvLeftDown.setText("已施工 "+returndata.ysgts+" 天");
            // For example, projectSpeed 45 shows "项目进度 45%", and null shows "项目进度 无".
            if(returndata.projectSpeed==null){
                tvRightUp.setText("项目进度 "+ "无");
            }else {
                tvRightUp.setText("项目进度 "+ returndata.projectSpeed+"%");
            }

            // For example, syts -3 shows "剩余 0 天" and syts 5 shows "剩余 5 天", so the cell never
            // displays a negative count.
            if(returndata.syts<0){
                tvRightDown.setText("剩余 "+ "0"+" 天");
            }else {
                tvRightDown.setText("剩余 "+ returndata.syts+" 天");
            }

            // The default portrait shows while the image loads and also replaces a failed load.
            Glide.with(context).load(returndata.attachmentUrl)
                    .centerCrop()
                    .placeholder(R.drawable.default_head_portrait)
                    .error(R.drawable.default_head_portrait)
                    .thumbnail(0.1f)
                    .into(mImageView);


        }

    }
}
