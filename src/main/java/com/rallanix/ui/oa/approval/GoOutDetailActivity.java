/*
 * Shows one outing application, loaded by the "pid" extra, and lets the viewer act on it. Requests
 * go out through presenter.fetchData with integer tags, and dataSuccess branches on the tag. The
 * tag 1 response fills the screen and then starts the attachment load and either the multi-node
 * approval list or the approval history, so those always run after the application has arrived.
 * Opened as an approver (isMy), it shows pass/reject and a remark box only while the approver's
 * own record is "wait". Opened by the applicant (isCancel), it offers cancel, or delete and edit
 * for drafts. Cancel, delete and audit each notify the list screen and close.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 外出申请
 */

public class GoOutDetailActivity extends BaseMvpActivity {

    /**
     * The only view bound through the ButterKnife binding; every other view is looked up in
     * init(), so it is the only one usable from the annotations.
     */
    @BindView(R.id.head_image)
    CircleImageView headImage;
    NoMultiClickButton btnAgree;
    NoMultiClickButton btnNoAgree;
    NoMultiClickButton btnAgain;
    /**
     * Passed to getAttache; that reply goes to onAttachSuccess, not to dataSuccess.
     */
    private int TAG_GET_ATTACHS = 2;//获取附件
    TextView imgPic;
    RecyclerView recyclerViewProcess;
    ListenerXRecyclerView recyclerViewPeo;
    PeopleAdapter2 peopleAdapter;
    ProcessPeopleAdapter processPeopleAdapter;
    TextView tvTimes;
    TextView tvEndTime;
    TextView tvStarTime;
    TextView tvType;
    TextView tvName;
    TextView tvTime;
    TextView tvReason;
    TextView tvStatus;
    /**
     * Both flags come from the extras in init(): isCancel enables the applicant's
     * cancel/delete/edit actions, isMy the approver's pass/reject actions.
     */
    private boolean isCancel;
    private boolean isMy;
    /**
     * Assigned only when isMy is true. clickAgree reads it, and the buttons that reach clickAgree
     * are only shown by the TAG_CHECK_USER_GET_BY_ID reply, which is requested only when isMy is
     * true.
     */
    EditText etRemak;
    private int TAG_CHECK_USER_GET_BY_ID = 112;
    private int TAG_CHECK_USER_UPDATE = 113;
    /**
     * Event id posted after a successful cancel, delete or audit; -1 when the extra is absent.
     */
    int updateListEvent;
    /**
     * In multi mode the CC section is hidden and the process list comes from the flow-node request
     * instead of the history request.
     */
    private boolean isMulti;
    private String flow_id;


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        updateListEvent = getIntent().getIntExtra("update_list_event", -1);
        isMulti = intent.getBooleanExtra("isMulti", false);
        flow_id = intent.getStringExtra("flow_id");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_go_out_detail;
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
        tvTimes = (TextView) findView(R.id.tv_times);
        tvEndTime = (TextView) findView(R.id.tv_end_time);
        tvStarTime = (TextView) findView(R.id.tv_star_time);
        tvType = (TextView) findView(R.id.tv_type);
        tvStatus = (TextView) findView(R.id.tv_status);
        btnAgree = (NoMultiClickButton) findView(R.id.btn_agree);
        tvName = (TextView) findView(R.id.tv_name);
        tvReason = (TextView) findView(R.id.tv_reason);
        tvTime = (TextView) findView(R.id.tv_time);
        btnAgain.setVisibility(View.GONE);
        btnNoAgree.setVisibility(View.GONE);
        btnAgree.setVisibility(View.GONE);

        peopleAdapter = new PeopleAdapter2(activity);
        // The CC people are shown five to a row.
        recyclerViewPeo.setLayoutManager(new GridLayoutManager(activity, 5));
        recyclerViewPeo.setAdapter(peopleAdapter);
        recyclerViewPeo.setPullRefreshEnabled(false);
        recyclerViewPeo.setLoadingMoreEnabled(false);

        if (isMulti){
            findViewById(R.id.csr).setVisibility(View.GONE);
            recyclerViewPeo.setVisibility(View.GONE);
        }


