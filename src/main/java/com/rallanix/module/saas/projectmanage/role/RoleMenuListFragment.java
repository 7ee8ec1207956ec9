/*
 * Shows a role's menus with checkboxes and saves the chosen ones. role_id comes from the host
 * activity's intent. autoRefresh asks RoleMenuPresenter for the list, and the result replaces the
 * adapter contents. The commit button joins the chosen menu ids and sends them through the same
 * presenter. Pull-to-refresh and load-more are off, so autoRefresh is the path that loads data.
 */
package com.rallanix.module.saas.projectmanage.role;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerFragment;
import com.rallanix.bean.RoleMenuListBean;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;

import java.util.List;

public class RoleMenuListFragment extends BaseRecyclerFragment<RoleMenuListAdapter>
        implements RoleMenuContract.View {

    private RoleMenuPresenter presenter;
    String role_id;

    @Override
    public RoleMenuListAdapter getAdapter() {
        return new RoleMenuListAdapter(activity, this);
    }


    @Override
    protected void initParams(Intent starter) {
        super.initParams(starter);
        // Reads the host activity's intent rather than starter; the activity must have been
        // started with extras, since getExtras() is dereferenced directly.
        role_id=getActivity().getIntent().getExtras().getString("role_id","");
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // autoRefresh and the commit button both use this presenter, so they rely on init having
        // run.
        presenter = new RoleMenuPresenter(this, this);
        view.findViewById(R.id.btn_commit).setOnClickListener(v -> {

            // Example: rows with menu_id 3 (chosen), 5 (not chosen) and 7 (chosen) give "3,7"; a
            // comma is added only once the buffer already holds an id.
            StringBuffer menu_id=new StringBuffer();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RoleMenuListBean item=adapter.get(i);
                if ("1".equals(item.is_choose)){
                    if (TextUtil.isNullOrEmply(menu_id.toString())){
                        menu_id.append(item.menu_id);
                    }else{
                        menu_id.append(",");
                        menu_id.append(item.menu_id);
                    }
                }
            }

            // With nothing chosen the user gets a toast and no save request is sent.
            if (TextUtil.isNullOrEmply(menu_id.toString())){
                ToastUtil.show(getActivity(),"请选择菜单");
                return;
            }
            presenter.saveMenu(role_id, menu_id.toString());
        });
    }


    private void getList() {
        presenter.getList(role_id);
    }

    @Override
    protected void autoRefresh() {
        getList();

    }

    @Override
    public void onGetListSuccess(List<RoleMenuListBean> data) {
        // Clearing first makes a reload replace the rows instead of appending to them.
        adapter.clear();
        adapter.add(data);
    }

    @Override
    public void onSaveMenuSuccess(Object data) {
        ToastUtil.show(getActivity(),"保存成功");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_role_menu;
    }


    @Override
    public String getListURL() {
        return "projectrolemenu/listMenuChooseByRoleId.json";
    }

    @Override
    public String saveMenuURL() {
        return "projectrolemenu/batchInsert.json";
    }

}
