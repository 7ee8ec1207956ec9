/*
 * Shows one member's attendance figures for a chosen year and month as nine INPUT form components.
 * initParams marks the page with TAG_DETAIL and reads year and month from the intent extras.
 * getDetail posts the user id, year and month to the attendance statistics endpoint.
 * getComponentConfig turns a returned JSON object into the component list.
 */
package com.rallanix.ui.oa.statistics;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberStatisticsAttendanceFragment extends FormFragment {

    String year;
    String month;


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Sets the inherited tag field to TAG_DETAIL. The approval tab's initParams does not do
        // this, so base-class code that reads tag can treat the two tabs differently.
        tag = TAG_DETAIL;
        // These extras come from MemberStatisticsFragment.onRecyclerItemClick, which puts them
        // into the bundle alongside pid; a missing key becomes an empty string.
        year = intent.getExtras().getString("year", "");
        month = intent.getExtras().getString("month", "");
    }

    @Override
    public String getPageTitle() {
        return "考勤";
    }

    @Override
    protected String getFormName() {
        return "";
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "kaoqinstatistics/getKaoqinStatisticsByUserId.json";
    }

    @Override
    public void getDetail() {
        attaches = null;
        Map<String, Object> map = MapConstants.getEmptyMap();
        // pid holds the selected member's user_id, passed on from the list row that was tapped.
        map.put("user_id", pid);
        map.put("year", year);
        map.put("month", month);
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), map);
    }


    @Override
    protected String getUpdatePath() {
        return "";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject obj) {
        return getSubContractComponentConfigs(obj);
    }


    /**
     * Builds the components in list order, each reading the same JSON key for its key, shown text
     * and value.
     */
    public List<ComponentConfig> getSubContractComponentConfigs(JsonObject obj) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("应出勤天数").setKey("should_days")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(obj, "should_days")).setValue(JsonUtil.get(obj, "should_days")));
        configs.add(new ComponentConfig().setTitle("实际出勤天数").setKey("real_days")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(obj, "real_days")).setValue(JsonUtil.get(obj, "real_days")));
        // The value is shown exactly as returned, with no unit conversion; only the title names
        // the unit.
        configs.add(new ComponentConfig().setTitle("工作时长(小时)").setKey("work_times")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(obj, "work_times")).setValue(JsonUtil.get(obj, "work_times")));
        configs.add(new ComponentConfig().setTitle("迟到天数").setKey("chidao_days")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(obj, "chidao_days")).setValue(JsonUtil.get(obj, "chidao_days")));
        configs.add(new ComponentConfig().setTitle("缺勤天数").setKey("queqin_days")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(obj, "queqin_days")).setValue(JsonUtil.get(obj, "queqin_days")));
        configs.add(new ComponentConfig().setTitle("早退天数").setKey("zaotui_days")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(obj, "zaotui_days")).setValue(JsonUtil.get(obj, "zaotui_days")));
        configs.add(new ComponentConfig().setTitle("请假天数").setKey("qingjia_days")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(obj, "qingjia_days")).setValue(JsonUtil.get(obj, "qingjia_days")));
        configs.add(new ComponentConfig().setTitle("调休天数").setKey("tiaoxiu_days")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(obj, "tiaoxiu_days")).setValue(JsonUtil.get(obj, "tiaoxiu_days")));
        configs.add(new ComponentConfig().setTitle("加班天数").setKey("jiaban_days")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(obj, "jiaban_days")).setValue(JsonUtil.get(obj, "jiaban_days")));
        return configs;
    }
}
