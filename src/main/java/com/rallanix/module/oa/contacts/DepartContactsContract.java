/*
 * Pairs view and presenter for browsing contacts by department. The presenter loads the first
 * departments, or one department's departments and people as a mixed list. The view receives each
 * result through a callback and exposes two endpoint paths.
 */
package com.rallanix.module.oa.contacts;

import com.rallanix.base.BasePresenter;
import com.rallanix.base.BaseView;
import com.rallanix.bean.Department;

import java.util.List;

public interface DepartContactsContract {
    interface View extends BaseView{

        void onFirstDepartmentSuccess(List<Department> data);

        void onDepartAndContactsSuccess(List<Object > data);

        String getDepartmentURL();

        String getContactURL();
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * 获得部门
         *
         */
        void getFirstDepartment();

        /**
         * 获得部门和人员
         * @param data
         */
        void getDepartAndContacts(Department data);

    }
}
