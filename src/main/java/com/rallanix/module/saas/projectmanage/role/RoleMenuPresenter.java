/*
 * Talks to the server for the role-menu screen and takes the endpoint URLs from the view, so the
 * paths live in RoleMenuListFragment. getList sends role_id and hands the parsed bean list to
 * onGetListSuccess. saveMenu sends role_id with the comma-joined menu ids and hands the result to
 * onSaveMenuSuccess. Failures are only logged, so the view gets no callback when a request fails.
 */
package com.rallanix.module.saas.projectmanage.role;

import android.support.v4.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.rallanix.base.RxPresenter;
import com.rallanix.bean.RoleMenuListBean;
import com.rallanix.model.http.api.Api;
import com.rallanix.model.http.lifecycle.LifecycleEvent;
import com.rallanix.utils.LogUtil;

import java.util.List;

public class RoleMenuPresenter extends RxPresenter<RoleMenuContract.View>
        implements RoleMenuContract.Presenter {

    private static final String TAG = "RoleMenuPresenter";

    public RoleMenuPresenter(RoleMenuContract.View view, LifecycleProvider<LifecycleEvent> provider) {
        super(view, provider);
    }

    @Override
    public void getList(String role_id) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("role_id", role_id);

        // The anonymous TypeToken carries the generic list type, so the result is parsed into
        // RoleMenuListBean objects rather than plain maps.
        Api.<List<RoleMenuListBean>>fetchData(0, view.getListURL(), params, provider,
                new TypeToken<List<RoleMenuListBean>>() {
                }.getType()).subscribe(x -> {
                    List<RoleMenuListBean> backList = x.getResult();
                    view.onGetListSuccess(backList);

                },
                throwable -> LogUtil.d(TAG, "accept: " + throwable.getMessage()),
                () -> LogUtil.d(TAG, "run: ")
        );
    }

    @Override
    public void saveMenu(String role_id, String menu_id) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("role_id", role_id);
        // menu_id is the comma-separated string built by the fragment, for example "3,7".
        params.put("menu_id", menu_id);

        Api.fetchData(0, view.saveMenuURL(), params, provider,
                new TypeToken<Object>() {
                }.getType()).subscribe(x -> view.onSaveMenuSuccess(x),
                throwable -> LogUtil.d(TAG, "accept: " + throwable.getMessage()),
                () -> LogUtil.d(TAG, "run: ")
        );
    }
}
