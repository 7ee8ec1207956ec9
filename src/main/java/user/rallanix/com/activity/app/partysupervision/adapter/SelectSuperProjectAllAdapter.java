/*
 * List adapter for the project search results. Each row shows a project title and a status button
 * driven by monitorState. A value of 0 or 1 shows a grey label with no click action. Any other
 * value shows a blue select button that returns the row's entry under "projectBean" with result
 * code 301 and finishes the hosting activity.
 */
package user.rallanix.com.activity.app.partysupervision.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.bean.SelectSuperProjectAllBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;

/**
 * @describe 全部项目
 */

public class SelectSuperProjectAllAdapter extends DefaultBaseAdapter<SelectSuperProjectAllBean.ReturnDataBean> {

     private Activity activity;

    public SelectSuperProjectAllAdapter(Activity  activitys, List datas) {
        super(datas);
        activity=activitys;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), view, viewGroup, R.layout.lv_item_selectenerpriseall, i);
        TextView title = viewHolder.getView(R.id.tv_title);
        TextView tv_selected=viewHolder.getView(R.id.tv_selected);
        title.setText(getContent(datas.get(i).projectTitle));
        // Cleared first so a recycled view that last held a selectable row does not keep its
        // listener when it now shows state 0 or 1.
        tv_selected.setOnClickListener(null);
        // For example, monitorState 0 and 1 both end grey and inert, while 2 or any other value
        // reaches the selectable branch.
        if(datas.get(i).monitorState==0){
            tv_selected.setText("关闭");
            tv_selected.setBackgroundResource(R.color.color_e6e6e6);
        }else if(datas.get(i).monitorState==1){
            tv_selected.setText("已监管");
            tv_selected.setBackgroundResource(R.color.color_e6e6e6);
        }else {
            tv_selected.setText("选择");
            tv_selected.setBackgroundResource(R.color.common_blue);
            tv_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.putExtra("projectBean",datas.get(i));
                    // 301 sets a project choice apart from the company picker's 201 in the
                    // caller's onActivityResult.
                    activity.setResult(301,intent);
                    activity.finish();
                }
            });
        }
        return viewHolder.getConvertView();
    }

}
