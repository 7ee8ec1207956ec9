/*
 * Runs a seal-use application form in three modes chosen by tag: create, update, or read-only
 * detail. loadOther starts the first request, and dataSuccess routes every reply by its request
 * tag. The borrow-code reply and the audit-history reply both lead to showView.
 * getComponentConfigs builds the ordered field list and fills the shared fields (seal, person,
 * department, code, time) from the record or from the stored login. Its person listener calls
 * loadMap, and that reply refills the department field at a fixed position. Several steps reach
 * into componentItemViews by index (4 person, 5 department, 9 return date), so the field order
 * must stay as built.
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
import com.rallanix.bean.User;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.component.componentimpl.SelectComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// tag: 1000 = create, 1001 = update, 1002 = read only
public class CreateSealApplyActivity extends FormActivity {

    /**
     * Request tags that let dataSuccess tell the department-list reply and the audit-history reply
     * apart from the base class tags.
     */
    private static final int TAG_LOAD_MAP = 10015;
    private static final int TAG_LOAD_AUDIT_LIST = 10016;
    /**
     * Seal and department fields shared between the request callbacks, the field builders and the
     * submit parameters; audit_state is "save" for a draft and "wait" for a submission.
     */
    String seal_id, seal_name, audit_state, create_time, borrow_code, borrow_org_id, borrow_org_name;

    List<ProcessPeopleBean> auditList;

    List<OrgListBean> orgListBeans;

    /**
     * In detail mode the single menu item becomes an edit action for drafts and a withdraw action
     * for pending ones, and is hidden for any other state. Create and update modes hide it because
     * the bottom buttons submit instead.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        if (tag == TAG_DETAIL) {
            if ("save".equals(audit_state)) {
                menu.findItem(R.id.save).setTitle("编辑");
            } else if ("wait".equals(audit_state)) {
                menu.findItem(R.id.save).setTitle("撤回");
            } else {
                menu.findItem(R.id.save).setVisible(false);
            }
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        seal_id = intent.getExtras().getString("seal_id", "");
        seal_name = intent.getExtras().getString("seal_name", "");
        audit_state = intent.getExtras().getString("audit_state", "");
    }

    /**
     * Dispatches on the item's title, so these strings must match the titles set in
     * onCreateOptionsMenu exactly. Edit reopens this same activity class with the bundle from
     * putEditExtras; withdraw calls cancel.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // Debounces repeated taps so one tap cannot fire two requests.
            if (ClickUtil.isNotFastClick()) {
                if (tag == TAG_DETAIL) {
                    if ("编辑".equals(item.getTitle())) {
                        Bundle bundle = new Bundle();
                        putEditExtras(bundle);
                        readyGo(getClass(), bundle);
                    } else if ("撤回".equals(item.getTitle())) {
                        cancel();
                    }
                } else {
                    save();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the record id under TAG_CANCEL; the reply in dataSuccess refreshes lists and closes
     * the screen.
     */
    private void cancel() {
        Map<String, Object> emptyMap = MapConstants.getEmptyMap();
        emptyMap.put("pid", pid);
        presenter.fetchData(TAG_CANCEL, "sealapply/cancel.json", emptyMap);
    }

    /**
     * Adds values that no field submits under its own key. The person's display name is read from
     * the fifth field, which must be the person select built in getComponentConfigs, or the cast
     * fails. The department name comes from borrow_org_name, and audit_state was set by whichever
     * bottom button was tapped.
     */
    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> map) {
        super.addOtherEditOrCreateParams(map);
        map.put("borrow_user_name", ((SelectComponent) (componentItemViews.get(4))).correlationValue);
        map.put("borrow_org_name", borrow_org_name);
        map.put("seal_id", seal_id);
        map.put("seal_name", seal_name);
        map.put("audit_state", audit_state);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create_save;
    }

    /**
     * Each bottom button sets audit_state before save(), so the same save path stores a draft
     * ("save") or submits for approval ("wait"). Both buttons are hidden in read-only detail mode.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        findView(R.id.btn_save).setOnClickListener(v -> {
            audit_state = "save";
            save();
        });
        findView(R.id.btn_commit).setOnClickListener(v -> {
            audit_state = "wait";
            save();
        });
        if (tag == TAG_DETAIL) {
            findView(R.id.btn_save).setVisibility(View.GONE);
            findView(R.id.btn_commit).setVisibility(View.GONE);
        } else {
            findView(R.id.btn_save).setVisibility(View.VISIBLE);
            findView(R.id.btn_commit).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Create mode first asks the server for a new borrow code and time. Detail mode first loads
     * the approval history keyed by busi_id = pid. Update mode keeps the base behaviour.
     */
    @Override
    protected void loadOther() {
        if (tag == TAG_CREATE) {
            presenter.fetchData(1005, "sealapply/getBorrowCode.json", MapConstants.getEmptyMap());
        } else if (tag == TAG_DETAIL) {
            Map<String, Object> emptyMap = MapConstants.getEmptyMap();
            emptyMap.put("busi_id", pid);
            presenter.fetchData(TAG_LOAD_AUDIT_LIST, "checkuser/listOfHistory.json", emptyMap);
        } else {
            super.loadOther();
        }
    }

    /**
     * Asks for the departments of the given user; the reply is handled under TAG_LOAD_MAP.
     */
    private void loadMap(String id) {
        Map<String, Object> emptyMap = MapConstants.getEmptyMap();
        emptyMap.put("user_id", id);
        presenter.fetchData(TAG_LOAD_MAP, "orguser/orgListByUserIdAndCompanyId.json", emptyMap);
    }

    /**
     * Runs the base handling first, then acts on this form's own tags. Several tags can be checked
     * in one call, but each reply carries a single tag.
     */
    @Override
    public void dataSuccess(int tag, String message, JsonElement data) {
        super.dataSuccess(tag, message, data);
        if (tag == TAG_LOAD_AUDIT_LIST) {
            auditList = new Gson().fromJson(data, new TypeToken<List<ProcessPeopleBean>>() {
            }.getType());
            showView();
        }
        if (tag == TAG_LOAD_MAP) {
            // The first department returned becomes the default. For example, a user in two
            // departments gets the first one's id and name, and an empty list leaves the previous
            // values in place.
            orgListBeans = new Gson().fromJson(data, new TypeToken<List<OrgListBean>>() {
            }.getType());
            if (!TextUtil.isNullOrEmply(orgListBeans)) {
                borrow_org_id = orgListBeans.get(0).org_id;
                borrow_org_name = orgListBeans.get(0).org_name;
            }

            // The reply can arrive before any field views exist; then only the stored list and
            // names change. Otherwise the department select at index 5 gets the new option map and
            // the first entry, or is cleared when the list is empty.
            if (componentItemViews != null && componentItemViews.size() > 0) {
                SelectComponent component = (SelectComponent) componentItemViews.get(5);
                component.config.setMap(MapConstants.getOrgMap(orgListBeans));
                if (TextUtil.isNullOrEmply(orgListBeans)) {
                    component.setValueAndText(null, "");
                } else {
                    component.setValueAndText(orgListBeans.get(0).org_id, orgListBeans.get(0).org_name);
                }
            }
        }
        // Reply to the borrow-code request. A non-object reply leaves code and time unset, but the
        // form is still shown.
        if (tag == 1005) {
            if (data != null && data.isJsonObject()) {
                JsonObject infoJson = data.getAsJsonObject();
                borrow_code = JsonUtil.get(infoJson, "borrow_code");
                create_time = JsonUtil.get(infoJson, "create_time");
            }
            showView();
        }
        if (tag == TAG_CANCEL) {
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "操作成功");
            finish();
        }
        // Tag 1007 is handled like a completed cancel: lists are refreshed, a toast is shown and
        // the screen closes.
        if (tag == 1007) {
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "操作成功");
            finish();
        }
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject infoJson) {
        return getComponentConfigs(infoJson, orgListBeans, auditList);
    }

    /**
     * Update and detail modes take the code, time and seal from the fetched record; create mode
     * keeps what initParams and the borrow-code reply set.
     */
    public List<ComponentConfig> getComponentConfigs(final JsonObject infoJson, final List<OrgListBean> orgListBeans, final List<ProcessPeopleBean> auditList) {
        if (tag != TAG_CREATE) {
            borrow_code = JsonUtil.get(infoJson, "borrow_code");
            create_time = JsonUtil.get(infoJson, "create_time");
            seal_name = JsonUtil.get(infoJson, "seal_name");
            seal_id = JsonUtil.get(infoJson, "seal_id");
        }
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("用章单号").setKey("borrow_code").setCanChange(false).setShowInfo(borrow_code).setValue(borrow_code));
        configs.add(new ComponentConfig().setTitle("申请时间").setCanChange(false).setShowInfo(create_time).setValue(create_time));
        configs.add(new ComponentConfig().setTitle("印章名称").setCanChange(false).setShowInfo(seal_name).setValue(seal_name));
        configs.add(new ComponentConfig().setTitle("用章时间").setKey("borrow_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(infoJson, "borrow_date")).setValue(JsonUtil.get(infoJson, "borrow_date")));

        String user_id;
        String user_name;

        // A new application defaults the applicant to the logged-in user from stored preferences.
        // Other modes read applicant and department from the record.
        if (tag == TAG_CREATE) {
            user_id = SPUtil.get("KEY_USER_ID", "");
            user_name = SPUtil.get("KEY_USER_REAL_NAME", "");
        } else {
            user_id = JsonUtil.get(infoJson, "borrow_user_id");
            user_name = JsonUtil.get(infoJson, "borrow_user_name");
            borrow_org_id = JsonUtil.get(infoJson, "borrow_org_id");
            borrow_org_name = JsonUtil.get(infoJson, "borrow_org_name");
        }

        CreateSealApplyActivity activity = this;
        // Picking a different person reloads that person's departments, and the reply resets the
        // department field.
        configs.add(new ComponentConfig().setTitle("用章人").setKey("borrow_user_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setOnSelectedListener(selectedValue -> {
            if (selectedValue != null && selectedValue instanceof User) {
                activity.loadMap(((User) selectedValue).getUser_id());
            }
        }).setCorrelationValue(user_name).setShowInfo(user_name).setValue(user_id));
        // Only the key is submitted under borrow_org_id, so the click listener keeps the chosen
        // name in borrow_org_name for addOtherEditOrCreateParams.
        configs.add(new ComponentConfig().setTitle("用章部门").setKey("borrow_org_id").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getOrgMap(orgListBeans)).setOnMapClickListener((key, value) -> activity.borrow_org_name = value).setCorrelationValue(borrow_org_id).setShowInfo(borrow_org_name).setValue(borrow_org_id));
        configs.add(new ComponentConfig().setTitle("文件份数").setKey("file_acount").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(infoJson, "file_acount")).setValue(JsonUtil.get(infoJson, "file_acount")));
        configs.add(new ComponentConfig().setTitle("盖章次数").setKey("use_acount").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(infoJson, "use_acount")).setValue(JsonUtil.get(infoJson, "use_acount")));
        // Choosing "yes" inserts the expected return date row right after this one; "no" removes it
        configs.add(new ComponentConfig().setTitle("是否需外借").setKey("is_borrow").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getYesOrNo()).setOnMapClickListener((key, value) -> {
            if ("1".equals(key)) {
                // Guards against adding the row twice. In create mode the list holds 13 views, so
                // choosing yes inserts the row to make 14, and choosing yes again is skipped. An
                // update record that already has the row starts at 14.
                if (activity.componentItemViews.size() < 14) {
                    ComponentConfig componentConfig = new ComponentConfig().setTitle("预计归还时间").setKey("reback_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(infoJson, "reback_date")).setValue(JsonUtil.get(infoJson, "reback_date"));
                    AbsComponentItemView itemView = ComponentFactory.getItemView(activity.activity, componentConfig, activity.tag);
                    activity.componentItemViews.add(9, itemView);
                    activity.linearLayout.addView(itemView.getRootView(), 9);
                }
            } else {
                // Removes index 9 only when it really is the return-date row, so choosing no on a
                // form without it leaves the other fields alone.
                if (activity.componentItemViews.get(9).config.title.equals("预计归还时间")) {
                    activity.componentItemViews.remove(9);
                    activity.linearLayout.removeViewAt(9);
                }
            }
        }).setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchYesOrNoFromKey(infoJson, "is_borrow")) ? "否" : MapConstants.matchYesOrNoFromKey(infoJson, "is_borrow")).setValue(TextUtil.isNullOrEmply(JsonUtil.get(infoJson, "is_borrow")) ? "0" : JsonUtil.get(infoJson, "is_borrow")));
        // A saved record that was lent out shows the return date at the same index 9 where the
        // listener would insert it, which keeps the size check and the removal check consistent.
        if ((tag == TAG_DETAIL || tag == TAG_UPDATE) && "1".equals(JsonUtil.get(infoJson, "is_borrow"))) {
            configs.add(new ComponentConfig().setTitle("预计归还时间").setKey("reback_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(infoJson, "reback_date")).setValue(JsonUtil.get(infoJson, "reback_date")));
        }

        // Actual use and return dates appear only in read-only detail mode.
        if (tag == TAG_DETAIL) {
            configs.add(new ComponentConfig().setTitle("实际使用时间").setKey("real_borrow_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(infoJson, "real_borrow_date")).setValue(JsonUtil.get(infoJson, "real_borrow_date")));
            configs.add(new ComponentConfig().setTitle("实际归还时间").setKey("real_reback_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(infoJson, "real_reback_date")).setValue(JsonUtil.get(infoJson, "real_reback_date")));
        }

        configs.add(new ComponentConfig().setTitle("用章事由").setKey("borrow_reason").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(infoJson, "borrow_reason")).setValue(JsonUtil.get(infoJson, "borrow_reason")));
        configs.add(new ComponentConfig().setTitle("审核人").setKey_user_name("check_user_names").setKey_user_id("check_user_ids").setType(ComponentType.AUDITOR).setAuditorList(auditList).setAuditState(audit_state).setUser_name(JsonUtil.get(infoJson, "check_user_names")).setUser_id(JsonUtil.get(infoJson, "check_user_ids")));

        // Starts a department request every time the list is built in update or create mode; its
        // reply fills the department field at index 5.
        if (tag == TAG_UPDATE) {
            loadMap(JsonUtil.get(infoJson, "borrow_user_id"));
        } else if (tag == TAG_CREATE) {
            loadMap(SPUtil.get("KEY_USER_ID", ""));
        }

        configs.add(new ComponentConfig().setTitle("备注").setMust(false).setKey("remark").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(infoJson, "remark")).setValue(JsonUtil.get(infoJson, "remark")));
        configs.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return configs;
    }

    /**
     * Relative endpoint paths that FormActivity uses for inserting, deleting, loading and updating
     * an application.
     */
    @Override
    protected String getCreatePath() {
        return "sealapply/insert.json";
    }

    protected String getDeletePath() {
        return "sealapply/delete.json";
    }

    @Override
    protected String getDetailUrl() {
        return "sealapply/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "印章申请";
    }

    @Override
    protected String getModuleName() {
        return "oa_res_seal_apply_insert";
    }

    @Override
    protected String getUpdatePath() {
        return "sealapply/update.json";
    }

}
