/*
 * Shows one expense claim for review and lets the viewer act on it. init sends several requests,
 * each keyed by an integer tag: the claim itself (1), the approval history (3, single-level flows
 * only), its expense line items (4), the viewer's own approval record (112, when isMy) and a
 * read-status update (111). dataSuccess dispatches each response by tag to fill views and
 * adapters. The claim response also starts the attachment load and, for multi-level flows, the
 * node list under TAG_LIST. Cancel, delete and approve/reject each send a request whose success
 * posts updateListEvent, shows a toast and closes the screen, while edit hands the loaded data to
 * CreateApprovalActivity.
 */
package com.rallanix.ui.oa.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ListenerXRecyclerView;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.base.CommonApi;
import com.rallanix.bean.Attach;
import com.rallanix.bean.AuditorMultiBean;
import com.rallanix.bean.Code;
import com.rallanix.bean.DataList;
import com.rallanix.bean.ExpenseBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.LeaveBean;
import com.rallanix.bean.MyApprovalBean;
import com.rallanix.bean.ProcessPeopleBean;
import com.rallanix.click.NoMultiClickButton;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.CircleImageView;
import com.rallanix.widget.auditor.MultipleSelectAdapter;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述:报销单
 */

public class ExpenseAccountDetailActivity extends BaseMvpActivity {
    /**
     * Flow identifier from the intent; sent with the multi-level node query and passed on when
     * editing.
     */
    private String flow_id;
    /**
     * Tag passed to getAttache for the attachment request; onAttachSuccess receives it but does
     * not read it.
     */
    private int TAG_GET_ATTACHS = 2;
    private boolean isCancel;// 是否是展示 撤销按钮也
    /**
     * Set from the "isMy" extra; when true the remark box is bound and the viewer's approval
     * record is fetched, which decides whether approve and reject are shown.
     */
    private boolean isMy;
    private boolean isMulti;//是否是多级审批的流程
    /**
     * Event id posted through EventBusUtil after a successful cancel, delete or approval so a list
     * screen can refresh; -1 when the extra is missing.
     */
    int updateListEvent;
    /**
     * Response tag for the viewer's approval record, handled in dataSuccess to reveal the action
     * buttons.
     */
    private int TAG_CHECK_USER_GET_BY_ID = 112;
    /**
     * Response tag for the approve/reject request sent by clickAgree.
     */
    private int TAG_CHECK_USER_UPDATE = 113;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Read here with default -1 and forwarded under the same key in putEditExtras.
        updateListEvent = getIntent().getIntExtra("update_list_event", -1);
        isMulti = intent.getBooleanExtra("isMulti", false);
        flow_id = intent.getStringExtra("flow_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expense_account_detail;
    }


    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setToolbarTitle("审批详情");
        btnAgain = (NoMultiClickButton) findView(R.id.btn_again);
        btnNoAgree = (NoMultiClickButton) findView(R.id.btn_no_agree);
        btnAgree = (NoMultiClickButton) findView(R.id.btn_agree);
        imgPic = (TextView) findView(R.id.tv_pic);
        recyclerViewProcess = (RecyclerView) findView(R.id.recycler_view_process);
        recyclerViewPeo = (ListenerXRecyclerView) findView(R.id.recycler_view_peo);
        recyclerViewExpense = (ListenerXRecyclerView) findView(R.id.recycler_view_expense);
        tvTimes = (TextView) findView(R.id.tv_times);
        tvStatus = (TextView) findView(R.id.tv_status);
        btnAgree = (NoMultiClickButton) findView(R.id.btn_agree);
        tvName = (TextView) findView(R.id.tv_name);
        tvReason = (TextView) findView(R.id.tv_reason);
        tvTime = (TextView) findView(R.id.tv_time);
        // All action buttons start hidden; only the claim response (with isCancel) or the
        // approval-record response (with isMy) makes any of them visible.
        btnAgain.setVisibility(View.GONE);
        btnNoAgree.setVisibility(View.GONE);
        btnAgree.setVisibility(View.GONE);
        peopleAdapter = new PeopleAdapter2(activity);
        // Five-column grid for the people list; pull-to-refresh and load-more are turned off
        // because it shows one fixed set.
        recyclerViewPeo.setLayoutManager(new GridLayoutManager(activity, 5));
        recyclerViewPeo.setAdapter(peopleAdapter);
        recyclerViewPeo.setPullRefreshEnabled(false);
        recyclerViewPeo.setLoadingMoreEnabled(false);
        // Multi-level flows hide the csr section and the people list; their process view comes
        // from the node list loaded after the claim arrives.
        if (isMulti) {
            findViewById(R.id.csr).setVisibility(View.GONE);
            recyclerViewPeo.setVisibility(View.GONE);
        }
        processPeopleAdapter = new ProcessPeopleAdapter(activity);
        recyclerViewProcess.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerViewProcess.setAdapter(processPeopleAdapter);
        expeenseAdapter = new ExpeenseAdapter(activity);
        recyclerViewExpense.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerViewExpense.setAdapter(expeenseAdapter);
        recyclerViewExpense.setPullRefreshEnabled(false);
        recyclerViewExpense.setLoadingMoreEnabled(false);
        // getExtras() is used without a null check, so this screen expects to be started with a
        // Bundle.
        isCancel = getIntent().getExtras().getBoolean("isCancel");
        isMy = getIntent().getExtras().getBoolean("isMy");
        if (isMy) {
            etRemark = (EditText) findView(R.id.et_remake);
            Map<String, Object> maps = MapConstants.getEmptyMap();
            // The approval record is looked up by the "SPID" extra, a different id from the
            // claim's "pid"; clickAgree later updates the same record.
            maps.put("pid", getIntent().getExtras().get("SPID"));
            presenter.fetchData(TAG_CHECK_USER_GET_BY_ID, "checkuser/getByID.json", maps, true, new TypeToken<MyApprovalBean>() {

            }.getType());
        }
        // An unread entry ("0") is marked read ("1") under tag 111, which has no branch in
        // dataSuccess, so only the base handling applies to its response.
        if ("0".equals(getIntent().getExtras().getString("read_status"))) {
            Map<String, Object> map = MapConstants.getEmptyMap();
            map.put("pid", getIntent().getExtras().get("CSID"));
            map.put("read_status", "1");
            presenter.fetchData(111, "oalogsenduser/update.json", map, true, new TypeToken<Object>() {

            }.getType());
        }
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("pid", getIntent().getExtras().get("pid"));
        presenter.fetchData(1, "applyapproval/getByID.json", map, true, new TypeToken<LeaveBean>() {

        }.getType());
        // The history list fills processPeopleAdapter; multi-level flows skip it because the
        // TAG_LIST response puts a different adapter on that list.
        if (!isMulti) {
            Map<String, Object> map1 = MapConstants.getEmptyMap();
            map1.put("busi_id", getIntent().getExtras().get("pid"));
            presenter.fetchData(3, "checkuser/listOfHistory.json", map1, true, new
                    TypeToken<List<ProcessPeopleBean>>() {
                    }.getType());
        }
        Map<String, Object> mapExpense = MapConstants.getEmptyMap();
        mapExpense.put("expense_id", getIntent().getExtras().get("pid"));
        presenter.fetchData(4, "expenseaccountitem/list.json", mapExpense, true, new
                TypeToken<List<ExpenseBean>>() {
                }.getType());
    }


    @Override
    public <D> void dataSuccess(int tag, String message, HttpResponse<D> response) {
        super.dataSuccess(tag, message, response);
        if (tag == TAG_LIST) {
            D result = response.getResult();
            if (result instanceof DataList) {
                DataList<AuditorMultiBean> auditorMultiBeanList = (DataList) result;
                List<AuditorMultiBean> data = auditorMultiBeanList.getData();
                if (!TextUtil.isNullOrEmply(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        AuditorMultiBean auditorMultiBean = data
                                .get(i);
                        // Nodes of type "0" and "9" are dropped before display; e.g. types [0, 1,
                        // 9, 2] leave [1, 2].
                        if (auditorMultiBean.node_type
                                .equals("0")
                                || auditorMultiBean.node_type
                                .equals("9")) {
                            data.remove(auditorMultiBean);
                            // stay on this index, the next item has moved into it
                            i--;
                        }
                    }
                }
                MultipleSelectAdapter multipleSelectAdapter = new MultipleSelectAdapter(data,
                        false);
                // Replaces processPeopleAdapter on this list, so for multi-level flows the process
                // view shows these nodes instead of the history.
                recyclerViewProcess.setAdapter(multipleSelectAdapter);
            }

        }
        if (1 == tag) {
            LeaveBean leaveBean = (LeaveBean) response.getResult();
            // Without an avatar attachment the text badge shows the creator's first character,
            // e.g. "abc" gives "a"; with one, the badge is hidden and the image is loaded into
            // headImage.
            if (TextUtil.isNullOrEmply(leaveBean.create_attach_id)) {
                if (TextUtil.isNullOrEmply(leaveBean.creator) || leaveBean.creator.length() <= 0) {
                    imgPic.setText("");
                } else {
                    imgPic.setText(leaveBean.creator.substring(0, 1));
                }
            } else {
                imgPic.setVisibility(View.GONE);
                headImage.setVisibility(View.VISIBLE);
                GlideUtil.loadHeadImage(leaveBean.create_attach_id, headImage);
            }
            tvName.setText(leaveBean.creator + "的报销申请");
            // The amount goes into the tvTimes view with a yuan suffix, e.g. apply_money 120.5
            // shows "120.5元".
            tvTimes.setText(leaveBean.apply_money + "元");
            tvReason.setText(leaveBean.apply_reason);
            tvTime.setText(leaveBean.create_time);
            if (!TextUtil.isNullOrEmply(leaveBean.creator)) {
                imgPic.setText(leaveBean.creator.substring(0, 1));
            }
            // auditState also recolours tvStatus as a side effect.
            tvStatus.setText(auditState(leaveBean.audit_state));

            // Only when started with isCancel: a waiting claim gets a revoke button, a saved draft
            // gets delete and edit buttons, and any other state keeps btnAgain hidden.
            if (isCancel) {
                if ("wait".equals(leaveBean.audit_state)) {
                    LogUtil.w("---显示撤销");
                    btnAgain.setVisibility(View.VISIBLE);
                    btnAgain.setText("撤销");
                    // A view holds a single click listener, so this replaces whatever listener the
                    // button had when the response arrived.
                    btnAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickCancel(1);
                        }
                    });
                } else if ("save".equals(leaveBean.audit_state)) {
                    LogUtil.w("---显示删除");
                    btnAgree.setVisibility(View.VISIBLE);
                    btnAgree.setText("删除");
                    btnAgree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickCancel(2);
                        }
                    });
                    btnNoAgree.setVisibility(View.VISIBLE);
                    btnNoAgree.setText("编辑");
                    btnNoAgree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener captures this leaveBean, so the edit screen receives
                            // the claim exactly as loaded here.
                            gotoCreateActivity(leaveBean);
                        }
                    });

                } else {
                    LogUtil.w("---不显示撤销");
                    btnAgain.setVisibility(View.GONE);
                }
            }

            peopleAdapter.add(leaveBean.sendUserList);
            // Attachments are fetched only once the claim is known because they are looked up by
            // its attach_id.
            getAttache(leaveBean.attach_id, TAG_GET_ATTACHS);
            // Multi-level flows ask for up to 1000 nodes in one page (start 0), passing the claim
            // pid and flow_id as a JSON string in jsonParam.
            if (isMulti) {
                Map<String, Object> map1 = MapConstants.getEmptyMap();
                map1.put("draw", 1);
                map1.put("start", 0);
                map1.put("length", 1000);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("busi_id", getIntent().getExtras().getString("pid", ""));
                jsonObject.addProperty("flow_id", flow_id);
                map1.put("jsonParam", jsonObject.toString());
                presenter.fetchData2(TAG_LIST, "flownode/pageListOfCheckOption.json", map1, true,
                        new
                                TypeToken<DataList<AuditorMultiBean>>() {
                                }.getType(), null);
            }
        } else if (3 == tag) {
            List<ProcessPeopleBean> processPeople = (List<ProcessPeopleBean>) response.getResult();
            processPeopleAdapter.add(processPeople);
        } else if (4 == tag) {//报销单子项
            List<ExpenseBean> expenses = (List<ExpenseBean>) response.getResult();
            expeenseAdapter.add(expenses);
        } else if (5 == tag) {//撤销成功
            // Cancel, delete and approval success all notify the list through updateListEvent
            // before closing this screen.
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "撤销成功");
            finish();
        } else if (6 == tag) {//删除操作
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "删除成功");
            finish();
        } else if (TAG_CHECK_USER_GET_BY_ID == tag) {
            MyApprovalBean bean = (MyApprovalBean) response.getResult();
            String audit_state = bean.audit_state;
            // Approve and reject appear only while the viewer's record is "wait"; etRemark is set
            // here because this tag is requested only when isMy.
            if ("wait".equals(audit_state)) {
                btnNoAgree.setVisibility(View.VISIBLE);
                btnAgree.setVisibility(View.VISIBLE);
                etRemark.setVisibility(View.VISIBLE);
            }
        } else if (TAG_CHECK_USER_UPDATE == tag) {//同意 、驳回操作成功
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "操作成功");
            finish();
        }
    }

    /**
     * 1 revokes and 2 deletes the claim by its pid, answered under tags 5 and 6; any other value
     * sends nothing.
     */
    private void clickCancel(int cancel) {
        Map<String, Object> mapCancel = MapConstants.getEmptyMap();
        mapCancel.put("pid", getIntent().getExtras().get("pid"));
        if (1 == cancel) {
            presenter.fetchData(5, "applyapproval/cancel.json", mapCancel, true, new
                    TypeToken<Object>() {
                    }.getType());
        } else if (2 == cancel) {
            presenter.fetchData(6, "applyapproval/delete.json", mapCancel, true,
                    new TypeToken<Object>() {
                    }.getType());
        }
    }

    /**
     * Fills a Bundle for reopening this claim in CreateApprovalActivity, with key "5" and value
     * "报销申请" alongside the claim data.
     */
    private void gotoCreateActivity(LeaveBean leaveBean) {
        Bundle bundle = new Bundle();
        bundle.putString("key", "5");
        bundle.putString("value", "报销申请");
        putEditExtras(bundle, leaveBean);
    }

    protected void putEditExtras(Bundle bundle, LeaveBean leaveBean) {
        // The line items are taken from the adapter at tap time, so they are whatever the tag 4
        // response put there; they travel as JSON under "bxmx".
        List<ExpenseBean> expenseBeens = expeenseAdapter.getLists();
        String expenseAccountMessage = new Gson().toJson(expenseBeens);
        bundle.putString("bxmx", expenseAccountMessage);
        bundle.putInt("tag", TAG_UPDATE);
        bundle.putString("json", new Gson().toJson(leaveBean));
        bundle.putParcelableArrayList("list", attaches);
        bundle.putString("pid", leaveBean.pid);
        bundle.putString("bd_attach_id", leaveBean.attach_id);
        bundle.putString("flow_id", flow_id);
        bundle.putString("org_id", getIntent().getStringExtra("org_id"));
        bundle.putBoolean("isMulti", isMulti);
        bundle.putInt("update_list_event", getIntent().getExtras().getInt("update_list_event", -1));

        // This screen finishes right after starting the editor, so leaving the editor does not
        // return here.
        readyGo(CreateApprovalActivity.class, bundle);
        finish();
    }

    /**
     * Stores the attachments in the attaches field only when the response has a "code" object
     * whose code is "0"; in every case onAttachSuccess rebuilds the attachment view, and a failed
     * request passes null so the previous list stays.
     */
    public void getAttache(String id, int tag) {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("bd_attach_id", id);


        CommonApi.fetchData3(tag, "attach/listByBdAttachId.json", params, this).subscribe(jsonObject -> {
            if (jsonObject instanceof JsonObject) {
                JsonObject code = jsonObject.getAsJsonObject().getAsJsonObject("code");
                Code code1 = new Gson().fromJson(code, Code.class);
                if (code1 != null) {
                    if (TextUtils.equals("0", code1.getCode())) {
                        JsonElement result = ((JsonObject) jsonObject).get("result");
                        attaches = new Gson().fromJson(result, new TypeToken<List<Attach>>() {
                        }.getType());
                    }
                }
            }
            // Passes the field itself, so onAttachSuccess copies the list it already holds when
            // that list is non-empty.
            onAttachSuccess(tag, attaches);
        }, throwable -> onAttachSuccess(tag, null));
    }

    /**
     * Copies a non-empty list into the field, then rebuilds ll_attach with one attachments
     * component in TAG_DETAIL mode; removeAllViews keeps repeated calls from stacking components.
     */
    private void onAttachSuccess(int tag, List<Attach> attaches) {
        if (attaches != null && !attaches.isEmpty()) {
            this.attaches = new ArrayList<>(attaches);
        }
        LinearLayout llAttach = (LinearLayout) findView(R.id.ll_attach);
        llAttach.removeAllViews();

        ComponentConfig config = new ComponentConfig()
                .setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(this.attaches);

        llAttach.addView(ComponentFactory.getItemView(activity, config, TAG_DETAIL).getRootView());
    }

    /**
     * Maps a state code to its label and sets the matching tvStatus colour, e.g. "reject" gives
     * "驳回" in red; unknown codes give an empty label in the default colour.
     */
    public String auditState(String code) {
        String auditState = "";
        switch (code) {
            case "save":
                auditState = "草稿";
                tvStatus.setTextColor(getResources().getColor(R.color.color333333));
                break;
            case "wait":
                auditState = "待审";
                tvStatus.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "ing":
                auditState = "审核中";
                tvStatus.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "pass":
                auditState = "通过";
                tvStatus.setTextColor(getResources().getColor(R.color.colorgreen));
                break;
            case "reject":
                auditState = "驳回";
                tvStatus.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            default:
                auditState = "";
                tvStatus.setTextColor(getResources().getColor(R.color.color333333));
                break;
        }
        return auditState;
    }

    /**
     * Approve and reject both go to clickAgree with "pass" or "reject"; btn_again does nothing
     * here, its revoke action comes from the listener set in dataSuccess.
     */
    @OnClick({R.id.btn_agree, R.id.btn_no_agree, R.id.btn_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                clickAgree("pass");
                break;
            case R.id.btn_no_agree:
                clickAgree("reject");
                break;
            case R.id.btn_again:
                break;
        }
    }

    private void clickAgree(String state) {
        // An empty remark is replaced by a default text for the chosen state, so audit_reason is
        // never empty.
        String remake = etRemark.getText().toString().trim();
        if (TextUtil.isNullOrEmply(remake)) {
            if ("pass".equals(state)) {
                remake = "审核通过，可以执行！";
            } else {
                remake = "审核驳回，不允许执行！";
            }
        }
        Map<String, Object> agreeMap = MapConstants.getEmptyMap();
        agreeMap.put("audit_state", state);
        agreeMap.put("audit_reason", remake);
        // Updates the viewer's approval record (SPID), not the claim; success arrives under
        // TAG_CHECK_USER_UPDATE.
        agreeMap.put("pid", getIntent().getExtras().get("SPID"));
        presenter.fetchData(TAG_CHECK_USER_UPDATE, "checkuser/update.json", agreeMap, true, new
                TypeToken<Object>() {
                }.getType());
    }


    /**
     * Only headImage is bound through the binding class; the other views are looked up in init.
     */
    @BindView(R.id.head_image)
    CircleImageView headImage;
    TextView imgPic;
    TextView tvName;
    TextView tvTime;
    TextView tvStatus;
    TextView tvReason;
    TextView tvTimes;
    TextView tvType;
    TextView tvStarTime;
    TextView tvEndTime;
    NoMultiClickButton btnAgree;
    NoMultiClickButton btnAgain;
    NoMultiClickButton btnNoAgree;
    RecyclerView recyclerViewProcess;
    ListenerXRecyclerView recyclerViewPeo;
    ListenerXRecyclerView recyclerViewExpense;
    PeopleAdapter2 peopleAdapter;
    ProcessPeopleAdapter processPeopleAdapter;
    ExpeenseAdapter expeenseAdapter;
    /**
     * Assigned only when isMy is true; clickAgree reads it.
     */
    EditText etRemark;
}
