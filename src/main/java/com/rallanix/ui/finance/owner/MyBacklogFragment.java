/*
 * Lists to-do or done items for credit applications or spend requests, chosen by the type
 * argument: 1 is credit to-do, 2 credit done, 3 spend to-do and 4 spend done. type picks the page
 * title, list path, sort column, how each row is filled and which detail screen a tap opens. The
 * query JSON is built from the stored company type, company id and user id plus the search box
 * text, and the search button reloads the list through autoRefresh. type is read from the
 * arguments only in getPageTitle; until that runs it is 0, and the other methods fall back to
 * their credit to-do defaults.
 */
package com.rallanix.ui.finance.owner;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;

public class MyBacklogFragment extends FormRecyclerFragment {
    /**
     * 1 to 4 as set by newInstance, copied from the arguments in getPageTitle.
     */
    int type;
    private EditText et_all_search;
    /**
     * Keeps type in the arguments bundle rather than a field, so it survives the fragment being
     * recreated.
     */
    public static MyBacklogFragment newInstance(int type) {
        MyBacklogFragment backlogfragment = new MyBacklogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        backlogfragment.setArguments(bundle);
        return backlogfragment;
    }

    @Override
    public String getPageTitle() {
        type = getArguments().getInt("type");
        // 1 and 3 are to-do lists and 2 and 4 are done lists; any other value gets the to-do
        // title.
        if (type == 1 || type == 3) {
            return "我的待办";
        } else if (type == 2 || type == 4) {
            return "我的已办";
        }
        return "我的待办";
    }

    @Override
    protected String getListPath() {
        if (type == 1) {
            return "projectcredit/todoPageList.json";
        } else if (type == 2) {
            return "projectcredit/donePageList.json";
        } else if (type == 3) {
            return "projectspenddetail/todoPageList.json";
        } else if (type == 4) {
            return "projectspenddetail/donePageList.json";
        }
        return "projectcredit/todoPageList.json";
    }

