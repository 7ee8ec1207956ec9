/*
 * Drives a form screen for purchase ("buy") and overtime approval requests on top of FormActivity,
 * in either detail mode or create/edit mode as chosen by the inherited tag. Intent extras supply
 * the approval state, flow id, request type and ownership flag. loadOther then fetches either the
 * flow's check-option nodes or the audit history, and dataSuccess stores each result and calls
 * showView. For a buy form, showView first fetches the purchase detail list before the base class
 * builds the components. showadd appends the reason, flow or history component and a header, and
 * the bottom buttons either send an audit decision or save the form with a new audit_state.
 */
package com.rallanix.ui.oa.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.FormUtil;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.AuditorMultiBean;
import com.rallanix.bean.BuySelectBean;
import com.rallanix.bean.DataList;
import com.rallanix.bean.MultipleBean;
import com.rallanix.bean.ProcessPeopleBean;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.CircleImageView;
import com.rallanix.widget.RoundButton;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.util.List;
import java.util.Map;

public class CreatePurchaseApprovalActivity extends FormActivity {

    /**
     * Copied from the launching intent in initParams; apply_type selects the form configs and
     * title, and a non-empty flow_id switches loading from audit history to flow nodes.
     */
    String apply_type;
    String flow_id;
    @BindView(R.id.btn_pass)
    RoundButton btn_pass;
    @BindView(R.id.btn_reject)
    RoundButton btn_reject;

