/*
 * Binds one row per audit step from ProcessPeopleBean: an avatar or text initial, the checker's
 * name, time and reason, and an icon and status color chosen from audit_state. Rows are recycled,
 * so every branch sets each view it toggles.
 */
package com.rallanix.widget.auditor;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallanix.R;
import com.rallanix.bean.ProcessPeopleBean;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AuditorListAdapter extends BaseQuickAdapter<ProcessPeopleBean,BaseViewHolder> {
    public AuditorListAdapter(@Nullable List<ProcessPeopleBean> data) {
        super(R.layout.item_process_people,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProcessPeopleBean item) {
        // setGone switches between VISIBLE and GONE, so the hidden avatar takes no space. Example:
        // with no attach_id and check_user_name "Lin", the row shows the text L.
        if(TextUtil.isNullOrEmply(item.attach_id)){
            helper.setGone(R.id.head_image,false);
            helper.setGone(R.id.tv_pic,true);
            if(!TextUtil.isNullOrEmply(item.check_user_name) && item.check_user_name.length()>0){
                helper.setText(R.id.tv_pic,item.check_user_name.substring(0,1));
            }else{
                helper.setText(R.id.tv_pic,"");
            }
        } else {
            helper.setGone(R.id.head_image, true);
            helper.setGone(R.id.tv_pic, false);
            GlideUtil.loadHeadImage(item.attach_id, (CircleImageView) helper.getView(R.id.head_image));
        }
        helper.setText(R.id.tv_name,item.check_user_name);
        helper.setText(R.id.tv_time,item.check_time);
        // Set before the state check because the fallback branch below overwrites it.
        helper.setText(R.id.tv_status,item.audit_reason);
        // Calling equals on the literal keeps a null audit_state from throwing
        // NullPointerException. A null, or any value other than pass or reject, falls to the last
        // branch.
        if("pass".equals(item.audit_state)){
            helper.setImageResource(R.id.iv_pic, R.mipmap.ic_audit_success);
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FF33BB44"));
        }else if("reject".equals(item.audit_state)){
            helper.setImageResource(R.id.iv_pic, R.mipmap.ic_audit_fail);
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FFE4393C"));
        }else{
            helper.setImageResource(R.id.iv_pic, R.mipmap.ic_auditing);
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FFF39700"));
            helper.setText(R.id.tv_status,"审核中");
        }
    }
    @NonNull
    @Override
    public ArrayList<ProcessPeopleBean> getData() {
        return (ArrayList<ProcessPeopleBean>) super.getData();
    }
}
