/*
 * Shows one review opinion read-only. The record arrives as a JSON string in the json intent
 * extra, init parses it, and loadOther builds the form from it. getDetail does nothing, and the
 * save item and toolbar right text are hidden, so no request is sent and no edit is offered. The
 * five fields come from getSubContractComponentConfigs, which turns the task id and idea code into
 * display text while keeping the raw values.
 */
package com.rallanix.ui.finance.owner;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 授信审批、用款审批
 */
public class CreditReviewDetailActivity extends FormActivity {
    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject detail) {
        return getSubContractComponentConfigs(detail, null, attaches);
    }

    @Override
    protected void loadOther() {
        super.loadOther();
        // Hidden after super.loadOther() has run, so it stays hidden whatever that call set.
        this.setToolbarRightTextVisible(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setVisible(false);
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The caller must supply the json extra; a null string makes the StringReader constructor
        // throw.
        String json = getIntent().getStringExtra("json");
        StringReader stringReader = new StringReader(json);
        jsonElement = new Gson().fromJson(stringReader, JsonElement.class);
        jsonElement.getAsJsonObject();
        // The form is built right away from the parsed JSON, since getDetail fetches nothing.
        loadOther();
    }

    /**
     * Left empty: all data comes from the intent, so no detail request is sent.
     */
    @Override
    public void getDetail() {
    }

    @Override
    protected String getToolbarTitle() {
        return "审核意见详情";
    }

    public List<ComponentConfig> getSubContractComponentConfigs(JsonObject detail, List<ProjectType> projectTypes, List<Attach> attaches) {
        List<ComponentConfig> configs = new ArrayList<>();

        // The shown text is the task id mapped through MapConstants.parseTaskId, while the stored
        // value stays the raw id.
        configs.add(new ComponentConfig().setTitle("环节").setKey("task_id")
                .setType(ComponentType.INPUT).setInputType(InputType.DEFAULT)
                .setMust(false).setShowInfo(MapConstants.parseTaskId(JsonUtil.get(detail, "task_id")))
                .setValue(JsonUtil.get(detail, "task_id")));
        configs.add(new ComponentConfig().setTitle("经办人").setKey("last_modify_user")
                .setType(ComponentType.INPUT).setInputType(InputType.DEFAULT)
                .setMust(false).setShowInfo(JsonUtil.get(detail, "last_modify_user")).setValue(JsonUtil.get(detail, "last_modify_user")));
        // The display text comes from parseIdea, so a code of "1" or "2" appears as a label and
        // the raw code is kept as the value.
        configs.add(new ComponentConfig().setTitle("审核意见").setKey("idea")
                .setType(ComponentType.INPUT).setInputType(InputType.DEFAULT)
                .setMust(false).setShowInfo(parseIdea(JsonUtil.get(detail, "idea"))).setValue(JsonUtil.get(detail, "idea")));
        configs.add(new ComponentConfig().setTitle("操作时间").setKey("last_modify_time")
                .setType(ComponentType.INPUT).setMust(false)
                .setInputType(InputType.DEFAULT).setShowInfo(JsonUtil.get(detail, "last_modify_time")).setValue(JsonUtil.get(detail, "last_modify_time")));
        configs.add(new ComponentConfig().setTitle("意见内容").setMust(false)
                .setKey("msg").setType(ComponentType.MULTI_INPUT)
                .setMust(false).setShowInfo(JsonUtil.get(detail, "msg")).setValue(JsonUtil.get(detail, "msg")));

        return configs;
    }

    /**
     * Maps the idea code to a label: "1" gives the approved text and "2" the rejected text. Null
     * or any other code gives an empty string.
     */
    private String parseIdea(String string) {
        if (string == null) {
            return "";
        }
        String hide = "";
        switch (string) {
            case "1":
                hide = "审核通过";
                break;
            case "2":
                hide = "审核不通过";
                break;
        }
        return hide;
    }


    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "";
    }

    @Override
    protected String getModuleName() {
        return "sub_contract";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }
}
