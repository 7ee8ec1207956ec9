/*
 * Shows a received notice in the same five-field form as the publishing screen, with the save item
 * always hidden, and records that it was read. initParams takes the notice id from the busi_id
 * extra and the read-record id from the pid extra. init posts a read record when read_status is
 * "0", and dataSuccess answers that reply by posting the list-refresh event from the intent. In
 * detail mode the audit history is loaded under code 1005 into auditorList and the form is
 * rebuilt.
 */
package com.rallanix.ui.oa.notice.receive;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;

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
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateNoticeReceiveActivity extends FormActivity {
    /**
     * Id of the read record, not of the notice; pid holds the notice id.
     */
    String readId;
    /**
     * Only "0" triggers the read record; any other value, or none, skips it.
     */
    String read_status;
    private List<ProcessPeopleBean> auditorList;
    /**
     * 标记已读后发送的列表刷新事件
     */
    int updateListEvent;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The intent's pid extra names the read record, so the notice id used by the form and by
        // the history request comes from busi_id instead.
        pid = intent.getExtras().getString("busi_id");
        readId = intent.getExtras().getString("pid");
        read_status = intent.getExtras().getString("read_status");
        // -1 when the opener supplied no event; that -1 is then what dataSuccess posts.
        updateListEvent = getIntent().getIntExtra("update_list_event", -1);
    }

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

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject detailInfo) {
        return getComponentConfigs(detailInfo, attaches, auditorList);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //已阅
        if("0".equals(read_status)) {
            // Code 2 lets dataSuccess tell this reply apart from the history reply under 1005.
            Map<String, Object> params = MapConstants.getEmptyMap();
            params.put("pid", readId);
            presenter.fetchData(2, "oalogsenduser/insertNoticeReadRecord.json", params);
        }
    }

    @Override
    public void dataSuccess(int tag, String url, JsonElement result) {
        super.dataSuccess(tag, url, result);
        if (tag == 2) {
            // Posted only after the read record reply arrives, so listeners refresh against the
            // new read state.
            EventBusUtil.post(updateListEvent, null);
        }
        if (tag == 1005) {
            // The reviewer array replaces auditorList and showView rebuilds the form with it.
            auditorList = new Gson().fromJson(result, new TypeToken<List<ProcessPeopleBean>>() {}.getType());
            showView();
        }
    }

    /**
     * Builds the same field list as the publishing screen's builder, except that the content field
     * has no "请输入" hint.
     */
    public static List<ComponentConfig> getComponentConfigs(JsonObject detailInfo, List<Attach> attaches, List<ProcessPeopleBean> auditorList) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        componentConfigs.add(new ComponentConfig().setTitle("公告标题").setKey("notice_title")
                .setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(detailInfo, "notice_title"))
                .setValue(JsonUtil.get(detailInfo, "notice_title")));
        componentConfigs.add(new ComponentConfig().setTitle("公告内容").setKey("notice_info")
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Hidden in every state, unlike the publishing screen, where a draft in detail mode shows
        // it.
        menu.findItem(R.id.save).setVisible(false);
        return true;
    }

    @Override
    protected String getUpdatePath() {
        // Returns null, so this screen defines no update endpoint; getCreatePath below does the
        // same for creation.
        return null;
    }

    @Override
    protected String getCreatePath() {
        return null;
    }

    @Override
    protected String getFormName() {
        return "公告";
    }

    @Override
    protected String getModuleName() {
        return "create_notice_approval";
    }

    @Override
    protected String getDetailUrl() {
        return "notice/getByID.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_notice_receive;
    }
}
