package user.rallanix.com.activity.app.purchase.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.bean.AllocateIssueListBean;

/**
 * Recycler adapter for allocated issue rows built from AllocateIssueListBean, reusing the supplier
 * row layout.
 */
public class GetIssueBodyListAdapter extends StandardAdapter{
    private Context mContext;
    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context kept for the badge drawables in setData. It is set before any holder is created.
        mContext=parent.getContext();
        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.activity_supplier,parent,false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        MyItemViewHolder myholder= (MyItemViewHolder) holder;
        AllocateIssueListBean.ReturnDataBean listBean=(AllocateIssueListBean.ReturnDataBean) getData().get(position);
        myholder.setData(
                listBean.productName,
                listBean.materialTypeId,
                listBean.issueQuantity+listBean.unitType,
                listBean.projectTitle
        );
    }

    private class MyItemViewHolder extends ItemViewHolder{
        TextView tv_fb_fakuan;
        TextView tv_fb_banzu;
        TextView tv_fb_ren;
        TextView tv_moneyRight;


        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // tv_fb_fakuan shows the product name, tv_fb_banzu the material badge, tv_fb_ren the
            // quantity with unit, and tv_moneyRight the project title.
            tv_fb_fakuan= (TextView) itemView.findViewById(R.id.tv_supplierName);
            tv_fb_banzu= (TextView) itemView.findViewById(R.id.tv_areaName);
            tv_fb_ren= (TextView) itemView.findViewById(R.id.tv_productName);
            tv_moneyRight= (TextView) itemView.findViewById(R.id.tv_contacts);
        }
        public void setData(String title,
                            String banzu,
                            String fk,
                            String ren
        ){
            tv_fb_fakuan.setText(title);
            tv_fb_ren.setText(fk);

            tv_moneyRight.setText(ren);

            // "1" gives a red main-material badge and "2" a blue auxiliary badge. Other non-empty
            // values give a green owner-supplied badge. A null or empty value clears the text and
            // background.
            if(!TextUtils.isEmpty(banzu)){

                if ("1".equals(banzu)) {
                    tv_fb_banzu.setText("主材");
                    tv_fb_banzu.setBackground(mContext.getResources().getDrawable(R.drawable.taskborder_red));
                } else if ("2".equals(banzu)) {
                    tv_fb_banzu.setBackground(mContext.getResources().getDrawable(R.drawable.taskborder_bule));
                    tv_fb_banzu.setText("辅助材");
                } else {
                    tv_fb_banzu.setBackground(mContext.getResources().getDrawable(R.drawable.taskborder_green));
                    tv_fb_banzu.setText("甲供材");
                }
            } else {
                tv_fb_banzu.setText("");
                tv_fb_banzu.setBackground(null);
            }

        }
    }
}
