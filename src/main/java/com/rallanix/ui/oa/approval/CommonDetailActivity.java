/*
 * Shows one general approval application and lets the viewer act on it: the applicant can revoke a
 * waiting item or delete or edit a draft, and an auditor can pass or reject a waiting audit. Each
 * presenter request carries an integer mark, and dataSuccess dispatches every response on that
 * mark, so a request's mark and its branch must match. init sends the main request (mark 1), and
 * its response fills the views and then chains the attachment fetch and either the old history
 * list (mark 3) or the new flow-node list (TAG_LIST), depending on isMulti. The attaches list is
 * shared state: getAttache and onAttachSuccess fill it, and putEditExtras hands it to the editor.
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

public class CommonDetailActivity extends BaseMvpActivity {


    TextView tvName;
    TextView tvReason;
    TextView tvTime;
    TextView tvTimes;
    TextView tvEndTime;
    TextView tvStarTime;
    TextView tvType;
    TextView tvStatus;
    NoMultiClickButton btnAgree;
    @BindView(R.id.head_image)
    CircleImageView headImage;
    TextView imgPic;
    PeopleAdapter2 peopleAdapter;

    ProcessPeopleAdapter processPeopleAdapter;

    RecyclerView recyclerViewProcess;
    ListenerXRecyclerView recyclerViewPeo;
    NoMultiClickButton btnNoAgree;
    NoMultiClickButton btnAgain;

    EditText etRemark;

    /**
     * Read from the extra "isCancel" in init; when true, the status of the loaded application
     * decides whether a revoke button, or delete and edit buttons, appear.
     */
    private boolean isCancel;
    /**
     * When true, init fetches the audit record named by the extra "SPID"; the pass and reject
     * buttons and the remark box appear only if that record is still waiting.
     */
    private boolean isMy;
    /**
     * Mark handed to getAttache; onAttachSuccess receives it but does not branch on it.
     */
    private int TAG_GET_ATTACHS = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_detail;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    private boolean isMulti;
    private String flow_id;
    /**
     * Read from the extra "update_list_event" with -1 as the default. It is posted through
     * EventBusUtil after a successful revoke, delete or audit update, and it is forwarded to the
     * edit screen.
     */
    int updateListEvent ;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        updateListEvent = getIntent().getIntExtra("update_list_event",-1);
        // Chooses the approval flow: false loads the history list, true loads the flow-node list
        // and also hides the view with id csr and the people grid.
        isMulti = intent.getBooleanExtra("isMulti",false);
        // Used only in the new-flow node request and passed on to the edit screen.
        flow_id = intent.getStringExtra("flow_id");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setToolbarTitle("审批详情");
        btnAgain = findView(R.id.btn_again);
        btnNoAgree = findView(R.id.btn_no_agree);
        btnAgree = findView(R.id.btn_agree);
        imgPic = findView(R.id.tv_pic);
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
        // All three action buttons start hidden; only the responses for mark 1 and
        // TAG_CHECK_USER_GET_BY_ID reveal them, so a failed request leaves no actions on screen.
        btnAgain.setVisibility(View.GONE);
        btnNoAgree.setVisibility(View.GONE);
        btnAgree.setVisibility(View.GONE);

        peopleAdapter = new PeopleAdapter2(activity);
        // Five-column grid, filled once from the application's sendUserList, so pull-refresh and
        // load-more are switched off.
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

        // Requires non-null intent extras; a missing boolean key reads as false.
        isCancel = getIntent().getExtras().getBoolean("isCancel");
        isMy = getIntent().getExtras().getBoolean("isMy");

        //审核人需要查询该审批是否处于待审状态。只有待审批的数据才可以同意或不同意
        if (isMy){
            // etRemark is bound only on this path; clickAgree reads it, and the buttons that call
            // clickAgree are revealed only by the response to this request.
            etRemark = findView(R.id.et_remake);
            Map<String, Object> params = MapConstants.getEmptyMap();
            params.put("pid",getIntent().getExtras().get("SPID"));
            presenter.fetchData(TAG_CHECK_USER_GET_BY_ID, "checkuser/getByID.json",
                    params, true, new TypeToken<MyApprovalBean>() {
                    }.getType());
        }

        // When the extra "read_status" is "0", the record named by "CSID" is marked read with
        // read_status "1"; mark 111 has no branch in dataSuccess, so nothing beyond the base class
        // handles the reply.
        if ("0".equals(getIntent().getExtras().getString("read_status"))){
            Map<String, Object> params = MapConstants.getEmptyMap();
            params.put("pid",getIntent().getExtras().get("CSID"));
            params.put("read_status","1");
            presenter.fetchData(111, "oalogsenduser/update.json",
                    params, true, new TypeToken<Object>() {
                    }.getType());
        }

        // The main request is always sent; its response (mark 1) drives the rest of the screen.
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", getIntent().getExtras().get("pid"));
        presenter.fetchData(1, "applyapproval/getByID.json",
                params, true, new TypeToken<LeaveBean>() {
                }.getType());
    }

    /**
     * 审核人流程
     */
    private int TAG_CHECK_USER_GET_BY_ID = 112;
    private int TAG_CHECK_USER_UPDATE = 113;

    /**
     * The TAG_LIST test is a separate if ahead of the else-if chain that handles every other mark.
     */
    @Override
    public <D> void dataSuccess(int mark, String msg, HttpResponse<D> result) {
        super.dataSuccess(mark, msg, result);
        if (mark==TAG_LIST){
            D d = result.getResult();
            if (d instanceof DataList) {
                DataList<AuditorMultiBean> dl = (DataList<AuditorMultiBean>) d;
                List<AuditorMultiBean> multiList = dl.getData();

                if (!TextUtil.isNullOrEmply(multiList)){

                    // Drops nodes whose node_type is "0" or "9". For example, with [A(type 0),
                    // B(type 1)]: at i=0 A is removed, i becomes -1, the loop raises it to 0, and
                    // B is still checked.
                    for (int i = 0; i < multiList.size(); i++) {
                        AuditorMultiBean auditorMultiBean = multiList.get(i);
                        if (auditorMultiBean.node_type.equals("0") || auditorMultiBean.node_type.equals("9")) {
                            multiList.remove(auditorMultiBean);
                            // 删除一个元素后，后面的元素前移一位，因此索引回退一位
                            i--;
                        }
                    }
                }

                // Replaces processPeopleAdapter on the process list with a new adapter holding the
                // filtered nodes.
                MultipleSelectAdapter adapter = new MultipleSelectAdapter(multiList,false);
                recyclerViewProcess.setAdapter(adapter);
            }
        }


        if (1 == mark) {
            LeaveBean led = (LeaveBean) result.getResult();

            // With no create_attach_id, the avatar is the creator's first character shown as text;
            // otherwise the text view is hidden and the image is loaded into headImage.
            if (TextUtil.isNullOrEmply(led.create_attach_id)){
                if (!TextUtil.isNullOrEmply(led.creator) && led.creator.length()>0){
                    imgPic.setText(led.creator.substring(0, 1));
                }else {
                    imgPic.setText("");
                }
            }else{
                imgPic.setVisibility(View.GONE);
                headImage.setVisibility(View.VISIBLE);
                GlideUtil.loadHeadImage(led.create_attach_id,headImage);
            }

            LogUtil.w(led.toString());
            tvName.setText(led.creator + "的通用申请");
            tvReason.setText(led.apply_reason);
            tvTime.setText(led.create_time);

            if (!TextUtil.isNullOrEmply(led.creator) && led.creator.length()>0) imgPic.setText(led.creator.substring(0, 1));
            // auditState also sets the status text colour as a side effect.
            tvStatus.setText(auditState(led.audit_state));
            // A view keeps a single click listener, so the listeners set below replace the
            // onViewClicked routing for that button. On a draft ("save"), btnAgree becomes delete
            // and btnNoAgree becomes edit.
            if (isCancel){
                if ("wait".equals(led.audit_state)) {
                    LogUtil.w("---显示撤销");
                    btnAgain.setVisibility(View.VISIBLE);
                    btnAgain.setText("撤销");
                    btnAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickCancel(1);
                        }
                    });
                }else if("save".equals(led.audit_state)){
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
                            gotoCreateActivity(led);
                        }
                    });
                }
                else {
                    LogUtil.w("---不显示撤销");
                    btnAgain.setVisibility(View.GONE);
                }
            }

            peopleAdapter.add(led.sendUserList);

            // Loads the attachments linked to the application's attach_id; the result rebuilds the
            // ll_attach area.
            getAttache(led.attach_id, TAG_GET_ATTACHS);
            //老流程
            if (!isMulti) {
                Map<String, Object> params2 = MapConstants.getEmptyMap();
                params2.put("busi_id", getIntent().getExtras().get("pid"));
                presenter.fetchData(3, "checkuser/listOfHistory.json",
                        params2, true, new TypeToken<List<ProcessPeopleBean>>() {
                        }.getType());
            }else {//新流程
                Map<String, Object> params3 = MapConstants.getEmptyMap();
                // Requests one page of up to 1000 nodes starting at 0, which is enough to take the
                // whole flow in a single call. busi_id and flow_id travel as a JSON string in
                // jsonParam.
                params3.put("draw",1);
                params3.put("start",0);
                params3.put("length",1000);
                JsonObject jsonParam = new JsonObject();
                jsonParam.addProperty("busi_id",getIntent().getExtras().getString("pid",""));
                jsonParam.addProperty("flow_id",flow_id);
                params3.put("jsonParam",jsonParam.toString());
                presenter.fetchData2(TAG_LIST, "flownode/pageListOfCheckOption.json",
                        params3, true, new TypeToken<DataList<AuditorMultiBean>>(){}.getType(),null);
            }


        } else if (3 == mark) {
            // Old-flow history goes to processPeopleAdapter, which was set on the process list in
            // init.
            List<ProcessPeopleBean> list = (List<ProcessPeopleBean>) result.getResult();
            processPeopleAdapter.add(list);
        }else if (4 == mark){
            // On a successful revoke (4) or delete (5), the list screen is told to refresh through
            // updateListEvent and this screen closes.
            EventBusUtil.post(updateListEvent,null);
            ToastUtil.show(activity,"撤销成功");
            finish();
        }else if (5 == mark){
            EventBusUtil.post(updateListEvent,null);
            ToastUtil.show(activity,"删除成功");
            finish();
        }else if (TAG_CHECK_USER_GET_BY_ID == mark){
            // The pass and reject controls are revealed only when audit_state is exactly "wait";
            // any other state leaves them hidden.
            MyApprovalBean bean = (MyApprovalBean) result.getResult();
            if ("wait".equals(bean.audit_state)){
                btnNoAgree.setVisibility(View.VISIBLE);
                btnAgree.setVisibility(View.VISIBLE);
                etRemark.setVisibility(View.VISIBLE);
            }
        }else if (TAG_CHECK_USER_UPDATE == mark){
            EventBusUtil.post(updateListEvent,null);
            ToastUtil.show(activity,"操作成功");
            finish();

        }

    }

    /**
     * id 1 revokes (mark 4) and id 2 deletes (mark 5); any other id sends nothing. Both requests
     * use the extra "pid".
     */
    private void clickCancel(int id) {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", getIntent().getExtras().get("pid"));
        if (1==id)
        presenter.fetchData(4, "applyapproval/cancel.json", params, true, new TypeToken<Object>() {
        }.getType());
        else if (2==id)
            presenter.fetchData(5, "applyapproval/delete.json", params, true, new TypeToken<Object>() {
            }.getType());
    }

    /**
     * Fixes the application type key "7" and its label, then hands off to putEditExtras.
     */
    private void gotoCreateActivity(LeaveBean led) {
        Bundle bundle = new Bundle();
        bundle.putString("key", "7");
        bundle.putString("value", "通用申请");
        putEditExtras(bundle, led);
    }
    /**
     * Serialises the application to JSON and passes the current attaches, which stay null if the
     * attachment fetch has not yet filled them. It opens CreateApprovalActivity in TAG_UPDATE mode
     * and finishes this screen, so going back from the editor does not return here.
     */
    protected void putEditExtras(Bundle bundle, LeaveBean led) {
        bundle.putInt("tag", TAG_UPDATE);
        bundle.putString("json", new Gson().toJson(led));
        bundle.putParcelableArrayList("list", attaches);
        bundle.putString("pid", led.pid);
        bundle.putString("bd_attach_id", led.attach_id);
        bundle.putString("flow_id", flow_id);
        bundle.putString("org_id", getIntent().getStringExtra("org_id"));
        bundle.putBoolean("isMulti", isMulti);
        bundle.putInt("update_list_event",getIntent().getExtras().getInt("update_list_event",-1));
        readyGo(CreateApprovalActivity.class, bundle);
        finish();
    }


    /**
     * The local activity shadows the activity field and points at this screen. If the reply is a
     * JsonObject whose code is "0", attaches is replaced by the parsed result; otherwise attaches
     * keeps its previous value. Either way, onAttachSuccess runs with attaches, or with null when
     * the request errors.
     */
    public void getAttache(String attachId, int action) {
        CommonDetailActivity activity = this;
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("bd_attach_id",attachId);
        CommonApi.fetchData3(action, "attach/listByBdAttachId.json",params, activity).subscribe(json -> {
            if (json instanceof JsonObject) {
                JsonObject jo = json.getAsJsonObject();
                JsonObject codeObject = jo.getAsJsonObject("code");
                Gson gson = new Gson();
                Code code = gson.fromJson(codeObject, Code.class);
                if (code != null && TextUtils.equals("0", code.getCode())) {
                    JsonElement result = jo.get("result");
                    activity.attaches = gson.fromJson(result, new TypeToken<List<Attach>>() {
                    }.getType());
                }
            }
            activity.onAttachSuccess(action, activity.attaches);

        }, e -> {
            activity.onAttachSuccess(action, null);
        });
    }

    /**
     * A non-empty list is copied into attaches, while null or empty keeps the earlier value. The
     * attachment area is always cleared and rebuilt as a single read-only ATTACHMENTS component in
     * TAG_DETAIL mode.
     */
    private void onAttachSuccess(int action, List<Attach> attachList) {
        if (attachList !=null && !attachList.isEmpty()) {
            attaches = new ArrayList<>(attachList);
        }
        LinearLayout ll_attach = findView(R.id.ll_attach);
        ll_attach.removeAllViews();
        ComponentConfig attachConfig = new ComponentConfig()
                .setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches);
        View itemView = ComponentFactory.getItemView(activity, attachConfig,TAG_DETAIL).getRootView();
        ll_attach.addView(itemView);
    }


    /**
     * Maps a server audit code to its display label and colours tvStatus to match. The argument
     * must be non-null, since a switch on a null String throws NullPointerException.
     */
    public String auditState(String auditState) {
        String state = "";
        switch (auditState) {
            case "save":
                state = "草稿";
                tvStatus.setTextColor(getResources().getColor(R.color.color333333));
                break;
            case "wait":
                state = "待审";
                tvStatus.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "ing":
                state = "审核中";
                tvStatus.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "pass":
                state = "通过";
                tvStatus.setTextColor(getResources().getColor(R.color.colorgreen));
                break;
            case "reject":
                state = "驳回";
                tvStatus.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            // An unknown code gives an empty label in the default dark colour.
            default:
                state = "";
                tvStatus.setTextColor(getResources().getColor(R.color.color333333));
                break;
        }
        return state;
    }

    /**
     * btn_again does nothing here; its revoke action comes from the listener set in dataSuccess.
     */
    @OnClick({R.id.btn_agree, R.id.btn_no_agree, R.id.btn_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree: //同意
                clickAgree("pass");
                break;
            case R.id.btn_no_agree: //不同意
                clickAgree("reject");
                break;
            case R.id.btn_again:
                break;
        }
    }

    /**
     * An empty or blank remark is replaced by a fixed pass or reject sentence. The decision is
     * sent against the audit record named by "SPID" with mark 113, whose success refreshes the
     * list and closes the screen.
     */
    private void clickAgree(String state) {
        String reason = etRemark.getText().toString().trim();
        if (TextUtil.isNullOrEmply(reason)){
            if ("pass".equals(state)){
                reason = "审核通过，可以执行！";
            }else{
                reason = "审核驳回，不允许执行！";
            }
        }
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("audit_state",state);
        params.put("audit_reason",reason);
        params.put("pid", getIntent().getExtras().get("SPID"));
        presenter.fetchData(TAG_CHECK_USER_UPDATE, "checkuser/update.json", params, true, new TypeToken<Object>() {
        }.getType());
    }
}
