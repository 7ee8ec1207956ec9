/*
 * Lists the contacts of one company type inside one tab, on top of FormRecyclerFragment.
 * newInstance stores the type id and name as arguments, and init reads them back. init also wires
 * the add button to CreateLinkManActivity and the search button to a refresh. getJsonParam builds
 * each list request from the current project, the company type and the search text. Row clicks
 * open the same activity for that row's contact. In a read-only project the add button and the
 * per-row delete icons are hidden.
 */
package com.rallanix.module.saas.projectmanage.linkman;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Project;
import com.rallanix.bean.ProjectType;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;

import java.util.List;
import java.util.Map;

public class LinkManListFragment extends FormRecyclerFragment {
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    String company_type;
    private EditText et_all_search;
    @BindView(R.id.tv_one)
    TextView tvOne;
    String typeName;
    private List<ProjectType> companyTypes;
    /**
     * Same value as the activity's tag; dataSuccess below matches it to handle a company-type list
     * response.
     */
    private final static int TAG_COMPANY_TYPE = 0x0B;


    public static LinkManListFragment newInstance(String company_type, String typeName) {
        LinkManListFragment fragment = new LinkManListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", company_type);
        bundle.putString("TYPE_NAME", typeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        super.init(contentView, savedInstanceState);
        // Add opens the create form for this tab's company type through showTypePop.
        contentView.findViewById(R.id.tv_add).setOnClickListener(v -> showTypePop(1, MapConstants.getLinkManType()));
        contentView.findViewById(R.id.tv_filter).setOnClickListener(view -> {
        });
        contentView.findViewById(R.id.tv_filter).setVisibility(View.VISIBLE);
        // Arguments are set in newInstance, so these read the tab's company type id and name.
        company_type = getArguments().getString("type");
        typeName = getArguments().getString("TYPE_NAME");
        if (GlobalVariable.getInstance().isRead_only_project()) {//只读项目
            contentView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
        et_all_search = contentView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索姓名/电话");
        TextView tvFilter = contentView.findViewById(R.id.tv_filter);
        tvFilter.setText("搜索");
        tvFilter.setVisibility(View.VISIBLE);
        // Search reloads the list, which calls getJsonParam again with the current text.
        tvFilter.setOnClickListener(v -> autoRefresh());

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_link_man;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected String getOrderName() {
        return "project_id";
    }


    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // The same trimmed text is sent as both phonenum and user_name. For example, typing " 138
        // " sends "138" in both, and a blank box sends empty strings.
        String search = et_all_search.getText().toString().trim();
        Project project = DBManager.getInstance(activity).queryProject();
        // project_id is added only when a project is stored locally. Otherwise the request has no
        // project filter.
        if (project != null) {
            jsonObject.addProperty("project_id", project.getPid());
        }
        jsonObject.addProperty("company_type", company_type);
        jsonObject.addProperty("phonenum", search);
        jsonObject.addProperty("user_name", search);
        return jsonObject.toString();
    }

    @Override
    protected String getListPath() {
        return "projectlinkman/pageListForPhone.json";
    }

    @Override
    protected String getDeletePath() {
        return "projectlinkman/delete.json";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject itemData, int position) {
        super.onBindViewHolder(holder, itemData, position);
        String name = JsonUtil.get(itemData, "user_name");
        // The avatar shows the first character of the name, e.g. "Anna" gives "A", and is empty
        // for an empty name.
        holder.set(R.id.head, name.length() > 0 ? name.substring(0, 1) : "")
                .set(R.id.name, "user_name", itemData)
                .set(R.id.phone, "phonenum", itemData)
                .set(R.id.post, "user_role", itemData);
        // Visibility is set in both branches because row views are recycled and may hold an
        // earlier state.
        if (GlobalVariable.getInstance().isRead_only_project()) {//只读项目
            holder.setVisibility(R.id.iv_delete, View.GONE);
        } else {//全部可编辑
            holder.setVisibility(R.id.iv_delete, View.VISIBLE);
        }
    }

    /**
     * Writes the same "type" and "TYPE_NAME" keys that CreateLinkManActivity.initParams reads.
     */
    private void showTypePop(int mode, Map<String, String> dicts) {
        Bundle bundle = new Bundle();
        bundle.putString("type", company_type);
        bundle.putString("TYPE_NAME", typeName);
        create(CreateLinkManActivity.class, bundle);
    }


    @Override
    public <D> void dataSuccess(int tag, String msg, HttpResponse<D> response) {
        super.dataSuccess(tag, msg, response);
        switch (tag) {
            case TAG_COMPANY_TYPE:
                companyTypes = (List<ProjectType>) response.getResult();

                showTypePop(2, MapConstants.getWeatherMap(companyTypes));
                break;

        }

    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        JsonObject jsonObject = adapter.get(position);
        String key1 = JsonUtil.get(jsonObject, "user_type");
        String id = JsonUtil.get(jsonObject, "company_type");
        String company_type_name = JsonUtil.get(jsonObject, "company_type_name");
        bundle.putString("key", key1);
        bundle.putString("value", MapConstants.getLinkManType().get(key1));
        bundle.putString("type", id);
        bundle.putString("TYPE_NAME", company_type_name);
        readyGo(CreateLinkManActivity.class, bundle);
    }

}
