/*
 * Shows project rows in a pull-to-refresh list. onBindViewHolder reads the
 * ProjectInfoListBean.ReturnDataBean at the position and hands its title, user name, area, state
 * name, image URL and state id to the holder. The holder fills four text views, loads the project
 * image with Glide and colors the state text by state id. It takes the Glide Context from the row
 * view, so the constructor needs no arguments.
 */
package user.rallanix.com.activity.app.yingxiao.manager.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectInfoListBean;

public class ProjectInfoListAdapter extends StandardAdapter {

    public ProjectInfoListAdapter() {

    }

    @Override
    public ProjectInfoListAdapter.MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectInfoListAdapter.MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yingxiaolayout_project_itemlist, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ProjectInfoListAdapter.MyItemViewHolder myHolder = (ProjectInfoListAdapter.MyItemViewHolder) holder;

            // Assumes every item is a ProjectInfoListBean.ReturnDataBean. Fields are passed
            // unchanged, so a null string leaves the matching text view empty.
            ProjectInfoListBean.ReturnDataBean listBean = (ProjectInfoListBean.ReturnDataBean) getData().get(position);

            myHolder.setData(listBean.projectTitle, listBean.userName, listBean.areaName, listBean.stateName, position,listBean.projectImageUrl,listBean.stateId);
    }


    class MyItemViewHolder extends ItemViewHolder {

        TextView tvLeftDown;
        TextView tvLeftUp;
        TextView tvRightUp;
        TextView tvRightDown;
        ImageView mImageView;
        View mView;


        public MyItemViewHolder(View view) {
            super(view);
            // Kept so setData can get a Context for Glide; it is the same view as itemView.
            mView = view;
                AutoUtils.autoSize(itemView);

            tvLeftDown = (TextView) itemView.findViewById(R.id.tv_left_down);
            tvLeftUp = (TextView) itemView.findViewById(R.id.tv_left_up);
            tvRightUp = (TextView) itemView.findViewById(R.id.tv_right_up);
            tvRightDown = (TextView) itemView.findViewById(R.id.tv_right_down);
            mImageView = (ImageView) itemView.findViewById(R.id.tv_left);
        }

        public void setData(String mLeftUp, String mLeftDown, final String mRightUp, final String mRightDown, final int posi,String left,int stateId) {
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);

            tvRightUp.setText(mRightUp);
            tvRightDown.setText(mRightDown);

            // thumbnail(0.1f) first shows the image at a tenth of its size. No placeholder is set,
            // so the default head portrait appears only when loading fails.
            Glide.with(mView.getContext()).load(left).centerCrop().error(R.drawable.default_head_portrait).thumbnail(0.1f).into(mImageView);

            // state text color depends on the project state id
            if (1 == stateId) {
                tvRightDown.setTextColor(Color.BLACK);
            } else if (2 == stateId) {
                tvRightDown.setTextColor(Color.BLUE);
            } else if (3 == stateId) {
                tvRightDown.setTextColor(Color.GREEN);
            } else if (4 == stateId) {
                tvRightDown.setTextColor(Color.RED);
            } else if (5 == stateId) {
                tvRightDown.setTextColor(Color.YELLOW);
            } else if (6 == stateId) {
                tvRightDown.setTextColor(Color.CYAN);
            } else if (7 == stateId) {
                tvRightDown.setTextColor(Color.DKGRAY);
            }else if(24 == stateId){
                tvRightDown.setTextColor(Color.LTGRAY);
            }else{
                // Every branch sets a color, including this fallback, because holders are reused.
                // A row recycled from a state 4 item shows red, and if its new item has state 8
                // the text turns black instead of staying red.
                tvRightDown.setTextColor(Color.BLACK);
            }


        }
    }


}
