/*
 * Lists the punch records of one attendance day from kaoqinrecord/pageList.json, filtered by
 * kaoqin_user_date_id and sorted ascending on that field. Each row shows a clock-in/out or field
 * sign-in/out title, a coloured state badge, the punch time, and the address and Wi-Fi name when
 * present. Tapping a type-2 record opens it read-only in CreateFieldPersonnelActivity. Every
 * loaded record whose type is not 1 is also appended to kaoqin_coords.
 */
package com.rallanix.ui.oa.attendance;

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
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class AbnormalDetailFragment extends FormRecyclerFragment {

    String pid;

    /**
     * Records whose kaoqin_type is not 1, appended on each successful list response; nothing here
     * clears the list.
     */
    public List<JsonObject> kaoqin_coords = new ArrayList<>();

    @Override
    protected String getJsonParam() {
        // The list request filters on the day id received in the intent extra pid.
        JsonObject object = new JsonObject();
        object.addProperty("kaoqin_user_date_id", pid);
        return object.toString();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        pid = intent.getStringExtra("pid");
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        // The search bar is hidden because the list is already limited to one day.
        rootView.findViewById(R.id.ll_search).setVisibility(View.GONE);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attendance_info_detail;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject object, int position) {
        super.onBindViewHolder(holder, object, position);
        int kaoqin_type = JsonUtil.getInt(object, "kaoqin_type");
        int kaoqin_result = JsonUtil.getInt(object, "kaoqin_result");
        int in_or_out = JsonUtil.getInt(object, "in_or_out");
        String title, stateText = "";
        String address = JsonUtil.get(object, "kaoqin_address");
        String wifi = JsonUtil.get(object, "wifi_name");
        holder.setVisibility(R.id.state, true);
        // Type 1 is a regular punch. Result 3 shows a red early-leave badge, result 2 a red late
        // badge, and any other result hides the badge. Every other type gets a yellow field badge.
        if (kaoqin_type == 1) {
            if (kaoqin_result == 3) {
                stateText = "早退";
                holder.setBackground(R.id.state, R.color.colorRed);
            } else if (kaoqin_result == 2) {
                stateText = "迟到";
                holder.setBackground(R.id.state, R.color.colorRed);
            } else {
                holder.setVisibility(R.id.state,false);
            }
            // in_or_out 1 means clock-in; any other value is labelled clock-out.
            title = in_or_out == 1 ? "上班打卡" : "下班打卡";
        } else {
            holder.setBackground(R.id.state, R.color.color_Yellow);
            stateText = "外勤";
            title = in_or_out == 1 ? "外勤签到" : "外勤签退";
        }
        String time = JsonUtil.get(object, "kaoqin_time");
        String timeStr;
        // For a time in "yyyy-MM-dd HH:mm…" layout, characters 11 to 15 are the hour and minute.
        // Values shorter than 16 characters show the label alone.
        if (!TextUtil.isNullOrEmply(time) && time.length() >= 16) {
            timeStr = "打卡时间 " + time.substring(11, 16);
        } else {
            timeStr = "打卡时间";
        }
        // The address and Wi-Fi rows are hidden when empty, so recycled holders don't keep old
        // text.
        if (!TextUtil.isNullOrEmply(address)) {
            holder.setVisibility(R.id.address, true);
            holder.set(R.id.address, address);
        } else {
            holder.setVisibility(R.id.address, false);
        }
        if (!TextUtil.isNullOrEmply(wifi)) {
            holder.setVisibility(R.id.wifi, true);
            holder.set(R.id.wifi, wifi);
        } else {
            holder.setVisibility(R.id.wifi, false);
        }
        holder.set(R.id.title, title)
                .set(R.id.state, stateText)
                .set(R.id.time, timeStr);
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        int kaoqin_type = JsonUtil.getInt(this.adapter.get(position), "kaoqin_type");
        int in_or_out = JsonUtil.getInt(this.adapter.get(position), "in_or_out");
        // Only type 2 opens a detail page; type 1 and any other type do nothing beyond the base
        // handling, even though binding shows them as field records.
        if (kaoqin_type == 2) {
            //外勤
            bundle.putString("json", new Gson().toJson(adapter.get(position)));
            bundle.putInt("tag", FormActivity.TAG_DETAIL);
            bundle.putInt("in_or_out", in_or_out);
            readyGo(CreateFieldPersonnelActivity.class, bundle);
        }
    }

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
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    public <D> void dataSuccess(int what, String msg, HttpResponse<D> response) {
        super.dataSuccess(what, msg, response);
        D d = response.getResult();
        // Only DataList results are scanned; any other result type is ignored here.
        if (d instanceof DataList) {
            List<JsonObject> list = ((DataList<JsonObject>) d).getData();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    JsonObject object = list.get(i);
                    if (JsonUtil.getInt(object, "kaoqin_type") != 1) {
                        kaoqin_coords.add(object);
                    }
                }
            }
        }
    }
}
