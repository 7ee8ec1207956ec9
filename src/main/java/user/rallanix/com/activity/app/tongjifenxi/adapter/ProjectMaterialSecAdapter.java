/*
 * Lists per-product quantity rows with a product name and its profit-or-loss, budgeted and used
 * quantities. onBindViewHolder casts each entry to ProjectMaterialSecListBean.ReturnDataBean and
 * passes four raw strings to the holder. The holder adds the labels itself instead of receiving
 * preformatted text. No Context is needed because this adapter loads no images.
 */
package user.rallanix.com.activity.app.tongjifenxi.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectMaterialSecListBean;

public class ProjectMaterialSecAdapter extends StandardAdapter {
    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        MyItemViewHolder holder = new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_materialsec,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyItemViewHolder myItemViewHolder=(MyItemViewHolder)holder;
        // The entry must be a ProjectMaterialSecListBean.ReturnDataBean, or the cast throws.
        ProjectMaterialSecListBean.ReturnDataBean listBean= (ProjectMaterialSecListBean.ReturnDataBean) getData().get(position);
        myItemViewHolder.setData(listBean.productName,listBean.profitAndLoss
                ,listBean.budgetNum,listBean.hasUsedQuantity);

    }
    class MyItemViewHolder extends ItemViewHolder {
        TextView tvLeftUp,tvLeftDown,tvRightUp,tvRightDown;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            // Scales the row for the screen with AutoUtils.auto rather than the autoSize call that
            // the other adapters in this package use.
            AutoUtils.auto(itemView);
                tvLeftUp=(TextView)itemView.findViewById(R.id.tv_left_up);
                tvLeftDown=(TextView)itemView.findViewById(R.id.tv_left_down);
                tvRightUp=(TextView)itemView.findViewById(R.id.tv_right_up) ;
                tvRightDown=(TextView)itemView.findViewById(R.id.tv_right_down);

        }
        //名字、盈亏数量、预算数量、实际数量
        public void setData(String leftUp, String  mLeftDown, String  rightUp, String  rightDown){
            // A null or empty product name shows "无" rather than a blank cell.
            if(TextUtils.isEmpty(leftUp)){
                tvLeftUp.setText("无");
            }else {
                tvLeftUp.setText(leftUp);
            }

            // The three quantities are labelled without any check; for example, budgetNum "20"
            // shows "预算数量:20" in the upper-right cell.
            tvLeftDown.setText("盈亏数量:"+mLeftDown);
            tvRightUp.setText("预算数量:"+rightUp);
            tvRightDown.setText("实际数量:"+rightDown);

        }

    }
}
