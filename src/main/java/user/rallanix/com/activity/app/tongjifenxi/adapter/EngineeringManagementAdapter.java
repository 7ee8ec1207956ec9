/*
 * Binds project operations rows from the StandardAdapter's data list. Each row shows the project
 * title, subcontract team count, manager count and subcontract headcount, and loads an attachment
 * image with Glide. Every data item must be a ProjectManageListBean.ReturnDataBean, and the
 * constructor's Context is passed to each image load.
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
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectManageListBean;

/**
 * 工程经营统计
 */

public class EngineeringManagementAdapter extends StandardAdapter {
    private Context mContext;

    public EngineeringManagementAdapter(Context context) {
        mContext = context;
    }


    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyItemViewHolder mViewHolder = new MyItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_tongji_projectmaterials, parent, false));
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyItemViewHolder mHolder = (MyItemViewHolder) holder;

        // The cast requires every element of getData() to be a
        // ProjectManageListBean.ReturnDataBean.
        ProjectManageListBean.ReturnDataBean listBean = (ProjectManageListBean.ReturnDataBean) getData().get(position);
        // Counts get fixed labels. For example, fbbzsl 3 gives "分包班组 3". The context and
        // attachment URL drive the image load in setData.
        mHolder.setData(listBean.projectTitle,
                "分包班组 " + listBean.fbbzsl,
                "管理人员 " + listBean.glrysl,
                "分包人数 " + listBean.fbrysl,
                mContext, listBean.attachmentUrl);
    }

    class MyItemViewHolder extends ItemViewHolder  {
        TextView tvLeftDown;
        TextView tvLeftUp;
        TextView tvRightUp;
        TextView tvRightDown;
        ImageView mImageView;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvLeftDown = (TextView) itemView.findViewById(R.id.tv_left_down);
            tvLeftUp = (TextView) itemView.findViewById(R.id.tv_left_up);
            tvRightUp = (TextView) itemView.findViewById(R.id.tv_right_up);
            tvRightDown = (TextView) itemView.findViewById(R.id.tv_right_down);
            mImageView = (ImageView) itemView.findViewById(R.id.tv_left);
        }

        public void setData(String mLeftUp, String mLeftDown, String mRightUp, String mRightDown, Context context, String url) {
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);
            tvRightUp.setText(mRightUp);
            tvRightDown.setText(mRightDown);
            // Shows the default head portrait while loading and again if the load fails. Glide
            // treats a null URL as a failed load. thumbnail(0.1f) first shows a version at 10% of
            // the target size until the full image arrives.
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .placeholder(R.drawable.default_head_portrait)
                    .error(R.drawable.default_head_portrait)
                    .thumbnail(0.1f)
                    .into(mImageView);
        }
    }
}
