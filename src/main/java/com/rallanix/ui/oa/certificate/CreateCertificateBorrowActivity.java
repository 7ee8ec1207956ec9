/*
 * Edits and displays one certificate borrow request, and the inherited tag chooses create, update
 * or detail mode. Loading is a chain of requests: create mode fetches a new borrow code and date,
 * other modes fetch the borrowed certificates, and in detail mode for non-draft states the audit
 * history follows. Only the last response in the chain calls showView. getComponentConfigs builds
 * the form in a fixed order, and the borrower and department components are later read back by
 * index 2 and 3. audit_state is shared by the intent, the two buttons, the submitted parameters
 * and the detail menu.
 */
package com.rallanix.ui.oa.certificate;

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
import com.rallanix.bean.CertificateSelectBean;
import com.rallanix.bean.OrgListBean;
import com.rallanix.bean.ProcessPeopleBean;
import com.rallanix.bean.User;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.component.componentimpl.SelectComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateCertificateBorrowActivity extends FormActivity {
    /**
     * These request tags tell apart the responses in dataSuccess, which also receives the
     * inherited tags, so each value must differ from those.
     */
    private static final int TAG_LOAD_MAP = 10015;
    private static final int TAG_LOAD_AUDIT_LIST = 10016;
    private static final int TAG_LOAD_CERTIFICATE_LIST = 10017;


    /**
     * Filled from the getBorrowCode response in create mode and from the loaded record otherwise.
     * Both values are shown read-only in the first two components.
     */
    String borrow_code;
    String borrow_date;
    /**
     * The borrower's department is kept in fields because the department list can reload after the
     * components exist, and dataSuccess restores the selection from these fields.
     */
    String borrow_org_id;
    String borrow_org_name;

    /**
     * Read from the intent and overwritten with save or wait by the two buttons. It is sent with
     * the form and drives the detail menu and the auditor component.
     */
    String audit_state;


    /**
     * Each list is null until its request returns. getComponentConfig passes their current values,
     * so the request chain decides what the form shows.
     */
    List<CertificateSelectBean> certificateBean;
    List<OrgListBean> orgListBeans;
    List<ProcessPeopleBean> auditList;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Both buttons call saveNotAttach and differ only in the audit_state they set first. The
        // detail menu offers edit for save and withdraw for wait.
        findView(R.id.btn_save).setOnClickListener(v ->{
            audit_state = "save";
            saveNotAttach();
        } );

        findView(R.id.btn_commit).setOnClickListener(v -> {
            audit_state = "wait";
            saveNotAttach();
        } );

        // Detail mode hides both buttons, so the options menu is the only action left.
        if (tag == TAG_DETAIL) {
            findView(R.id.btn_save).setVisibility(View.GONE);
            findView(R.id.btn_commit).setVisibility(View.GONE);

        } else {
            findView(R.id.btn_save).setVisibility(View.VISIBLE);
            findView(R.id.btn_commit).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The value is an empty string when the extra is absent, and in detail mode that hides the
        // menu item.
        audit_state = intent.getExtras().getString("audit_state", "");
    }

    @Override
    protected String getFormName() {
        return "证书借阅";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create_save;
    }

    @Override
    protected String getCreatePath() {
        return "certificationborrow/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "certificationborrow/update.json";
    }

    protected String getDeletePath() {
        return "certificationborrow/delete.json";
    }

    @Override
    protected String getDetailUrl() {
        return "certificationborrow/getByID.json";
    }

    @Override
    protected String getModuleName() {
        return "oa_res_certificate_borrow_insert";
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The one menu item serves as edit for saved forms and withdraw for forms waiting on
        // audit. onOptionsItemSelected tells the two apart only by these exact title strings.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.save) {
            // Nothing happens unless isNotFastClick returns true.
            if (ClickUtil.isNotFastClick()) {
                if (tag == TAG_DETAIL) {
                    // This compares the visible title, so if a title changes in
                    // onCreateOptionsMenu and not here, the tap does nothing.
                    if ("编辑".equals(item.getTitle())) {
                        Bundle extras = new Bundle();
                        putEditExtras(extras);
                        // Reopens this same activity with the edit extras and finishes the detail
                        // instance, so it is not left under the edit screen.
                        readyGo(getClass(), extras);
                        finish();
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

    private void cancel() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", pid);
        // The response comes back to dataSuccess under TAG_CANCEL, which posts the list update
        // event and closes the screen.
        presenter.fetchData(TAG_CANCEL, "certificationborrow/cancel.json", params);
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        // Passes whatever lists have loaded so far. auditList stays null unless the history
        // request ran.
        return getComponentConfigs(data, orgListBeans, auditList);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // Index 2 is the borrower component in getComponentConfigs. Its correlation value holds
        // the borrower name, while its value holds the id.
        params.put("borrow_user_name", ((SelectComponent) componentItemViews.get(2)).correlationValue);
        params.put("borrow_org_name", borrow_org_name);
        params.put("audit_state", audit_state);
    }



    public List<ComponentConfig> getComponentConfigs(JsonObject data, List<OrgListBean> beans, List<ProcessPeopleBean> auditBeans) {
        // In create mode, code and date keep what the getBorrowCode response set. They are null if
        // that response was not a JSON object.
        if (tag != TAG_CREATE) {
            borrow_code = JsonUtil.get(data, "borrow_code");
            borrow_date = JsonUtil.get(data, "borrow_date");
        }
        List<ComponentConfig> configs = new ArrayList<>();

        configs.add(new ComponentConfig()
                .setTitle("借阅单号")
                .setKey("borrow_code")
                .setCanChange(false)
                .setShowInfo(borrow_code)
                .setValue(borrow_code));

        configs.add(new ComponentConfig()
                .setTitle("借阅时间")
                .setKey("borrow_date")
                .setCanChange(false)
                .setShowInfo(borrow_date)
                .setValue(borrow_date));

        String borrow_user_id;
        String borrow_user_name;
        // A new request takes the borrower from the user id and real name stored in preferences.
        // Existing requests take the borrower and department from the record.
        if (tag == TAG_CREATE) {
            borrow_user_id = SPUtil.get("KEY_USER_ID", "");
            borrow_user_name = SPUtil.get("KEY_USER_REAL_NAME", "");
        } else {
            borrow_user_id = JsonUtil.get(data, "borrow_user_id");
            borrow_user_name = JsonUtil.get(data, "borrow_user_name");

            borrow_org_id = JsonUtil.get(data, "borrow_org_id");
            borrow_org_name = JsonUtil.get(data, "borrow_org_name");
        }
        configs.add(new ComponentConfig()
                .setTitle("借阅人")
                .setKey("borrow_user_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL)
                .setOnSelectedListener(newObject -> {
                    // Picking another person reloads the department list for that user, and
                    // dataSuccess then resets the department selection.
                    if (newObject != null && newObject instanceof User) {
                        loadMap(((User) newObject).getUser_id());
                    }
                })
                .setCorrelationValue(borrow_user_name)
                .setShowInfo(borrow_user_name)
                .setValue(borrow_user_id));

        configs.add(new ComponentConfig()
                .setTitle("借阅部门")
                .setKey("borrow_org_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getOrgMap(beans))
                .setOnMapClickListener((id,name)-> borrow_org_name = name)
                .setCorrelationValue(borrow_org_id)
                .setShowInfo(borrow_org_name)
                .setValue(borrow_org_id));

        configs.add(new ComponentConfig()
                .setTitle("预计归还时间")
                .setKey("reback_date")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(data, "reback_date"))
                .setValue(JsonUtil.get(data, "reback_date")));
        // This is added only in detail mode and after index 3, so the borrower and department
        // indexes are the same in every mode.
        if (tag == TAG_DETAIL) {
            configs.add(new ComponentConfig()
                    .setTitle("实际归还时间")
                    .setKey("real_reback_date")
                    .setType(ComponentType.SELECT)
                    .setSelectType(SelectType.DATE)
                    .setShowInfo(JsonUtil.get(data, "real_reback_date"))
                    .setValue(JsonUtil.get(data, "real_reback_date")));
        }

        configs.add(new ComponentConfig()
                .setTitle("借阅事由")
                .setKey("borrow_reason")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "borrow_reason"))
                .setValue(JsonUtil.get(data, "borrow_reason")));

        configs.add(new ComponentConfig()
                .setTitle("备注")
                .setMust(false)
                .setKey("remark")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(data, "remark"))
                .setValue(JsonUtil.get(data, "remark")));


        // certificateBean is null in create mode, since loadCertificate runs only outside create
        // mode.
        configs.add(new ComponentConfig()
                .setTitle("借阅证书")
                .setKey("jsonString")
                .setKey_user_id("check_user_ids")
                .setType(ComponentType.MULTIPLE_CERTIFICATE)
                .setShowInfo(certificateBean)
                .setValue(JsonUtil.get(data, "jsonString")));


        // auditBeans is the list from the history request, so it is filled only in detail mode for
        // non-draft states.
        configs.add(new ComponentConfig()
                .setTitle(tag == TAG_DETAIL ? "审核历史" : "审核人")
                .setKey_user_name("check_user_names")
                .setKey_user_id("check_user_ids")
                .setType(ComponentType.AUDITOR)
                .setAuditorList(auditBeans)
                .setAuditState(audit_state)
                .setUser_name(JsonUtil.get(data, "check_user_names"))
                .setUser_id(JsonUtil.get(data, "check_user_ids")));

        // Departments for the current borrower are fetched each time configs are built, so the
        // response can arrive before the components exist. Detail mode skips this, and its
        // department map is built from whatever orgListBeans holds.
        if (tag == TAG_UPDATE) {
            loadMap(JsonUtil.get(data, "borrow_user_id"));

        } else if (tag == TAG_CREATE) {
            loadMap(SPUtil.get("KEY_USER_ID", ""));
        }

        return configs;
    }

    @Override
    protected void loadOther() {
        if (tag == TAG_CREATE) {
            // dataSuccess matches tag 1005, reads the code and date, and then shows the form.
            presenter.fetchData(1005, "certificationborrow/getBorrowCode.json", MapConstants.getEmptyMap());
        } else {
            loadCertificate();
        }
    }

    private void loadCertificate() {
        //获取借阅证书
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("borrow_id", pid);
        presenter.fetchData(TAG_LOAD_CERTIFICATE_LIST, "certificationborrowrelation/list.json", params);
    }

    private void loadAudit() {
        //获取审核详情
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("busi_id", pid);
        presenter.fetchData(TAG_LOAD_AUDIT_LIST, "checkuser/listOfHistory.json", params);
    }

    private void loadMap(String id) {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("user_id", id);
        presenter.fetchData(TAG_LOAD_MAP, "orguser/orgListByUserIdAndCompanyId.json", params);

    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement data) {
        // The parameter tag is the request tag, and this.tag, compared below, is the screen mode.
        super.dataSuccess(tag, msg, data);
        if (tag == TAG_LOAD_AUDIT_LIST) {
            auditList = new Gson().fromJson(data, new TypeToken<List<ProcessPeopleBean>>() {
            }.getType());
            showView();
        }

        if (tag == TAG_LOAD_CERTIFICATE_LIST) {
            certificateBean = new Gson().fromJson(data, new TypeToken<List<CertificateSelectBean>>() {
            }.getType());
            // For drafts and non-detail modes the history is not fetched and the form shows at
            // once. Otherwise showView waits for the history response.
            if (this.tag == TAG_DETAIL && !"save".equals(audit_state)) {
                loadAudit();
            } else {
                showView();
            }
        }

        if (tag == TAG_LOAD_MAP) {
            orgListBeans = new Gson().fromJson(data, new TypeToken<List<OrgListBean>>() {
            }.getType());
            // The current department is kept when it is still listed, otherwise the first one
            // returned becomes the default. The fields keep it even when the components do not
            // exist yet.
            if (!TextUtil.isNullOrEmply(orgListBeans)) {
                OrgListBean selected = orgListBeans.get(0);
                // Example: if borrow_org_id is B and the list returned is [A, B], B stays
                // selected. If borrow_org_id is C, A is chosen.
                for (OrgListBean bean : orgListBeans) {
                    if (bean.org_id != null && bean.org_id.equals(borrow_org_id)) {
                        selected = bean;
                        break;
                    }
                }
                borrow_org_id = selected.org_id;
                borrow_org_name = selected.org_name;
            }
            if (componentItemViews != null && componentItemViews.size() > 0) {
                // Index 3 is the department component. Its map is replaced, and an empty or null
                // list clears its value and text.
                SelectComponent selectComponent = (SelectComponent) componentItemViews.get(3);
                selectComponent.config.setMap(MapConstants.getOrgMap(orgListBeans));
                if (TextUtil.isNullOrEmply(orgListBeans)) {
                    selectComponent.setValueAndText(null, "");
                } else {
                    selectComponent.setValueAndText(borrow_org_id, borrow_org_name);
                }
            }

        }

        if (tag == 1005) {
            // A missing or non-object body leaves code and date unchanged, but showView still
            // runs.
            if (data != null && data.isJsonObject()) {
                JsonObject json = data.getAsJsonObject();
                borrow_code = JsonUtil.get(json, "borrow_code");
                borrow_date = JsonUtil.get(json, "borrow_date");
            }
            showView();
        }

        // Withdraw and the 1007 response are handled alike: post updateListEvent, show a success
        // toast and close the form.
        if (tag == TAG_CANCEL) {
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
}
