/*
 * Shows one of three paged approval lists, chosen by the integer type argument given to
 * newInstance: the user's own applications, items waiting for the user's approval, or items copied
 * to the user. The base form-recycler fragment runs the paging. This class supplies the list path,
 * sort order, JSON filter and row binding for each mode, and sends a tapped row to a detail screen
 * picked by its apply_type. Starting a new application goes through a type dialog, then a flow
 * lookup tagged TAG_DICT, then a create screen or a flow-selection screen depending on how many
 * flows come back. Pending and copied counts are fetched under tag 10000 and passed to the host
 * ApprovalActivity.
 */
package com.rallanix.ui.oa.approval;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.ApprovalCheckAndReadBean;
import com.rallanix.bean.DataList;
import com.rallanix.bean.HttpResponse;
import com.rallanix.ui.oa.notice.approval.CreateNoticeApprovalActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.auditor.SelectAuditorTypeActivity;
import com.rallanix.widget.dialog.MapDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ApprovalFragment extends FormRecyclerFragment {
    private TextView tvAdd;
    /**
     * Request tag for the flow lookup in loadMultiType. dataSuccess uses it to tell that answer
     * apart from the count request tagged 10000.
     */
    private static final int TAG_DICT = 100289;
    private EditText et_all_search;
    private LinearLayout ll_filter;
    private TextView tvOne;
    private TextView tv_filter;
    /**
     * Tracks whether ll_filter is showing. It starts false, so the first tap on the more button
     * opens the panel.
     */
    private boolean isLlFilterVisiblity;
    /**
     * key and value hold the application type picked in the create dialog. They wait here until
     * the flow lookup answers, and dataSuccess then copies them into every bundle it builds.
     */
    private String key;
    private String value;
    /**
     * Type filter picked from the filter dialog. It is null until a pick is made and is sent as
     * apply_type with every list request.
     */
    private String apply_type;
    /**
     * Becomes true only after init has found and wired all the views.
     */
    public boolean isReady;

    public static ApprovalFragment newInstance(int type) {
        ApprovalFragment newFragment = new ApprovalFragment();
        Bundle bundle = new Bundle();
        // The mode is kept in the arguments bundle, which the framework restores when the fragment
        // is recreated, so getPageTitle can read it back.
        bundle.putInt("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    public String getPageTitle() {
        // Within this class, type is only assigned here. The mode checks in init, loadData and the
        // row binding therefore depend on getPageTitle having run first. Any value other than 1 to
        // 3 gives an empty title.
        type = getArguments().getInt("type");
        if (type == 1) {
            return "我的申请";
        } else if (type == 2) {
            return "我的审批";
        } else if (type == 3) {
            return "抄送给我";
        }

        return "";
    }

    int type;

    @Override
    protected void loadData(Map<String, Object> params) {
        super.loadData(params);
        // Only the "my applications" mode refreshes the counts on each load. The answer arrives in
        // dataSuccess under tag 10000.
        if (type == 1) {
            Map<String, Object> lastMap = MapConstants.getEmptyMap();
            presenter.fetchData((10000), "checkuser/getUnCheckCountOfCommon.json", lastMap, false, new TypeToken<ApprovalCheckAndReadBean>() {
            }.getType());
        }
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_apply_for;
    }

    @Override
    protected String getListPath() {
        // A mode without its own path falls back to the applications list.
        if (type == 1) {
            return "applyapproval/pageList.json";
        } else if (type == 2) {
            return "checkuser/pageListOfCommonForPhone.json";
        } else if (type == 3) {
            return "oalogsenduser/pageListOfApprovalForPhone.json";
        } else
            return "applyapproval/pageList.json";


    }

    @Override
    protected String getJsonParam() {
        // The search text is trimmed. Mode 1 sends it as apply_reason, and modes 2 and 3 send it
        // as check_info. For example, mode 2 with " car " typed sends check_info "car" together
        // with the current apply_type.
        String allSearch = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("apply_type", apply_type);
        if (type == 1) {
            object.addProperty("apply_reason", allSearch);//申请原因
        } else if (type == 2) {
            object.addProperty("check_info", allSearch);
        } else object.addProperty("check_info", allSearch);

        return object.toString();
    }

    @Override
    protected void init(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        super.init(contentView, savedInstanceState);
        // initSearch is what assigns tvAdd, so it must run before the branches below use tvAdd.
        initFilterLayout(contentView);
        initSearch(contentView);
        if (type == 1) {
            contentView.findViewById(R.id.include_search).setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.VISIBLE);
            // The add button opens the type dialog in create mode, which leads to the flow lookup
            // instead of filtering.
            tvAdd.setOnClickListener(v -> {
                showTypePop(1, MapConstants.getApproval());
            });
        } else if (type == 2) {
            contentView.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
        } else if (type == 3) {
            contentView.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
        }
        isReady = true;
    }

    private void initFilterLayout(View contentView) {
        TextView tv_more = contentView.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());
        ll_filter = (LinearLayout) contentView.findViewById(R.id.ll_filter);
        tvOne = (TextView) contentView.findViewById(R.id.tv_one);
        tvOne.setText("审批类型");

        // In filter mode the pick becomes apply_type, relabels this view and reloads the list.
        tvOne.setOnClickListener(v -> showTypePop(2, MapConstants.getApprovalFilter()));
    }

    public void refreshList() {
        resetRecycler();
        requestList();
    }

    private void initSearch(View contentView) {
        tvAdd = (TextView) contentView.findViewById(R.id.tv_add);
        et_all_search = (EditText) contentView.findViewById(R.id.et_all_search);
        // The mode 1 hint mentions only the reason, matching the apply_reason field that
        // getJsonParam sends for that mode.
        if (type == 1)
            et_all_search.setHint("搜索申请事由");
        else et_all_search.setHint("搜索申请事由/申请人");


        tv_filter = (TextView) contentView.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        // The search button does not query by itself. It calls autoRefresh, and the list request
        // then reads et_all_search through getJsonParam.
        tv_filter.setOnClickListener(v -> autoRefresh());
    }

    @Override
    protected void autoRefresh() {
        super.autoRefresh();
        // The host is cast to ApprovalActivity, so this fragment works only inside that activity.
        // loadOther is called only while this fragment is visible, so hidden tabs do not trigger
        // it.
        if (isFragmentVisible())
            ((ApprovalActivity) getActivity()).loadOther(type);
    }

    public void filterSearch() {
        // Shows or hides the panel based on the flag, then flips the flag so the next tap does the
        // opposite.
        ll_filter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    /**
     * The type parameter hides the field of the same name. Here 1 means create and any other value
     * means filter; it is not the list mode.
     */
    private void showTypePop(int type, Map<String, String> map) {
        MapDialogFragment customDialogFragment = MapDialogFragment.newInstance(map);
        customDialogFragment.setOnMapClickListener((K, V) -> {
            if (type == 1) {
                key = K;
                value = V;
                // The pick is saved first because the flow lookup answers later, and dataSuccess
                // needs key and value to build the create bundle.
                loadMultiType(K);
            } else {
                apply_type = K;
                tvOne.setText(V);
                autoRefresh();
            }
        });
        customDialogFragment.show(getFragmentManager());
    }

    private void loadMultiType(String K) {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // Requests up to 1000 flows sorted by name in a single page starting at 0.
        // matchApprovalStatus turns the picked key into the busi_code the request filters on.
        params.put("draw", 1);
        params.put("start", 0);
        params.put("length", 1000);
        params.put("orderName", "flow_name");
        params.put("orderType", "asc");
        JsonObject object = new JsonObject();
        object.addProperty("busi_code", MapConstants.matchApprovalStatus(K));
        params.put("jsonParam", object.toString());

        // The reply is handled in dataSuccess under TAG_DICT.
        presenter.fetchData2(TAG_DICT, "flowinfo/pageListOfOrgByBusiCodeAndUserId.json", params, false, getType());


    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.cl_user);

        // Mode 1 titles show only the type label. Mode 2 adds the creator field in front and mode
        // 3 the creator_name field, joined by "的". Mode 3 fills tv_status through readColor with
        // the read state instead of the audit state.
        if (type == 1) {
            TextView tv_status = (TextView) holder.getView(R.id.tv_status);
            holder.set(R.id.tv_title, applyType(JsonUtil.get(item, "apply_type"), circleImageView))
                    .set(R.id.tv_time, String.format(Locale.getDefault(), "%s", JsonUtil.get(item, "create_time")))
                    .set(R.id.tv_status, stateColor(JsonUtil.get(item, "audit_state"), tv_status));
        } else if (type == 2) {
            TextView tv_status = (TextView) holder.getView(R.id.tv_status);
            holder.set(R.id.tv_title, JsonUtil.get(item, "creator") + "的" + applyType(JsonUtil.get(item, "apply_type"), circleImageView))
                    .set(R.id.tv_time, String.format(Locale.getDefault(), "%s", JsonUtil.get(item, "create_time")))
                    .set(R.id.tv_status, stateColor(JsonUtil.get(item, "audit_state"), tv_status));
        } else if (type == 3) {
            TextView tv_status = (TextView) holder.getView(R.id.tv_status);
            readColor(JsonUtil.get(item, "read_status"), tv_status);
            holder.set(R.id.tv_title, JsonUtil.get(item, "creator_name") + "的" + applyType(JsonUtil.get(item, "apply_type"), circleImageView))
                    .set(R.id.tv_time, String.format(Locale.getDefault(), "%s", JsonUtil.get(item, "create_time")));
        }

    }

    @Override
    public void onItemDelete(int position) {
        // A row counts as a draft for the delete call only when its audit_state is exactly "save".
        boolean isDraft = "save".equals(JsonUtil.get(adapter.get(position), "audit_state"));
        onItemDeleteDraft(position, isDraft);
    }

    /**
     * The parameter type hides the field. The method returns the label for the code and sets the
     * matching avatar background. Any unknown code falls back to the general label and icon, so
     * "meeting" gives 通用申请.
     */
    public String applyType(String type, CircleImageView circleImageView) {
        String result = "";
        switch (type) {
            case "vehicle":
                result = "用车申请";
                circleImageView.setBackgroundResource(R.mipmap.icon_approve_car);
                break;
            case "buy":
                result = "采购申请";
                circleImageView.setBackgroundResource(R.mipmap.icon_approve_buy);
                break;
            case "common":
                result = "通用申请";
                circleImageView.setBackgroundResource(R.mipmap.icon_approve_common);
                break;
            case "notice":
                result = "通知公告";
                circleImageView.setBackgroundResource(R.mipmap.ic_approve_notice);
                break;
            case "leave":
                result = "请假申请";
                circleImageView.setBackgroundResource(R.mipmap.icon_approve_leave);
                break;
            case "business":
                result = "出差申请";
                circleImageView.setBackgroundResource(R.mipmap.icon_approve_business);
                break;
            case "goOut":
                result = "外出申请";
                circleImageView.setBackgroundResource(R.mipmap.icon_approve_go_out);
                break;
            case "borrowMoney":
                result = "借款申请";
                circleImageView.setBackgroundResource(R.mipmap.icon_approve_borrow_money);
                break;
            case "expenseAccount":
                result = "报销申请";
                circleImageView.setBackgroundResource(R.mipmap.icon_approve_expense_account);
                break;
            case "seal_apply":
                result = "用章申请";
                circleImageView.setBackgroundResource(R.mipmap.icon_approve_seal);
                break;
            case "certification_borrow":
                result = "借阅申请";
                circleImageView.setBackgroundResource(R.mipmap.icon_approve_certification);
                break;
            case "overtime":
                result = "加班申请";
                circleImageView.setBackgroundResource(R.mipmap.icon_approvea_overtime);
                break;
            default:
                result = "通用申请";
                circleImageView.setBackgroundResource(R.mipmap.icon_approve_common);
                break;

        }
        return result;
    }

    @Override
    public void onRecyclerItemClick(int position, String clickType, Bundle bundle) {
        super.onRecyclerItemClick(position, clickType, bundle);
        JsonObject item = adapter.get(position);

        // Every mode starts with the row's own pid. Flow details are added only when flow_id is
        // non-empty.
        bundle.putString("pid", JsonUtil.get(item, "pid"));
        String flow_id = JsonUtil.get(item, "flow_id");
        String org_id = JsonUtil.get(item, "org_id");

        // The list's refresh event id is passed on so the detail screen can signal this list to
        // update.
        bundle.putInt("update_list_event", updateListEvent);

        bundle.putString("apply_type", JsonUtil.get(item, "apply_type"));
        bundle.putString("audit_state", JsonUtil.get(item, "audit_state"));
        if (!TextUtil.isNullOrEmply(flow_id)) {
            bundle.putString("flow_id", flow_id);
            bundle.putBoolean("isMulti", true);
            bundle.putString("org_id", org_id);
        }
        // The pid key is set again for each mode. Mode 1 keeps the row's pid. Modes 2 and 3
        // replace it with busi_id and move the row's own pid to SPID or CSID.
        if (type == 1) {
            bundle.putBoolean("isCancel", true);
            bundle.putString("pid", JsonUtil.get(item, "pid"));
        } else if (type == 2) {
            bundle.putBoolean("isMy", true);
            bundle.putString("pid", JsonUtil.get(item, "busi_id"));
            bundle.putString("SPID", JsonUtil.get(item, "pid"));

        } else if (type == 3) {
            bundle.putString("CSID", JsonUtil.get(item, "pid"));
            bundle.putString("pid", JsonUtil.get(item, "busi_id"));
            // read_status is put into the bundle before the local update below, so the detail
            // screen receives the value from before the tap.
            bundle.putString("read_status", JsonUtil.get(item, "read_status"));
            bundle.putInt("tag", 1002);
            bundle.putBoolean("KEY_APPROVAL_SEND", true);
            // Marks the row as read locally without reloading. The notify index is position + 1,
            // one more than the list index that adapter.get used.
            item.addProperty("read_status", "1");
            adapter.notifyItemChanged(position + 1, item);

        }
        gotoActivity(JsonUtil.get(item, "apply_type"), bundle, item);
    }


    public void gotoActivity(String apply_type, Bundle bundle, JsonObject object) {
        // Picks the detail screen from apply_type. Any code not listed opens CommonDetailActivity.
        switch (apply_type) {
            case "leave"://请假申请
                readyGo(LeaveDetailActivity.class, bundle);
                break;
            case "business"://出差申请
                readyGo(BusinessDetailActivity.class, bundle);

                break;
            case "goOut"://外出申请
                readyGo(GoOutDetailActivity.class, bundle);

                break;
            case "borrowMoney"://借款申请
                readyGo(BorrowDetailActivity.class, bundle);

                break;
            case "expenseAccount"://报销申请
                readyGo(ExpenseAccountDetailActivity.class, bundle);
                break;
            case "buy"://采购申请
                readyGo(CreatePurchaseApprovalActivity.class, bundle);

                break;
            case "overtime"://加班申请
                readyGo(CreatePurchaseApprovalActivity.class, bundle);

                break;
            case "common"://通用申请
                readyGo(CommonDetailActivity.class, bundle);

                break;

            case "seal_apply"://用章申请
                readyGo(CreateSealApprovalActivity.class, bundle);
                break;
            case "certification_borrow"://借阅申请
                readyGo(CreateCertificateBorrowApprovalActivity.class, bundle);
                break;
            case "vehicle"://用车申请
                readyGo(CreateCarApprovalActivity.class, bundle);
                break;
            case "notice":
                // For notices, pid is reset to the row's own pid and busi_id is added separately.
                // This undoes the busi_id swap made for modes 2 and 3.
                bundle.putString("busi_id", JsonUtil.get(object, "busi_id"));
                bundle.putString("pid", JsonUtil.get(object, "pid"));
                readyGo(CreateNoticeApprovalActivity.class, bundle);
                break;
            default:
                //通用
                readyGo(CommonDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    protected String getDeletePath() {
        return "applyapproval/delete.json";
    }

    @Override
    public void listToDetailRefresh() {
        super.listToDetailRefresh();
        Map<String, Object> lastMap = MapConstants.getEmptyMap();
        presenter.fetchData((10000), "checkuser/getUnCheckCountOfCommon.json", lastMap, false, new TypeToken<ApprovalCheckAndReadBean>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int tag, String message, HttpResponse<D> response) {
        super.dataSuccess(tag, message, response);
        // The two tag checks are separate ifs. A count result updates host tabs 1 and 2 with
        // check_count and read_count.
        if ((10000 == tag)) {
            ApprovalCheckAndReadBean approvalSendBean = (ApprovalCheckAndReadBean) response.getResult();

            ApprovalActivity activity = (ApprovalActivity) getActivity();
            activity.setMsgViewParams(1, "我的审核", approvalSendBean.check_count);
            activity.setMsgViewParams(2, "抄送给我", approvalSendBean.read_count);
        }
        // Zero flows, whether the result is empty or the list is empty, opens the create screen
        // without a flow. One flow opens it bound to that flow. More than one flow opens a
        // selection screen first.
        if (TAG_DICT == tag) {
            if (TextUtil.isNullOrEmply(response.getResult())) {
                //说明没有该审批流程，直接跳到创建界面

                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                bundle.putString("value", value);
                bundle.putInt("update_list_event", updateListEvent);


                create(CreateApprovalActivity.class, bundle);
            } else {
                DataList dataList = (DataList) response.getResult();
                List<JsonObject> data = dataList.getData();
                if (TextUtil.isNullOrEmply(data)) {
                    //说明没有该审批流程，直接跳到创建界面
                    Bundle bundle = new Bundle();
                    bundle.putString("key", key);
                    bundle.putString("value", value);
                    bundle.putInt("update_list_event", updateListEvent);

                    create(CreateApprovalActivity.class, bundle);
                } else if (data.size() == 1) {
                    //说明只有一条审批流程，直接过去
                    JsonObject jsonObject = data.get(0);
                    // The flow record's own pid becomes flow_id. isMulti marks the bundle as tied
                    // to a flow, the same key onRecyclerItemClick sets when a row has a flow_id.
                    String flow_id = JsonUtil.get(jsonObject, "pid");
                    String flow_name = JsonUtil.get(jsonObject, "flow_name");
                    String org_id = JsonUtil.get(jsonObject, "org_id");
                    Bundle bundle = new Bundle();
                    bundle.putString("key", key);
                    bundle.putString("value", value);
                    bundle.putString("flow_id", flow_id);
                    bundle.putString("flow_name", flow_name);
                    bundle.putString("org_id", org_id);
                    bundle.putBoolean("isMulti", true);
                    bundle.putInt("update_list_event", updateListEvent);

                    create(CreateApprovalActivity.class, bundle);
                } else {
                    //说明有多条审批流程，先选择审批流程
                    Bundle bundle = new Bundle();
                    bundle.putString("key", key);
                    bundle.putString("value", value);
                    // busi_code is worked out again from the saved key, so the selection screen
                    // gets the same code that loadMultiType queried with.
                    bundle.putString("busi_code", MapConstants.matchApprovalStatus(key));
                    bundle.putInt("update_list_event", updateListEvent);
                    readyGo(SelectAuditorTypeActivity.class, bundle);
                }
            }
        }

    }


}
