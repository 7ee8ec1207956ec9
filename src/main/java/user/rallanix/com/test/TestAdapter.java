/*
 * RecyclerView adapter that shows each project row as a four-line card with a coloured badge on
 * the left. onCreateViewHolder inflates the row layout, and MyItemViewHolder looks up its five
 * text views once. onBindViewHolder reads the row from the base adapter's data, builds labelled
 * strings and passes them with the position to setData.
 */
package user.rallanix.com.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.RandomColorUtils;

public class TestAdapter extends StandardAdapter {

    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.activity_tongji_projectmaterials, parent, false));
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyItemViewHolder myHolder = (MyItemViewHolder) holder;
        TestBean.ReturnDataBean listBean = (TestBean.ReturnDataBean) getData().get(position);
        LogPrint.logILsj("ContentValues", "getview : listBean:" + listBean);
        // The badge text comes from the title. A null title gives "无", a title of two or more
        // chars gives its first two ("ABCD" gives "AB"), and a shorter one, an empty string
        // included, is shown whole.
        if (listBean.projectTitle==null){
            myHolder.setData(listBean.projectTitle, "位置 " + listBean.areaName, "项目类型 " + listBean.typeDescription, "项目经理 " + listBean.userName, position,"无");
        }else {
            if (listBean.projectTitle.length() >= 2)
                myHolder.setData(listBean.projectTitle, "位置 " + listBean.areaName, "项目类型" + listBean.typeDescription, "项目经理 " + listBean.userName, position, listBean.projectTitle.substring(0, 2));
            else
                myHolder.setData(listBean.projectTitle, "位置 " + listBean.areaName, "项目类型 " + listBean.typeDescription, "项目经理 " + listBean.userName, position, listBean.projectTitle);
        }

    }


    class MyItemViewHolder extends ItemViewHolder {

        TextView tvLeftUp;
        TextView tvLeftDown;
        TextView tvRightUp;
        TextView tvRightDown;
        TextView mImageView;

        /**
         * findViewById runs once per holder, so binding a recycled row only sets text and colour.
         */
        public MyItemViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(itemView);
            tvLeftDown = (TextView) itemView.findViewById(R.id.tv_left_down);
            tvLeftUp = (TextView) itemView.findViewById(R.id.tv_left_up);
            tvRightUp = (TextView) itemView.findViewById(R.id.tv_right_up);
            tvRightDown = (TextView) itemView.findViewById(R.id.tv_right_down);
            mImageView = (TextView) itemView.findViewById(R.id.tv_left);
        }

        /**
         * Every view is set on each bind because holders are reused and would otherwise keep the
         * previous row's text. RandomColorUtils picks the badge colour from the position.
         */
        public void setData(String mLeftUp, String mLeftDown, String right_up, String right_down, int posi, String left) {
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);
            tvRightUp.setText(right_up);
            tvRightDown.setText(right_down);
            mImageView.setBackgroundColor(RandomColorUtils.getColorByInt(posi));
            mImageView.setText(left);

        }

    }

}
