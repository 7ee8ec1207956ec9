/*
 * Shows one project as a read-only form and lets the user claim it. getComponentConfig ignores its
 * argument and parses the project from the "json" intent extra, and
 * getBusinessProjectComponentConfigs turns that object into form rows. initParams must run before
 * init, because init reads user_name to decide whether the claim button appears. Tapping the
 * button opens a confirmation dialog. On confirm, apply sends request 1005, and dataSuccess
 * answers that flag with a toast, an update-list event and finish.
 */
package com.rallanix.ui.oa.resource.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.RoundButton;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.dialog.CenterDialog;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateProjectSearchActivity extends FormActivity {

    /**
     * Set from the "user_name" extra and empty when the extra is absent; an empty value is what
     * makes the claim bar visible.
     */
    String user_name;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        Bundle bundle = intent.getExtras();
        user_name = bundle.getString("user_name", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // With no name, the bottom bar keeps only the commit button, relabeled as the claim
        // action. With a name, the whole bar is hidden.
        if (TextUtil.isNullOrEmply(user_name)) {
            //初始状态这块要展示申领
            findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_save).setVisibility(View.GONE);
            ((RoundButton) findViewById(R.id.btn_commit)).setText("申领");
        } else {
            findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        }
        final CreateProjectSearchActivity activity=this;
        // The listener is attached in both branches; the claim request only goes out from the
        // dialog's affirm callback.
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            new CenterDialog().setTitle("申领跟进此项目？").setOnAffirmListener(() -> {
                activity.apply();
            }).show(activity.activity.getSupportFragmentManager());
        });

    }
    private void apply() {
        // Sends only project_id, taken from the inherited pid; 1005 is the flag dataSuccess
        // matches to close the screen.
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("project_id", pid);
        presenter.fetchData(1005, "targetapplyproject/applyProject.json", map, true);
    }

    @Override
    public void dataSuccess(int flag, String msg, JsonElement object) {
        // The parent handles every response first; only flag 1005 adds behaviour here.
        super.dataSuccess(flag, msg, object);
        if (flag == 1005) {
            ToastUtil.show(activity, "操作成功");
            EventBusUtil.post(updateListEvent,null);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Returning false keeps the inflated save menu from being displayed.
        return false;
    }

    @Override
    protected void showView() {
        // Always opens with TAG_DETAIL; the create and update paths below are empty strings.
        super.showView(TAG_DETAIL);
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        String json = getIntent().getStringExtra("json");
        Gson gson = new Gson();
        // The parsed object is also stored in the inherited jsonElement field. The extra must hold
        // a JSON object, or getAsJsonObject throws.
        jsonElement = gson.fromJson(new StringReader(json), JsonElement.class);
        return getBusinessProjectComponentConfigs(jsonElement.getAsJsonObject());
    }

    public List<ComponentConfig> getBusinessProjectComponentConfigs(JsonObject project) {
        List<ComponentConfig> components = new ArrayList<>();
        components.add(new ComponentConfig().setTitle("项目名称").setKey("project_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(project, "project_name")).setValue(JsonUtil.get(project, "project_name")));
        // Region shows the names from getAddressName but stores the ids from getAddressIds. In
        // every other row, the shown text and the value come from the same key.
        components.add(new ComponentConfig().setTitle("所属地区").setKey("custom_address").setType(ComponentType.SELECT).setSelectType(SelectType.ADDRESS).setShowInfo(JsonUtil.getAddressName(project)).setValue(JsonUtil.getAddressIds(project)));
        components.add(new ComponentConfig().setTitle("施工单位").setKey("company_name").setType(ComponentType.SELECT).setSelectType(SelectType.COORD).setMust(false).setShowInfo(JsonUtil.get(project, "company_name")).setValue(JsonUtil.get(project, "company_name")));
        components.add(new ComponentConfig().setTitle("业主单位").setKey("construction_unit").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(project, "construction_unit")).setValue(JsonUtil.get(project, "construction_unit")));
        components.add(new ComponentConfig().setTitle("中标时间").setKey("winning_bid_time").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(project, "winning_bid_time")).setValue(JsonUtil.get(project, "winning_bid_time")));
        components.add(new ComponentConfig().setTitle("中标金额(万元)").setMust(false).setKey("winning_bid_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(project, "winning_bid_money")).setValue(JsonUtil.get(project, "winning_bid_money")));
        components.add(new ComponentConfig().setTitle("中标工期(天)").setKey("winning_bid_days").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setMust(false).setShowInfo(JsonUtil.get(project, "winning_bid_days")).setValue(JsonUtil.get(project, "winning_bid_days")));
        // The follower row is added only when the project has a non-empty user_name, so the form
        // has seven rows without it and eight with it.
        if (!TextUtil.isNullOrEmply(JsonUtil.get(project, "user_name"))) {
            components.add(new ComponentConfig().setTitle("跟进人").setKey("user_name").setType(ComponentType.SELECT).setMust(false).setShowInfo(JsonUtil.get(project, "user_name")).setValue(JsonUtil.get(project, "user_name")));
        }
        return components;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create_save;
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "targetapplyproject/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "项目";
    }
}
