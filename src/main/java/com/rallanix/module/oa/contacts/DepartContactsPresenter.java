/*
 * Loads organisation data for the contact pickers and hands it to the view. getDepartAndContacts
 * runs two requests at once, for child departments keyed by parent_id and for users keyed by
 * org_id, both using the same id. It merges them into one list with departments ahead of users.
 * getFirstDepartment and getDepart fetch departments only. Endpoint paths for the merged call come
 * from the view, so each screen picks its own, and failures and completion are only logged, so the
 * view hears only of successes.
 */
package com.rallanix.module.oa.contacts;

import android.support.v4.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.rallanix.base.RxPresenter;
import com.rallanix.bean.BaseBean;
import com.rallanix.bean.Department;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.User;
import com.rallanix.model.http.api.Api;
import com.rallanix.model.http.lifecycle.LifecycleEvent;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DepartContactsPresenter extends RxPresenter<DepartContactsContract.View> implements DepartContactsContract.Presenter {

    private static final String TAG = "DepartContactsPresenter";

    public DepartContactsPresenter(DepartContactsContract.View view, LifecycleProvider<LifecycleEvent> provider) {
        super(view, provider);
    }

    @Override
    public void getDepartAndContacts(Department from) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The same id is sent as parent_id for departments and as org_id for users, so one call
        // lists both the sub-departments and the members of a single unit.
        final String org_id = from.getOrg_id();
        map.put("parent_id", org_id);
        Flowable departmentFlowable = Api.fetchData(0, view.getDepartmentURL(), map, provider, new TypeToken<List<Department>>() {
        }.getType());
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("org_id", org_id);
        Flowable userFlowable = Api.fetchData(1, view.getContactURL(), params, provider, new TypeToken<List<User>>() {
        }.getType());
        // mergeDelayError lets results from one request reach the consumer even if the other
        // fails; the error is passed on only after both have finished, and then it is just logged.
        Flowable.mergeDelayError(departmentFlowable, userFlowable)
                .subscribe(new Consumer<HttpResponse<? extends List<? extends BaseBean>>>() {

                    // Shared by every response of this one subscription, so the second result is
                    // added to what the first left, and the view is handed the same growing list
                    // each time.
                    List<Object> list = new ArrayList<>();

                    @Override
                    public void accept(HttpResponse<? extends List<? extends BaseBean>> listHttpResponse) throws Exception {
                        List<? extends BaseBean> result = listHttpResponse.getResult();
                        if (null != result && !result.isEmpty()) {
                            BaseBean baseBean = result.get(0);
                            if (baseBean instanceof Department) {
                                // A result is typed by its first element: departments go to the
                                // front and users to the end, so whichever response arrives first,
                                // departments show above people. E.g. users [U1,U2] then
                                // departments [D1] give [D1,U1,U2].
                                list.addAll(0, result);
                            } else {
                                list.addAll(result);
                            }
                            LogUtil.d(TAG, "accept: " + result.size());
                        }
                        // Called after every response, empty or not, so the view may redraw twice
                        // for one call: first with one kind of row, then with both.
                        view.onDepartAndContactsSuccess(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d(TAG, "accept: " + throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtil.d(TAG, "run: ");
                    }
                });

    }

    /**
     * 查询所属公司下的第一级部门
     */
    @Override
    public void getFirstDepartment() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Top-level departments are those whose parent is the company id saved in shared
        // preferences, or an empty string when none is saved.
        String key_company_id = SPUtil.get("key_company_id", "");
        map.put("parent_id", key_company_id);
        Api.<List<Department>>fetchData(0, "org/listByParentId.json", map, provider, new TypeToken<List<Department>>() {
        }.getType()).subscribe(new Consumer<HttpResponse<List<Department>>>() {
            @Override
            public void accept(HttpResponse<List<Department>> listHttpResponse) throws Exception {
                List<Department> result = listHttpResponse.getResult();
                // A null result becomes an empty list, so the view never receives null.
                if (null == result) {
                    result = new ArrayList<>();
                }
                LogUtil.d(TAG, "accept: " + result.size());
                view.onFirstDepartmentSuccess(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.d(TAG, "accept: " + throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                LogUtil.d(TAG, "run: ");
            }
        });

    }

    /**
     * 查询指定部门的下级部门
     */
    public void getDepart(Department from) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        final String org_id = from.getOrg_id();
        map.put("parent_id", org_id);
        Api.<List<Department>>fetchData(0, "org/listByParentId.json", map, provider, new TypeToken<List<Department>>() {
        }.getType()).subscribe(new Consumer<HttpResponse<List<Department>>>() {
            // Same list building as getDepartAndContacts but with only departments, so the list
            // holds the sub-departments alone; a null or empty result still hands the view an
            // empty list.
            List<Object> list = new ArrayList<>();

            @Override
            public void accept(HttpResponse<List<Department>> listHttpResponse) throws Exception {
                List<Department> result = listHttpResponse.getResult();
                if (null != result && !result.isEmpty()) {
                    Department baseBean = result.get(0);
                    if (baseBean instanceof Department) {
                        list.addAll(0, result);
                    } else {
                        list.addAll(result);
                    }
                    LogUtil.d(TAG, "accept: " + result.size());
                }

                view.onDepartAndContactsSuccess(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.d(TAG, "accept: " + throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                LogUtil.d(TAG, "run: ");
            }
        });
    }
}
