/*
 * Builds the create, edit and detail form for a quality record and tracks its data_status, which
 * decides which save controls appear and is sent with create or update requests. initParams reads
 * the status passed in by the list screen. The save and commit buttons overwrite it with "0" or
 * "1" before calling save(), and addOtherEditOrCreateParams copies the field into the request map.
 * onCreateOptionsMenu and initShowAdd each combine the status, the detail-mode tag and the
 * project's read-only flag to hide or show the save controls.
 */
package com.rallanix.module.saas.projectmanage.quality.log;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.MultipleQualityBean;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateQualityLogActivity extends FormActivity {
    /**
     * Holds the status string. It is empty when the opening intent carries none, and it becomes
     * "0" or "1" when a bottom button is pressed.
     */
    String data_status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Defaults to an empty string, which matches none of the status checks below, so a new
        // record shows the bottom save bar.
        this.data_status = intent.getExtras().getString("data_status", "");
    }

    @Override
    protected String getModuleName() {
        return "CreateQualityLogActivity";
    }

    @Override
    protected String getFormName() {
        return "质量记录";
    }

    @Override
    protected String getCreatePath() {
        return "projectqualityrecord/insert.json";
    }
    @Override
    protected String getUpdatePath() {
        return "projectqualityrecord/update.json";
    }
    @Override
    protected String getDetailUrl() {
        return "projectqualityrecord/getByID.json";
    }
    @Override
    protected @NonNull
    List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getComponentConfigs(jsonObject, attaches);
    }

    @NonNull
    public List<ComponentConfig> getComponentConfigs(JsonObject jsonObject, List<Attach> attaches) {
        List<ComponentConfig> configs = new ArrayList<>();

        // Shows the project name but submits the project ID.
        configs.add(new ComponentConfig().setTitle("项目名称").setKey("project_id").setType(ComponentType.SELECT).setSelectType(SelectType.QUALITY_PROJECT).setShowInfo(JsonUtil.get(jsonObject, "project_name")).setValue(JsonUtil.get(jsonObject,"project_id")));
        configs.add(new ComponentConfig().setTitle("检查部位").setKey("position").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "position")).setValue(JsonUtil.get(jsonObject,"position")));
        configs.add(new ComponentConfig().setTitle("检查内容").setKey("content").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(jsonObject, "content")).setValue(JsonUtil.get(jsonObject,"content")));

        // Ties the people picker to the project ID loaded from the record, and keeps names and IDs
        // under the separate user_names and user_ids keys.
        configs.add(new ComponentConfig().setTitle("抄送人").setKey_user_name("user_names").setKey_user_id("user_ids").setType(ComponentType.MULTIPLE_PROJECT_PERSONAL).setShowAdd(true).setRegisterEventBus(true).setCorrelationValue(JsonUtil.get(jsonObject, "project_id")).setUser_name(JsonUtil.get(jsonObject, "user_names")).setUser_id(JsonUtil.get(jsonObject, "user_ids")));
        // Parses projectQualityProblemBeanList into MultipleQualityBean objects for display, while
        // the submitted value comes from the problem_ids field.
        configs.add(new ComponentConfig().setTitle("质量问题").setKey("problem_ids").setType(ComponentType.MULTIPLE_QUALITY).setCorrelationValue(JsonUtil.get(jsonObject, "project_id")).setShowInfo(JsonUtil.getList(jsonObject, "projectQualityProblemBeanList", new TypeToken<List<MultipleQualityBean>>() {
        }.getType())).setValue(JsonUtil.get(jsonObject, "problem_ids")));

        configs.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return configs;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Example: opened in detail mode with status "reject", the save item is retitled for
        // editing; in detail mode with "1", or when creating, it is hidden.
        if (tag == TAG_DETAIL && ("0".equals(data_status) || "reject".equals(data_status))) {
            menu.findItem(R.id.save).setTitle("编辑");
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        // Checked after the status branch, so a read-only project hides the item in every case.
        if (GlobalVariable.getInstance().isRead_only_project()) {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @OnClick({R.id.btn_save, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The status is set before save() is called, so the request carries "0" after the
                // save button and "1" after the commit button.
                data_status = "0";
                break;
            case R.id.btn_commit:
                data_status = "1";
                break;
        }
        save();
    }

    private void initShowAdd() {
        // Each later check can only hide the bar. It stays visible only for a status other than
        // "1" or "pass", outside detail mode, in a writable project; for example, an empty status
        // when creating shows it.
        if ("1".equals(data_status) || "pass".equals(data_status)) {
            findView(R.id.ll_save).setVisibility(View.GONE);
        } else {
            findView(R.id.ll_save).setVisibility(View.VISIBLE);
        }
        if (tag == TAG_DETAIL) {
            findView(R.id.ll_save).setVisibility(View.GONE);
        }
        if (GlobalVariable.getInstance().isRead_only_project()) {
            findView(R.id.ll_save).setVisibility(View.GONE);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initShowAdd();
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // Put after the base call, so this value overrides any value the base method adds under
        // the same key.
        params.put("data_status", data_status);
    }

}
