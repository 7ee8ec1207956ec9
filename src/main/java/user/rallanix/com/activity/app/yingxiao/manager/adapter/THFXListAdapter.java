/*
 * Shows peer company rows in a pull-to-refresh list. onBindViewHolder reads the
 * CompanyLlistBean.ReturnDataBean at the position and passes the company name, grade, area and
 * project count to the holder, which fills four text views and draws a letter avatar. The whole
 * bind sits in one try block, so any failure there is printed and the row keeps whatever its
 * reused views last showed.
 */
package user.rallanix.com.activity.app.yingxiao.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.CompanyLlistBean;
import user.rallanix.com.utils.RandomColorUtils;

public class THFXListAdapter extends StandardAdapter {

    public Context mContext;

    public THFXListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public THFXListAdapter.MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new THFXListAdapter.MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yingxiaolayout_specific_peers, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            THFXListAdapter.MyItemViewHolder myHolder = (THFXListAdapter.MyItemViewHolder) holder;

            CompanyLlistBean.ReturnDataBean listBean = (CompanyLlistBean.ReturnDataBean) getData().get(position);

            // The empty-string prefix keeps the name non-null for the length check in setData; a
            // null name becomes "null" and its avatar letter becomes "n".
            myHolder.setData("" + listBean.peerCompany, listBean.qualificationGrade, listBean.areaName, "" + listBean.projectCount, listBean.companyImageUrl, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    class MyItemViewHolder extends ItemViewHolder {

        TextView tvLeftDown;
        TextView tvLeftUp;
        TextView tvRightUp;
        TextView tvRightDown;
        TextView tv_company;



        public MyItemViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(itemView);

            // The field names describe positions. The layout ids show that left-down holds the
            // grade, left-up the company name, right-up the area and right-down the project count.
            tvLeftDown = (TextView) itemView.findViewById(R.id.grade);
            tvLeftUp = (TextView) itemView.findViewById(R.id.company_name);
            tvRightUp = (TextView) itemView.findViewById(R.id.area_name);
            tvRightDown = (TextView) itemView.findViewById(R.id.project_count);
           tv_company = (TextView) itemView.findViewById(R.id.tv_company);

        }

        public void setData(String mLeftUp, String mLeftDown, final String mRightUp, final String mRightDown, String left, int posi) {
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);
            // first character of the company name as avatar on a colored background
            if(mLeftUp.length() > 0){
                // The color comes from the helper for the row position, so it follows the position
                // and not the company.
                tv_company.setBackgroundColor(RandomColorUtils.getColorByInt(posi));
                tv_company.setText(mLeftUp.substring(0,1));
            }

            tvRightDown.setText("竞争项目:" + mRightDown);
            tvRightUp.setText(mRightUp);

        }
    }
}
