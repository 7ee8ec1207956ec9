/*
 * Shows one loan application and lets the viewer withdraw, delete or edit their own request, or
 * approve or reject it as an approver. init reads the intent extras and starts up to three
 * requests. dataSuccess dispatches each response by its integer tag. The main response (tag 1)
 * fills the header, picks which buttons to show from the audit state, and then chains the
 * attachment load and either the flow-node list (isMulti) or the approval history (tag 3). Each
 * action response posts updateListEvent through EventBusUtil, shows a toast and closes the screen.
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

/**
 * 借款详情
 */
public class BorrowDetailActivity extends BaseMvpActivity {
    /**
     * headImage is the only field filled by BorrowDetailActivity_ViewBinding; every other view is
     * looked up by hand in init.
     */
    @BindView(R.id.head_image)
    CircleImageView headImage;
    TextView imgPic;
    RecyclerView recyclerViewProcess;
    ListenerXRecyclerView recyclerViewPeo;
    PeopleAdapter2 peopleAdapter;
    ProcessPeopleAdapter processPeopleAdapter;

    TextView tvName, tvTime,tvStatus;
    TextView tvType;
    TextView tvStarTime;
    TextView tvEndTime;
    TextView tvTimes;
    TextView tvReason;

    NoMultiClickButton btnAgain, btnNoAgree, btnAgree;
    /**
     * Event code posted through EventBusUtil after any successful action; it is -1 when the
     * launching intent has no "update_list_event".
     */
    int updateListEvent;
    /**
     * When set, the applicant's withdraw, delete and edit buttons can appear, depending on the
     * audit state.
     */
    private boolean isCancel;
    /**
     * When set, the viewer's own check record is fetched, and etRemark is bound; clickAgree
     * depends on that binding.
     */
    private boolean isMy;
    EditText etRemark;
    /**
     * Chooses the flow-node list over the history list, and hides the copy-recipient section.
     */
    private boolean isMulti;

    /**
     * Request tags must stay distinct from the literal tags 1, 3, 4, 5 and 111, because
     * dataSuccess tells responses apart only by tag.
     */
    private int TAG_GET_ATTACHS = 2;
    private int TAG_CHECK_USER_GET_BY_ID = 112;
    private int TAG_CHECK_USER_UPDATE = 113;
    /**
     * Sent with the flow-node query and forwarded unchanged to the edit screen.
     */
    private String flow_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_borrow_detail;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        updateListEvent = getIntent().getIntExtra("update_list_event", -1);
        isMulti = intent.getBooleanExtra("isMulti", false);
        flow_id = intent.getStringExtra("flow_id");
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

        tvTimes = (TextView) findView(R.id.tv_times);
        tvEndTime = (TextView) findView(R.id.tv_end_time);
        tvStarTime = (TextView) findView(R.id.tv_star_time);
        tvType = (TextView) findView(R.id.tv_type);
        tvStatus = (TextView) findView(R.id.tv_status);
        btnAgree = (NoMultiClickButton) findView(R.id.btn_agree);
        tvName = (TextView) findView(R.id.tv_name);
        tvReason = (TextView) findView(R.id.tv_reason);
        tvTime = (TextView) findView(R.id.tv_time);

        // All action buttons start hidden; only the responses for tag 1 and
        // TAG_CHECK_USER_GET_BY_ID make them visible.
        btnAgain.setVisibility(View.GONE);
        btnNoAgree.setVisibility(View.GONE);
        btnAgree.setVisibility(View.GONE);

        peopleAdapter = new PeopleAdapter2(activity);
        // Copy recipients are laid out five per row. Refresh and paging are off because the whole
        // list arrives with the main record.
        recyclerViewPeo.setLayoutManager(new GridLayoutManager(activity, 5));
        recyclerViewPeo.setAdapter(peopleAdapter);
        recyclerViewPeo.setPullRefreshEnabled(false);
        recyclerViewPeo.setLoadingMoreEnabled(false);
        if (isMulti) {
            findViewById(R.id.csr).setVisibility(View.GONE);
            recyclerViewPeo.setVisibility(View.GONE);
        }
        processPeopleAdapter = new ProcessPeopleAdapter(activity);
        recyclerViewProcess.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerViewProcess.setAdapter(processPeopleAdapter);

        // getExtras() must be non-null here, so the activity must always be started with extras.
        this.isCancel = getIntent().getExtras().getBoolean("isCancel");
        this.isMy = getIntent().getExtras().getBoolean("isMy");

