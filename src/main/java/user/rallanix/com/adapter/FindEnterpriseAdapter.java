/*
 * Binds one row per enterprise, showing the company id number and name and the administrator's
 * name. Rows whose applyState is null get an active select button. Tapping it hands that company's
 * id and name back to the hosting Activity with result code 102 and closes it. Other rows show a
 * greyed button with no click action. The rows come from the datas list held by
 * DefaultBaseAdapter, and clearDatas empties that list and redraws.
 */
package user.rallanix.com.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.bean.LoginNotCompanyBean;

public class FindEnterpriseAdapter extends DefaultBaseAdapter<LoginNotCompanyBean.ReturnDataBean> {
    /**
     * This is the host screen. It supplies the colours and receives setResult, and the select
     * button calls its finish, so tapping a row ends this Activity.
     */
    Activity activity;


    public FindEnterpriseAdapter(Activity activitys, List datas) {
        super(datas);
        activity = activitys;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, R.layout.item_find_enterprise, position);
        TextView tv_companyName = viewHolder.getView(R.id.tv_companyName);
        TextView tv_companyAdministrator = viewHolder.getView(R.id.tv_companyAdministrator);
        TextView tv_select = viewHolder.getView(R.id.tv_select);

        // Each part goes through getContent separately before the two are joined with " | ".
        tv_companyName.setText(getContent(datas.get(position).companyIdNo) + " | " + getContent(datas.get(position).companyName));
        tv_companyAdministrator.setText("管理员:" + getContent(datas.get(position).userName));
        if (datas.get(position).applyState == null) {
            tv_select.setTextColor(activity.getResources().getColor(R.color.white));
            tv_select.setBackgroundResource(R.drawable.office_mylocg_round_blue);
            tv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("companyId", datas.get(position).companyId);
                    intent.putExtra("companyName", datas.get(position).companyName);
                    activity.setResult(102, intent);
                    activity.finish();
                }
            });
        } else {
            tv_select.setTextColor(activity.getResources().getColor(R.color.blackLeft));
            tv_select.setBackgroundResource(R.drawable.edittext_res);
            // A row view can be recycled through convertView. Without clearing the listener, a
            // reused greyed row would keep the select action of an earlier active row.
            tv_select.setOnClickListener(null);
        }

        return viewHolder.getConvertView();
    }


    public void clearDatas() {
        datas.clear();
        notifyDataSetChanged();
    }

}
