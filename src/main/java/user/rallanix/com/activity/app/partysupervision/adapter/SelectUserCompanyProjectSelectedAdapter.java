/*
 * Adapter for a popup list of projects the user already supervises, built from
 * SelectUserSuperCompanyProjectBean entries. Row 0 carries a header with the company name and a
 * switch button, and every row shows a project title. Switch opens MySuperviseActivity with
 * isSwitch true through the fragment with request code 1, then dismisses the popup. Apart from the
 * entry type, the row layout and behaviour match SelectUserCompanyProjectAdapter.
 */
package user.rallanix.com.activity.app.partysupervision.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.MySuperviseActivity;
import user.rallanix.com.activity.app.partysupervision.bean.SelectUserSuperCompanyProjectBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.fragment.OwnerFragment;

public class SelectUserCompanyProjectSelectedAdapter extends DefaultBaseAdapter<SelectUserSuperCompanyProjectBean.ReturnDataBean> {
    /**
     * Optional; a null popup skips the dismiss step.
     */
    ListPopupWindow listPopupWindow;
    /**
     * The fragment that starts the switch screen and therefore receives its result.
     */
    OwnerFragment activitys;

    public SelectUserCompanyProjectSelectedAdapter(OwnerFragment activity, List datas, ListPopupWindow listPopupWindows) {
        super(datas);
        activitys=activity;
        listPopupWindow=listPopupWindows;

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), view, viewGroup, R.layout.lv_item_selectusercompany, i);
        AutoLinearLayout ll_switchingEnterprise= viewHolder.getView(R.id.ll_switchingEnterprise);
        TextView tv_enterpriseName=viewHolder.getView(R.id.tv_enterpriseName);
        TextView tv_switch=viewHolder.getView(R.id.tv_switch);
        View views=viewHolder.getView(R.id.view);
        TextView title=viewHolder.getView(R.id.tv_title);
        // The icon is fetched on each getView and given explicit 40×40 pixel bounds, without which
        // setCompoundDrawables would draw nothing.
        Drawable drawable1 = viewGroup.getContext().getResources().getDrawable(R.mipmap.icon_caigou_wuzi);
        drawable1.setBounds(0, 0, 40, 40);
        tv_switch.setCompoundDrawables(drawable1,null,null,null);
        // Both branches set visibility because views are recycled between positions; only position
        // 0 shows the company header and divider.
        if(i==0){
            ll_switchingEnterprise.setVisibility(View.VISIBLE);
            views.setVisibility(View.VISIBLE);
        }else {
            ll_switchingEnterprise.setVisibility(View.GONE);
            views.setVisibility(View.GONE);
        }
        // Read from each entry, though only the header on row 0 displays it.
        tv_enterpriseName.setText(getContent(datas.get(i).companyName));
        tv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activitys.getActivity(), MySuperviseActivity.class);
                intent.putExtra("isSwitch",true);
                // Starting through the fragment, not its activity, routes the result to the
                // fragment's onActivityResult under request code 1.
                activitys.startActivityForResult(intent,1);
                if(listPopupWindow!=null){
                    // Dismissed only while showing, so a tap after the popup has already closed
                    // does nothing here.
                    if(listPopupWindow.isShowing()){
                        listPopupWindow.dismiss();
                    }
                }
            }
        });
        title.setText(getContent(datas.get(i).projectTitle));
        return viewHolder.getConvertView();
    }
}
