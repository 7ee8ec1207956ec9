/*
 * Pairs the role-menu screen with its presenter: the presenter loads and saves a role's menu
 * choices at URLs taken from the view and reports back through the success callbacks.
 */
package com.rallanix.module.saas.projectmanage.role;

import com.rallanix.base.BasePresenter;
import com.rallanix.base.BaseView;
import com.rallanix.bean.RoleMenuListBean;

import java.util.List;

public interface RoleMenuContract {
    interface View extends BaseView {
        void onGetListSuccess(List<RoleMenuListBean> data);

        void onSaveMenuSuccess(Object data);

        String getListURL();

        String saveMenuURL();
    }

    interface Presenter extends BasePresenter<View> {
        void getList(String roleId);

        void saveMenu(String roleId, String menuId);
    }
}
