/*
 * Lists file records, newest operate_time first, filtered by a name typed into the search box.
 * Tapping a row parses it into a FileBean, keeps it in the bean field and asks the server for the
 * power on that file. When the answer arrives, dataSuccess combines the power flags with the
 * file's state and creator. It then either opens CreateDataFileActivity with the file's extras or
 * shows a no-permission toast.
 */
package com.rallanix.ui.oa.resource.data.maintain;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.FileBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MaintainBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 资料管理(文件列表)
 */

public class DataListFragment extends FormRecyclerFragment {

    /**
     * Set in init and read by getJsonParam for every list request, so init has to run before the
     * first load.
     */
    private EditText et_all_search;


    @Override
    protected String getJsonParam() {
        JsonObject param = new JsonObject();
        param.addProperty("catalog_id", "");
        // Trimmed, so surrounding spaces are never sent as part of the name filter.
        param.addProperty("name", et_all_search.getText().toString().trim());
        return param.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        et_all_search.setHint("搜索文件名称");
        // The search is applied when the filter view is tapped, which triggers autoRefresh; typing
        // alone does not reload the list.
        view.findViewById(R.id.tv_filter).setOnClickListener(v -> autoRefresh());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_data_file;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        // The delete icon from the item layout is hidden, so tapping a row only opens details.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // The second line joins the creator, the create time and an upload word. The third line
        // maps the state code to its label through matchFileState.
        holder.set(R.id.busi_name_project, "name", data)
                .set(R.id.visit_people_names, JsonUtil.get(data, "creator_name") + " " + JsonUtil.get(data, "create_time") + " 上传")
                .set(R.id.visit_time, MapConstants.matchFileState(JsonUtil.get(data, "state")));

    }

    /**
     * The row tapped last, read when the power response arrives. A second tap before the first
     * answer replaces it, so that answer is applied to the newer row.
     */
    FileBean bean;

    @Override
    public void onRecyclerItemClick(int position, String type, Bundle bundle) {
        super.onRecyclerItemClick(position, type, bundle);
        bean = new Gson().fromJson(adapter.get(position), FileBean.class);
        loadFilePower(bean.pid);
    }

    /**
     * Request tag that routes the power query's response in dataSuccess.
     */
    public static final int TAG_FILE_POWER = 100613;

    protected void loadFilePower(String pid) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("catalogData_id", pid);
        // Passing the MaintainBean type makes the presenter return a typed result, which
        // dataSuccess then casts.
        presenter.fetchData(TAG_FILE_POWER, getFilePowerPath(), maps, getMaintain());
    }

    @Override
    public <D> void dataSuccess(int tag, String path, HttpResponse<D> response) {
        super.dataSuccess(tag, path, response);
        if (tag == TAG_FILE_POWER) {
            // Nothing happens when the result is null or no row has been tapped.
            MaintainBean maintainBean = (MaintainBean) response.getResult();
            if (maintainBean != null && bean != null) {
                // The extras carry what CreateDataFileActivity reads: catalog id and name, pid and
                // both power flags, with state added as well.
                Bundle bundle = new Bundle();
                bundle.putString("parent_id", bean.catalog_id);
                bundle.putString("parent_name", bean.catalog_name);
                bundle.putString("pid", bean.pid);
                bundle.putString("state",bean.state);
                bundle.putInt("is_maintain", maintainBean.is_maintain);
                bundle.putInt("is_see", maintainBean.is_see);
                // Example: with is_see 1, is_maintain 0 and state "2", a creator other than the
                // stored KEY_USER_ID gets the toast. The same flags with state "1" open the detail
                // screen.
                if (maintainBean.is_maintain == 1 || maintainBean.is_see == 1) {//维护权限或者查看权限有一个满足可以查看
                    if (bean.state.equals("1")) { //2 私有 1 公开
                        //公开资料 查看详情
                        readyGo(CreateDataFileActivity.class, bundle);
                    } else if (bean.state.equals("2") && bean.creator.equals(SPUtil.get("KEY_USER_ID",""))) {
                        //私有资料仅创建人可查看详情
                        readyGo(CreateDataFileActivity.class, bundle);
                    }else {
                        ToastUtil.show(activity, "无查看权限");
                    }
                } else {
                    ToastUtil.show(activity, "无查看权限");
                }
            }
        }

    }

    @Override
    public String getPageTitle() {
        return "文件列表";
    }

    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    protected Type getMaintain() {
        return new TypeToken<MaintainBean>() {
        }.getType();
    }

    protected String getFilePowerPath() {
        return "catalogdatapower/queryUserPower.json";
    }

    @Override
    protected String getListPath() {
        // Rows come from catalogdatainfo/pageList.json, sorted by operate_time in descending
        // order.
        return "catalogdatainfo/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }
}
