/*
 * Shows one member's approval counts for a chosen year and month as four INPUT form components.
 * initParams reads year and month from the intent extras. getDetail posts the user id, year and
 * month to the approval statistics endpoint. getComponentConfig maps each count field of a
 * returned JSON object to one component.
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

public class MemberStatisticsApprovalFragment extends FormFragment {

    String year;
    String month;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The intent must carry extras; a missing year or month key falls back to an empty string
        // rather than null.
        year = intent.getExtras().getString("year", "");
        month = intent.getExtras().getString("month", "");
    }

    @Override
    public String getPageTitle() {
        return "审批";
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
        return "checkuser/getCheckStatisticsByUserId.json";
    }

    @Override
    public void getDetail() {
        attaches = null;
        Map<String, Object> map = MapConstants.getEmptyMap();
        // pid is the inherited id; MemberStatisticsFragment puts the tapped row's user_id under
        // "pid" in the bundle that opens the detail screen.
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
        // Ignores any base form definition and builds the component list locally from the
        // response.
        return getSubContractComponentConfigs(obj);
    }

    public List<ComponentConfig> getSubContractComponentConfigs(JsonObject obj) {
        List<ComponentConfig> configs = new ArrayList<>();
        // Each component uses the same JSON key for its key, its shown text and its value, so a
        // field absent from obj yields whatever JsonUtil.get returns for a missing key in both
        // places.
        configs.add(new ComponentConfig().setTitle("审批总量").setKey("total_sp_cout")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(obj, "total_sp_cout")).setValue(JsonUtil.get(obj, "total_sp_cout")));
        configs.add(new ComponentConfig().setTitle("待处理的审批数量").setKey("check_count")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(obj, "check_count")).setValue(JsonUtil.get(obj, "check_count")));
        configs.add(new ComponentConfig().setTitle("已处理的审批数量").setKey("finish_sp_cout")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(obj, "finish_sp_cout")).setValue(JsonUtil.get(obj, "finish_sp_cout")));
        configs.add(new ComponentConfig().setTitle("发起的审批数量").setKey("create_sp_cout")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(obj, "create_sp_cout")).setValue(JsonUtil.get(obj, "create_sp_cout")));
        return configs;
    }
}
