/*
 * Adapter for a popup list of the user's projects. Every row shows a project title, and only the
 * first row also shows a header with the company name and a switch button. Tapping switch starts
 * MySuperviseActivity with isSwitch set to true. It starts it through the fragment with request
 * code 1, so the result returns to the fragment's onActivityResult, and then closes the popup if
 * it is open.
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
import user.rallanix.com.activity.app.partysupervision.bean.SelectUserCompanyProjectBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.fragment.OwnerFragment;

public class SelectUserCompanyProjectAdapter extends DefaultBaseAdapter<SelectUserCompanyProjectBean.ReturnDataBean> {
    /**
     * May be null; it is dismissed only when present and showing.
     */
    ListPopupWindow listPopupWindow;
    /**
     * A fragment, used for the host activity context and for starting the switch screen for a
     * result.
     */
    OwnerFragment activitys;
    public SelectUserCompanyProjectAdapter(OwnerFragment activity, List datas, ListPopupWindow listPopupWindows) {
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
        // setCompoundDrawables uses the drawable's own bounds, so without the 40×40 pixel bounds
        // set here the icon would not be drawn.
        Drawable drawable1 = viewGroup.getContext().getResources().getDrawable(R.mipmap.icon_caigou_wuzi);
        drawable1.setBounds(0, 0, 40, 40);
        tv_switch.setCompoundDrawables(drawable1,null,null,null);
        // Hidden explicitly on other positions because a recycled view that last showed row 0
        // would otherwise keep the header.
        if(i==0){
            ll_switchingEnterprise.setVisibility(View.VISIBLE);
            views.setVisibility(View.VISIBLE);
        }else {
            ll_switchingEnterprise.setVisibility(View.GONE);
            views.setVisibility(View.GONE);
        }
        // Set on every row, but visible only on row 0 where the header is shown.
        tv_enterpriseName.setText(getContent(datas.get(i).companyName));
        tv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activitys.getActivity(), MySuperviseActivity.class);
                intent.putExtra("isSwitch",true);
                // The fragment is the caller, so request code 1 is matched in its own
                // onActivityResult.
                activitys.startActivityForResult(intent,1);
                // The popup is closed after the switch screen is launched, so it is not left open
                // when the user returns.
                if(listPopupWindow!=null){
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
