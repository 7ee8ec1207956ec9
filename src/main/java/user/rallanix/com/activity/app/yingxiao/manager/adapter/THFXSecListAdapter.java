/*
 * Shows a peer company's projects in a pull-to-refresh list. onBindViewHolder reads the
 * CompanyListDetailBean.ReturnDataBean at the position and passes the title, state name, area,
 * project type and image URL to the holder. The holder writes the four strings into its text views
 * and loads the project image with Glide through the Context given to the constructor.
 */
package user.rallanix.com.activity.app.yingxiao.manager.adapter;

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
import user.rallanix.com.activity.app.yingxiao.manager.bean.CompanyListDetailBean;

public class THFXSecListAdapter extends StandardAdapter {

    public Context mContext;
    public THFXSecListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public THFXSecListAdapter.MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new THFXSecListAdapter.MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yingxiaolayout_peeranalysis, parent, false));
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        THFXSecListAdapter.MyItemViewHolder myHolder = (THFXSecListAdapter.MyItemViewHolder) holder;

            // Assumes every item is a CompanyListDetailBean.ReturnDataBean. Only the title gets
            // the empty-string prefix, so a null title shows "null", while a null state, area or
            // type leaves its text view empty.
            CompanyListDetailBean.ReturnDataBean listBean = (CompanyListDetailBean.ReturnDataBean) getData().get(position);


            myHolder.setData(""+listBean.projectTitle, listBean.stateName, listBean.areaName,  listBean.projectTypeName,listBean.projectImageUrl);

    }

    class MyItemViewHolder extends ItemViewHolder {

        TextView tvLeftUp;
        TextView tvLeftDown;
        TextView tvRightUp;
        TextView tvRightDown;
        ImageView mImageView;



        public MyItemViewHolder(View view) {
            super(view);
                // Scales the row through AutoUtils before the child views are found.
                AutoUtils.autoSize(itemView);

            tvLeftUp = (TextView) itemView.findViewById(R.id.tv_left_up);
            tvLeftDown = (TextView) itemView.findViewById(R.id.tv_left_down);
            tvRightUp = (TextView) itemView.findViewById(R.id.tv_right_up);
            tvRightDown = (TextView) itemView.findViewById(R.id.tv_right_down);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_left);
        }

        public void setData(String mLeftUp, String mLeftDown, final String mRightUp, final String mRightDown,String left) {
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);

            // No placeholder is set, so the default head portrait appears only when the load
            // fails; a loaded image fades in.
            Glide.with(mContext).load(left).centerCrop().error(R.drawable.default_head_portrait).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(mImageView);

            tvRightDown.setText(mRightDown);
            tvRightUp.setText(mRightUp);

        }
    }


}
