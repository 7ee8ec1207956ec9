/*
 * Shows one leave request and lets the viewer act on it. init reads the intent extras and sends
 * the main request for the leave record under tag 1. When isMy is set it also fetches the viewer's
 * own approval record, and it marks an unread copy-to notice as read. dataSuccess handles every
 * response by its tag. Tag 1 fills the header, sets up the revoke, delete or edit buttons when
 * isCancel is set, loads attachments, and then asks for either the flow-node list (TAG_LIST) or
 * the approval history (tag 3). Approve, reject, revoke and delete each end by posting update
 * events through EventBusUtil and closing the screen.
 */
package com.rallanix.ui.oa.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LeaveDetailActivity extends BaseMvpActivity {
    /**
     * Only headImage is injected by the binding class; every other view field is filled by a
     * findView call in init before any request is sent, so the response handlers can use them.
     */
    @BindView(R.id.head_image)
    CircleImageView headImage;
    TextView tvTimes;
    TextView tvEndTime;
    TextView tvStarTime;
    TextView tvType;
    TextView tvStatus;
    NoMultiClickButton btnAgree;
    TextView tvName;
    TextView tvReason;
    TextView tvTime;
    ProcessPeopleAdapter processPeopleAdapter;
    /**
     * When true, the tag 1 response shows revoke for a waiting request, or delete and edit for a
     * draft.
     */
    private boolean isCancel;
    /**
     * When true, init fetches the viewer's approval record, and approve/reject may then be shown.
     */
    private boolean isMy;
    /**
     * Tag for the attachment fetch; getAttache hands it back to onAttachSuccess.
     */
    private int TAG_GET_ATTACHS = 2;
    PeopleAdapter2 peopleAdapter;//抄送人
    NoMultiClickButton btnAgain;//撤销
    /**
     * Event codes posted through EventBusUtil once the request changes; both default to -1 when
     * the extra is absent.
     */
    int updateListEvent;
    int updateListDeEvent;
    RecyclerView recyclerViewProcess;
    ListenerXRecyclerView recyclerViewPeo;
    NoMultiClickButton btnNoAgree;
    EditText etRemark;
    /**
     * Tags for reading and updating the viewer's own approval record.
     */
    private int TAG_CHECK_USER_GET_BY_ID = 112;
    private int TAG_CHECK_USER_UPDATE = 113;
    /**
     * When true, init posts updateListDeEvent at once.
     */
    private boolean KEY_APPROVAL_SEND;
    /**
     * Chooses the flow-node list over the approval history, and hides the copy-to list.
     */
    private boolean isMulti;
    TextView imgPic;
    /**
     * Both ids are forwarded to the edit screen; flow_id is also part of the flow-node query.
     */
    private String flow_id;
    private String org_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_detail;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Read under the same key and default that putEditExtras reads again, so both see the same
        // value.
        updateListEvent = getIntent().getIntExtra("update_list_event", -1);
        updateListDeEvent = getIntent().getIntExtra("UPDATE_LIST_DETAIL_EVENT", -1);
        isMulti = intent.getBooleanExtra("isMulti", false);
        flow_id = intent.getStringExtra("flow_id");
        org_id = intent.getStringExtra("org_id");

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        btnAgain = findView(R.id.btn_again);
        btnNoAgree = findView(R.id.btn_no_agree);
        btnAgree = findView(R.id.btn_agree);
        imgPic = (TextView) findView(R.id.tv_pic);
        recyclerViewProcess = findView(R.id.recycler_view_process);
        recyclerViewPeo = findView(R.id.recycler_view_peo);
        tvTimes = findView(R.id.tv_times);
        tvEndTime = findView(R.id.tv_end_time);
        tvStarTime = findView(R.id.tv_star_time);
        tvType = findView(R.id.tv_type);
        tvStatus = findView(R.id.tv_status);
        btnAgree = findView(R.id.btn_agree);
        tvName = findView(R.id.tv_name);
        tvReason = findView(R.id.tv_reason);
        tvTime = findView(R.id.tv_time);
        // All three action buttons start hidden; later responses reveal only those that fit the
        // request's state.
        btnAgain.setVisibility(View.GONE);

        btnNoAgree.setVisibility(View.GONE);
        btnAgree.setVisibility(View.GONE);

        peopleAdapter = new PeopleAdapter2(activity);
        // Copy-to people show five per row, and refresh and load-more are off because the list is
        // filled once from the tag 1 response.
        recyclerViewPeo.setLayoutManager(new GridLayoutManager(activity, 5));
        recyclerViewPeo.setAdapter(peopleAdapter);
        recyclerViewPeo.setPullRefreshEnabled(false);
        recyclerViewPeo.setLoadingMoreEnabled(false);
        if (isMulti) {
            findViewById(R.id.csr).setVisibility(View.GONE);
            recyclerViewPeo.setVisibility(View.GONE);

        }


        processPeopleAdapter = new ProcessPeopleAdapter(activity);
        recyclerViewProcess.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewProcess.setAdapter(processPeopleAdapter);
        // These reads need the intent to carry an extras bundle, since getExtras returns null when
        // there is none.
        isCancel = getIntent().getExtras().getBoolean("isCancel");
        isMy = getIntent().getExtras().getBoolean("isMy");
        KEY_APPROVAL_SEND = getIntent().getExtras().getBoolean("KEY_APPROVAL_SEND");
        // etRemark is assigned only in this branch, and clickAgree reads it. The record fetched
        // here by SPID decides whether the approve/reject controls appear.
        if (isMy) {
            etRemark = (EditText) findView(R.id.et_remake);
            Map<String, Object> param = MapConstants.getEmptyMap();
            param.put("pid", getIntent().getExtras().get("SPID"));
            presenter.fetchData(TAG_CHECK_USER_GET_BY_ID, "checkuser/getByID.json", param, true, new TypeToken<MyApprovalBean>() {
            }.getType());
        }
        if (KEY_APPROVAL_SEND) {
            EventBusUtil.post(updateListDeEvent, null);

        }

        // A read_status of "0" marks an unread copy-to notice, which is updated to "1" by CSID. No
        // branch in dataSuccess handles tag 111.
        if ("0".equals(getIntent().getExtras().getString("read_status"))) {
            Map<String, Object> param2 = MapConstants.getEmptyMap();
            param2.put("pid", getIntent().getExtras().get("CSID"));
            param2.put("read_status", "1");
            presenter.fetchData(111, "oalogsenduser/update.json", param2, true, new TypeToken<Object>() {
            }.getType());
        }

        // Main request; its response (tag 1) triggers the attachment, history or flow-node
        // requests.
        Map<String, Object> param = MapConstants.getEmptyMap();
        param.put("pid", getIntent().getExtras().get("pid"));
        presenter.fetchData(1, "applyapproval/getByID.json", param, true, new TypeToken<LeaveBean>() {
        }.getType());
    }

    /**
     * Each request's tag selects the branch, so a new request needs a tag not already used below.
     */
    @Override
    public <D> void dataSuccess(int tag, String msg, HttpResponse<D> t) {
        super.dataSuccess(tag, msg, t);

        //获取流程节点
        if (tag == TAG_LIST) {
            D result = t.getResult();
            if (result instanceof DataList) {
                List<AuditorMultiBean> data = ((DataList<AuditorMultiBean>) result).getData();
                if (!TextUtil.isNullOrEmply(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        AuditorMultiBean auditorMultiBean = data.get(i);
                        if (auditorMultiBean.node_type.equals("0") || auditorMultiBean.node_type.equals("9")) {
                            data.remove(auditorMultiBean);
                            i--;
                        }
                    }

                }

                // Replaces the history adapter set in init, so the process list shows flow nodes
                // instead.
                MultipleSelectAdapter multipleSelectAdapter = new MultipleSelectAdapter(data, false);
                recyclerViewProcess.setAdapter(multipleSelectAdapter);
            }
        }

        if (1 == tag) {

            LeaveBean bean = (LeaveBean) t.getResult();
            // Without an avatar attachment, the text badge shows the creator's first character
            // (for example "L" for "Li"); otherwise the badge is hidden and the image is loaded.
            if (TextUtil.isNullOrEmply(bean.create_attach_id)) {
                if (!TextUtil.isNullOrEmply(bean.creator) && bean.creator.length() > 0) {
                    imgPic.setText(bean.creator.substring(0, 1));
                } else {
                    imgPic.setText("");
                }
            } else {
                imgPic.setVisibility(View.GONE);
                headImage.setVisibility(View.VISIBLE);
                GlideUtil.loadHeadImage(bean.create_attach_id, headImage);
            }

            LogUtil.w(bean.toString());
            // The title reads as "<creator>'s leave application", and the duration as the day
            // count followed by the character for days.
            tvName.setText(bean.creator + "的请假申请");
            tvType.setText(leaveType(bean.leave_type));
            tvStarTime.setText(bean.start_time);
            tvEndTime.setText(bean.end_time);
            tvTimes.setText(bean.apply_days + "天");

            tvReason.setText(bean.apply_reason);
            tvTime.setText(bean.create_time);
            // auditState also recolors tvStatus as a side effect.
            tvStatus.setText(auditState(bean.audit_state));
            // A waiting request gets revoke (clickCancel(1), answered as tag 4). A draft ("save")
            // gets delete (clickCancel(2), tag 5) and edit. Any other state hides revoke.
            if (isCancel) {
                if ("wait".equals(bean.audit_state)) {
                    LogUtil.w("---显示撤销");
                    btnAgain.setVisibility(View.VISIBLE);
                    btnAgain.setText("撤销");
                    btnAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickCancel(1);
                        }
                    });
                } else if ("save".equals(bean.audit_state)) {
                    LogUtil.w("---显示删除");
                    btnAgree.setVisibility(View.VISIBLE);
                    btnAgree.setText("删除");

                    // Setting this listener replaces the onViewClicked binding, so in this case
                    // the approve button deletes instead of approving.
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
                            // Edit opens the create screen prefilled from this bean and closes
                            // this one.
                            gotoCreateActivity(bean);
                        }
                    });
                } else {
                    LogUtil.w("---不显示撤销");
                    btnAgain.setVisibility(View.GONE);
                }
            }

            peopleAdapter.add(bean.sendUserList);


            //获取附件
            getAttache(bean.attach_id, TAG_GET_ATTACHS);

            // The flow-node list is asked for as one page: draw 1, start 0 and up to 1000 rows.
            // busi_id and flow_id travel as a JSON string under jsonParam, and the answer comes
            // back as TAG_LIST.
            if (isMulti) {

                Map<String, Object> multiparam = MapConstants.getEmptyMap();
                multiparam.put("draw", 1);
                multiparam.put("start", 0);
                multiparam.put("length", 1000);

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("busi_id", getIntent().getExtras().getString("pid", ""));
                jsonObject.addProperty("flow_id", flow_id);

                multiparam.put("jsonParam", jsonObject.toString());

                presenter.fetchData2(TAG_LIST, "flownode/pageListOfCheckOption.json", multiparam, true, new TypeToken<DataList<AuditorMultiBean>>() {
                }.getType(), null);
            } else {
                // Without multi-node mode, the audit history for this request is fetched by
                // busi_id, and the answer comes back as tag 3.
                Map<String, Object> scanParam = MapConstants.getEmptyMap();
                scanParam.put("busi_id", getIntent().getExtras().get("pid"));
                presenter.fetchData(3, "checkuser/listOfHistory.json", scanParam, true, new TypeToken<List<ProcessPeopleBean>>() {
                }.getType());
            }


        } else if (3 == tag) {//审批过程获取
            // The history list fills the process adapter set in init.
            List<ProcessPeopleBean> listHistory = (List<ProcessPeopleBean>) t.getResult();

            processPeopleAdapter.add(listHistory);

        } else if (4 == tag) {
            // Revoke (4) and delete (5) both refresh the list through updateListEvent and close
            // the screen.
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "撤销成功");
            finish();
        } else if (5 == tag) {
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "删除成功");
            finish();
        } else if (TAG_CHECK_USER_GET_BY_ID == tag) {
            MyApprovalBean bean = (MyApprovalBean) t.getResult();
            // Approve, reject and the remark field appear only while the viewer's own record is
            // still waiting.
            if ("wait".equals(bean.audit_state)) {
                btnNoAgree.setVisibility(View.VISIBLE);
                btnAgree.setVisibility(View.VISIBLE);
                etRemark.setVisibility(View.VISIBLE);
            }
        } else if (TAG_CHECK_USER_UPDATE == tag) {
            // After approve or reject, both the list event and the detail event are posted before
            // closing.
            EventBusUtil.post(updateListEvent, null);
            EventBusUtil.post(updateListDeEvent, null);
            ToastUtil.show(activity, "操作成功");
            finish();
        }
    }

    /**
     * Passes key "1" and the title "leave application" to the create screen along with the edit
     * extras.
     */
    private void gotoCreateActivity(LeaveBean bean) {
        Bundle toBundle = new Bundle();
        toBundle.putString("key", "1");
        toBundle.putString("value", "请假申请");
        putEditExtras(toBundle, bean);
    }

    /**
     * The whole bean is sent as JSON under "json" with tag TAG_UPDATE, together with the attaches
     * list as it stands when edit is tapped. The detail screen then finishes, so returning does
     * not land on stale data.
     */
    protected void putEditExtras(Bundle toBundle, LeaveBean bean) {
        toBundle.putInt("tag", TAG_UPDATE);
        toBundle.putString("json", new Gson().toJson(bean));
        //附件编辑也加上
        toBundle.putParcelableArrayList("list", attaches);
        toBundle.putString("pid", bean.pid);
        toBundle.putString("bd_attach_id", bean.attach_id);


        toBundle.putString("flow_id", flow_id);
        toBundle.putString("org_id", org_id);
        toBundle.putBoolean("isMulti", isMulti);

        // Re-read from the extras with the same key and default as initParams, so it matches
        // updateListEvent.
        int updateListEvent = getIntent().getExtras().getInt("update_list_event", -1);
        toBundle.putInt("update_list_event", updateListEvent);

        readyGo(CreateApprovalActivity.class, toBundle);
        finish();
    }

    /**
     * 1 revokes (response tag 4) and 2 deletes (response tag 5); any other value sends nothing.
     */
    private void clickCancel(int tag) {


        Map<String, Object> param = MapConstants.getEmptyMap();
        param.put("pid", getIntent().getExtras().get("pid"));


        if (1 == tag) {
            presenter.fetchData(4, "applyapproval/cancel.json", param, true, new TypeToken<Object>() {
            }.getType());
        } else if (2 == tag) {
            presenter.fetchData(5, "applyapproval/delete.json", param, true, new TypeToken<Object>() {
            }.getType());
        }

    }

    /**
     * 获取附件
     */
    public void getAttache(String bd_attach_id, final int TAG) {
        // The raw JSON is parsed by hand. Only a code object whose code is "0" replaces attaches
        // with the parsed result. onAttachSuccess runs either way, with whatever attaches holds,
        // and on error it gets null.
        final Map param = MapConstants.getEmptyMap();
        param.put("bd_attach_id", bd_attach_id);
        // Lets the anonymous consumers reach this activity's fields and methods.
        final LeaveDetailActivity thisActivity = this;
        CommonApi.fetchData3(TAG, "attach/listByBdAttachId.json", param, this)
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement response) throws Exception {
                        if (response instanceof JsonObject) {
                            JsonObject object = response.getAsJsonObject();
                            JsonObject codeObj = object.getAsJsonObject("code");
                            Code code = new Gson().fromJson(codeObj, Code.class);
                            if (code != null && TextUtils.equals("0", code.getCode())) {
                                JsonElement resultObj = ((JsonObject) response).get("result");
                                List<Attach> data = new Gson().fromJson(resultObj, new TypeToken<List<Attach>>() {
                                }.getType());
                                // Gson builds an ArrayList for a List type token, which this cast
                                // relies on.
                                thisActivity.attaches = (ArrayList<Attach>) data;
                            }
                        }
                        thisActivity.onAttachSuccess(TAG, thisActivity.attaches);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        thisActivity.onAttachSuccess(TAG, null);
                    }
                });
    }

    private void onAttachSuccess(int TAG, List<Attach> attaches) {
        // A null or empty list leaves the earlier attachments in place. A non-empty one is copied
        // into a new list.
        if (attaches != null && !attaches.isEmpty()) {
            this.attaches = new ArrayList<>(attaches);
        }
        LinearLayout ll_attachment = (LinearLayout) findView(R.id.ll_attach);
        // The section is cleared before each rebuild, so repeated calls do not stack duplicate
        // attachment views.
        ll_attachment.removeAllViews();
        ComponentConfig attachmentsConfig = new ComponentConfig();
        // An optional attachments component titled "attachments" with key custom_attach, rendered
        // in TAG_DETAIL mode.
        attachmentsConfig.setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS)
                .setAttaches(this.attaches);
        ll_attachment.addView(ComponentFactory.getItemView(activity, attachmentsConfig, TAG_DETAIL).getRootView());
    }

    /**
     * Maps a leave-type code to its label, for example "saas_qjlx_bj" to sick leave. An unmatched
     * code returns "".
     */
    public String leaveType(String status) {
        String state = "";
        switch (status) {
            case "saas_qjlx_nj":
                state = "年假";
                break;
            case "saas_qjlx_sj":
                state = "事假";
                break;
            case "saas_qjlx_bj":
                state = "病假";
                break;
            case "saas_qjlx_tx":
                state = "调休";
                break;
            case "saas_qjlx_cj":
                state = "产假";
                break;
            case "saas_qjlx_hj":
                state = "婚假";
                break;
            case "saas_qjlx_lj":
                state = "例假";
                break;
            case "saas_qjlx_sjj":
                state = "丧假";
                break;
            case "saas_qjlx_qt":
                state = "其他";
                break;
        }
        return state;
    }

    /**
     * Returns the status label and colors tvStatus. "wait" and "ing" share yellow, and an
     * unmatched status returns "" in the default dark color.
     */
    public String auditState(String status) {
        String state = "";
        switch (status) {
            case "pass":
                state = "通过";
                tvStatus.setTextColor(getResources().getColor(R.color.colorgreen));
                break;
            case "wait":
                state = "待审";
                tvStatus.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "reject":
                state = "驳回";
                tvStatus.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            case "save":
                state = "草稿";
                tvStatus.setTextColor(getResources().getColor(R.color.color333333));
                break;
            case "ing":
                state = "审核中";
                tvStatus.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            default:
                tvStatus.setTextColor(getResources().getColor(R.color.color333333));
        }
        return state;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        return "审批详情";
    }

    /**
     * btn_again does nothing here; its revoke action comes only from the listener set in
     * dataSuccess.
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

    /**
     * An empty remark after trimming is replaced by a default pass or reject reason. The pid sent
     * is SPID, the viewer's approval record, not the leave record, and the response comes back as
     * TAG_CHECK_USER_UPDATE.
     */
    private void clickAgree(String audit_state) {
        String audit_reason = etRemark.getText().toString().trim();
        if (TextUtil.isNullOrEmply(audit_reason)) {
            if ("pass".equals(audit_state)) {
                audit_reason = "审核通过，可以执行！";
            } else {
                audit_reason = "审核驳回，不允许执行！";
            }
        }

        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("audit_state", audit_state);
        params.put("audit_reason", audit_reason);
        params.put("pid", getIntent().getExtras().get("SPID"));

        presenter.fetchData(TAG_CHECK_USER_UPDATE, "checkuser/update.json", params, true, new TypeToken<Object>() {
        }.getType());
    }
}
