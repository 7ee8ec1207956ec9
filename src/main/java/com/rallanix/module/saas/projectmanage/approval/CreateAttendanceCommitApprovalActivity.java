/*
 * Shows an attendance sheet's date and attachments, an audit opinion box and the audit flow, and
 * submits a pass or reject decision. getDetail loads attachments when attach_id is set, and
 * otherwise calls loadOther to fetch audit options under TAG_LIST. Both a reply and a failure of
 * that request call showView, which rebuilds the whole form. The pass and reject buttons set
 * audit_state, rebuild params and call commitForm under TAG_CREATE. A successful commit posts
 * EventBus message 1001, which CreateAttendanceApprovalActivity handles by refreshing its caller's
 * list and closing.
 */
package com.rallanix.module.saas.projectmanage.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.AuditorMultiBean;
import com.rallanix.bean.DataList;
import com.rallanix.bean.MultipleBean;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 编辑考勤未提交
 */

public class CreateAttendanceCommitApprovalActivity extends FormActivity {

    String check_in_date;//考勤日期
    String audit_reason;//审核意见
    String checkPid;//pid
    String check_user_name;
    /**
     * Filled from the TAG_LIST reply and handed to the audit flow component; stays null when that
     * request fails.
     */
    private List<MultipleBean> auditorMultiBeans;
    /**
     * Set to "pass" or "reject" by the buttons just before each submit.
     */
    String audit_state;//审核状态
    String flow_id;//流程id
    String busi_id;//项目ID

    @Override
    protected String getDetailUrl() {
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "checkuser/updateProjectGroupKaoqin.json";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project_approval;
    }

    @Override
    protected String getFormName() {
        return "考勤表";
    }

