/*
 * Shows one business-trip approval request and lets the viewer act on it. init reads the intent
 * extras, binds views and sends up to three presenter requests: the viewer's own check record when
 * isMy is set, a read-status update when read_status is "0", and the request itself under tag 1.
 * Every reply comes back through dataSuccess, which dispatches by tag. Tag 1 fills the fields,
 * shows the applicant's withdraw, delete or edit buttons, loads attachments and then asks for the
 * audit trail (the flow-node list when isMulti, otherwise the history under tag 3). The withdraw,
 * delete and approve/reject replies post updateListEvent through EventBusUtil and close the
 * screen.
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
import com.rallanix.bean.BusinessBean;
import com.rallanix.bean.Code;
import com.rallanix.bean.DataList;
import com.rallanix.bean.HttpResponse;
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
 * 出差详情
 */
public class BusinessDetailActivity extends BaseMvpActivity {

    /**
     * Tag for the attachment request; getAttache hands it back to onAttachSuccess rather than to
     * dataSuccess.
     */
    private int TAG_GET_ATTACHS = 2;

    /**
     * Read from the extras in init; when true, the tag-1 reply may show withdraw (state wait) or
     * delete and edit (state save).
     */
    private boolean isCancel;
    /**
     * When true, the csr section and the people grid are hidden, the audit trail comes from the
     * flow-node list, and the flag is passed on to the edit screen.
     */
    private boolean isMulti;
    /**
     * Sent inside jsonParam of the flow-node query and forwarded to the edit screen.
     */
    private String flow_id;
    /**
     * Event code posted with a null payload after a withdraw, a delete or an approval decision; it
     * is -1 when the extra is absent.
     */
    int updateListEvent;

	@Override
	protected void initParams(Intent params) {
		super.initParams(params);
        // Reads from getIntent() rather than from params, unlike the two extras below.
        updateListEvent = getIntent().getIntExtra("update_list_event",-1);
		isMulti = params.getBooleanExtra("isMulti", false);
        flow_id = params.getStringExtra("flow_id");
	}

    TextView tvStatus;
    TextView imgPic;
    @BindView(R.id.head_image)
    CircleImageView headImage;
    TextView tvName;
    TextView tvType;
    TextView tvReason;
    TextView tvStarTime;
    TextView tvEndTime;
    TextView tvTimes;
    TextView tvTime;
    PeopleAdapter2 peopleAdapter;
    RecyclerView recyclerViewProcess;
    ProcessPeopleAdapter processPeopleAdapter;
    ListenerXRecyclerView recyclerViewPeo;
    NoMultiClickButton btnAgree;
    NoMultiClickButton btnNoAgree;
    NoMultiClickButton btnAgain;
    /**
     * Only when true is etRemark bound and the viewer's check record fetched; clickAgree reads
     * etRemark.
     */
    private boolean isMy;
    EditText etRemark;
	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		setToolbarTitle("审批详情");
        btnAgain= (NoMultiClickButton) findView(R.id.btn_again);
        btnNoAgree= (NoMultiClickButton) findView(R.id.btn_no_agree);
        btnAgree= (NoMultiClickButton) findView(R.id.btn_agree);
		imgPic= (TextView) findView(R.id.tv_pic);
        recyclerViewProcess= (RecyclerView) findView(R.id.recycler_view_process);
        recyclerViewPeo= (ListenerXRecyclerView) findView(R.id.recycler_view_peo);
        tvTimes= (TextView) findView(R.id.tv_times);
        tvEndTime= (TextView) findView(R.id.tv_end_time);
        tvStarTime= (TextView) findView(R.id.tv_star_time);
        tvType= (TextView) findView(R.id.tv_type);
        tvStatus= (TextView) findView(R.id.tv_status);
        btnAgree= (NoMultiClickButton) findView(R.id.btn_agree);
		tvName= (TextView) findView(R.id.tv_name);
        tvReason= (TextView) findView(R.id.tv_reason);
        tvTime= (TextView) findView(R.id.tv_time);

