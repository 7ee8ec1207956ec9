/*
 * Creates, edits and shows a quality problem. data_status, read from the intent and later set by
 * the save or commit buttons, controls which actions are offered and is sent with every create or
 * update. On create and update, "0" from btn_save keeps a draft and "1" from btn_commit submits. A
 * submitted problem in detail mode also shows a read-only-style feedback section. onAttachSuccess
 * loads the problem attachments, then the feedback attachments named in the detail, before
 * loadOther continues the page.
 */
package com.rallanix.module.saas.projectmanage.quality.problem;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateQualityProblemActivity extends FormActivity {


    /**
     * "0" draft and "1" submitted are set by the buttons; "reject" and "pass" are also handled by
     * the menu and the save bar.
     */
    String data_status;
    /**
     * Stays null until a non-empty feedback-attachment reply arrives.
     */
    List<Attach> feedback_attach;
    /**
     * Marks the second attachment fetch, the feedback files, so its reply is told apart from the
     * first.
     */
    public static final int TAG_GET_OTHER_ATTACH = 100888;


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // getExtras() must not be null. A missing key gives "", which still shows the save bar on
        // a new form.
        data_status = intent.getExtras().getString("data_status", "");

    }

    @Override
    protected String getCreatePath() {
        return "projectqualityproblem/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "projectqualityproblem/update.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project;
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // This carries the status from the last button tapped, while feedback_state is always sent
        // as 0 on both create and update.
        params.put("data_status", data_status);
        params.put("is_valid", 1);
        params.put("feedback_state", 0);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject element) {
        return getComponentConfigs(element, attaches, feedback_attach);
    }

    @OnClick({R.id.btn_save, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Any other view id keeps the current status and still saves.
        switch (view.getId()) {
            case R.id.btn_save:
                data_status = "0";
                break;
            case R.id.btn_commit:
                data_status = "1";
                break;
        }
        save();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Edit is offered only in detail mode for drafts ("0") or rejected problems. A read-only
        // project hides it in every case.
        if (tag == TAG_DETAIL && ("0".equals(data_status) || "reject".equals(data_status))) {
            menu.findItem(R.id.save).setTitle("编辑");
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        if (GlobalVariable.getInstance().isRead_only_project()) {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    private void initShowAdd() {
        // Example: a new form with status "" shows the bar, "pass" hides it, and detail mode or a
        // read-only project hides it regardless of status.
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


    @NonNull
    public List<ComponentConfig> getComponentConfigs(JsonObject element, List<Attach> attaches, List<Attach> feedback_attach) {
        List<ComponentConfig> configs = new ArrayList<>();
        // data_status must not be null here; it defaults to "" in initParams. The feedback section
        // appears only when viewing a submitted ("1") problem.
        if (tag == TAG_DETAIL && data_status.equals("1")) {
            configs.add(new ComponentConfig().setTitle("质量问题").setType(ComponentType.TITLE));
        }
        // The plan and person selectors below take the loaded project_id as their correlation
        // value.
        configs.add(new ComponentConfig().setTitle("项目名称").setKey("project_id").setType(ComponentType.SELECT).setSelectType(SelectType.QUALITY_PROJECT).setShowInfo(JsonUtil.get(element, "project_name")).setValue(JsonUtil.get(element, "project_id")));
        configs.add(new ComponentConfig().setTitle("问题类型").setKey("type_id").setType(ComponentType.SELECT).setSelectType(SelectType.PROBLEM_CLASSIFY).setShowInfo(JsonUtil.get(element, "type_name")).setValue(JsonUtil.get(element, "type_id")));
        configs.add(new ComponentConfig().setTitle("问题描述").setKey("content").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(element, "content")).setValue(JsonUtil.get(element, "content")));
        configs.add(new ComponentConfig().setTitle("关联计划节点").setKey("plan_id").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.PROJECT_PLAN).setRegisterEventBus(true).setCorrelationValue(JsonUtil.get(element, "project_id")).setShowInfo(JsonUtil.get(element, "plan_name")).setValue(JsonUtil.get(element, "plan_id")));
        configs.add(new ComponentConfig().setTitle("责任人").setKey("duty_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL_PROJECT).setCorrelationValue(JsonUtil.get(element, "project_id")).setShowAdd(true).setRegisterEventBus(true)
                .setShowInfo(JsonUtil.get(element, "duty_name")).setValue(JsonUtil.get(element, "duty_id")));
        configs.add(new ComponentConfig().setTitle("问题附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));

        if (tag == TAG_DETAIL && data_status.equals("1")) {
            configs.add(new ComponentConfig().setTitle("反馈信息").setType(ComponentType.TITLE));
            // When the state is missing, it shows "未反馈" and uses "0" as the value, so a problem
            // with no feedback yet displays as pending.
            configs.add(new ComponentConfig().setTitle("反馈状态").setKey("feedback_state").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getFeedBackState())
                    .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchYesOrNoFromKey(element, "feedback_state")) ? "未反馈" : MapConstants.matchYesOrNoFromKey(element, "feedback_state"))
                    .setValue(TextUtil.isNullOrEmply(JsonUtil.get(element, "feedback_state")) ? "0" : JsonUtil.get(element, "feedback_state")));
            configs.add(new ComponentConfig().setTitle("反馈内容").setKey("feedback_content").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(element, "feedback_content")).setValue(JsonUtil.get(element, "feedback_content")));
            configs.add(new ComponentConfig().setTitle("反馈时间").setKey("feedback_time").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(element, "feedback_time")).setValue(JsonUtil.get(element, "feedback_time")));
            configs.add(new ComponentConfig().setTitle("反馈附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(feedback_attach));
        }
        return configs;
    }

    @Override
    protected String getDetailUrl() {
        return "projectqualityproblem/getByID.json";
    }


    @Override
    protected String getFormName() {
        return "质量问题";
    }

    @Override
    protected String getModuleName() {
        return "CreateQualityProblemActivity";
    }

    @Override
    public void onAttachSuccess(int tag, String attach_id, List<Attach> attaches) {
        // A null or empty result at tag 1003 still fetches feedback attachments; at other tags it
        // goes straight to loadOther. A non-empty result with an unknown tag does nothing.
        if (tag == TAG_GET_ATTACHS || (attaches != null && !attaches.isEmpty())) {
            if (tag == TAG_GET_ATTACHS) {
                // At this tag, a null reply becomes an empty list, replacing any earlier problem
                // attachments.
                this.attaches = attaches == null ? new ArrayList<Attach>() : new ArrayList<>(attaches);
                if (jsonElement != null && !jsonElement.isJsonNull()) {
                    JsonObject object = jsonElement.getAsJsonObject();
                    if (TextUtil.isNullOrEmply(JsonUtil.get(object, "feedback_attach_id"))) {
                        loadOther();
                    } else {
                        getAttaches(TAG_GET_OTHER_ATTACH, JsonUtil.get(object, "feedback_attach_id"));
                    }
                } else {
                    loadOther();
                }
            } else if (tag == TAG_GET_OTHER_ATTACH) {
                // attaches is non-empty here, because the outer condition only admits this tag
                // with a non-empty reply.
                feedback_attach = new ArrayList<>(attaches);
                loadOther();
            }
        } else {
            loadOther();
        }
    }
}
