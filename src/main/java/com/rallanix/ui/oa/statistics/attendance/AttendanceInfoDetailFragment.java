/*
 * Loads one day's attendance records from kaoqinrecord/pageList.json, filtered by the pid extra
 * and sorted ascending by kaoqin_user_date_id, and renders each record as a punch row. Rows with
 * kaoqin_type 1 are normal punches, badged red for result 2 or 3; rows of any other type get a
 * yellow field badge. Each successful response also appends its records that are not type 1 to
 * kaoqin_coords, which the hosting activity serializes for the map screen. Tapping a type-2 row
 * opens that record in CreateFieldPersonnelActivity.
 */
package com.rallanix.ui.oa.statistics.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormActivity;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.DataList;
import com.rallanix.bean.HttpResponse;
import com.rallanix.ui.oa.attendance.CreateFieldPersonnelActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public  class AttendanceInfoDetailFragment extends FormRecyclerFragment {

    String pid;
    /**
     * Public so the hosting activity can read it. It only grows, and JsonObject equality keeps a
     * record returned again from being added twice.
     */
    public List<JsonObject> kaoqin_coords = new ArrayList<>();

    @Override
    protected String getListPath() {
        return "kaoqinrecord/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "kaoqin_user_date_id";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }


    @Override
    protected String getJsonParam() {
        JsonObject object = new JsonObject();
        // pid is set in initParams and is an empty string when the extra is missing.
        object.addProperty("kaoqin_user_date_id", pid);
        return object.toString();
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attendance_info_detail;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        pid = intent.getExtras().getString("pid", "");
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);

        // The shared fragment_data_info layout contains a search bar, which is hidden for this
        // list.
        rootView.findViewById(R.id.ll_search).setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder viewHolder, JsonObject json, int postion) {
        super.onBindViewHolder(viewHolder, json, postion);

        int kaoqin_type = JsonUtil.getInt(json, "kaoqin_type");
        int kaoqin_result = JsonUtil.getInt(json, "kaoqin_result");
        int in_or_out = JsonUtil.getInt(json, "in_or_out");
        String kaoqin_address = JsonUtil.get(json, "kaoqin_address");
        String wifi_name = JsonUtil.get(json, "wifi_name");

        String title = "";
        String state = "";

        // The badge starts visible and is hidden only for a type-1 punch whose result is neither 2
        // nor 3.
        viewHolder.setVisibility(R.id.state, true);
        if (kaoqin_type == 1) {
            if (kaoqin_result == 3) {
                state = "早退";
                viewHolder.setBackground(R.id.state, R.color.colorRed);
            } else if (kaoqin_result == 2) {
                state = "迟到";
                viewHolder.setBackground(R.id.state, R.color.colorRed);
            } else {
                viewHolder.setVisibility(R.id.state, false);
            }
            // in_or_out 1 gives the clock-in title; any other value gives the clock-out title.
            title = in_or_out == 1 ? "上班打卡" : "下班打卡";
        } else {
            viewHolder.setBackground(R.id.state, R.color.color_Yellow);
            state = "外勤";
            title = in_or_out == 1 ? "外勤签到" : "外勤签退";
        }
        String kaoqin_time = JsonUtil.get(json, "kaoqin_time");
        // For a value shaped like yyyy-MM-dd HH:mm:ss, characters 11 to 15 are HH:mm; empty or
        // shorter values show the label alone.
        if(TextUtil.isNullOrEmply(kaoqin_time)||kaoqin_time.length()<16){
            kaoqin_time="打卡时间";
        }else{
            kaoqin_time="打卡时间 "+kaoqin_time.substring(11,16);
        }

        // Both branches set visibility, so a recycled row never keeps the address or Wi-Fi line of
        // an earlier item.
        if(!TextUtil.isNullOrEmply(kaoqin_address)) {
            viewHolder.setVisibility(R.id.address, true);
            viewHolder.set(R.id.address, kaoqin_address);
        }else {
            viewHolder.setVisibility(R.id.address, false);
        }

        if(!TextUtil.isNullOrEmply(wifi_name)) {
            viewHolder.setVisibility(R.id.wifi, true);
            viewHolder.set(R.id.wifi, wifi_name);
        }else {
            viewHolder.setVisibility(R.id.wifi, false);
        }



        //设置数据
        viewHolder.set(R.id.title, title)
                .set(R.id.state, state)
                .set(R.id.time, kaoqin_time);
    }

    @Override
    public void onRecyclerItemClick(int pos, String pid, Bundle bundle) {
        super.onRecyclerItemClick(pos, pid, bundle);

        // Only type-2 records open the form; other rows get just the base click handling.
        int kaoqin_type = JsonUtil.getInt(adapter.get(pos), "kaoqin_type");
        int in_or_out = JsonUtil.getInt(adapter.get(pos), "in_or_out");
        if (kaoqin_type == 2) {
            // The whole record is passed as JSON together with the TAG_DETAIL tag and its
            // in_or_out value.
            bundle.putString("json", new Gson().toJson(adapter.get(pos)));
            bundle.putInt("tag", FormActivity.TAG_DETAIL);
            bundle.putInt("in_or_out", in_or_out);
            readyGo(CreateFieldPersonnelActivity.class, bundle);
        }
    }


    @Override
    public <D> void dataSuccess(int tag, String message, HttpResponse<D> response) {
        super.dataSuccess(tag, message, response);
        D obj = response.getResult();
        // Only DataList results are scanned. Records not already held are appended, in server order.
        if (obj instanceof DataList) {
            DataList<JsonObject> data = (DataList<JsonObject>) obj;
            List<JsonObject> list = data.getData();
            // A page whose data list is null adds nothing.
            if (list != null)
                for (int index = 0; index < list.size(); index++) {
                    int kaoqin_type = JsonUtil.getInt(list.get(index), "kaoqin_type");
                    // Every type other than 1 is collected, the same split that gives rows the
                    // yellow field badge in onBindViewHolder.
                    if(kaoqin_type!=1 && !kaoqin_coords.contains(list.get(index))){
                        kaoqin_coords.add(list.get(index));
                    }
                }
        }
    }


}
