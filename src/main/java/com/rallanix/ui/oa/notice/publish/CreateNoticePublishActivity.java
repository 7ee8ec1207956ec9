/*
 * Shows one notice as a form, both for creating or editing a notice and for viewing one in detail
 * mode. The five fields come from the static getComponentConfigs, fed with the detail JSON, the
 * attachments and auditorList. In detail mode loadOther requests the audit history under code
 * 1005, and dataSuccess stores the reply and rebuilds the view, so the auditor field fills in only
 * after that reply. audit_state links the steps: it comes from the intent, is overwritten by the
 * save or commit button, decides whether the menu's save item shows, and is added to create or
 * edit parameters.
 */
package com.rallanix.ui.oa.notice.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.ProcessPeopleBean;
import com.rallanix.bean.SendUserBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateNoticePublishActivity extends FormActivity {
    /**
     * Set to "save" for a draft or "wait" for a submission by the buttons; otherwise it holds
     * whatever the intent carried, or "" when that extra is absent.
     */
    String audit_state;
    //审核人列表
    private List<ProcessPeopleBean> auditorList;
    @Override
    protected void loadOther() {
        if (tag == TAG_DETAIL) {
            Map<String, Object> params = MapConstants.getEmptyMap();
            params.put("busi_id", pid);
            presenter.fetchData(1005, "checkuser/listOfHistory.json", params);
        } else {
            super.loadOther();
        }
    }

    @Override
    public void dataSuccess(int tag, String url, JsonElement result) {
        super.dataSuccess(tag, url, result);
        // 1005 is the code loadOther uses; the reply is a JSON array of reviewers, and showView
        // runs again so the auditor component is rebuilt with it.
        if (tag == 1005) {
            auditorList = new Gson().fromJson(result, new TypeToken<List<ProcessPeopleBean>>() {
            }.getType());
            showView();
        }
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject detailInfo) {
        // auditorList stays null until the 1005 reply arrives, so a build before then hands null
        // to the auditor component.
        return getComponentConfigs(detailInfo, attaches, auditorList);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        final CreateNoticePublishActivity activity = this;
        // Each button sets audit_state before calling savePublic, so any parameters built during
        // that call carry "save" or "wait".
        findView(R.id.btn_save).setOnClickListener(view -> {
            audit_state = "save";
            activity.savePublic();
        });
        findView(R.id.btn_commit).setOnClickListener(view -> {
            audit_state = "wait";
            activity.savePublic();
        });
        // Detail mode hides both buttons, so there audit_state keeps the value read from the
        // intent.
        if (tag == TAG_DETAIL) {
            findView(R.id.btn_save).setVisibility(View.GONE);
            findView(R.id.btn_commit).setVisibility(View.GONE);
        } else {
            findView(R.id.btn_save).setVisibility(View.VISIBLE);
            findView(R.id.btn_commit).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The title changes in every detail view, but the next check then hides the item unless
        // the notice is a draft; a detail view with audit_state "wait" shows no item at all.
        if(tag == TAG_DETAIL) {
            menu.findItem(R.id.save).setTitle("编辑");
        }
        if (tag == TAG_DETAIL && "save".equals(audit_state)){   //编辑&&草稿状态可以保存
            menu.findItem(R.id.save).setVisible(true);
        }else {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // A missing extra yields "", which matches neither state, so in detail mode the save item
        // stays hidden.
        audit_state = getIntent().getExtras().getString("audit_state", "");
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // Added after the base class has filled its own parameters, carrying the button's choice
        // or the intent's value.
        params.put("audit_state", audit_state);
    }

    /**
     * Static and needs no activity state. Fields are built in a fixed order: title, content,
     * copiers, attachments, auditors. Title and content use one JSON key for both display text and
     * value. Copiers come from the sendUserList array plus the name and id strings, and the
     * auditor field takes auditorList exactly as passed.
     */
    public static List<ComponentConfig> getComponentConfigs(JsonObject detailInfo, List<Attach> attaches, List<ProcessPeopleBean> auditorList) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        componentConfigs.add(new ComponentConfig().setTitle("公告标题").setKey("notice_title")
                .setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(detailInfo, "notice_title"))
                .setValue(JsonUtil.get(detailInfo, "notice_title")));
        componentConfigs.add(new ComponentConfig().setTitle("公告内容").setHint("请输入").setKey("notice_info")
                .setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(detailInfo, "notice_info"))
                .setValue(JsonUtil.get(detailInfo, "notice_info")));
        componentConfigs.add(new ComponentConfig().setTitle("抄送人").setMust(false).setKey_user_name("send_user_names").setKey_user_id("send_user_ids").setSendUserBeans(JsonUtil.getList(detailInfo, "sendUserList",
                new TypeToken<List<SendUserBean>>() {
                }.getType())).setType(ComponentType.COPIER)
                .setUser_name(JsonUtil.get(detailInfo, "send_user_names"))
                .setUser_id(JsonUtil.get(detailInfo, "send_user_ids")));
        componentConfigs.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        componentConfigs.add(new ComponentConfig().setTitle("审核人").setKey_user_name("check_user_names").setKey_user_id("check_user_ids")
                .setType(ComponentType.AUDITOR).setAuditorList(auditorList)
                .setUser_name(JsonUtil.get(detailInfo, "check_user_names"))
                .setUser_id(JsonUtil.get(detailInfo, "check_user_ids")));
        return componentConfigs;
    }

    @Override
    protected String getUpdatePath() {
        return "notice/update.json";
    }

    @Override
    protected String getCreatePath() {
        return "notice/insert.json";
    }

    @Override
    protected String getFormName() {
        return "公告";
    }

    @Override
    protected String getModuleName() {
        return "create_publish";
    }

    @Override
    protected String getDetailUrl() {
        return "notice/getByID.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create_save;
    }
}
