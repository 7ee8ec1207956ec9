/*
 * Binds staff statistics rows from the StandardAdapter's data list. Each row shows a name,
 * daily-report total, attendance days and task total, and loads the person's head image with
 * Glide. Every data item must be a StaffManageListBean.ReturnDataBean, and the Context given to
 * the constructor is used for every image load.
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
import user.rallanix.com.activity.app.tongjifenxi.bean.StaffManageListBean;

/**
 * 员工管理
 */

public class ActivityStaffManagementAdapter extends StandardAdapter {
    private Context mContext;


    /**
     * The stored context is handed to Glide.with for each row's image load.
     */
    public ActivityStaffManagementAdapter(Context context) {
        mContext = context;
    }


    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyItemViewHolder mViewHolder = new MyItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_tongji_staffmanagement, parent, false));
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyItemViewHolder mHolder = (MyItemViewHolder) holder;
        // The holder reads its own item from the outer adapter by position instead of receiving
        // field values.
        mHolder.setData(position);

    }

    class MyItemViewHolder extends ItemViewHolder  {
        TextView tvLeftDown;
        TextView tvLeftUp;
        TextView tvRightUp;
        TextView tvRightDown;
        ImageView mImageView;

        public MyItemViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(itemView);
            tvLeftDown = (TextView) itemView.findViewById(R.id.tv_left_down);
            tvLeftUp = (TextView) itemView.findViewById(R.id.tv_left_up);
            tvRightUp = (TextView) itemView.findViewById(R.id.tv_right_up);
            tvRightDown = (TextView) itemView.findViewById(R.id.tv_right_down);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_left);
        }

        public void setData(int posi) {

            // Reaches the enclosing adapter's getData() because the holder is an inner class. The
            // cast fails for any item of another type.
            StaffManageListBean.ReturnDataBean listBean = (StaffManageListBean.ReturnDataBean) getData().get(posi);
            // A null name shows "无". Any other value is converted with string concatenation.
            if (listBean.userName == null){
                tvLeftUp.setText("无");
            }else {
                tvLeftUp.setText(""+listBean.userName);
            }
            // Numbers are wrapped in fixed labels. For example, daily 12 gives "日报总量 12 件".
            tvLeftDown.setText("日报总量 "+listBean.daily +" 件");
            tvRightUp.setText("实际出勤 "+listBean.cwaDays + " 天");
            tvRightDown.setText("任务总量 " + listBean.gross+" 件");
            // Crops the image to fill the view and cross-fades it in when loaded. If the load
            // fails, the default head portrait is shown.
            Glide.with(mContext)
                    .load(listBean.userHeadImg)
                    .centerCrop()
                    .error(R.drawable.default_head_portrait)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(mImageView);
        }
    }
}
