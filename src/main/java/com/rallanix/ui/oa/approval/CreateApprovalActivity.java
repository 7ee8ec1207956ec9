/*
 * Drives the create and edit screen for approval requests, choosing among leave, business trip,
 * going out, borrowing, expense, purchase, general and overtime forms by the "key" extra. The base
 * form activity calls loadOther, showView and getComponentConfig to build the field list, with any
 * dictionary or audit flow data fetched first. The leave form first loads its types from the
 * dictionary. In multi-level mode, the flow's audit options are requested before the form is
 * drawn. The expense form adds a list of detail rows with a running total. The save and commit
 * buttons set audit_state, validate, and submit through the inherited savePublic, while
 * addOtherEditOrCreateParams adds the type-specific request fields.
 */
package com.rallanix.ui.oa.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ListenerXRecyclerView;
import com.rallanix.R;
import com.rallanix.app.FormUtil;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.AuditorMultiBean;
import com.rallanix.bean.DataList;
import com.rallanix.bean.ExpenseAccountBean;
import com.rallanix.bean.ExpenseBean;
import com.rallanix.bean.MultipleBean;
import com.rallanix.bean.ProjectType;
import com.rallanix.bean.SendUserBean;
import com.rallanix.utils.Arith;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.RecycleViewDivider;
import com.rallanix.widget.RoundButton;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateApprovalActivity extends FormActivity {
    @BindView(R.id.ll_recycle)
    LinearLayout ll_recycle;
    @BindView(R.id.ll_total)
    LinearLayout ll_total;
    @BindView(R.id.recycler_view)
    ListenerXRecyclerView recycler_view;
    @BindView(R.id.btn_save)
    RoundButton btnSave;
    @BindView(R.id.btn_commit)
    RoundButton btnCommit;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Form type code from the "key" intent extra; it selects the form title, the field set, the
     * extra loads, the apply_type sent and whether the expense detail list is shown.
     */
    private String mKey = "";
    /**
     * When true, a single audit flow component replaces the auditor and copy-to pickers, and
     * org_id and flow_id are sent with the request.
     */
    private boolean isMulti;
    /**
     * Only created when mKey is "5"; for every other form type it stays null and the expense-only
     * paths must not touch it.
     */
    ApprovalAdapter adapter;
    /**
     * Sum of the expense rows, written by changeTotalMoney and sent as apply_money for key "5".
     */
    double apply_money;
    /**
     * Set by the button that was pressed, just before commit runs, so the submitted params say
     * whether this is a draft or a request for approval.
     */
    String audit_state;
    /**
     * Leave types parsed from the dictionary response; they stay null until that load succeeds,
     * and getComponentConfigs turns them into the leave type choices.
     */
    private List<ProjectType> payWays;//请假类型
    /**
     * Audit flow nodes from the check options request; they stay null unless isMulti triggered
     * that request and it succeeded.
     */
    private List<MultipleBean> auditorMultiBeans; //多层审核人
    private String flow_id;//默认的审批流程Id
    private String org_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_approval;
    }

    @Override
    protected String getFormName() {
        return MapConstants.getApproval().get(mKey);
    }

    @Override
    protected String getModuleName() {
        return "approval";
    }


    /**
     * Reads the launch extras before any form building, because mKey, isMulti and flow_id decide
     * which requests and fields follow.
     */
    @Override
    protected void initParams(Intent in) {
        super.initParams(in);
        mKey = in.getStringExtra("key");
        isMulti = in.getBooleanExtra("isMulti", false);
        flow_id = in.getStringExtra("flow_id");
        org_id = in.getStringExtra("org_id");
    }

    /**
     * Writes back the same four keys that initParams reads, so a screen opened from this bundle
     * rebuilds the same form type and flow.
     */
    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        bundle.putString("key", mKey);
        bundle.putString("flow_id", flow_id);
        bundle.putBoolean("isMulti", isMulti);
        bundle.putString("org_id", org_id);
    }

    /**
     * The buttons are wired after super.init and initRecycleView, so the adapter used by commit
     * exists for the expense form before either button can be pressed.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initRecycleView();
        findView(R.id.btn_save).setOnClickListener(v -> {
            audit_state = "save";
            commit();
        });
        findView(R.id.btn_commit).setOnClickListener(v -> {
            audit_state = "wait";
            commit();
        });
    }

    /**
     * Sets up the expense detail list only for key "5". Other form types keep these views in their
     * layout state and leave adapter null.
     */
    private void initRecycleView() {
        if ("5".equals(mKey)) {
            ll_recycle.setVisibility(View.VISIBLE);
            ll_total.setVisibility(View.VISIBLE);
            recycler_view.setLayoutManager(new GridLayoutManager(activity, 1));
            adapter = new ApprovalAdapter(this);
            recycler_view.setAdapter(adapter);
            recycler_view.setPullRefreshEnabled(false);
            recycler_view.setLoadingMoreEnabled(false);
            RecycleViewDivider divider = new RecycleViewDivider(activity, 2);
            divider.setPadding(getDimensionPixelOffset(R.dimen.dimen_16), 0, 0, 0);
            recycler_view.addItemDecoration(divider);
            // A new expense form starts with one blank row (0.0, empty remark) so the user has a
            // row to fill in.
            adapter.add(new ExpenseAccountBean(0.0, ""));//添加默认条目
            // In update mode the blank row is dropped and replaced by the saved details from the
            // "bxmx" extra, which Gson parses as a list of ExpenseBean. Each bean is copied into a
            // row using only its amount and remark. The total is recomputed so the label and
            // apply_money match the loaded rows.
            if (TAG_UPDATE == tag) {
                adapter.clear();
                String bxmx = getIntent().getStringExtra("bxmx");//报销明细
                Gson gson = new Gson();
                List<ExpenseBean> data = gson.fromJson(bxmx, new TypeToken<List<ExpenseBean>>() {
                }.getType());
                List<ExpenseAccountBean> adapterData = new ArrayList<>();
                for (ExpenseBean expenseBean : data) {
                    adapterData.add(new ExpenseAccountBean(expenseBean.money_num, expenseBean.remark));
                }
                adapter.add(adapterData);
                changeTotalMoney();
            }
        }
    }

    /**
     * Recomputes the total from every adapter row using Arith.add, then stores it in apply_money
     * and shows it. For example, rows of 12.5 and 7.25 give 19.75, shown as "19.75". A whole total
     * such as 20 shows as "20.0" because the double is concatenated with an empty string. This is
     * public so the adapter can call it when a row changes.
     */
    public void changeTotalMoney() {
        double total = 0.00;
        List<ExpenseAccountBean> lists = adapter.getLists();
        for (ExpenseAccountBean bean : lists) {
            total = Arith.add(total, bean.money_num);
        }
        apply_money = total;
        tvMoney.setText(apply_money + "");
    }

    /**
     * Shared by both buttons. For the expense form it rejects an empty detail list and any row
     * that has an empty remark or an amount of exactly 0, then refreshes the total. Every form
     * type then goes through savePublic.
     */
    public void commit() {
        if ("5".equals(mKey)) {
            //判断报销明细是否空，再判断是否为空
            List<ExpenseAccountBean> lists = adapter.getLists();
            if (lists == null || lists.size() == 0) {
                ToastUtil.show(activity, "报销明细不能为空");
                return;
            }
            // Scans the rows and stops at the first incomplete one. For example, rows (50.0,
            // "taxi") and (0.0, "meal") fail on the second row, show the same message as an empty
            // list, and nothing is submitted.
            boolean hasIncompleteRow = false;
            for (ExpenseAccountBean bean : lists) {
                if (TextUtils.isEmpty(bean.remark) || (0 == bean.money_num)) {
                    hasIncompleteRow = true;
                    break;
                }
            }
            if (hasIncompleteRow) {
                ToastUtil.show(activity, "报销明细不能为空");
                return;
            }
            // The total is recalculated right before saving, so apply_money sent in the params
            // matches the rows as they are at submit time.
            changeTotalMoney();
        }
        savePublic();
    }

    /**
     * Only the leave form needs data before it can be drawn. Its types come from a dictionary list
     * request, and dataSuccess calls showView once that request returns. Every other key,
     * including unknown ones, goes straight to showView.
     */
    @Override
    protected void loadOther() {
        switch (mKey) {
            case "1":
                Map<String, Object> dicParams = MapConstants.getEmptyMap();
                // Fixed dictionary type id whose entries fill the leave type choices.
                dicParams.put("dict_type_id", "c9b5f5c47b554480b06955a30f46b8b7");
                presenter.fetchData(TAG_DICT, "dict/list.json", dicParams);
                break;
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            default:
                showView();
                break;
        }
    }

    /**
     * In multi-level mode the audit options for this business id and flow are fetched first. Both
     * dataSuccess and showError then call super.showView, not this method, which avoids sending
     * the same request again. Without multi mode the base form is drawn at once.
     */
    @Override
    protected void showView() {
        if (isMulti) {//多层审核流程
            Map<String, Object> params = MapConstants.getEmptyMap();
            // Asks for the first page with a length of 1000, so that in practice all audit nodes
            // of the flow arrive in one response.
            params.put("draw", 1);
            params.put("start", 0);
            params.put("length", 1000);
            JsonObject jsonObject = new JsonObject();
            // pid comes from the base class. When creating a new request it may not match a saved
            // record, and the options are then looked up by flow_id.
            jsonObject.addProperty("busi_id", pid);
            jsonObject.addProperty("flow_id", flow_id);
            params.put("jsonParam", jsonObject.toString());
            presenter.fetchData2(TAG_LIST, "flownode/pageListOfCheckOption.json", params, true, getListType(), null);
        } else {
            super.showView();
        }
    }

    /**
     * Adds the fields the base class does not know about. apply_type is chosen from mKey, and an
     * unknown key adds no apply_type. The expense form also sends its total and its detail rows.
     */
    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        switch (mKey) {
            case "1"://"请假申请"
                params.put("apply_type", "leave");
                break;
            case "2"://"出差申请"
                params.put("apply_type", "business");
                break;
            case "3"://"外出申请"
                params.put("apply_type", "goOut");
                break;
            case "4"://"借款申请"
                params.put("apply_type", "borrowMoney");
                break;
            case "5"://"报销申请"
                params.put("apply_type", "expenseAccount");
                // The total is sent as a string. It relies on commit having just run
                // changeTotalMoney.
                params.put("apply_money", "" + apply_money);
                // Sends the row list in the form given by its toString, which depends on how the
                // list and ExpenseAccountBean render themselves.
                params.put("enquiryDetailJson", adapter.getLists().toString());
                break;
            case "6"://"采购申请
                params.put("apply_type", "buy");
                break;
            case "7"://"通用申请"
                params.put("apply_type", "common");
                break;
            case "8"://"加班申请"
                params.put("apply_type", "overtime");
                break;
        }
        params.put("audit_state", audit_state); //"save", "wait"
        // Multi-level submissions carry the organisation and flow ids from the launch extras, so
        // the request is tied to the chosen flow.
        if (isMulti) {
            params.put("org_id", org_id);
            params.put("flow_id", flow_id);
        }

    }

    /**
     * Builds the field list for the current form type from the detail JSON (edit), which may be
     * null on create, and the attachments from the base class. Unknown keys fall back to the leave
     * fields.
     */
    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject edit) {
        switch (mKey) {
            case "1"://"请假申请"
                return getComponentConfigs(edit, payWays, attaches);
            case "2"://"出差申请"
                return getComponentConfigsBusiness(edit, attaches);
            case "3"://"外出申请"
                return getComponentConfigsGoOut(edit, attaches);
            case "4"://"借款申请"
                return getComponentConfigsBorrowMoney(edit, attaches);
            case "5"://"报销申请"
                return getComponentConfigsExpenseAccount(edit, attaches);
            case "6"://"采购申请"
                // A new purchase request gets a generated number: "cg_sq" followed by the current
                // time in yyyyMMdd-HHmmss form. A blank JsonObject is created when edit is null so
                // the property has somewhere to go. When editing, the stored number is kept.
                if (TAG_CREATE == tag) {
                    if (edit == null) {
                        edit = new JsonObject();
                    }
                    edit.addProperty("buy_no", "cg_sq" + DateUtil.formatDate("yyyyMMdd-HHmmss"));
                }
                return FormUtil.getBuyConfigs(edit, attaches, null, flow_id);
            case "7"://"通用申请"
                return getComponentConfigsCommon(edit, attaches);
            case "8"://"加班申请"
                return FormUtil.getOvertimeConfigs(edit, attaches, flow_id);
        }
        return getComponentConfigs(edit, payWays, attaches);
    }

    @Override
    public void showError(int id, String code, boolean errorShow, String error) {
        super.showError(id, code, errorShow, error);
        // A failed audit options request (1006) still draws the form.
        if (id == TAG_LIST)
            super.showView();
    }

    /**
     * Handles two responses in a fixed order. Dictionary data fills payWays and then calls
     * showView, which may still fetch audit options in multi mode. Audit options fill
     * auditorMultiBeans and then draw the form through super.showView, so the flow component has
     * its nodes when it is built.
     */
    @Override
    public void dataSuccess(int id, String describe, JsonElement data) {
        super.dataSuccess(id, describe, data);
        Gson gson = new Gson();
        if (TAG_DICT == id) {
            payWays = gson.fromJson(data, new TypeToken<List<ProjectType>>() {
            }.getType());
            showView();// 处理后再showView
        }
        if (TAG_LIST == id) {
            DataList dataList = gson.fromJson(data, getListType());
            // The nodes are taken from the DataList wrapper. Paging fields in the response are not
            // used.
            auditorMultiBeans = dataList.getData();
            super.showView();// 处理后再showView
        }
    }

    /**
     * One type is shared by the fetchData2 call and the parsing in dataSuccess, so both treat the
     * response as DataList<AuditorMultiBean>.
     */
    private Type getListType() {
        return new TypeToken<DataList<AuditorMultiBean>>() {
        }.getType();
    }


    /**
     * 请假
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject temp, List<ProjectType> payWays, List<Attach> attaches) {
        // Turns the dictionary entries into a value-to-label map. The select shows the label for
        // the stored leave_type and keeps the raw value as the field value. If the stored value is
        // not in the map, the shown text is null.
        ArrayList<ComponentConfig> list = new ArrayList<>();
        Map<String, String> leaveTypeMap = MapConstants.getLeaveTypeMap(payWays);
        list.add(new ComponentConfig().setTitle("请假类型")
                .setKey("leave_type")
                .setType(ComponentType.SELECT)
                .setMap(leaveTypeMap)
                .setSelectType(SelectType.MAP)
                .setShowInfo(leaveTypeMap.get(JsonUtil.get(temp, "leave_type")))
                .setValue(JsonUtil.get(temp, "leave_type")));
        list.add(new ComponentConfig().setTitle("开始时间")
                .setKey("start_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.TIME)
                .setShowInfo(JsonUtil.get(temp, "start_time"))
                .setValue(JsonUtil.get(temp, "start_time")));
        list.add(new ComponentConfig().setTitle("结束时间")
                .setKey("end_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.TIME)
                .setShowInfo(JsonUtil.get(temp, "end_time"))
                .setValue(JsonUtil.get(temp, "end_time")));
        list.add(new ComponentConfig().setTitle("请假时长(天)")
                .setKey("apply_days")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(temp, "apply_days"))
                .setValue(JsonUtil.get(temp, "apply_days")));
        list.add(new ComponentConfig().setTitle("请假事由")
                .setKey("apply_reason")
                .setType(ComponentType.MULTI_INPUT)
                .setMaxLength(300)
                .setShowInfo(JsonUtil.get(temp, "apply_reason"))
                .setValue(JsonUtil.get(temp, "apply_reason")));
        // Multi-level mode shows one read-only style flow component fed by auditorMultiBeans, with
        // no key or stored value. Otherwise the user picks auditors (required) and copy-to users
        // (optional), each saved as a pair of name and id fields.
        if (isMulti) //使用多层自定义审核流程
        {
            list.add(new ComponentConfig()
                    .setTitle("审核流程")
                    .setType(ComponentType.AUDITOR_MULTI)
                    .setAuditorMulti(auditorMultiBeans));
        } else {
            list.add(new ComponentConfig().setTitle("审核人")
                    .setKey_user_name("check_user_names")
                    .setKey_user_id("check_user_ids")
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(temp, "check_user_names"))
                    .setUser_id(JsonUtil.get(temp, "check_user_ids")));
            list.add(new ComponentConfig().setTitle("抄送人")
                    .setMust(false)
                    .setKey_user_name("send_user_names")
                    .setKey_user_id("send_user_ids")
                    .setSendUserBeans(JsonUtil.getList(temp, "sendUserList", new TypeToken<List<SendUserBean>>() {
                    }.getType()))
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(temp, "send_user_names"))
                    .setUser_id(JsonUtil.get(temp, "send_user_ids")));
        }
        // Attachments are optional and use the attaches list the base class provides, which
        // already holds the files of an edited record.
        list.add(new ComponentConfig().setTitle("附件").setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return list;
    }

    /**
     * 出差申请itemConfig
     */
    private List<ComponentConfig> getComponentConfigsBusiness(JsonObject temp, ArrayList<Attach> attaches) {
        // Same layout as the leave form, except the first field is a free-text place stored under
        // trip_address instead of a leave type choice. It needs no dictionary data.
        ArrayList<ComponentConfig> list = new ArrayList<>();
        list.add(new ComponentConfig().setTitle("出差地点")
                .setKey("trip_address")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(temp, "trip_address"))
                .setValue(JsonUtil.get(temp, "trip_address")));
        list.add(new ComponentConfig().setTitle("开始时间")
                .setKey("start_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.TIME)
                .setShowInfo(JsonUtil.get(temp, "start_time"))
                .setValue(JsonUtil.get(temp, "start_time")));
        list.add(new ComponentConfig().setTitle("结束时间")
                .setKey("end_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.TIME)
                .setShowInfo(JsonUtil.get(temp, "end_time"))
                .setValue(JsonUtil.get(temp, "end_time")));
        list.add(new ComponentConfig().setTitle("出差时长(天)")
                .setKey("apply_days")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(temp, "apply_days"))
                .setValue(JsonUtil.get(temp, "apply_days")));
        list.add(new ComponentConfig().setTitle("出差事由")
                .setKey("apply_reason")
                .setType(ComponentType.MULTI_INPUT)
                .setMaxLength(300)
                .setShowInfo(JsonUtil.get(temp, "apply_reason"))
                .setValue(JsonUtil.get(temp, "apply_reason")));
        if (isMulti) //使用多层自定义审核流程
        {
            list.add(new ComponentConfig()
                    .setTitle("审核流程")
                    .setType(ComponentType.AUDITOR_MULTI)
                    .setAuditorMulti(auditorMultiBeans));
        } else {
            list.add(new ComponentConfig().setTitle("审核人")
                    .setKey_user_name("check_user_names")
                    .setKey_user_id("check_user_ids")
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(temp, "check_user_names"))
                    .setUser_id(JsonUtil.get(temp, "check_user_ids")));
            list.add(new ComponentConfig().setTitle("抄送人")
                    .setMust(false)
                    .setKey_user_name("send_user_names")
                    .setKey_user_id("send_user_ids")
                    .setSendUserBeans(JsonUtil.getList(temp, "sendUserList", new TypeToken<List<SendUserBean>>() {
                    }.getType()))
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(temp, "send_user_names"))
                    .setUser_id(JsonUtil.get(temp, "send_user_ids")));
        }
        list.add(new ComponentConfig().setTitle("附件").setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return list;
    }

    /**
     * 外出申请itemConfig
     */
    private List<ComponentConfig> getComponentConfigsGoOut(JsonObject temp, ArrayList<Attach> attaches) {
        // Shares keys with the business trip form, including trip_address, apply_days and
        // apply_reason, and differs only in the titles shown to the user.
        ArrayList<ComponentConfig> list = new ArrayList<>();
        list.add(new ComponentConfig().setTitle("外出地点")
                .setKey("trip_address")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(temp, "trip_address"))
                .setValue(JsonUtil.get(temp, "trip_address")));
        list.add(new ComponentConfig().setTitle("开始时间")
                .setKey("start_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.TIME)
                .setShowInfo(JsonUtil.get(temp, "start_time"))
                .setValue(JsonUtil.get(temp, "start_time")));
        list.add(new ComponentConfig().setTitle("结束时间")
                .setKey("end_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.TIME)
                .setShowInfo(JsonUtil.get(temp, "end_time"))
                .setValue(JsonUtil.get(temp, "end_time")));
        list.add(new ComponentConfig().setTitle("外出时长(天)")
                .setKey("apply_days")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(temp, "apply_days"))
                .setValue(JsonUtil.get(temp, "apply_days")));
        list.add(new ComponentConfig().setTitle("外出事由")
                .setKey("apply_reason")
                .setType(ComponentType.MULTI_INPUT)
                .setMaxLength(300)
                .setShowInfo(JsonUtil.get(temp, "apply_reason"))
                .setValue(JsonUtil.get(temp, "apply_reason")));
        if (isMulti) //使用多层自定义审核流程
        {
            list.add(new ComponentConfig()
                    .setTitle("审核流程")
                    .setType(ComponentType.AUDITOR_MULTI)
                    .setAuditorMulti(auditorMultiBeans));
        } else {
            list.add(new ComponentConfig().setTitle("审核人")
                    .setKey_user_name("check_user_names")
                    .setKey_user_id("check_user_ids")
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(temp, "check_user_names"))
                    .setUser_id(JsonUtil.get(temp, "check_user_ids")));
            list.add(new ComponentConfig().setTitle("抄送人")
                    .setMust(false)
                    .setKey_user_name("send_user_names")
                    .setKey_user_id("send_user_ids")
                    .setSendUserBeans(JsonUtil.getList(temp, "sendUserList", new TypeToken<List<SendUserBean>>() {
                    }.getType()))
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(temp, "send_user_names"))
                    .setUser_id(JsonUtil.get(temp, "send_user_ids")));
        }
        list.add(new ComponentConfig().setTitle("附件").setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return list;
    }

    /**
     * 借款申请itemConfig
     */
    private List<ComponentConfig> getComponentConfigsBorrowMoney(JsonObject temp, ArrayList<Attach> attaches) {
        // Replaces the place or type field with a decimal amount stored under apply_money. For
        // this form the amount comes from the user's input, not from computed rows.
        ArrayList<ComponentConfig> list = new ArrayList<>();
        list.add(new ComponentConfig().setTitle("借款金额(元)")
                .setKey("apply_money")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(temp, "apply_money"))
                .setValue(JsonUtil.get(temp, "apply_money")));
        list.add(new ComponentConfig().setTitle("开始时间")
                .setKey("start_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.TIME)
                .setShowInfo(JsonUtil.get(temp, "start_time"))
                .setValue(JsonUtil.get(temp, "start_time")));
        list.add(new ComponentConfig().setTitle("结束时间")
                .setKey("end_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.TIME)
                .setShowInfo(JsonUtil.get(temp, "end_time"))
                .setValue(JsonUtil.get(temp, "end_time")));
        list.add(new ComponentConfig().setTitle("借款时长(天)")
                .setKey("apply_days")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(temp, "apply_days"))
                .setValue(JsonUtil.get(temp, "apply_days")));
        list.add(new ComponentConfig().setTitle("借款事由")
                .setKey("apply_reason")
                .setType(ComponentType.MULTI_INPUT)
                .setMaxLength(300)
                .setShowInfo(JsonUtil.get(temp, "apply_reason"))
                .setValue(JsonUtil.get(temp, "apply_reason")));
        if (isMulti) //使用多层自定义审核流程
        {
            list.add(new ComponentConfig()
                    .setTitle("审核流程")
                    .setType(ComponentType.AUDITOR_MULTI)
                    .setAuditorMulti(auditorMultiBeans));
        } else {
            list.add(new ComponentConfig().setTitle("审核人")
                    .setKey_user_name("check_user_names")
                    .setKey_user_id("check_user_ids")
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(temp, "check_user_names"))
                    .setUser_id(JsonUtil.get(temp, "check_user_ids")));
            list.add(new ComponentConfig().setTitle("抄送人")
                    .setMust(false)
                    .setKey_user_name("send_user_names")
                    .setKey_user_id("send_user_ids")
                    .setSendUserBeans(JsonUtil.getList(temp, "sendUserList", new TypeToken<List<SendUserBean>>() {
                    }.getType()))
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(temp, "send_user_names"))
                    .setUser_id(JsonUtil.get(temp, "send_user_ids")));
        }
        list.add(new ComponentConfig().setTitle("附件").setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return list;
    }

    /**
     * 报销申请itemConfig
     */
    private List<ComponentConfig> getComponentConfigsExpenseAccount(JsonObject temp, ArrayList<Attach> attaches) {
        // Only a description plus the auditor and attachment fields. The amounts are not form
        // fields here; they come from the detail rows built in initRecycleView and are added in
        // addOtherEditOrCreateParams.
        ArrayList<ComponentConfig> list = new ArrayList<>();
        list.add(new ComponentConfig().setTitle("费用说明")
                .setKey("apply_reason")
                .setType(ComponentType.MULTI_INPUT)
                .setMaxLength(300)
                .setShowInfo(JsonUtil.get(temp, "apply_reason"))
                .setValue(JsonUtil.get(temp, "apply_reason")));
        if (isMulti) //使用多层自定义审核流程
        {
            list.add(new ComponentConfig()
                    .setTitle("审核流程")
                    .setType(ComponentType.AUDITOR_MULTI)
                    .setAuditorMulti(auditorMultiBeans));
        } else {
            list.add(new ComponentConfig().setTitle("审核人")
                    .setKey_user_name("check_user_names")
                    .setKey_user_id("check_user_ids")
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(temp, "check_user_names"))
                    .setUser_id(JsonUtil.get(temp, "check_user_ids")));
            list.add(new ComponentConfig().setTitle("抄送人")
                    .setMust(false)
                    .setKey_user_name("send_user_names")
                    .setKey_user_id("send_user_ids")
                    .setSendUserBeans(JsonUtil.getList(temp, "sendUserList", new TypeToken<List<SendUserBean>>() {
                    }.getType()))
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(temp, "send_user_names"))
                    .setUser_id(JsonUtil.get(temp, "send_user_ids")));
        }
        list.add(new ComponentConfig().setTitle("附件").setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return list;
    }

    /**
     * 通用申请itemConfig
     */
    private List<ComponentConfig> getComponentConfigsCommon(JsonObject temp, ArrayList<Attach> attaches) {
        // The smallest form: one required text field of up to 300 characters, then the same
        // auditor and attachment handling as the other forms.
        ArrayList<ComponentConfig> list = new ArrayList<>();
        list.add(new ComponentConfig().setTitle("申请说明")
                .setKey("apply_reason")
                .setType(ComponentType.MULTI_INPUT)
                .setMaxLength(300)
                .setShowInfo(JsonUtil.get(temp, "apply_reason"))
                .setValue(JsonUtil.get(temp, "apply_reason")));
        if (isMulti) //使用多层自定义审核流程
        {
            list.add(new ComponentConfig()
                    .setTitle("审核流程")
                    .setType(ComponentType.AUDITOR_MULTI)
                    .setAuditorMulti(auditorMultiBeans));
        } else {
            list.add(new ComponentConfig().setTitle("审核人")
                    .setKey_user_name("check_user_names")
                    .setKey_user_id("check_user_ids")
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(temp, "check_user_names"))
                    .setUser_id(JsonUtil.get(temp, "check_user_ids")));
            list.add(new ComponentConfig().setTitle("抄送人")
                    .setMust(false)
                    .setKey_user_name("send_user_names")
                    .setKey_user_id("send_user_ids")
                    .setSendUserBeans(JsonUtil.getList(temp, "sendUserList", new TypeToken<List<SendUserBean>>() {
                    }.getType()))
                    .setType(ComponentType.COPIER)
                    .setUser_name(JsonUtil.get(temp, "send_user_names"))
                    .setUser_id(JsonUtil.get(temp, "send_user_ids")));
        }
        list.add(new ComponentConfig().setTitle("附件").setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return list;
    }

    /**
     * The purchase and overtime fields come from FormUtil, so when a flow_id is present the audit
     * flow component is appended here after the base form has built its views. It is also added to
     * componentItemViews next to the other items. Its nodes are whatever auditorMultiBeans holds,
     * which is null unless the multi-level request ran and succeeded.
     */
    @Override
    protected void showadd() {
        super.showadd();
        if ((TextUtils.equals("6", mKey) || TextUtils.equals("8", mKey)) && !TextUtils.isEmpty(flow_id)) {
            ComponentConfig componentConfig = new ComponentConfig()
                    .setTitle("审核流程")
                    .setType(ComponentType.AUDITOR_MULTI)
                    .setAuditorMulti(auditorMultiBeans);
            AbsComponentItemView componentItemView = ComponentFactory.getItemView(activity, componentConfig, TAG_CREATE);
            linearLayout.addView(componentItemView.getRootView());
            componentItemViews.add(componentItemView);
        }
    }

    /**
     * The menu is inflated so the toolbar matches other form screens, but its save item is hidden
     * because saving goes through the two buttons below the form.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setVisible(false);
        return true;
    }

    /**
     * Endpoint the base class uses to load an existing request for editing.
     */
    @Override
    protected String getDetailUrl() {
        return "applyapproval/getByID.json";
    }


    /**
     * Endpoint used to submit a new request, whether saved as a draft or sent for approval.
     */
    @Override
    protected String getCreatePath() {
        return "applyapproval/insert.json";
    }


    /**
     * Endpoint used when an existing request is submitted again in update mode.
     */
    @Override
    protected String getUpdatePath() {
        return "applyapproval/update.json";
    }


}