        // The check record is looked up by "SPID", not "pid"; its audit_state decides whether
        // approve and reject appear.
        if (isMy) {
            etRemark = (EditText) findView(R.id.et_remake);
            Map map = MapConstants.getEmptyMap();
            map.put("pid", getIntent().getExtras().get("SPID"));
            presenter.fetchData(TAG_CHECK_USER_GET_BY_ID, "checkuser/getByID.json", map, true,
                    new TypeToken<MyApprovalBean>() {
                    }.getType());
        }
        // Marks the copy record "CSID" as read when it arrives unread. Tag 111 has no branch in
        // dataSuccess, so its response has no effect on the screen.
        if ("0".equals(getIntent().getExtras().getString("read_status"))) {
            Map map1 = MapConstants.getEmptyMap();
            map1.put("pid", getIntent().getExtras().get("CSID"));
            map1.put("read_status", "1");
            presenter.fetchData(111, "oalogsenduser/update.json", map1,
                    true, new TypeToken<Object>() {
                    }.getType());
        }
        // The main record request; its tag 1 handler issues all follow-up requests, so nothing
        // else loads until it succeeds.
        Map map = MapConstants.getEmptyMap();
        map.put("pid", getIntent().getExtras().get("pid"));
        presenter.fetchData(1, "applyapproval/getByID.json", map, true, new TypeToken<LeaveBean>() {
        }.getType());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <D> void dataSuccess(int tag, String message, HttpResponse<D> response) {
        super.dataSuccess(tag, message, response);
        // Flow nodes reach this branch only in multi mode, from the request made in the tag 1
        // handler.
        if(tag == TAG_LIST){
            D result = response.getResult();
            if (result instanceof DataList) {
                DataList<AuditorMultiBean> dataList = (DataList) result;
                List<AuditorMultiBean> flowNodes = dataList.getData();


                // i-- is needed because remove() shifts the next node into index i. Example: node
                // types [0,9,1]: i=0 removes 0, giving [9,1], and the counter goes back to 0; 9 is
                // removed, giving [1]; then 1 is kept. Without the decrement, 9 would be skipped.
                if (!TextUtil.isNullOrEmply(flowNodes)) {
                    //流程里不添加 发起人和抄送人
                    for (int i=0;i < flowNodes.size(); i++) {
                        AuditorMultiBean bean = flowNodes.get(i);
                        if (bean.node_type.equals("0")||bean.node_type.equals("9")){
                            flowNodes.remove(bean);
                            i--;
                        }
                    }
                }
                // Replaces processPeopleAdapter on this list, so in multi mode the history adapter
                // is never shown.
                MultipleSelectAdapter processtAdapter = new MultipleSelectAdapter(flowNodes, false);
                recyclerViewProcess.setAdapter(processtAdapter);
            }
        }
        if (1 == tag) {
            LeaveBean leaveBean = (LeaveBean) response.getResult();
            // With no avatar attachment, the creator's first character is shown in imgPic;
            // otherwise imgPic is hidden and the avatar is loaded into headImage.
            if (TextUtil.isNullOrEmply(leaveBean.create_attach_id)) {
                if (!TextUtil.isNullOrEmply(leaveBean.creator) && leaveBean.creator.length() > 0) {
                    imgPic.setText(leaveBean.creator.substring(0, 1));
                } else
                    imgPic.setText("");
            } else {
                imgPic.setVisibility(View.GONE);
                headImage.setVisibility(View.VISIBLE);
                GlideUtil.loadHeadImage(leaveBean.create_attach_id, headImage);
            }
            tvName.setText(leaveBean.creator + "的借款申请");
            // The amount goes into tvType and the day count into tvTimes, each with its unit
            // appended.
            tvType.setText(leaveBean.apply_money + "元");
            tvStarTime.setText(leaveBean.start_time);
            tvEndTime.setText(leaveBean.end_time);
            tvTimes.setText((leaveBean.apply_days) + "天");
            tvReason.setText(leaveBean.apply_reason);
            tvTime.setText(leaveBean.create_time);
            // Sets the initial again, even in the avatar branch where imgPic is already hidden.
            if (!TextUtil.isNullOrEmply(leaveBean.creator)) {
                imgPic.setText(leaveBean.creator.substring(0,1));
            }
            // auditState also colours tvStatus as a side effect, so it must run after tvStatus is
            // bound.
            tvStatus.setText(auditState(leaveBean.audit_state));
            // "wait" reuses btnAgain as withdraw (clickCancel(1)). "save" (a draft) reuses
            // btnAgree as delete and btnNoAgree as edit. setOnClickListener replaces any listener
            // already on those buttons.
            if (isCancel) {
                if ("wait".equals(leaveBean.audit_state)) {
                    LogUtil.w("---显示撤销");
                    btnAgain.setVisibility(View.VISIBLE);
                    btnAgain.setText("撤销");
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
                            gotoCreateActivity(leaveBean);
                        }
                    });
                } else {
                    LogUtil.w("---不显示撤销");
                    btnAgain.setVisibility(View.GONE);
                }
            }
            peopleAdapter.add(leaveBean.sendUserList);
            // Attachments are requested only after the record gives attach_id; their result also
            // feeds the edit screen through the attaches field.
            getAttache(leaveBean.attach_id,TAG_GET_ATTACHS);
            // One page of up to 1000 nodes (start 0, length 1000) is requested. busi_id and
            // flow_id go inside a JSON string under "jsonParam".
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
                        new TypeToken<DataList<AuditorMultiBean>>() {
                        }.getType(),null);
            } else {
                Map map2 = MapConstants.getEmptyMap();
                map2.put("busi_id", getIntent().getExtras().get("pid"));
                presenter.fetchData(3, "checkuser/listOfHistory.json", map2, true,
                        new TypeToken<List<ProcessPeopleBean>>() {
                        }.getType());
            }
        } else if (3 == tag) {
            // History entries are appended to processPeopleAdapter in the order the server returns
            // them.
            List<ProcessPeopleBean> processPeopleBeen = (List<ProcessPeopleBean>) response.getResult();
            processPeopleAdapter.add(processPeopleBeen);
        } else if (4 == tag) {
            // Tags 4 and 5 are the withdraw and delete results from clickCancel; both refresh the
            // list screen and close this one.
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "撤销成功");
            finish();
        } else if (5 == tag) {
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "删除成功");
            finish();
        } else if (TAG_CHECK_USER_GET_BY_ID == tag) {
            MyApprovalBean myApprovalBean = (MyApprovalBean) response.getResult();
            // Approve, reject and the remark box appear only while the viewer's own check is still
            // "wait".
            if ("wait".equals((myApprovalBean.audit_state))){
                btnNoAgree.setVisibility(View.VISIBLE);
                btnAgree.setVisibility(View.VISIBLE);
                etRemark.setVisibility(View.VISIBLE);
            }
        } else if (TAG_CHECK_USER_UPDATE == tag) {
            EventBusUtil.post(updateListEvent,null);
            ToastUtil.show(activity, "操作成功");
            finish();
        }
    }

    /**
     * 1撤销,2删除
     *
     * @param optionFlag
     */
    private void clickCancel(int optionFlag) {
        // Flag 1 sends withdraw (tag 4) and flag 2 sends delete (tag 5); any other flag sends
        // nothing.
        Map map = MapConstants.getEmptyMap();
        map.put("pid", getIntent().getExtras().get("pid"));
        if (1 == optionFlag) {
            presenter.fetchData(4, "applyapproval/cancel.json", map, true,
                    new TypeToken<Object>() {
                    }.getType());
        } else if (2 == optionFlag) {
            presenter.fetchData(5, "applyapproval/delete.json", map, true,
                    new TypeToken<Object>() {
                    }.getType());
        }
    }

    /**
     * Reopens the draft in CreateApprovalActivity with the form key "4" and its title.
     */
    private void gotoCreateActivity(LeaveBean leaveBean) {
        Bundle bundle = new Bundle();
        bundle.putString("key", "4");
        bundle.putString("value", "借款申请");
        putEditExtras(bundle,leaveBean);
    }

    /**
     * The whole bean is serialised to JSON. The current attaches, pid and flow settings go with it
     * under TAG_UPDATE. This screen then finishes, so going back does not return to the old
     * detail.
     */
    protected void putEditExtras(Bundle bundle,LeaveBean leaveBean) {
        bundle.putInt("tag", TAG_UPDATE);
        bundle.putString("json",new Gson().toJson(leaveBean));
        bundle.putParcelableArrayList("list",attaches);
        bundle.putString("pid",leaveBean.pid);

        bundle.putString("bd_attach_id",leaveBean.attach_id);
        bundle.putString("flow_id",flow_id);
        bundle.putString("org_id",getIntent().getStringExtra("org_id"));
        bundle.putBoolean("isMulti",isMulti);
        // Read from the extras again with the same -1 default, not from the updateListEvent field.
        bundle.putInt("update_list_event",getIntent().getExtras().getInt("update_list_event",-1));
        readyGo(CreateApprovalActivity.class, bundle);
        finish();
    }


    //-------------------------------附件------------------------
    public void getAttache(String attachId, final int tag) {
        // The raw JSON is parsed by hand. attaches is replaced only when code is "0"; otherwise
        // the previous list stays. Success calls onAttachSuccess with the field, and an error
        // calls it with null, so the section is always redrawn.
        Map map = MapConstants.getEmptyMap();
        map.put("bd_attach_id", attachId);
        CommonApi.fetchData3(tag, "attach/listByBdAttachId.json", map, this).subscribe(new Consumer<JsonElement>() {
            @Override
            public void accept(JsonElement jsonElement) throws Exception {
                if (jsonElement instanceof JsonObject) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    JsonObject codeObject = jsonObject.getAsJsonObject("code");
                    Code code = new Gson().fromJson(codeObject, Code.class);
                    if (code != null && TextUtils.equals("0", code.getCode())) {
                        JsonElement result = ((JsonObject) jsonElement).get("result");
                        attaches = new Gson().fromJson(result, new TypeToken<List<Attach>>() {
                        }.getType());
                    }
                }
                onAttachSuccess(tag,attaches);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onAttachSuccess(tag,null);
            }
        });
    }

    /**
     * Only a non-empty list is copied into the field; null or empty input keeps the current
     * attaches.
     */
    private void onAttachSuccess(int tag,List<Attach> attaches) {
        if (attaches != null && !attaches.isEmpty())
            this.attaches = new ArrayList<>(attaches);
        LinearLayout llAttach = (LinearLayout) findView(R.id.ll_attach);
        // Clearing first keeps repeated calls from stacking several attachment sections.
        llAttach.removeAllViews();
        ComponentConfig config = new ComponentConfig()
                .setTitle("附件").setMust(false)
                .setKey("custom_attach").setType(ComponentType.ATTACHMENTS)
                .setAttaches(this.attaches);
        // TAG_DETAIL builds the attachment component for display in this detail view.
        llAttach.addView(ComponentFactory.getItemView(activity, config, TAG_DETAIL).getRootView());
    }

    //-------------------------------单据状态-------------------------------
    public String auditState(String type) {
        // Maps the state code to its label and sets tvStatus's colour; "wait" and "ing" share
        // yellow. Any other code returns an empty label in the draft colour. Example: "reject"
        // gives "驳回" in red.
        String typeName = "";
        switch (type) {
            case "save":
                typeName = "草稿";
                tvStatus.setTextColor(getResources().getColor(R.color.color333333));
                break;
            case "wait":
                typeName = "待审";
                tvStatus.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "ing":
                typeName = "审核中";
                tvStatus.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "pass":
                typeName = "通过";
                tvStatus.setTextColor(getResources().getColor(R.color.colorgreen));
                break;
            case "reject":
                typeName = "驳回";
                tvStatus.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            default:
                tvStatus.setTextColor(getResources().getColor(R.color.color333333));
                break;
        }
        return typeName;
    }

    /**
     * Only approve (pass) and reject are handled here; btn_again clicks fall through the switch.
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
        }
    }

    private void clickAgree(String state) {
        // An empty remark is replaced by a default text for the chosen decision. The decision is
        // sent for the check record "SPID", whose response is handled under TAG_CHECK_USER_UPDATE.
        String reason = etRemark.getText().toString().trim();
        if(TextUtil.isNullOrEmply(reason)){
            if("pass".equals(state)){
                reason="审核通过，可以执行！";
            }else {
                reason="审核驳回，不允许执行！";
            }
        }
        Map map = MapConstants.getEmptyMap();
        map.put("audit_state", state);
        map.put("audit_reason", reason);
        map.put("pid", getIntent().getExtras().get("SPID"));
        presenter.fetchData(TAG_CHECK_USER_UPDATE, "checkuser/update.json", map, true,
                new TypeToken<Object>() {}.getType());
    }
}