        // All three action buttons start hidden; the tag-1 and TAG_CHECK_USER_GET_BY_ID replies
        // decide which ones to reveal.
        btnAgain.setVisibility(View.GONE);
        btnNoAgree.setVisibility(View.GONE);
        btnAgree.setVisibility(View.GONE);

        peopleAdapter = new PeopleAdapter2(activity);
        // Five-column grid filled from sendUserList in the tag-1 reply; refresh and load-more are
        // off because the list arrives in one piece.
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

        // getExtras() must be non-null here, so the screen has to be started with a Bundle that
        // carries isCancel, isMy and pid.
        isCancel = getIntent().getExtras().getBoolean("isCancel");
        isMy = getIntent().getExtras().getBoolean("isMy");
        if (isMy) {
            etRemark = (EditText) findView(R.id.et_remake);
            Map<String, Object> params = MapConstants.getEmptyMap();
            // SPID names the viewer's check record; its reply decides whether approve, reject and
            // the remark box appear.
            params.put("pid", getIntent().getExtras().get("SPID"));
            presenter.fetchData(TAG_CHECK_USER_GET_BY_ID, "checkuser/getByID.json", params, true, new TypeToken<MyApprovalBean>() {
            }.getType());
        }
        //判断是否是未读消息
        if ("0".equals(getIntent().getExtras().getString("read_status"))) {
            // Marks the message as read using the CSID extra; tag 111 has no branch in this
            // class's dataSuccess.
            Map<String, Object> params = MapConstants.getEmptyMap();
            params.put("pid", getIntent().getExtras().get("CSID"));
            params.put("read_status", "1");
            presenter.fetchData(111, "oalogsenduser/update.json", params, true, new TypeToken<Object>() {
            }.getType());
        }
//申请审批的id
        Map<String, Object> params = MapConstants.getEmptyMap();
        // Main fetch keyed by the pid extra; its tag-1 reply drives the rest of the screen.
        params.put("pid", getIntent().getExtras().get("pid"));
        presenter.fetchData(1, "applyapproval/getByID.json", params, true, new TypeToken<BusinessBean>() {
        }.getType());

    }

    /**
     * Tags for reading and for updating the viewer's check record.
     */
    private int TAG_CHECK_USER_GET_BY_ID = 112;
    private int TAG_CHECK_USER_UPDATE = 113;
    @Override
    public <D> void dataSuccess(int tag, String msg, HttpResponse<D> o) {
        super.dataSuccess(tag, msg, o);
        // Flow-node reply (isMulti only): nodes whose node_type is "0" or "9" are dropped, and the
        // rest are shown in a MultipleSelectAdapter that replaces processPeopleAdapter.
        if (tag==TAG_LIST){
            D result=o.getResult();
            if (result instanceof DataList){
                List<AuditorMultiBean> datas= ((DataList)result).getData();
                if (!TextUtil.isNullOrEmply(datas)){
                    for (int i = 0; i < datas.size(); i++) {
                        AuditorMultiBean auditorMultiBean = datas.get(i);
                           if (auditorMultiBean.node_type.equals("0")||auditorMultiBean.node_type.equals("9")){
                               datas.remove(auditorMultiBean);
                               // A removal shifts later items left, so i steps back to re-check
                               // the same index. For example, with types [0,1,9], index 0 is
                               // removed, index 0 is checked again and kept (type 1), and then the
                               // 9, now at index 1, is removed.
                               i--;
                           }
                    }
                }


                MultipleSelectAdapter auditProcessAdapter = new MultipleSelectAdapter(datas, false);
                recyclerViewProcess.setAdapter(auditProcessAdapter);
            }
        }
        if (1 == tag) {
            BusinessBean templateBean = (BusinessBean) o.getResult();

            // Without an avatar attachment, the text avatar shows the creator's first character;
            // with one, the text is hidden and the image is loaded into headImage.
            if (TextUtil.isNullOrEmply(templateBean.create_attach_id)) {
                if (!TextUtil.isNullOrEmply(templateBean.creator) && templateBean.creator.length() > 0) {
                    imgPic.setText(templateBean.creator.substring(0, 1));
                } else {
                    imgPic.setText("");
                }
            } else {
                imgPic.setVisibility(View.GONE);
                headImage.setVisibility(View.VISIBLE);
                GlideUtil.loadHeadImage(templateBean.create_attach_id, headImage);
            }
            tvName.setText(templateBean.creator+"的出差申请");
            tvType.setText(templateBean.trip_address);

            tvStarTime .setText(templateBean.start_time);
            tvEndTime .setText(templateBean.end_time);
            // apply_days gets the 天 (days) suffix, so 3 is shown as "3天".
            tvTimes.setText(templateBean.apply_days + "天");
            tvReason.setText(templateBean.apply_reason);
            tvTime.setText(templateBean.create_time);
            if (!TextUtil.isNullOrEmply(templateBean.creator) && templateBean.creator.length() > 0) {
                imgPic.setText(templateBean.creator.substring(0, 1));
            }
            // auditState also sets tvStatus's text colour as a side effect.
            tvStatus.setText(auditState(templateBean.audit_state));

            // Applicant actions: wait offers withdraw (clickCancel(1), reply tag 4); save offers
            // delete (clickCancel(2), reply tag 5) and edit; any other state keeps btnAgain
            // hidden.
            if (isCancel) {
                if ("wait".equals(templateBean.audit_state)) {//待审
                    LogUtil.w("---显示撤销");

                    btnAgain.setVisibility(View.VISIBLE);
                    btnAgain.setText("撤销");
                    // setOnClickListener replaces any click listener already set on btnAgain.
                    btnAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickCancel(1);
                        }
                    });

                } else if ("save".equals(templateBean.audit_state)) {//草稿
                    LogUtil.w("---显示删除");
                    btnAgree.setVisibility(View.VISIBLE);
                    btnAgree.setText("删除");
                    // The approve button becomes delete in draft state by replacing its click
                    // listener.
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
                            // Edit opens the create screen with this bean and finishes this one.
                            gotoCreateActivity(templateBean);
                        }
                    });
                } else {
                    LogUtil.w("---不显示撤销");
                    btnAgain.setVisibility(View.GONE);
                }
            }
            // Fills the people grid, then loads attachments; the audit-trail request that follows
            // depends on isMulti.
            peopleAdapter.add(templateBean.sendUserList);
            getAttache(templateBean.attach_id, TAG_GET_ATTACHS);
            if (isMulti) {
                Map<String, Object> params = MapConstants.getEmptyMap();
                // draw, start and length page the node list; a length of 1000 asks for up to 1000
                // nodes in a single page.
                params.put("draw", 1);
                params.put("start", 0);
                params.put("length", 1000);
                JsonObject jsonObject = new JsonObject();
                // busi_id is the pid extra read as a String, or empty when it is absent.
                jsonObject.addProperty("busi_id", getIntent().getExtras().getString("pid", ""));
                jsonObject.addProperty("flow_id", flow_id);
                params.put("jsonParam", jsonObject.toString());
                presenter.fetchData2(TAG_LIST, "flownode/pageListOfCheckOption.json", params, true, new TypeToken<DataList<AuditorMultiBean>>() {
                }.getType(),null);

            }else {
                //历史审批记录
                Map<String, Object> paramsApproval = MapConstants.getEmptyMap();
                paramsApproval.put("busi_id", getIntent().getExtras().get("pid"));
                // The history reply returns as tag 3 and is appended to processPeopleAdapter.
                presenter.fetchData(3, "checkuser/listOfHistory.json", paramsApproval, true, new TypeToken<List<ProcessPeopleBean>>() {
                }.getType());
            }

        } else if (3 == tag) {
            List<ProcessPeopleBean> processPeopleBeans = (List<ProcessPeopleBean>) o.getResult();
            processPeopleAdapter.add(processPeopleBeans);


        } else if (4 == tag) {//撤销
            // Withdraw succeeded: post updateListEvent, show a toast and close.
            EventBusUtil.post(updateListEvent,null);
            ToastUtil.show(activity, "撤销成功");
            finish();

        } else if (5 == tag) {//删除
            // Delete succeeded: same steps as withdraw.
            EventBusUtil.post(updateListEvent,null);
            ToastUtil.show(activity, "删除成功");
            finish();
        }else if (TAG_CHECK_USER_GET_BY_ID==tag){

            MyApprovalBean myApprovalBean= (MyApprovalBean) o.getResult();
            // Approve, reject and the remark box appear only while the viewer's check record is in
            // wait.
            if ("wait".equals(myApprovalBean.audit_state)){
                btnNoAgree.setVisibility(View.VISIBLE);
                btnAgree.setVisibility(View.VISIBLE);
                etRemark.setVisibility(View.VISIBLE);
            }
        }else if (TAG_CHECK_USER_UPDATE==tag){
            // The approval decision was saved: notify, show a toast and close.
            EventBusUtil.post(updateListEvent,null);
            ToastUtil.show(activity, "操作成功");
            finish();
        }
    }

    /**
     * 1 maps to withdraw (reply tag 4) and 2 to delete (reply tag 5), both keyed by the pid extra;
     * any other value sends nothing.
     */
    private void clickCancel(int i) {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", getIntent().getExtras().get("pid"));

        if (1 == i) {
            presenter.fetchData(4, "applyapproval/cancel.json", params, true, new TypeToken<Object>() {
            }.getType());
        } else if (2 == i) {
            presenter.fetchData(5, "applyapproval/delete.json", params, true, new TypeToken<Object>() {
            }.getType());
        }
    }

    /**
     * Puts the fixed key "2" and the label 出差申请 in the bundle beside the edit data from
     * putEditExtras.
     */
    private void gotoCreateActivity(BusinessBean item){
        Bundle bundle = new Bundle();
        bundle.putString("key", "2");
        bundle.putString("value", "出差申请");
        putEditExtras(bundle,item);
    }
    /**
     * Serialises the whole bean to JSON with Gson and adds the current attaches list, the ids,
     * flow_id, org_id and isMulti under tag TAG_UPDATE. It then opens CreateApprovalActivity and
     * finishes this screen.
     */
    protected void putEditExtras(Bundle bundle,BusinessBean leaveBean){
        bundle.putInt("tag",TAG_UPDATE);
        Gson gson =new Gson();
        String json  = gson.toJson(leaveBean);
        bundle.putString("json", json);
        bundle.putParcelableArrayList("list", attaches);
        bundle.putString("pid", leaveBean.pid);
        bundle.putString("bd_attach_id", leaveBean.attach_id);
        bundle.putString("flow_id", flow_id);
        bundle.putString("org_id", getIntent().getStringExtra("org_id"));
        bundle.putBoolean("isMulti", isMulti);
        // Reads update_list_event from the extras again; this is the same value held in
        // updateListEvent.
        bundle.putInt("update_list_event", getIntent().
                getExtras().getInt("update_list_event",-1));
        readyGo(CreateApprovalActivity.class, bundle);
        LogUtil.w("----123:"+json.toString());
        finish();
    }








    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_detail;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    /**
     * Loads the attachment list through CommonApi and always ends in onAttachSuccess. The argument
     * is the parsed list when the reply's code is "0", the current attaches value for any other
     * reply, and null on error.
     */
    public void getAttache(String attachId, final int tag){

        Map<String, Object> params= MapConstants.getEmptyMap();
        params.put("bd_attach_id", attachId);
        CommonApi.fetchData3(tag, "attach/listByBdAttachId.json", params, this)
                .subscribe(commonObject -> {
                    LogUtil.w("accept: " + commonObject);
                    // Only a JsonObject reply whose code object says "0" replaces attaches; any
                    // other reply leaves the field as it was.
                    if ( commonObject instanceof JsonObject) {
                        JsonObject result = commonObject.getAsJsonObject();
                        JsonObject json= result.getAsJsonObject("code");
                        Code code  = new Gson().fromJson(json,Code.class);
                        if (code!=null&& TextUtils.equals("0",code.getCode())){
                            JsonElement resultbean =((JsonObject) commonObject).get("result");
                            attaches = new Gson().fromJson(resultbean,new TypeToken<List<Attach>>() {}.getType());//获取接口返回的数据
                        }
                    }
                    onAttachSuccess(tag, attaches);
                }, throwable -> onAttachSuccess(tag, null));
    }

    /**
     * A non-empty list is copied into attaches, while null or empty keeps the previous value.
     * ll_attach is then rebuilt with one attachment component from ComponentFactory in TAG_DETAIL
     * mode.
     */
    private void onAttachSuccess(int tag, List<Attach> attaches) {
        if (attaches != null && !attaches.isEmpty()) {
            this.attaches = new ArrayList<>(attaches);
        }

        LinearLayout item_attach_time = (LinearLayout) findView(R.id.ll_attach);
        // Clearing first keeps repeated loads from stacking duplicate attachment components.
        item_attach_time.removeAllViews();
            // 附件
            ComponentConfig attachConfig = new ComponentConfig()
                    .setTitle("附件")
                    .setMust(false)
                    .setKey("custom_attach")
                    .setType(ComponentType.ATTACHMENTS)
                    .setAttaches(this.attaches);
            item_attach_time.addView(ComponentFactory.getItemView(activity, attachConfig, TAG_DETAIL).getRootView());
    }
    /**
     * Maps a state to its label and tvStatus colour: save gives color333333, wait and ing give
     * yellow, pass gives green, reject gives red. Unknown states give an empty label, and a null
     * state throws because a String switch calls hashCode.
     */
    public String auditState(String state){
        String text="";
        switch (state){
            case "save":
                text="草稿";
                tvStatus.setTextColor(getResources().getColor(R.color.color333333));
                break;
            case "wait":
                text="待审";
                tvStatus.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "ing":
                text="审核中";
                tvStatus.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "pass":
                text="通过";
                tvStatus.setTextColor(getResources().getColor(R.color.colorgreen));
                break;
            case "reject":
                tvStatus.setTextColor(getResources().getColor(R.color.colorRed));
                text="驳回";
                break;
            default:
                text="";
                tvStatus.setTextColor(getResources().getColor(R.color.color333333));
                break;
        }
        return text;
    }
    /**
     * Approve sends "pass" and reject sends "reject" through clickAgree; btn_again has no action
     * in this switch.
     */
    @OnClick({R.id.btn_agree, R.id.btn_no_agree,R.id.btn_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                clickAgree("pass");
                break;
            case R.id.btn_no_agree:
                clickAgree("reject");
                break;
            case R.id.btn_again://撤销
                break;
        }
    }

    private void clickAgree(String type) {
        // An empty remark is replaced by a default text that matches the decision.
        String remark =etRemark.getText().toString().trim();
        if (TextUtil.isNullOrEmply(remark)){
            if ("pass".equals(type)){
                remark="审核通过，可以执行！";
            }else {
                remark="审核驳回，不允许执行！";
            }
        }

        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("audit_state", type);
        params.put("audit_reason", remark);
        // The decision targets the viewer's check record (SPID); the TAG_CHECK_USER_UPDATE reply
        // closes the screen.
        params.put("pid", getIntent().getExtras().get("SPID"));
        presenter.fetchData(TAG_CHECK_USER_UPDATE, "checkuser/update.json", params, true, new TypeToken<Object>() {
        }.getType());
    }





}
