/*
 * Feeds audit records into the pull-refresh library's StandardAdapter, showing each record's
 * title, submitter and date in three text views of the activity_projcet_anquanjiaodi layout.
 * onCreateViewHolder builds a MyItemViewHolder that finds and keeps the three views once.
 * onBindViewHolder casts the item at the position to SelectAuditBean.ReturnDataBean and passes the
 * formatted strings to setData.
 */
package user.rallanix.com.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.bean.SelectAuditBean;

public class SelectAuditAdapter extends StandardAdapter {
    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_projcet_anquanjiaodi, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyItemViewHolder myHolder = (MyItemViewHolder) holder;

        // getData returns untyped items, so every item in it must be a
        // SelectAuditBean.ReturnDataBean or this cast throws.
        SelectAuditBean.ReturnDataBean listBean = (SelectAuditBean.ReturnDataBean) getData().get(position);

        String addDateTime = listBean.addDateTime;
        // addDateTime must be non-null. A value of 19 characters keeps only characters 0 to 9, and
        // anything shorter than 10 passes unchanged.
        if (addDateTime.length() >= 10){
            addDateTime = addDateTime.substring(0, 10);
        }

        // The submitter line is loginUserName prefixed with "提交人:" (submitter).
        myHolder.setData(listBean.auditTitle, "提交人:"+listBean.loginUserName, addDateTime);
    }

    private class MyItemViewHolder extends StandardAdapter.ItemViewHolder {
        TextView tv_fb_hetong;
        TextView tv_name;
        TextView tv_moneyLeft;

        /**
         * Looks the three TextViews up once per holder, so each bind only sets text.
         */
        public MyItemViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(itemView);
            tv_fb_hetong = (TextView) itemView.findViewById(R.id.tv_jiaodi_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_jiaodi_fuzeren);
            tv_moneyLeft = (TextView) itemView.findViewById(R.id.tv_jiaodi_date);
        }

        public void setData(String tv_fb_hetong, String tv_name, String tv_moneyLeft) {
            this.tv_fb_hetong.setText(tv_fb_hetong);
            this.tv_name.setText(tv_name);
            this.tv_moneyLeft.setText(tv_moneyLeft);
        }

    }
}