    @Override
    protected String getModuleName() {
        return "attendance_commit_app";
    }


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Defaults to -1 when the caller passed no update_list_event.
        updateListEvent = getIntent().getIntExtra("update_list_event", -1);
        check_in_date = intent.getExtras().getString("check_in_date", "");
        audit_reason = intent.getExtras().getString("audit_reason", "");
        checkPid = intent.getExtras().getString("pid", "");
        flow_id = intent.getExtras().getString("flow_id", "");
        attach_id = intent.getExtras().getString("attach_id", "");
        check_user_name = intent.getExtras().getString("check_user_name", "");
        // pid is taken from the busi_id extra and sent as busi_id in the audit options query;
        // busi_id holds the pid extra and is sent as pid in the commit.
        pid = intent.getExtras().getString("busi_id");
        busi_id = intent.getExtras().getString("pid");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // In detail mode the pass and reject bar is hidden, so no decision can be submitted from
        // this screen.
        if (tag == TAG_DETAIL) {
            findView(R.id.ll_bottom).setVisibility(View.GONE);
        }
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        params.put("pid", busi_id);
        params.put("audit_state", audit_state);
        params.put("flow_id", flow_id);
        // Depends on showadd appending the opinion box just before the audit flow item; e.g. with
        // rows [date, attachments, opinion, flow], size 4 gives index 2, the opinion box.
        params.put("audit_reason", (String) componentItemViews.get(componentItemViews.size() - 2).getValue());
    }

    @Override
    protected void loadOther() {
        Map<String, Object> audit_map = MapConstants.getEmptyMap();
        // One page starting at 0 with length 1000, so up to 1000 audit options arrive in a single
        // reply.
        audit_map.put("draw", 1);
        audit_map.put("start", 0);
        int length = 1000;
        audit_map.put("length", length);
        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("busi_id", pid);
        jsonParam.addProperty("flow_id", flow_id);
        audit_map.put("jsonParam", jsonParam.toString());
        presenter.fetchData3(TAG_LIST, "flownode/pageListOfCheckOption.json", audit_map, false);


    }

    @Override
    public void showError(int requestId, String code, boolean errorShow, String error) {
        super.showError(requestId, code, errorShow, error);
        // A failed audit options request (1006) still draws the form.
        if (requestId == TAG_LIST)
            showView();
    }

    @Override
    public void dataSuccess(int requestId, String msg, JsonElement jsonElement) {
        // 1001 is the code CreateAttendanceApprovalActivity.onMessage acts on; it is posted before
        // the base handling runs.
        if (requestId == TAG_CREATE) {
            EventBusUtil.post(1001, null);
        }
        super.dataSuccess(requestId, msg, jsonElement);
        if (requestId == TAG_LIST) {
            // The raw DataList is parsed with the AuditorMultiBean element type, and getData
            // yields the list the audit flow component shows.
            DataList auditorMultiBeanDataList = new Gson().fromJson(jsonElement, new TypeToken<DataList<AuditorMultiBean>>() {
            }.getType());
            auditorMultiBeans = auditorMultiBeanDataList.getData();
            showView();

        }

    }

    @Override
    protected void showadd() {
        super.showadd();
        // The opinion box is added only in create mode and is prefilled with the audit_reason
        // passed in by the intent.
        if (tag == TAG_CREATE) {
            ComponentConfig config = new ComponentConfig().setTitle("审核意见").setKey("audit_reason").setMust(false).setShowInfo(audit_reason).setType(ComponentType.MULTI_INPUT);
            AbsComponentItemView absComponentItemView = ComponentFactory.getItemView(activity, config, tag);
            linearLayout.addView(absComponentItemView.getRootView());
            componentItemViews.add(absComponentItemView);
        }
        ComponentConfig config1 = new ComponentConfig().setTitle("审核流程").setType(ComponentType.AUDITOR_MULTI).setAuditorMulti(auditorMultiBeans);
        // The audit flow item is always built with TAG_DETAIL, whatever tag currently holds.
        AbsComponentItemView auditComponentItemView = ComponentFactory.getItemView(activity, config1, TAG_DETAIL);
        linearLayout.addView(auditComponentItemView.getRootView());
        componentItemViews.add(auditComponentItemView);

    }

    @OnClick({R.id.btn_pass, R.id.btn_reject})
    public void onViewClicked(View view) {
        //通过或驳回
        switch (view.getId()) {
            case R.id.btn_pass:
                audit_state = "pass";
                break;
            case R.id.btn_reject:
                audit_state = "reject";
                break;
        }

        // params is reassigned from MapConstants.getEmptyMap and filled only by
        // addOtherEditOrCreateParams before the commit.
        params = MapConstants.getEmptyMap();
        addOtherEditOrCreateParams(params);
        // tag switches to TAG_CREATE before commitForm, so any later showView also adds the
        // opinion box.
        tag = TAG_CREATE;
        commitForm();
    }

    @Override
    public void getDetail() {
        if (TextUtils.isEmpty(attach_id)) {
            loadOther();
        } else {
            getAttaches(attach_id);
        }
    }


    @Override
    protected void showView() {
        // object is null when no jsonElement is held; getComponentConfigs ignores it in either
        // case.
        JsonObject object = jsonElement != null ? jsonElement.getAsJsonObject() : null;
        // Clearing the layout and replacing componentItemViews keeps repeated showView calls from
        // stacking duplicate rows.
        linearLayout.removeAllViews();
        componentItemViews = ComponentFactory.getItemViews(activity, getComponentConfig(object), TAG_DETAIL);
        for (
                AbsComponentItemView itemView : componentItemViews)

        {
            linearLayout.addView(itemView.getRootView());
        }

        showadd();

    }


    /**
     * 隐藏保存按钮
     *
     * @param menu 重写方法显示隐藏
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save item is hidden, so a submit can only start from the pass or reject buttons.
        menu.findItem(R.id.save).setVisible(false);
        return true;
    }

    //带有附件类型ATTACHMENTS
    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getComponentConfigs(jsonObject, attaches);
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject jsonObject, List<Attach> attaches) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        // The date row is fixed: it both shows and holds check_in_date and cannot be changed.
        componentConfigs.add(new ComponentConfig().setTitle("考勤日期").setMust(false).setCanChange(false).setShowInfo(check_in_date).setValue(check_in_date));
        // The attachment row shows the attaches list exactly as passed in.
        componentConfigs.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return componentConfigs;
    }

}