    /**
     * read_status "0" marks the item unread, so loadOther posts a read update; audit_state is
     * overwritten by onViewClicked before a save or audit call; isMy gates the audit buttons and
     * the menu item.
     */
    String read_status;
    String audit_state;
    boolean isCancel;
    boolean isMy;
    /**
     * Raw list of ProcessPeopleBean from the TAG_LOAD_AUDIT_LIST reply, handed to the
     * audit-history component.
     */
    List auditList;
    /**
     * Data of the flow node page from TAG_LIST; it stays null until that request succeeds, so the
     * flow component can be built with null after a failed request.
     */
    private List<MultipleBean> auditorMultiBeans;
    /**
     * 加载审核历史
     */
    private static final int TAG_LOAD_AUDIT_LIST = 10016;
    /**
     * 采购
     */
    private static final int TAG_LOAD_BUY_LIST = 10017;
    /**
     * Audit reason input, created in showadd only when isMy is set on a waiting detail; clickAgree
     * reads its value and does nothing while it is null.
     */
    AbsComponentItemView itemView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project_approval;
    }

    @Override
    protected void initParams(Intent extras) {
        super.initParams(extras);
        read_status = extras.getStringExtra("read_status");
        audit_state = extras.getStringExtra("audit_state");
        apply_type = extras.getStringExtra("apply_type");
        flow_id = extras.getStringExtra("flow_id");
        // These two are read from getIntent() rather than the extras argument, and both default to
        // false when absent.
        isCancel = getIntent().getBooleanExtra("isCancel", false);
        isMy = getIntent().getBooleanExtra("isMy", false);
    }

    @Override
    protected void init(Bundle extras) {
        super.init(extras);
        // In detail mode the pass/reject bar shows only for a waiting item with isMy set; in
        // create/edit mode the same two buttons are relabelled save-draft and submit and always
        // shown.
        if (tag == TAG_DETAIL) {
            if ("wait".equals(audit_state)&&isMy) {
                findView(R.id.ll_bottom).setVisibility(View.VISIBLE);
            } else {
                findView(R.id.ll_bottom).setVisibility(View.GONE);
            }
        } else {
            btn_pass.setText("保存草稿");
            btn_reject.setText("提交");
            btn_reject.setBackgroundColor(getResources().getColor(R.color.colorblue));
            findView(R.id.ll_bottom).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save item is reused: titled edit for saved or rejected items when isMy is false,
        // titled cancel for waiting items when isMy is false, and hidden otherwise; returning
        // false for an isMy saved or rejected item means no menu is shown.
        if (tag == TAG_DETAIL) {
            if ("save".equals(audit_state) || "reject".equals(audit_state)) {
                if (isMy) {
                    return false;
                }
                menu.findItem(R.id.save).setTitle("编辑");
            } else if ("wait".equals(audit_state) && !isMy) {
                menu.findItem(R.id.save).setTitle("撤销");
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
        // Repeats the title logic of onCreateOptionsMenu, so a click acts only in the two cases
        // where the item was retitled; every path consumes the event by returning true.
        if (id == R.id.save) {
            if (tag == TAG_DETAIL) {
                if ("save".equals(audit_state) || "reject".equals(audit_state)) {
                    if (!isMy) {
                        editOnclick();
                    }
                } else if ("wait".equals(audit_state) && !isMy) {
                    clickCancel();
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Sends the intent's pid extra under tag 1000; the launching intent must carry extras.
     */
    private void clickCancel() {
        Map<String, Object> param = MapConstants.getEmptyMap();
        param.put("pid", getIntent().getExtras().get("pid"));
        presenter.fetchData(1000, "applyapproval/cancel.json", param, true);
    }

    @Override
    protected void loadOther() {
        // Exactly one loader runs, flow nodes when a flow id exists and audit history otherwise;
        // both replies end in showView through dataSuccess.
        if (!TextUtils.isEmpty(flow_id)) {
            loadMulti();
        } else {
            loadAudit();
        }
        // Marks an unread detail as read, using the CSID extra as pid; dataSuccess here does not
        // react to tag 111.
        if (tag == TAG_DETAIL && "0".equals(read_status)) {
            Map<String, Object> param = MapConstants.getEmptyMap();
            param.put("pid", getIntent().getExtras().get("CSID"));
            param.put("read_status", "1");
            presenter.fetchData(111, "oalogsenduser/update.json", param, false);
        }
    }

    private void loadMulti() {
        Map<String, Object> param = MapConstants.getEmptyMap();
        // Asks for one page of up to 1000 nodes from offset 0; busi_id and flow_id are packed into
        // a JSON string, e.g. {"busi_id":pid,"flow_id":flow_id}, under jsonParam.
        param.put("draw", 1);
        param.put("start", 0);
        param.put("length", 1000);
        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("busi_id", pid);
        jsonParam.addProperty("flow_id", flow_id);
        param.put("jsonParam", jsonParam.toString());
        presenter.fetchData3(TAG_LIST, "flownode/pageListOfCheckOption.json", param, false);
    }

    @Override
    protected String getFormName() {
        return MapConstants.getApprovalFilter().get(apply_type);
    }

    @Override
    protected void showadd() {
        super.showadd();
        // When isMy is set on a waiting item, an optional multi-line reason input is added;
        // otherwise a flow id adds the flow component fed with auditorMultiBeans. Either one
        // follows the base components in componentItemViews.
        if (tag == TAG_DETAIL && isMy && "wait".equals(audit_state)) {
            ComponentConfig reason = new ComponentConfig()
                    .setTitle("审核意见")
                    .setKey("audit_reason")
                    .setMust(false)
                    .setType(ComponentType.MULTI_INPUT);
            // Reads the intent's audit_state rather than the field, which onViewClicked may have
            // overwritten; the result picks 1000 or TAG_DETAIL as the component mode.
            if ("wait".equals(getIntent().getStringExtra("audit_state"))) {
                itemView = ComponentFactory.getItemView(activity, reason, 1000);
            } else {
                itemView = ComponentFactory.getItemView(activity, reason, TAG_DETAIL);
            }


            linearLayout.addView(itemView.getRootView());
            componentItemViews.add(itemView);
        } else if (!TextUtils.isEmpty(flow_id)) {
            ComponentConfig auditMulti = new ComponentConfig().setTitle("审核流程")
                    .setType(ComponentType.AUDITOR_MULTI)
                    .setAuditorMulti(auditorMultiBeans);
            AbsComponentItemView auditItemView = ComponentFactory.getItemView(activity, auditMulti, 1000);

            linearLayout.addView(auditItemView.getRootView());
            componentItemViews.add(auditItemView);
        }
        // Detail mode without a flow id adds the history from auditList; the header is then
        // inserted at index 0 so it sits above every component, and a null or JSON-null
        // jsonElement passes null to addHeader.
        if (tag == TAG_DETAIL) {
            if (TextUtils.isEmpty(flow_id)) {
                ComponentConfig history = new ComponentConfig().setTitle("审核历史")
                        .setType(ComponentType.AUDITOR_MULTI_OLD)
                        .setList(auditList);
                AbsComponentItemView item = ComponentFactory.getItemView(activity, history, TAG_DETAIL);
                linearLayout.addView(item.getRootView());
                componentItemViews.add(item);
            }
            addHeader(jsonElement == null || jsonElement.isJsonNull() ? null : jsonElement.getAsJsonObject());
        }
    }

    /**
     * Builds the creator header from the detail object: an avatar image when create_attach_id is
     * set, or else the first character of creator as a text avatar, plus the name with the form
     * title, the time and a coloured status.
     */
    private void addHeader(JsonObject item) {
        View head_approval_header = getLayoutInflater().inflate(R.layout.header_approval_detail, null, false);
        CircleImageView head_image = (CircleImageView) head_approval_header.findViewById(R.id.head_image);
        TextView tv_pic = (TextView) head_approval_header.findViewById(R.id.tv_pic);
        TextView tv_name = (TextView) head_approval_header.findViewById(R.id.tv_name);
        TextView tv_time = (TextView) head_approval_header.findViewById(R.id.tv_time);
        TextView tv_status = (TextView) head_approval_header.findViewById(R.id.tv_status);
        String create_attach_id = JsonUtil.get(item, "create_attach_id");
        String creator = JsonUtil.get(item, "creator");
        String create_time = JsonUtil.get(item, "create_time");
        // The local apply_type holds the item's audit_state for the status label; the title below
        // uses the field this.apply_type instead.
        String apply_type = JsonUtil.get(item, "audit_state");
        if (TextUtil.isNullOrEmply(create_attach_id)) {
            // Example: creator "abc" shows "a"; a null or empty creator leaves the text avatar
            // blank.
            if (TextUtil.isNullOrEmply(creator) || creator.length() <= 0) {
                tv_pic.setText("");
            } else {
                tv_pic.setText(creator.substring(0, 1));
            }
        } else {
            tv_pic.setVisibility(View.GONE);
            head_image.setVisibility(View.VISIBLE);
            GlideUtil.loadHeadImage(create_attach_id, head_image);
        }
        tv_name.setText(creator + "的" + MapConstants.getApprovalFilter().get(this.apply_type));
        tv_time.setText(create_time);
        tv_status.setText(auditState(tv_status, apply_type));

        linearLayout.addView(head_approval_header, 0);
    }

    /**
     * Maps a state to its label and sets the text colour on the given view: draft color333333,
     * waiting and in-progress yellow, pass green, reject red; any other value returns "" in
     * color333333. type must be non-null, since switching on a null String throws.
     */
    public String auditState(TextView status, String type) {
        String value = "";
        switch (type) {
            case "save":
                value = "草稿";
                status.setTextColor(getResources().getColor(R.color.color333333));
                break;
            case "wait":
                value = "待审";
                status.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "ing":
                value = "审核中";
                status.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "pass":
                value = "通过";
                status.setTextColor(getResources().getColor(R.color.colorgreen));
                break;
            case "reject":
                value = "驳回";
                status.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            default:
                status.setTextColor(getResources().getColor(R.color.color333333));
                break;
        }
        return value;
    }

    @Override
    public void showError(int tag, String code, boolean errorShow, String error) {
        super.showError(tag, code, errorShow, error);
        // A failed audit options request (1006) still draws the form.
        if (tag == TAG_LIST)
            showView();
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement element) {
        // Each tag stores its parsed list and then redraws. Audit history and flow nodes go
        // through this class's showView, while the buy list calls super.showView directly so
        // loadBuy is not triggered again.
        super.dataSuccess(tag, msg, element);
        if (tag == TAG_LOAD_AUDIT_LIST) {
            auditList = new Gson().fromJson(element, new TypeToken<List<ProcessPeopleBean>>() {
            }.getType());
            showView();
        }
        if (tag == TAG_LIST) {
            // The reply is parsed as a DataList page and only its data list is kept.
            auditorMultiBeans = ((DataList) new Gson().fromJson(element, new TypeToken<DataList<AuditorMultiBean>>() {
            }.getType())).getData();
            showView();
        }
        if (tag == TAG_LOAD_BUY_LIST) {
            buyBeans = new Gson().fromJson(element, new TypeToken<List<BuySelectBean>>() {
            }.getType());
            super.showView();
        }
    }

    /**
     * Purchase detail rows from TAG_LOAD_BUY_LIST, passed to FormUtil.getBuyConfigs; null until
     * that request returns.
     */
    List<BuySelectBean> buyBeans;

    @Override
    protected void showView() {
        // For buy forms outside mode 1000, drawing waits for the purchase detail list.
        if (tag != 1000 && TextUtils.equals(apply_type, "buy")) {
            loadBuy();
        } else {
            super.showView();
        }
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> param) {
        super.addOtherEditOrCreateParams(param);
        // Carries the audit_state just set by onViewClicked, so save-draft sends "save" and submit
        // sends "wait"; flow_id is added only when present.
        param.put("apply_type", apply_type);
        param.put("audit_state", audit_state);
        if (!TextUtils.isEmpty(flow_id)) {
            param.put("flow_id", flow_id);
        }
    }

    @Override
    protected void putEditExtras(Bundle extras) {
        super.putEditExtras(extras);
        // Passes the state, flow id and type into the edit screen's extras, the same keys
        // initParams reads.
        extras.putString("audit_state", audit_state);
        extras.putString("flow_id", flow_id);
        extras.putString("apply_type", apply_type);
    }

    @OnClick({R.id.btn_pass, R.id.btn_reject})
    public void onViewClicked(View view) {
        // In detail mode, only a waiting item with isMy set changes audit_state, to pass or
        // reject. In create/edit mode the left button stores save and the right one stores wait.
        // Detail mode then calls clickAgree, and other modes call save().
        if (tag == TAG_DETAIL) {
            if ("wait".equals(getIntent().getStringExtra("audit_state"))&&isMy) {
                switch (view.getId()) {
                    case R.id.btn_pass:
                        audit_state = "pass";
                        break;
                    case R.id.btn_reject:
                        audit_state = "reject";
                        break;
                }
            }
        } else {
            switch (view.getId()) {
                case R.id.btn_pass:
                    audit_state = "save";
                    break;
                case R.id.btn_reject:
                    audit_state = "wait";
                    break;
            }
        }
        if (tag == TAG_DETAIL) {
            clickAgree(audit_state);
        } else {
            save();
        }
    }

    /**
     * Sends the decision for the SPID extra. An empty reason is replaced by a default pass or
     * reject text, so a sent request always carries a reason, and any state other than pass gets
     * the reject text.
     */
    private void clickAgree(String state) {
        AbsComponentItemView itemView = this.itemView;
        if (itemView == null) {
            return;
        }
        String reason = "";

        // Only a String value is used; any other type leaves the reason empty and so triggers the
        // default text.
        Object data = itemView.getValue();
        if (data instanceof String) {
            reason = (String) data;
        }


        if (TextUtil.isNullOrEmply(reason)) {
            if ("pass".equals(state)) {
                reason = "审核通过，可以执行！";
            } else {
                reason = "审核驳回，不允许执行！";
            }

        }

        Map<String, Object> param = MapConstants.getEmptyMap();
        param.put("audit_state", state);
        param.put("audit_reason", reason);
        param.put("pid", getIntent().getExtras().get("SPID"));
        presenter.fetchData(1000, "checkuser/update.json", param, true);
    }


    /**
     * History is keyed by the form pid as busi_id, and the reply arrives in dataSuccess under
     * TAG_LOAD_AUDIT_LIST.
     */
    private void loadAudit() {
        Map<String, Object> param = MapConstants.getEmptyMap();
        param.put("busi_id", pid);
        presenter.fetchData(TAG_LOAD_AUDIT_LIST, "checkuser/listOfHistory.json", param);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject item) {
        // Only buy and overtime have configs; any other apply_type returns null.
        if (TextUtils.equals(apply_type, "buy")) {
            return FormUtil.getBuyConfigs(item, attaches, buyBeans, flow_id);
        } else if (TextUtils.equals(apply_type, "overtime")) {
            return FormUtil.getOvertimeConfigs(item, attaches, flow_id);
        } else {
            return null;
        }
    }

    /**
     * Detail rows are fetched with buy_id set to the form pid.
     */
    private void loadBuy() {
        Map<String, Object> param = MapConstants.getEmptyMap();
        param.put("buy_id", pid);
        presenter.fetchData(TAG_LOAD_BUY_LIST, "buydetail/list.json", param);
    }

    @Override
    protected String getCreatePath() {
        return "applyapproval/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "applyapproval/update.json";
    }

    @Override
    protected String getDetailUrl() {
        return "applyapproval/getByID.json";
    }

}
