/*
 * Lists spending requests for one tab, either the ones still to be submitted or the ones already
 * submitted, as chosen by the "type" argument. getPageTitle reads that argument and also stores it
 * in the type field. getListPath and init then branch on the field, so they depend on getPageTitle
 * having run first. Each list request carries a JSON filter with the user and company ids from
 * SPUtil and the trimmed search text. Tapping a row opens either the create screen or the detail
 * tabs, depending on the row's task_id.
 */
package com.rallanix.ui.finance.work.money;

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
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;

import java.util.Locale;

public class UseMoneyFragment extends FormRecyclerFragment {
    /**
     * getJsonParam reads this box, so init must have found it before the first list request.
     */
    private EditText et_all_search;

    /**
     * The tab kind travels in the fragment arguments, so it is kept when the fragment is
     * recreated.
     */
    public static UseMoneyFragment newInstance(int type) {
        UseMoneyFragment fragment = new UseMoneyFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays 0 until getPageTitle runs. With 0, getListPath returns "" and the add button stays
     * visible.
     */
    int type;//1.待申请，2.已申请

    @Override
    public String getPageTitle() {
        type = getArguments().getInt("type");
        if (type == 1) {
            return "待申请";
        } else if (type == 2) {
            return "已申请";
        }
        return "";
    }

    @Override
    protected String getListPath() {
        // Type 1 maps to the to-do list and type 2 to the done list; any other value gives an
        // empty path.
        if (type == 1) {
            return "projectspenddetail/todoPageList.json";
        } else if (type == 2) {
            return "projectspenddetail/donePageList.json";
        }
        return "";
    }

    @Override
    protected String getDeletePath() {
        return "";
    }

    @Override
    protected String getOrderName() {
        // Rows are ordered by project_name in ascending order.
        return "project_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_notice_approval_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // task_id is always sent as "1" for both tabs; only the list path tells the two apart.
        jsonObject.addProperty("task_id", "1");
        jsonObject.addProperty("user_id", SPUtil.get("KEY_USER_ID", ""));
        jsonObject.addProperty("company_id", SPUtil.get("key_company_id", ""));
        // Trimmed, so a search box holding only spaces sends an empty project_name.
        jsonObject.addProperty("project_name", et_all_search.getText().toString().trim());
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        super.init(contentView, savedInstanceState);
        et_all_search = (EditText) contentView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tvFilter = (TextView) contentView.findViewById(R.id.tv_filter);
        tvFilter.setText("搜索");
        tvFilter.setVisibility(View.VISIBLE);
        // The search button only triggers autoRefresh; the new text is picked up when getJsonParam
        // is called for that refresh.
        tvFilter.setOnClickListener(view -> autoRefresh());
        // The done tab hides the add button, but the click listener below is attached either way.
        if (type == 2) {
            contentView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }

        contentView.findViewById(R.id.tv_add).setOnClickListener(view -> {
            Bundle b = new Bundle();
            b.putInt("update_list_event", updateListEvent);
            create(SelectUseMoneyActivity.class);
        });
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        // The state text is tinted blue whatever the task state is.
        TextView tvRight = (TextView) holder.getView(R.id.state);
        String task_id = JsonUtil.get(data, "task_id");
        tvRight.setTextColor(getResources().getColor(R.color.colorblue));
        // The state label is the task_id mapped through MapConstants.parseTaskId. The name and
        // time slots show the request number and the requested amount.
        holder.set(R.id.title, "project_name", data)
                .set(R.id.state, MapConstants.parseTaskId(task_id))
                .set(R.id.name, String.format(Locale.getDefault(), "编号：%s", JsonUtil.get(data, "spend_number")))
                .set(R.id.time, String.format(Locale.getDefault(), "申请用款金额(元)：%s", JsonUtil.get(data, "apply_spend_money")));
    }

    @Override
    public void onRecyclerItemClick(int position, String event, Bundle b) {
        super.onRecyclerItemClick(position, event, b);
        // These keys match what the detail screens read in initParams: "pid" is used as the spend
        // detail id and "CREDIT_ID" as the credit id.
        b.putString("pid", JsonUtil.get(adapter.get(position), "spend_detail_id"));
        b.putString("CREDIT_ID", JsonUtil.get(adapter.get(position), "credit_id"));
        b.putString("task_id", JsonUtil.get(adapter.get(position), "task_id"));
        // A row with task_id "1" opens the create screen for editing. Any other value opens the
        // read-only tab screen.
        if ("1".equals(JsonUtil.get(adapter.get(position), "task_id"))) {
            readyGo(CreateUseMoneyActivity.class, b);
        } else {
            //0代表已申请 1.已申请，重新申请
            b.putString("is_re_apply", JsonUtil.get(adapter.get(position), "is_re_apply"));
            b.putString("credit_id", JsonUtil.get(adapter.get(position), "credit_id"));
            b.putString("spend_detail_id", JsonUtil.get(adapter.get(position), "spend_detail_id"));
            readyGo(UseMoneyTabActivity.class, b);
        }

        LogUtil.f("--------spend_detail_id-------" + JsonUtil.get(adapter.get(position), "spend_detail_id"));
    }
}
