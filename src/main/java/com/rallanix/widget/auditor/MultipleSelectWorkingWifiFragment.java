/*
 * Lists the Wi-Fi networks from a local scan for multi-selection and returns the chosen ones as
 * JSON, without a server request. initParams parses the earlier selection from the passed intent
 * and keys it in map by wifi_mac. init shows a toast when Wi-Fi is not connected. autoRefresh
 * turns the scan results into JsonObject rows through Gson and ticks those whose BSSID is already
 * selected. Checkbox changes add or remove entries by BSSID, and ok() returns map's values under
 * result code 10010.
 */
package com.rallanix.widget.auditor;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.WorkingWifiBean;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.NetUtils;
import com.rallanix.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MultipleSelectWorkingWifiFragment extends FormRecyclerFragment {
    /**
     * Selection keyed by MAC address (BSSID), in first-insertion order.
     */
    LinkedHashMap<String, WorkingWifiBean> map = new LinkedHashMap<>();
    List<WorkingWifiBean> selected;

    public void ok() {
        // Rebuilt from map, so only networks still ticked are returned.
        selected.clear();
        for (WorkingWifiBean workingWifiBean : map.values()) {
            selected.add(workingWifiBean);
        }
        Intent intent = new Intent();
        intent.putExtra("data", new Gson().toJson(selected));
        getActivity().setResult(10010, intent);
        finish();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        if (intent != null) {
            String data = intent.getExtras().getString("data", "");
            selected = new Gson().fromJson(data, new TypeToken<List<WorkingWifiBean>>() {
            }.getType());
        }
        if (selected == null) {
            selected = new ArrayList<>();
        }
        map.clear();
        for (int i = 0; i < selected.size(); i++) {
            WorkingWifiBean bean = selected.get(i);
            // Networks that share a wifi_mac collapse to the later bean.
            map.put(bean.wifi_mac, selected.get(i));
        }
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // The check only shows a toast; it does not stop the fragment from continuing.
        if (!CommonUtils.isWifiConnect(activity))
            ToastUtil.show(activity, "请在设置中打开您的wifi后重试");
    }

    @Override
    protected void autoRefresh() {
        List<ScanResult> list = NetUtils.getWifiList(activity);
        // Round-tripping through Gson turns each ScanResult's fields into JsonObject properties
        // such as SSID and BSSID. wifiList keeps list's order, so index i in both refers to the
        // same network.
        List<JsonObject> wifiList = new Gson().fromJson(new Gson().toJson(list), new TypeToken<List<JsonObject>>() {
        }.getType());
        for (int i = 0; i < list.size(); i++) {
            ScanResult scanResult = list.get(i);
            for (int j = 0; j < selected.size(); j++) {
                WorkingWifiBean bean = selected.get(j);
                // A scanned network is ticked when its BSSID equals a stored wifi_mac. Selected
                // networks that are not in range simply show no row.
                if (scanResult.BSSID.equals(bean.wifi_mac)) {
                    wifiList.get(i).addProperty("check", true);
                }
            }
        }
        // The scan rows are added once, and refresh and load-more are both turned off.
        adapter.add(wifiList);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check);
        // The listener is detached before setChecked, so rebinding cannot change map.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(JsonUtil.get(item, "SSID"));
        checkBox.setChecked(JsonUtil.getBoolean(item, "check"));
        checkBox.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            item.addProperty("check", isCheck);
            // BSSID is the key, matching the wifi_mac keys set in initParams. Unticking a
            // preselected network therefore removes it.
            String mac = JsonUtil.get(item, "BSSID");
            if (isCheck) {
                WorkingWifiBean workingWifiBean = new WorkingWifiBean();
                workingWifiBean.wifi_mac = mac;
                workingWifiBean.wifi_name = JsonUtil.get(item, "SSID");
                map.put(mac, workingWifiBean);
            } else {
                map.remove(mac);
            }
        });
    }

    @Override
    protected String getListPath() {
        return "";
    }

    @Override
    protected int getItemLayoutId() {
        // Reuses the weekday item layout, which provides the check view used above.
        return R.layout.item_select_working_day;
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }
}