        processPeopleAdapter = new ProcessPeopleAdapter(activity);
        recyclerViewProcess.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerViewProcess.setAdapter(processPeopleAdapter);
        // The launching intent must carry extras; these and later reads call getExtras() without a
        // null check.
        isCancel = getIntent().getExtras().getBoolean("isCancel");
        isMy = getIntent().getExtras().getBoolean("isMy");
        if (isMy) {
            etRemak = (EditText) findView(R.id.et_remake);
            Map<String, Object> params1 = MapConstants.getEmptyMap();
            // The approver's record is looked up by "SPID", not by the application's "pid".
            params1.put("pid", getIntent().getExtras().get("SPID"));
            presenter.fetchData(TAG_CHECK_USER_GET_BY_ID, "checkuser/getByID.json", params1, true, new TypeToken<MyApprovalBean>() {
            }.getType());

        }

        // An unread CC entry ("CSID") is marked read with tag 111; dataSuccess has no branch for
        // that tag, so only the base class sees its reply.
        if ("0".equals(getIntent().getExtras().getString("read_status"))) {//未读
            Map<String, Object> params1 = MapConstants.getEmptyMap();
            params1.put("pid", getIntent().getExtras().get("CSID"));
            params1.put("read_status", "1");
            presenter.fetchData(111, "oalogsenduser/update.json", params1, true, new TypeToken<Object>() {
            }.getType());
        }