    @Override
    protected String getOrderName() {
        // Credit lists sort by project name and spend lists by credit_id, both ascending.
        if (type == 1 || type == 2) {
            return "project_name";
        } else if (type == 3 || type == 4) {
            return "credit_id";
        }
        return "project_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    // 查询条件：根据公司类型得到任务id, 公司id, 用户id, 项目名称
    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // et_all_search is assigned in init, so this must not run before init.
        String PNameStr = et_all_search.getText().toString().trim();

        // Maps the stored company type to a task id: "1" to "2", "3" to "3", "2" to "4" and "4" to
        // "1". Any other value, or none stored, adds no task_id at all.
        if ("1".equals(SPUtil.get("key_company_type", ""))) {
            jsonObject.addProperty("task_id", "2");
        } else if ("3".equals(SPUtil.get("key_company_type", ""))) {
            jsonObject.addProperty("task_id", "3");
        } else if ("2".equals(SPUtil.get("key_company_type", ""))) {
            jsonObject.addProperty("task_id", "4");
        } else if ("4".equals(SPUtil.get("key_company_type", ""))) {
            jsonObject.addProperty("task_id", "1");
        }
        // Missing stored values are sent as empty strings.
        jsonObject.addProperty("company_id", SPUtil.get("key_company_id", ""));
        jsonObject.addProperty("user_id", SPUtil.get("KEY_USER_ID", ""));
        //名字查询
        jsonObject.addProperty("project_name", PNameStr);

        // An empty search box sends an empty project_name.
        return jsonObject.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_back_log;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Hides the add button; these lists only view items.
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The search button reloads through autoRefresh, which runs getJsonParam again with the
        // current search text.
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder helper, JsonObject item, int position) {
        // All four amounts are read for every row, though each branch uses only some of them.
        super.onBindViewHolder(helper, item, position);
        //申请授信金额
        String applyMoney = JsonUtil.get(item, "apply_money");
        //实际授信金额
        String creditMoney = JsonUtil.get(item, "credit_money");
        //申请用款金额
        String applySpendMoney = JsonUtil.get(item, "apply_spend_money");
        //放款信息_放款金额
        String loanMoneyStr = JsonUtil.get(item, "loan_money");

        // To-do rows hide the status view; because rows are recycled, every branch sets that
        // visibility explicitly.
        if (type == 1) {
            String creditNumber = JsonUtil.get(item, "credit_number");
            helper.getView(R.id.time).setVisibility(View.GONE);
            helper.set(R.id.title,"project_name", item).
                    set(R.id.num, "construction_org_name", item).
                    set(R.id.name, "申请授信金额(元)" + (":" + applyMoney)).
                    set(R.id.tv_num, "授信编号" + (":" + creditNumber));
        }else if (type == 2){
            String creditNumber = JsonUtil.get(item, "credit_number");
            // Done rows show the status text that parseTaskId gives for this item's task_id, in
            // blue.
            helper.getView(R.id.time).setVisibility(View.VISIBLE);
            helper.set(R.id.title, "project_name", item).
                    set(R.id.tv_num, "授信编号" + (":" + creditNumber)).
                    set(R.id.num, "construction_org_name", item).
                    set(R.id.name, "申请授信金额(元)" + (":" + applyMoney));
            //你的任务ID(查看自己的状态)
            String  credit_task_id = JsonUtil.get(item,"task_id");
            //状态文字和颜色
            TextView timeText = (TextView) helper.getView(R.id.time);
            timeText.setTextColor(getResources().getColor(R.color.colorblue));
            helper.set(R.id.time, MapConstants.parseTaskId(credit_task_id));
            // The actual credit amount line appears only for task "5" and is hidden otherwise, so
            // a recycled row never keeps an old amount.
            if ("5".equals(credit_task_id)){
                helper.getView(R.id.letf_bottom).setVisibility(View.VISIBLE);
                helper.set(R.id.letf_bottom, "实际授信金额(元)" + (":" + creditMoney));
            }else {
                helper.getView(R.id.letf_bottom).setVisibility(View.GONE);
            }
        }else if (type == 3){
            String spend_number = JsonUtil.get(item, "spend_number");
            helper.getView(R.id.time).setVisibility(View.GONE);
            helper.set(R.id.title,"project_name", item).
                    set(R.id.num, "construction_org_name", item).
                    set(R.id.name, "申请用款金额(元)" + (":" + applySpendMoney)).
                    set(R.id.tv_num, "用款编号" + (":" + spend_number));
        }else if (type == 4){
            //获取用款的编号
            String spend_number = JsonUtil.get(item, "spend_number");
            helper.getView(R.id.time).setVisibility(View.VISIBLE);
            helper.set(R.id.title,"project_name", item).
                    set(R.id.num, "construction_org_name", item).
                    set(R.id.name, "申请用款金额(元)" + (":" + applySpendMoney)).
                    set(R.id.tv_num, "用款编号" + (":" + spend_number));
            //你的任务ID(查看自己的状态)
            String  spend_task_id = JsonUtil.get(item,"task_id");
            //状态文字和颜色
            TextView timeText = (TextView) helper.getView(R.id.time);
            timeText.setTextColor(getResources().getColor(R.color.colorblue));
            helper.set(R.id.time, MapConstants.parseTaskId(spend_task_id));

            // Spend rows show the loan amount only for task "5" or "6".
            if ("5".equals(spend_task_id) || "6".equals(spend_task_id) ){
                helper.getView(R.id.letf_bottom).setVisibility(View.VISIBLE);
                helper.set(R.id.letf_bottom, "放款金额(元)" + (":" + loanMoneyStr));
            }else {
                helper.getView(R.id.letf_bottom).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String viewType, Bundle bundle) {
        super.onRecyclerItemClick(position, viewType, bundle);
        // Reads the tapped row's JSON from the adapter by position.
        JsonObject jsonObject = adapter.get(position);
        String projectId = JsonUtil.get(jsonObject, "project_id");
        //授信编号ID
        String credit_id = JsonUtil.get(jsonObject, "credit_id");
        //用款的ID
        String spend_detail_id = JsonUtil.get(jsonObject, "spend_detail_id");
        //任务id和是否重新申请
        String task_id = JsonUtil.get(jsonObject, "task_id");
        // Every type passes its own type, task_id, credit_id and is_re_apply.
        bundle.putInt("type",type);
        bundle.putString("task_id",task_id);
        bundle.putString("credit_id",credit_id);
        bundle.putString("is_re_apply",JsonUtil.get(jsonObject,"is_re_apply"));

        // Credit rows open the credit review tabs with the bank and project ids.
        if (type == 1 || type == 2) {
            String bank_id = JsonUtil.get(jsonObject, "bank_id");
            bundle.putString("bank_id", bank_id);
            bundle.putString("project_id", projectId);
            readyGo(CreditReviewDetailTabActivity.class, bundle);
        } else if (type == 3 || type == 4) {
            // Spend rows pass the duration and money under the same extra names that
            // LoanInfoActivity reads in initParams.
            String mLoanDuration = JsonUtil.get(jsonObject, "loan_duration");
            String mLoanMoney = JsonUtil.get(jsonObject, "loan_money");
            String project_credit_id = JsonUtil.get(jsonObject,"project_credit_id");
            bundle.putString("project_credit_id",project_credit_id);
            bundle.putString("spend_detail_id", spend_detail_id);
            bundle.putString("loan_money", mLoanMoney);
            bundle.putString("loan_duration", mLoanDuration);
//            这个是 当前fragment的参数
            bundle.putInt("update_list_event", updateListEvent);
            // update_list_event carries this fragment's event id, so a later save can refresh this
            // list.
            readyGo(UseMoneyReviewDetailTabActivity.class, bundle);
        }
    }

    @Override
    protected String getDeletePath() {
        return "";
    }
}
