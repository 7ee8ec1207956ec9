/*
 * Browses a tree of data catalogs one level at a time, listing the current catalog's sub-catalogs
 * and then its files, with a breadcrumb bar for moving back up. pid and name hold the current
 * catalog; a refresh fetches sub-catalogs (TAG_CATALOG), whose success replaces the list, redraws
 * the breadcrumb and then requests the file page, while a separate power-count request
 * (TAG_MAINTAIN) shows or hides the bottom button bar. Tapping a catalog pushes it onto
 * departments and refreshes; tapping a file first asks for the user's power on it
 * (TAG_FILE_POWER). The loadCatalog flag decides whether a load starts at the catalog step or goes
 * straight to files.
 */
package com.rallanix.ui.oa.resource.data.maintain;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.BaseRecyclerFragment;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.DataCatalogBean;
import com.rallanix.bean.DataList;
import com.rallanix.bean.FileBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MaintainBean;
import com.rallanix.ui.oa.resource.data.catalog.CreateDataCatalogActivity;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataMaintainFragment extends BaseRecyclerFragment<DataMaintainAdapter> {

    /**
     * Request tags passed to the presenter and matched in dataSuccess to tell the three responses
     * apart.
     */
    public static final int TAG_CATALOG = 100611;
    public static final int TAG_MAINTAIN = 100612;
    public static final int TAG_FILE_POWER = 100613;
    @BindView(R.id.ll_department)
    LinearLayout llDepartmentTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Raw-typed copy of the paging map from the last loadData, reused when the file page is
     * fetched after the catalogs arrive.
     */
    Map map;

    @Override
    protected void loadData(Map<String, Object> map) {
        // Stored first because both branches of loadCatalog lead to a file fetch that reads this
        // field.
        this.map = map;
        loadCatalog();
        loadMaintain();
    }

    protected void loadMaintain() {
        // Sends the current pid as busi_id; dataSuccess shows llBottom only when the returned
        // is_maintain is 1.
        Map<String, Object> params = new HashMap<>();
        params.put("busi_id", pid);
        presenter.fetchData(TAG_MAINTAIN, getMaintainPath(), params, getMaintain());
    }

    protected void loadCatalog() {
        // With loadCatalog false only the file page is fetched under tag 1006; with it true the
        // sub-catalogs of pid are fetched first and the file fetch follows in dataSuccess.
        if (!loadCatalog) {
            presenter.fetchData2(1006, getListPath(), map, true, getType());
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        presenter.fetchData(TAG_CATALOG, getCatalogPath(), params, getListType());
    }

    protected void loadFilePower(String id) {
        // The file's pid goes out as catalogData_id; the answer returns under TAG_FILE_POWER and
        // is matched against the bean field.
        Map<String, Object> params = new HashMap<>();
        params.put("catalogData_id", id);
        presenter.fetchData(TAG_FILE_POWER, getFilePowerPath(), params, getMaintain());
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Starts at the root: pid comes from the stored company id, and loadCatalog is true so the
        // first load fetches catalogs.
        pid = SPUtil.get("key_company_id", "");
        name = "";
        loadCatalog = true;
    }

    @Override
    protected void resetRecycler() {
        // Set before the base reset so the reload it leads to starts from the catalog step.
        loadCatalog = true;
        super.resetRecycler();
    }

    @Override
    protected void autoRefresh() {
        super.autoRefresh();
    }

    @Override
    protected Type getType() {
        return new TypeToken<DataList<FileBean>>() {
        }.getType();
    }

    /**
     * Shared by both power requests; dataSuccess casts each result to MaintainBean.
     */
    protected Type getMaintain() {
        return new TypeToken<MaintainBean>() {
        }.getType();
    }

    protected Type getListType() {
        return new TypeToken<List<DataCatalogBean>>() {
        }.getType();
    }

    @Override
    public DataMaintainAdapter getAdapter() {
        return new DataMaintainAdapter(this);
    }

    protected void editCatalog(String pid) {
        // Opens CreateDataMaintainActivity on the current catalog in TAG_DETAIL mode, passing
        // updateListEvent along.
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        bundle.putInt("update_list_event", updateListEvent);
        bundle.putInt("tag", FormActivity.TAG_DETAIL);
        readyGo(CreateDataMaintainActivity.class, bundle);
    }


    @OnClick({R.id.btn_create_catalog, R.id.btn_create_file, R.id.btn_edit})
    public void onViewClicked(View view) {
        // All three buttons share a bundle naming the current catalog as parent; the edit button
        // ignores it and passes pid alone.
        Bundle bundle = new Bundle();
        bundle.putString("parent_id", pid);
        bundle.putString("parent_name", name);

        switch (view.getId()) {
            case R.id.btn_create_catalog:
                create(CreateDataCatalogActivity.class, bundle);
                break;
            case R.id.btn_create_file:
                create(CreateDataFileActivity.class, bundle);
                break;
            case R.id.btn_edit:
                editCatalog(pid);
                break;
            default:
                break;
        }
    }

    /**
     * Breadcrumb path from the root to the current catalog, one entry per catalog opened; empty at
     * the root.
     */
    @SuppressWarnings("unchecked")
    private List<DataCatalogBean> departments = new ArrayList<>();

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        recyclerView.setOnRecyclerItemClickListener(this::onRecyclerItemClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organize_structure_create;
    }

    @Override
    public String getPageTitle() {
        return "文件夹";
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    protected String getCatalogPath() {
        return "cataloginfo/queryCatalogsByPid.json";
    }

    @Override
    protected String getListPath() {
        return "catalogdatainfo/pageListByCatalogId.json";
    }

    protected String getMaintainPath() {
        return "catalogdatapower/queryPowerCount.json";
    }

    protected String getFilePowerPath() {
        return "catalogdatapower/queryUserPower.json";
    }

    @Override
    protected String getJsonParam() {
        // JSON body naming the current catalog as catalog_id, with name always blank.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catalog_id", pid);
        jsonObject.addProperty("name", "");
        return jsonObject.toString();
    }

    public String pid;
    public String name;
    /**
     * True when the next load must fetch sub-catalogs before files; cleared once catalogs arrive,
     * so later loads fetch files only.
     */
    public boolean loadCatalog;

    /**
     * Catalog taps descend: the catalog is pushed onto departments, becomes pid and name, and a
     * refresh starts from the catalog step. File taps keep the file in bean and wait for its power
     * response.
     */
    public void onRecyclerItemClick(int i) {
        Object item = adapter.get(i);
        if (item instanceof DataCatalogBean) {
            DataCatalogBean bean = (DataCatalogBean) item;
            departments.add(bean);
            pid = bean.id;
            name = bean.name;
            loadCatalog = true;
            autoRefresh();
        } else if (item instanceof FileBean) {
            bean = (FileBean) item;
            loadFilePower(bean.pid);
        }
    }

    /**
     * File last tapped; read when a TAG_FILE_POWER response arrives to fill the bundle.
     */
    FileBean bean;

    @Override
    public <D> void dataSuccess(int tag, String message, HttpResponse<D> body) {
        super.dataSuccess(tag, message, body);
        if (tag == TAG_MAINTAIN) {
            MaintainBean bean = (MaintainBean) body.getResult();
            if (bean != null) {
                if (bean.is_maintain == 1) {
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    llBottom.setVisibility(View.GONE);
                }
            }
        }
        if (tag == TAG_FILE_POWER) {
            MaintainBean power = (MaintainBean) body.getResult();
            if (power != null && bean != null) {
                Bundle argument = new Bundle();
                argument.putString("parent_id", bean.catalog_id);
                argument.putString("parent_name", bean.catalog_name);
                argument.putString("pid", bean.pid);
                argument.putString("state", bean.state);
                argument.putInt("is_maintain", power.is_maintain);
                argument.putInt("is_see", power.is_see);
                // A file opens only if is_maintain or is_see is 1, and then only when state is
                // "1", or state is "2" and creator equals the stored KEY_USER_ID; any other case
                // shows the no-permission toast. Example: is_maintain 0, is_see 1, state "2",
                // creator another user leads to the toast.
                if (power.is_maintain != 1 && power.is_see != 1) {
                    ToastUtil.show(activity, "无查看权限");
                } else {
                    if (bean.state.equals("1")) {
                        readyGo(CreateDataFileActivity.class, argument);
                    } else if (bean.state.equals("2")
                            && bean.creator.equals(SPUtil.get("KEY_USER_ID", ""))) {
                        readyGo(CreateDataFileActivity.class, argument);
                    } else {
                        ToastUtil.show(activity, "无查看权限");
                    }
                }
            }
        }

        if (tag == TAG_CATALOG) {
            // onDepartAndContactsSuccess below clears the adapter and adds the catalogs, so the
            // list holds just this level's catalogs before the file page request.
            List<DataCatalogBean> result = (List<DataCatalogBean>) body.getResult();
            adapter.add(0, result);
            // Cleared before the file fetch so later loads skip the catalog step.
            loadCatalog = false;
            onDepartAndContactsSuccess((List<DataCatalogBean>) body.getResult());
            presenter.fetchData2(1006, getListPath(), map, true, getType());
        }
    }

    private void updateDepartmentTitle() {
        // Rebuilds the bar as a root entry plus one per departments entry, marking only the final
        // one as last. With [A, B]: root (not last), A (not last), B (last); with an empty path
        // the root is last.
        llDepartmentTitle.removeAllViews();
        int total = departments.size();
        addDepartmentTitle(true, total == 0, null);
        for (int i = 0; i < total; i++) {
            addDepartmentTitle(false, i == (total - 1), departments.get(i));
        }
    }

    private void setPid(String id) {
        // A null or empty id falls back to the company root id.
        pid = TextUtil.isNullOrEmply(id) ? SPUtil.get("key_company_id", "") : id;
    }

    private void addDepartmentTitle(boolean isTop, boolean isLast, DataCatalogBean currBean) {
        TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_department_title, llDepartmentTitle, false);
        // The lambda captures isTop and currBean, so each entry knows which level it returns to;
        // each branch sets loadCatalog first so the refresh reloads catalogs.
        view.setOnClickListener(v -> {
            loadCatalog = true;
            if (isTop) {
                departments.clear();
                setPid("");
                name = "";
                autoRefresh();
            } else {
                // Keeps the path up to and including the tapped entry: with [A, B, C], tapping B
                // gives index 1 and subList(0, 2) = [A, B].
                int index = departments.indexOf(currBean);
                departments = departments.subList(0, index + 1);
                pid = currBean.id;
                name = currBean.name;
                autoRefresh();
            }
        });

        // The root entry hides the bar and each later entry shows it again, so the bar is visible
        // only when the path is non-empty.
        if (isTop) {
            view.setText("资料目录");
            llDepartmentTitle.setVisibility(View.GONE);
        } else {
            llDepartmentTitle.setVisibility(View.VISIBLE);
            view.setText(currBean.name);
        }
        // The last entry is the current level: dark text and no arrow; others are blue with a
        // right arrow, whose bounds are set because setCompoundDrawables uses them as given.
        if (isLast) {
            view.setTextColor(ContextCompat.getColor(activity, R.color.color333333));
            view.setCompoundDrawables(null, null, null, null);
        } else {
            view.setTextColor(ContextCompat.getColor(activity, R.color.colorblue));
            Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_next_gray);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            view.setCompoundDrawables(null, null, drawable, null);
        }
        llDepartmentTitle.addView(view);
    }


    /**
     * Called from the TAG_CATALOG branch of dataSuccess; replaces the whole list with the catalogs
     * and then redraws the breadcrumb from departments.
     */
    public void onDepartAndContactsSuccess(List<DataCatalogBean> result) {
        adapter.clear();
        adapter.add(result);
        updateDepartmentTitle();
    }
}
