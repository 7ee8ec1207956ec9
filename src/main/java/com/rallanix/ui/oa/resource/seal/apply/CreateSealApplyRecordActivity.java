/*
 * Shows one seal application form and lets the user record when the seal was actually used or
 * returned. borrow_status from the intent selects the stage: "1" asks for the actual return date,
 * "2" shows that return date read-only with no save menu, and any other value asks for the actual
 * use date. showadd appends that single date field and leaves it as the only entry in
 * componentItemViews, so saving sends just that field plus pid and the new status to
 * sealapply/updateStatus.json. In detail mode the audit history is loaded first and the form is
 * rebuilt once it arrives; a successful update posts updateListEvent and closes the screen.
 */
package com.rallanix.ui.oa.resource.seal.apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.OrgListBean;
import com.rallanix.bean.ProcessPeopleBean;
import com.rallanix.model.http.ApiUtil;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 借用申请 表单详情页（新增、编辑、详情）
 */
public class CreateSealApplyRecordActivity extends FormActivity {

    /**
     * Request tag for the audit history call in loadOther; dataSuccess matches on it to parse
     * auditList and redraw the form.
     */
    private static final int TAG_LOAD_AUDIT_LIST = 10016;

    /**
     * Audit history for the detail view; null until the TAG_LOAD_AUDIT_LIST response is parsed,
     * then handed to the auditor item in getComponentConfigs.
     */
    List<ProcessPeopleBean> auditList;
    /**
     * Source of the department choices that MapConstants.getOrgMap builds for the 用章部门 field.
     */
    List<OrgListBean> orgListBeans;
    /**
     * Stage read from the intent in initParams, "" when absent: "1" is borrowed, "2" is returned,
     * as set by borrow and revert; it picks the menu state, the save action and the added date
     * field.
     */
    String borrow_status;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // A returned record ("2") only shows its return date read-only, so the save item is
        // hidden; every other stage gets the item labelled 保存.
        if ("2".equals(borrow_status)) {
            menu.findItem(R.id.save).setVisible(false);
        } else {
            menu.findItem(R.id.save).setTitle("保存");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.save) {
            // Taps that ClickUtil.isNotFastClick rejects send nothing.
            if (ClickUtil.isNotFastClick()) {
                // A borrowed record ("1") moves to returned; any other stage, including "", is
                // marked borrowed.
                if ("1".equals(borrow_status)) {
                    revert();
                } else {
                    borrow();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void revert() {
        // toParams reads componentItemViews, which showadd reduced to the single return-date item;
        // a null result stops here and no request is sent.
        Map<String, Object> param = ApiUtil.toParams(componentItemViews);
        if (param == null) return;
        param.put("pid", pid);
        param.put("borrow_status", 2);//2 归还
        // Tag 1008 routes the reply to the dataSuccess branch that posts updateListEvent and
        // finishes.
        presenter.fetchData(1008, "sealapply/updateStatus.json", param);
    }

    private void borrow() {
        // Same flow as revert, but the single item is the actual use date and the status sent is
        // 1.
        Map<String, Object> param = ApiUtil.toParams(componentItemViews);
        if (param == null) return;
        param.put("pid", pid);
        param.put("borrow_status", 1);//1 借用
        presenter.fetchData(1008, "sealapply/updateStatus.json", param);
    }

    /**
     * Lets the base form build its fields, then appends the stage's date picker. Example:
     * borrow_status "2" gives a read-only 实际归还时间 prefilled from the record's real_reback_date; "1"
     * gives an empty editable 实际归还时间; anything else gives an empty editable real_borrow_date.
     */
    @Override
    protected void showadd() {//添加实际用章/归还时间选择项
        super.showadd();
        // This local tag shadows the activity's tag field and only decides how the extra item is
        // built.
        int tag;
        String title;
        String key;
        if ("2".equals(borrow_status)) {
            tag = TAG_DETAIL;
            title = "实际归还时间";
            key = "real_reback_date";
        } else if ("1".equals(borrow_status)) {
            tag = TAG_CREATE;
            title = "实际归还时间";
            key = "real_reback_date";
        } else {
            tag = TAG_CREATE;
            title = "实际用章时间";
            key = "real_borrow_date";
        }
        JsonObject extra = null;
        // jsonElement holds the loaded record; when it is missing or JSON null, extra stays null.
        if (null != jsonElement && !jsonElement.isJsonNull()) {
            extra = jsonElement.getAsJsonObject();
        }
        // Only the read-only detail case shows the stored value; the editable cases start blank so
        // the user picks a date.
        ComponentConfig config = new ComponentConfig()
                .setTitle(title)
                .setKey(key)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(tag == TAG_DETAIL ? JsonUtil.get(extra, key) : "")
                .setValue(tag == TAG_DETAIL ? JsonUtil.get(extra, key) : "");
        AbsComponentItemView itemView = ComponentFactory.getItemView(activity, config, tag);
        linearLayout.addView(itemView.getRootView());
        // Clearing drops every item the base form registered from componentItemViews, so toParams
        // in revert and borrow collects only this date.
        componentItemViews.clear();
        componentItemViews.add(itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create_save;
    }

    @Override
    protected String getFormName() {
        return "印章申请";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        Bundle bundle = intent.getExtras();
        // getString with a default yields "" when the key is missing, but intent.getExtras()
        // itself must not be null here.
        borrow_status = bundle.getString("borrow_status", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        findView(R.id.btn_save).setOnClickListener(v -> {

        });
        findView(R.id.btn_commit).setOnClickListener(v -> {
        });
        // The bottom buttons are shown only outside the detail view.
        if (tag == TAG_DETAIL) {
            findView(R.id.btn_save).setVisibility(View.GONE);
            findView(R.id.btn_commit).setVisibility(View.GONE);
        } else {
            findView(R.id.btn_save).setVisibility(View.VISIBLE);
            findView(R.id.btn_commit).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadOther() {
        // The audit list has to arrive before the form is drawn with its auditor item; other modes
        // leave loading to the base class.
        if (tag == TAG_DETAIL) {//详情页加载审核记录
            Map<String, Object> param = MapConstants.getEmptyMap();
            param.put("busi_id", pid);
            presenter.fetchData(TAG_LOAD_AUDIT_LIST, "checkuser/listOfHistory.json", param);
        } else {
            super.loadOther();
        }
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement data) {
        // The base handling runs first for every tag; the branches below add to it.
        super.dataSuccess(tag, msg, data);
        if (tag == TAG_LOAD_AUDIT_LIST) {
            // The anonymous TypeToken keeps the generic List<ProcessPeopleBean> type for Gson.
            auditList = new Gson().fromJson(data, new TypeToken<List<ProcessPeopleBean>>() {
            }.getType());
            // Rebuilds the form now that auditList is set.
            showView();
        }

        // 1008 is the status update sent by revert and borrow; on success the lists are told to
        // reload and this screen closes. 1007 is handled the same way.
        if (tag == 1008) {
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "操作成功");
            finish();
        }

        if (tag == 1007) {
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "操作成功");
            finish();
        }
    }

    @Override
    protected void showView() {
        // Always redraws as a detail form, whatever mode the screen was opened in.
        showView(TAG_DETAIL);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject extra) {
        // Delegates with this activity's own department and audit lists.
        return getComponentConfigs(extra, orgListBeans, auditList);
    }

    /**
     * Builds the form fields in display order from the loaded record extra, using orgList for the
     * department choices and auditValue for the auditor history. Each field reads its shown text
     * and value from extra.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject extra, List<OrgListBean> orgList, List<ProcessPeopleBean> auditValue) {
        List<ComponentConfig> componentConfigList = new ArrayList<>();
        componentConfigList.add(new ComponentConfig()
                .setTitle("用章单号")
                .setKey("borrow_code")
                .setShowInfo(JsonUtil.get(extra, "borrow_code"))
                .setValue(JsonUtil.get(extra, "borrow_code")));
        componentConfigList.add(new ComponentConfig()
                .setTitle("申请时间")
                .setShowInfo(JsonUtil.get(extra, "create_time"))
                .setValue(JsonUtil.get(extra, "create_time")));
        componentConfigList.add(new ComponentConfig()
                .setTitle("印章名称")
                .setShowInfo(JsonUtil.get(extra, "seal_name"))
                .setValue(JsonUtil.get(extra, "seal_name")));
        componentConfigList.add(new ComponentConfig()
                .setTitle("用章时间")
                .setKey("borrow_date")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(extra, "borrow_date"))
                .setValue(JsonUtil.get(extra, "borrow_date")));
        // The person picker shows borrow_user_name but holds borrow_user_id as its value.
        componentConfigList.add(new ComponentConfig()
                .setTitle("用章人")
                .setKey("borrow_user_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL)
                .setCorrelationValue(JsonUtil.get(extra, "borrow_user_name"))
                .setShowInfo(JsonUtil.get(extra, "borrow_user_name"))
                .setValue(JsonUtil.get(extra, "borrow_user_id")));
        // Both the correlation value and the value are borrow_org_id, while the shown text is
        // borrow_org_name.
        componentConfigList.add(new ComponentConfig()
                .setTitle("用章部门")
                .setKey("borrow_org_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getOrgMap(orgList))
                .setCorrelationValue(JsonUtil.get(extra, "borrow_org_id"))
                .setShowInfo(JsonUtil.get(extra, "borrow_org_name"))
                .setValue(JsonUtil.get(extra, "borrow_org_id")));
        componentConfigList.add(new ComponentConfig()
                .setTitle("文件份数")
                .setKey("file_acount")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(extra, "file_acount"))
                .setValue(JsonUtil.get(extra, "file_acount")));
        componentConfigList.add(new ComponentConfig()
                .setTitle("盖章次数")
                .setKey("use_acount")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(extra, "use_acount"))
                .setValue(JsonUtil.get(extra, "use_acount")));
        // A record without is_borrow shows 否 and holds "0"; otherwise the shown text is what
        // matchYesOrNoFromKey maps the stored value to.
        componentConfigList.add(new ComponentConfig()
                .setTitle("是否需外借")
                .setKey("is_borrow")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getYesOrNo())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchYesOrNoFromKey(extra, "is_borrow"))
                        ? "否" : MapConstants.matchYesOrNoFromKey(extra, "is_borrow"))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(extra, "is_borrow"))
                        ? "0" : JsonUtil.get(extra, "is_borrow")));
        // The expected return date is added only when the loaded record has is_borrow "1".
        if ("1".equals(JsonUtil.get(extra, "is_borrow"))) {//是否需外借
            componentConfigList.add(new ComponentConfig()
                    .setTitle("预计归还时间")
                    .setKey("reback_date")
                    .setType(ComponentType.SELECT)
                    .setSelectType(SelectType.DATE)
                    .setShowInfo(JsonUtil.get(extra, "reback_date"))
                    .setValue(JsonUtil.get(extra, "reback_date")));
        }
        componentConfigList.add(new ComponentConfig()
                .setTitle("用章事由")
                .setKey("borrow_reason")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(extra, "borrow_reason"))
                .setValue(JsonUtil.get(extra, "borrow_reason")));
        componentConfigList.add(new ComponentConfig()
                .setTitle("备注")
                .setMust(false)
                .setKey("remark")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(extra, "remark"))
                .setValue(JsonUtil.get(extra, "remark")));
        // The auditor item uses separate keys for names and ids, prefilled from check_user_names
        // and check_user_ids, together with the audit history list.
        componentConfigList.add(new ComponentConfig()
                .setTitle("审核人")
                .setKey_user_name("check_user_names")
                .setKey_user_id("check_user_ids")
                .setType(ComponentType.AUDITOR)
                .setAuditorList(auditValue)
                .setUser_name(JsonUtil.get(extra, "check_user_names"))
                .setUser_id(JsonUtil.get(extra, "check_user_ids")));
        return componentConfigList;

    }

    /**
     * Endpoint paths handed to the base form for its create, update and detail requests.
     */
    @Override
    protected String getCreatePath() {
        return "sealapply/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "sealapply/update.json";
    }

    protected String getDeletePath() {
        return "sealapply/delete.json";
    }

    @Override
    protected String getModuleName() {
        return "oa_res_seal_apply_insert";
    }

    @Override
    protected String getDetailUrl() {
        return "sealapply/getByID.json";
    }


}
