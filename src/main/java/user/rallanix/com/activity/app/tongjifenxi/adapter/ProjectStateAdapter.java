/*
 * Lists projects with the share of their spending that went to labour, materials and machinery.
 * onBindViewHolder casts each entry to ProjectStateBean.ReturnDataBean and formats the three
 * ratios as percentage strings. It hands those strings and the title to the holder, which only
 * sets the four text views. This adapter uses no Context and loads no image.
 */
package user.rallanix.com.activity.app.tongjifenxi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectStateBean;

public class ProjectStateAdapter extends StandardAdapter {
    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Every view type gets this same row layout, and the RecyclerView attaches the row later.
        MyItemViewHolder holder = new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_tongji_operationmanagement,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The entry must be a ProjectStateBean.ReturnDataBean, or the cast throws.
        ProjectStateBean.ReturnDataBean listBean= (ProjectStateBean.ReturnDataBean) getData().get(position);
        MyItemViewHolder myItemViewHolder=(MyItemViewHolder)holder;
        // For example, manExpendRatio 30 becomes "人工比例 30 %" in the lower-left cell; the material
        // share goes to the upper-right cell and the machinery share to the lower-right cell.
        myItemViewHolder.setData(listBean.projectTitle,"人工比例 "+ listBean.manExpendRatio+" %"
                ,"材料比例 "+listBean.materialExpendRatio+" %","机械比例 "+listBean.machineExpendRatio+" %"
                );

    }
    class MyItemViewHolder extends ItemViewHolder {
        TextView tvLeftDown,tvLeftUp,tvRightUp,tvRightDown;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            // Scales the inflated row's size to the screen before its text views are looked up.
            AutoUtils.autoSize(itemView);
                tvLeftDown=(TextView)itemView.findViewById(R.id.tv_left_down);
                tvLeftUp=(TextView)itemView.findViewById(R.id.tv_left_up);
                tvRightUp=(TextView)itemView.findViewById(R.id.tv_right_up) ;
                tvRightDown=(TextView)itemView.findViewById(R.id.tv_right_down);
        }
        //名字、数值占比
        public void setData(String mLeftUp, String mLeftDown, String  mRightUp, String  mRightDown){
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);
            tvRightUp.setText(mRightUp);
            tvRightDown.setText(mRightDown);


        }

    }
}
