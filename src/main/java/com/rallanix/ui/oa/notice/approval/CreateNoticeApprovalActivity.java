package com.rallanix.ui.oa.notice.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.NoticeApprovalDetailBean;
import com.rallanix.bean.ProcessPeopleBean;
import com.rallanix.bean.SendUserBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 通知公告表单
 */

public class CreateNoticeApprovalActivity extends FormActivity{

    /**
     * The two buttons set this to "pass" or "reject" just before savePublic sends it. It stays
     * empty until one of them is tapped.
     */
    String audit_state = "";
    @BindView(R.id.content)
    EditText content;

    private List<ProcessPeopleBean> auditorList;
    String auditID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_notice_approval;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        findView(R.id.no).setOnClickListener(v -> {
            audit_state = "reject";
            savePublic();
        });
        findView(R.id.ok).setOnClickListener(v -> {
            audit_state = "pass";
            savePublic();
        });
    }

    @Override
    protected void initParams(Intent b) {
        super.initParams(b);
        // pid, which is used to load the detail, takes the notice's busi_id. auditID keeps the
        // list row's pid, and savePublic sends it back as "pid". Both extras come from
        // NoticeApprovalFragment.onRecyclerItemClick.
        pid = b.getExtras().getString("busi_id");
        auditID = b.getExtras().getString("pid");
    }

    @Override
    protected String getDetailUrl() {
        return "notice/getByID.json";
    }

    @Override
    protected String getCreatePath() {
        // There is no create path, because this form only submits audits through the update path.
        return null;
    }

    @Override
    protected String getUpdatePath() {
        return "checkuser/updateNotice.json";
    }

    @Override
    protected String getModuleName() {
        return "create_notice_approval";
    }

    @Override
    protected String getFormName() {
        return "公告";
    }

    protected void loadOther() {
        // With tag 1002, the audit history is fetched as request 1005 instead of the base loading.
        // showView runs once that response is parsed, so the auditor component receives the list.
        if (tag == TAG_DETAIL) {
            Map<String, Object> paramMap = MapConstants.getEmptyMap();
            paramMap.put("busi_id", pid);
            presenter.fetchData(1005, "checkuser/listOfHistory.json", paramMap);
        } else {
            super.loadOther();
        }
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getComponentConfigs(jsonObject, attaches, auditorList);
    }

    //审核
    @Override
    public void savePublic() {
        // An empty reason is replaced with a default text. Any state other than "pass" gets the
        // rejection wording.
        String auditContent = content.getText().toString().trim();
        if (TextUtil.isNullOrEmply(auditContent)) {
            if ("pass".equals(audit_state)) {
                auditContent = "审核通过，可以执行！";
            } else {
                auditContent = "审核驳回，不允许执行！";
            }
        }

        Map<String, Object> map= MapConstants.getEmptyMap();
        map.put("pid",auditID);
        map.put("audit_state",audit_state);
        map.put("audit_reason",auditContent);
        presenter.fetchData(TAG_UPDATE, getUpdatePath(), map);
    }

    @Override
    public void dataSuccess(int requestCode, String msg, JsonElement jsonElement) {
        super.dataSuccess(requestCode,msg,jsonElement);
        if (requestCode == TAG_DETAIL) {
            Gson gson = new Gson();
            NoticeApprovalDetailBean noticeApprovalDetailBean = gson.fromJson(jsonElement, new TypeToken<NoticeApprovalDetailBean>() {
            }.getType());

            // The audit buttons and reason box stay visible only while the notice is still "wait".
            // Any other state hides them.
            if ("wait".equals(noticeApprovalDetailBean.audit_state)) {
                findView(R.id.ll_audit).setVisibility(View.VISIBLE);
                findView(R.id.ll_content).setVisibility(View.VISIBLE);
            } else {
                findView(R.id.ll_audit).setVisibility(View.GONE);
                findView(R.id.ll_content).setVisibility(View.GONE);
            }
        }
        if (requestCode == 1005) {
            Gson gson = new Gson();
            // Until this response arrives, auditorList is null, so getComponentConfig passes null
            // as the auditor list.
            auditorList = gson.fromJson(jsonElement, new TypeToken<List<ProcessPeopleBean>>() {
            }.getType());
            showView();
        }
    }

    /**
     * 根据数据获取表单需要的控件列表
     */
    public static List<ComponentConfig> getComponentConfigs(JsonObject jsonObject, List<Attach> attaches, List<ProcessPeopleBean> auditorList) {
        // This builds the form fields from the detail JSON. Each field shows and submits the value
        // of the same key. Copier and attachments are optional, while title, content and auditor
        // keep the default requirement.
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig()
                .setTitle("公告标题")
                .setKey("notice_title")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "notice_title"))
                .setValue(JsonUtil.get(jsonObject, "notice_title"))
        );
        configs.add(new ComponentConfig()
                .setTitle("公告内容")
                .setKey("notice_info")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "notice_info"))
                .setValue(JsonUtil.get(jsonObject, "notice_info")));

        configs.add(new ComponentConfig()
                .setTitle("抄送人")
                .setMust(false)
                .setKey_user_name("send_user_names")
                .setKey_user_id("send_user_ids")
                .setSendUserBeans(JsonUtil.getList(jsonObject,"sendUserList",new TypeToken<List<SendUserBean>>(){}.getType()))
                .setType(ComponentType.COPIER)
                .setUser_name(JsonUtil.get(jsonObject, "send_user_names"))
                .setUser_id(JsonUtil.get(jsonObject, "send_user_ids"))
        );
        configs.add(new ComponentConfig()
                .setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));


        configs.add(new ComponentConfig()
                .setTitle("审核人")
                .setKey_user_name("check_user_names")
                .setKey_user_id("check_user_ids")
                .setType(ComponentType.AUDITOR)
                .setAuditorList(auditorList)
                .setUser_name(JsonUtil.get(jsonObject, "check_user_names"))
                .setUser_id(JsonUtil.get(jsonObject, "check_user_ids"))
        );

        return configs;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // In this mode submission goes through the pass and reject buttons, so the save item is
        // hidden.
        if (tag==TAG_DETAIL){
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }
}
