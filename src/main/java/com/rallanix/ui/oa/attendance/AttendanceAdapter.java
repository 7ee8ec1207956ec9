/*
 * Fills each attendance list row from an AttendanceBean, choosing the row layout by item type. For
 * detail rows it shows or removes the divider, update button, address, Wi-Fi name, time and status
 * badge according to the record's fields. BaseViewHolder.setGone takes a visibility flag: true
 * shows the view and false sets it GONE.
 */
package com.rallanix.ui.oa.attendance;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallanix.R;
import com.rallanix.utils.TextUtil;

import java.util.List;

public class AttendanceAdapter extends BaseMultiItemQuickAdapter<AttendanceBean,BaseViewHolder> {
    public AttendanceAdapter(@Nullable List<AttendanceBean> data) {
        super(data);
        addItemType(AttendanceBean.DETAIL, R.layout.item_attendance_detail_sign);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceBean item) {
        switch (helper.getItemViewType()) {
            // ADD rows get no binding here.
            case AttendanceBean.ADD:

                break;
            case AttendanceBean.DETAIL:
                // The view with id view is shown only on the first row and removed on all others.
                if (helper.getAdapterPosition()==0){
                    helper.setGone(R.id.view,true);
                }else {
                    helper.setGone(R.id.view,false);
                }

                if (item.showUpdate){
                    helper.setGone(R.id.update,true);
                    // Registering the child click lets the adapter's item child listener receive
                    // taps on the update button.
                    helper.addOnClickListener(R.id.update);
                }else {
                    helper.setGone(R.id.update,false);
                }
                if (!TextUtil.isNullOrEmply(item.kaoqin_address)){
                    helper.setGone(R.id.address,true);
                    helper.setText(R.id.address,item.kaoqin_address);
                }else {
                    helper.setGone(R.id.address,false);
                }
                if (!TextUtil.isNullOrEmply(item.wifi_name)){
                    helper.setGone(R.id.wifi,true);
                    helper.setText(R.id.wifi,item.wifi_name);
                }else {
                    helper.setGone(R.id.wifi,false);
                }
                // The length check stops substring from throwing; with a time such as "yyyy-MM-dd
                // HH:mm:ss", characters 11 to 15 give "HH:mm".
                if (item.kaoqin_time!=null && item.kaoqin_time.length()>=16){
                    helper.setText(R.id.time,"打卡时间 "+item.kaoqin_time.substring(11,16));
                }else {
                    helper.setText(R.id.time,"打卡时间");
                }
                helper.setGone(R.id.state,true);
                // kaoqin_type 1 uses the normal badge rules: result 3 or 2 shows a red badge, and
                // any other result removes the badge. Any other type always shows a yellow badge.
                if (item.kaoqin_type==1){
                    if (item.kaoqin_result==3){
                        helper.setText(R.id.state,"早退");
                        helper.setBackgroundColor(R.id.state,mContext.getResources().getColor(R.color.colorRed));
                    }else if (item.kaoqin_result==2){
                        helper.setText(R.id.state,"迟到");
                        helper.setBackgroundColor(R.id.state,mContext.getResources().getColor(R.color.colorRed));
                    }else {
                        helper.setGone(R.id.state,false);
                    }
                    // in_or_out 1 picks the first title and any other value the second; the same
                    // rule applies in the else branch.
                    helper.setText(R.id.title,item.in_or_out==1?"上班打卡":"下班打卡");
                }else {
                    helper.setBackgroundColor(R.id.state,mContext.getResources().getColor(R.color.color_Yellow));
                    helper.setText(R.id.state,"外勤");
                    helper.setText(R.id.title,item.in_or_out==1?"外勤签到":"外勤签退");
                }


                break;
        }
    }
}
