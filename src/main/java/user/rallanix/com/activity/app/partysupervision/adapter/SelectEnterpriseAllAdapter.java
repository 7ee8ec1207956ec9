/*
 * List adapter for choosing a company. Each row shows the company name and a blue select button.
 * Tapping the button puts that row's entry in an intent under "companyBean", sets result code 201
 * on the hosting activity and finishes it, so the caller receives the choice in onActivityResult.
 */
package user.rallanix.com.activity.app.partysupervision.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.bean.SeletEnterproseAllBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;

public class SelectEnterpriseAllAdapter extends DefaultBaseAdapter<SeletEnterproseAllBean.ReturnDataBean> {
     /**
      * The activity that receives the result and is closed once a company is picked.
      */
     private Activity activity;

    public SelectEnterpriseAllAdapter(Activity  activitys, List datas) {
        super(datas);
        activity=activitys;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), view, viewGroup, R.layout.lv_item_selectenerpriseall, i);
        TextView title = viewHolder.getView(R.id.tv_title);
        TextView tv_selected=viewHolder.getView(R.id.tv_selected);
        title.setText(getContent(datas.get(i).companyName));
        tv_selected.setText("选择");
        tv_selected.setBackgroundResource(R.color.common_blue);
        // The listener is replaced on every getView, and the final index ties it to the row just
        // bound, so a recycled view never returns an older entry.
        tv_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The caller must read the entry back under this key and check for result code
                // 201.
                intent.putExtra("companyBean",datas.get(i));
                activity.setResult(201,intent);
                activity.finish();
            }
        });

        return viewHolder.getConvertView();
    }

}