        // The main load; everything else on the screen waits for its tag 1 reply.
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", getIntent().getExtras().get("pid"));
        presenter.fetchData(1, "applyapproval/getByID.json", params, true, new TypeToken<LeaveBean>() {
        }.getType());




    }

    @Override
    public <D> void dataSuccess(int tag, String msg, HttpResponse<D> hr) {
        super.dataSuccess(tag, msg, hr);

        // Reply to the flow-node request sent in multi mode from the tag 1 branch.
        if (TAG_LIST == tag) {

            D result = hr.getResult();
            if (result instanceof DataList) {
                DataList dataList = (DataList) result;
                List<AuditorMultiBean> list = (List<AuditorMultiBean>) dataList.getData();

                // drop nodes of type "0" and "9"
                if (!TextUtil.isNullOrEmply(list)) {
                    // Stepping i back after a removal re-checks the element that shifted into slot
                    // i. Example with node types [0,1,9,2]: i=0 removes "0" and returns to 0, "1"
                    // is kept, i=1 removes "9" and returns to 1, "2" is kept, leaving [1,2].
                    for (int i = 0; i < list.size(); i++) {
                        AuditorMultiBean bean = list.get(i);
                        if (bean.node_type.equals("0") || bean.node_type.equals("9")) {
                            list.remove(bean);
                            i--;
                        }
                    }
                }


                // Replaces processPeopleAdapter on the same list, so in multi mode the history
                // adapter is never shown.
                MultipleSelectAdapter multipleSelectAdapter = new MultipleSelectAdapter(list, false);
                recyclerViewProcess.setAdapter(multipleSelectAdapter);

            }

        }


        if (1 == tag) {
            LeaveBean leaveBean = (LeaveBean) hr.getResult();
            // With no creator attach id, the avatar is the creator's first character as text;
            // otherwise the text is hidden and the image is loaded.
            if (TextUtil.isNullOrEmply(leaveBean.create_attach_id)) {
                imgPic.setText(!TextUtil.isNullOrEmply(leaveBean.creator) && leaveBean.creator.length() > 0 ? leaveBean.creator.substring(0, 1) : "");
            } else {
                imgPic.setVisibility(View.GONE);
                headImage.setVisibility(View.VISIBLE);
                GlideUtil.loadHeadImage(leaveBean.create_attach_id, headImage);
            }

            tvName.setText(leaveBean.creator + "的外出申请");
            tvType.setText(leaveBean.trip_address);
            tvStarTime.setText(leaveBean.start_time);
            tvEndTime.setText(leaveBean.end_time);
            tvTimes.setText(leaveBean.apply_days + "天");
            tvReason.setText(leaveBean.apply_reason);
            tvTime.setText(leaveBean.create_time);
            // auditState also sets tvStatus's colour.
            tvStatus.setText(auditState(leaveBean.audit_state));
            // Applicant view: "wait" offers cancel (tag 4); "save" offers delete (tag 5) on
            // btnAgree and edit on btnNoAgree. setOnClickListener replaces the listener the button
            // already had, including the onViewClicked binding, so in a draft these buttons delete
            // and edit instead of passing or rejecting.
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

            // Fills the CC grid from the application's send-user list.
            peopleAdapter.add(leaveBean.sendUserList);
            getAttache(leaveBean.attach_id, TAG_GET_ATTACHS);

            // Multi mode asks for at most 1000 nodes in one page (start 0, length 1000). busi_id
            // and flow_id travel as one JSON string in jsonParam.
            if (isMulti){

                Map<String, Object> params13 = MapConstants.getEmptyMap();
                params13.put("draw", 1);
                params13.put("start", 0);
                params13.put("length", 1000);

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("busi_id", getIntent().getExtras().getString("pid",""));
                jsonObject.addProperty("flow_id", flow_id);
                params13.put("jsonParam", jsonObject.toString());
                presenter.fetchData2(TAG_LIST, "flownode/pageListOfCheckOption.json", params13, true, new TypeToken<DataList<AuditorMultiBean>>() {
                }.getType(),null);

            }else {
                Map<String, Object> params2 = MapConstants.getEmptyMap();
                params2.put("busi_id", getIntent().getExtras().get("pid"));
                presenter.fetchData(3, "checkuser/listOfHistory.json", params2, true, new TypeToken<List<ProcessPeopleBean>>() {
                }.getType());
            }
        } else if (3 == tag) {
            // Tag 3: approval history for the application.
            List<ProcessPeopleBean> list = (List<ProcessPeopleBean>) hr.getResult();
            processPeopleAdapter.add(list);
        } else if (4 == tag) {
            // Tags 4, 5 and TAG_CHECK_USER_UPDATE all post updateListEvent before finishing, so
            // the calling list can refresh.
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "撤销成功");
            finish();
        } else if (5 == tag) {
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "删除成功");
            finish();
        } else if (TAG_CHECK_USER_GET_BY_ID == tag) {
            MyApprovalBean myApprovalBean = (MyApprovalBean) hr.getResult();

            // Only a waiting approver record reveals pass, reject and the remark box.
            if ("wait".equals(myApprovalBean.audit_state)) {
                btnNoAgree.setVisibility(View.VISIBLE);
                btnAgree.setVisibility(View.VISIBLE);
                etRemak.setVisibility(View.VISIBLE);
            }


        } else if (TAG_CHECK_USER_UPDATE == tag) {
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "操作成功");
            finish();
        }
    }

    /**
     * 1 sends cancel (reply tag 4) and 2 sends delete (reply tag 5). Any other value sends
     * nothing.
     */
    private void clickCancel(int tag) {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", getIntent().getExtras().get("pid"));
        if (1 == tag) {
            presenter.fetchData(4, "applyapproval/cancel.json", params, true, new TypeToken<Object>() {
            }.getType());
        } else if (2 == tag) {
            presenter.fetchData(5, "applyapproval/delete.json", params, true, new TypeToken<Object>() {
            }.getType());
        }


    }

    /**
     * Edit hand-off: "key" and "value" go with the edit extras to the create screen.
     */
    private void gotoCreateActivity(LeaveBean leaveBean) {
        Bundle bundle = new Bundle();
        bundle.putString("key", "3");
        bundle.putString("value", "外出申请");
        putEditExtras(bundle,leaveBean);
    }
    /**
     * The bean is serialized to JSON, and the attachments loaded so far go along as "list". This
     * screen then finishes, so the create screen replaces it.
     */
    protected void putEditExtras(Bundle bundle, LeaveBean bean) {
        bundle.putInt("tag", TAG_UPDATE);
        bundle.putString("json", new Gson().toJson(bean));
        bundle.putParcelableArrayList("list", attaches);
        bundle.putString("pid", bean.pid);
        bundle.putString("bd_attach_id", bean.attach_id);
        bundle.putString("flow_id", flow_id);
        bundle.putString("org_id", getIntent().getStringExtra("org_id"));
        bundle.putBoolean("isMulti",isMulti);
        bundle.putInt("update_list_event", getIntent().getExtras().getInt("update_list_event", -1));
        readyGo(CreateApprovalActivity.class, bundle);
        finish();
    }

    /**
     * Calls CommonApi directly instead of the presenter. The response replaces attaches only when
     * its code is "0". Every successful response, whatever its code, calls onAttachSuccess with
     * the current attaches. An error calls it with null, so the section is still drawn from
     * whatever attaches already held.
     */
    public void getAttache(String attache_id, final int what) {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("bd_attach_id", attache_id);
        CommonApi.fetchData3(what, "attach/listByBdAttachId.json", params, this).subscribe(jsonObject -> {
            if (jsonObject instanceof JsonObject) {
                //结果
                JsonObject codeJson = ((JsonObject) jsonObject).getAsJsonObject().getAsJsonObject("code");

                Code code = new Gson().fromJson(codeJson, Code.class);
                if (code != null) {
                    if (TextUtils.equals("0", code.getCode())) {//调用成功
                        JsonElement jsonElement = ((JsonObject) jsonObject).get("result");
                        attaches = new Gson().fromJson(jsonElement, new TypeToken<List<Attach>>() {
                        }.getType());
                    }

                }
            }
            onAttachSuccess(what,attaches);
        }, throwable -> onAttachSuccess(what,null));
    }
    /**
     * A null or empty list leaves attaches unchanged; otherwise it is copied into a new ArrayList.
     * The section is cleared before the view is added, so repeated calls do not stack attachment
     * views.
     */
    private void onAttachSuccess(int what,List<Attach> list) {
        if (list != null && !list.isEmpty()) {
            attaches = new ArrayList<>(list);

        }
        LinearLayout llAttach = (LinearLayout) findView(R.id.ll_attach);
        llAttach.removeAllViews();
        ComponentConfig config = new ComponentConfig().setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches);
        llAttach.addView(ComponentFactory.getItemView(activity, config, TAG_DETAIL).getRootView());
    }

    /**
     * Maps the state code to a label and colours tvStatus. Example: "ing" gives "审核中" in yellow.
     * An unknown code gives an empty label in the default dark colour.
     */
    public String auditState(String state) {
        String tv = "";
        switch (state) {
            case "save":
                tv = "草稿";
                tvStatus.setTextColor(getResources().getColor(R.color.color333333));
                break;
            case "wait":
                tv = "待审";
                tvStatus.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "ing":
                tv = "审核中";
                tvStatus.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "pass":
                tv = "通过";
                tvStatus.setTextColor(getResources().getColor(R.color.colorgreen));
                break;
            case "reject":
                tv = "驳回";
                tvStatus.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            default:
                tvStatus.setTextColor(getResources().getColor(R.color.color333333));
                break;
        }
        return tv;
    }

    /**
     * btn_again is routed here too but has no case, so its bound click does nothing; its cancel
     * action comes from the listener set in dataSuccess.
     */
    @OnClick({R.id.btn_agree, R.id.btn_no_agree, R.id.btn_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //通过
            case R.id.btn_agree:
                clickAgree("pass");
                break;
            //不通过
            case R.id.btn_no_agree:
                clickAgree("reject");
                break;

        }
    }

    private void clickAgree(String tag) {

        // An empty remark is replaced with a default sentence for the chosen outcome.
        String et_remake = etRemak.getText().toString().trim();
        if (TextUtil.isNullOrEmply(et_remake)) {
            if ("pass".equals(tag)) {
                et_remake = "审核通过，可以执行！";
            } else {
                et_remake = "审核驳回，不允许执行！";
            }
        }

        Map<String, Object> params1 = MapConstants.getEmptyMap();
        params1.put("audit_state", tag);
        params1.put("audit_reason", et_remake);
        // The audit is written to the approver record ("SPID"); the reply comes back as
        // TAG_CHECK_USER_UPDATE.
        params1.put("pid", getIntent().getExtras().get("SPID"));
        presenter.fetchData(TAG_CHECK_USER_UPDATE, "checkuser/update.json", params1, true, new TypeToken<Object>() {
        }.getType());


    }

}
