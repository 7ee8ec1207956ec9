/*
 * Loads the whole app menu tree and shows it in an ExpandableListView through
 * HelpExtendableListViewAdapter; getAdapter returns null, so the base RecyclerView adapter is not
 * used. autoRefresh sends an empty parameter map under request code 1006, and dataSuccess builds a
 * new adapter from the returned list on each response.
 */
package com.rallanix.ui.me.help;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.base.BaseRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MenuListBean;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class HelpFragment extends BaseRecyclerFragment<BaseRecyclerAdapter> {
    ExpandableListView expandableListView;

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // dataSuccess sets its adapter on this view, so it relies on init having run first.
        expandableListView = rootView.findViewById(R.id.expend_list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    protected String getListPath() {
        return "menuapp/getAllAppMenuList.json";
    }

    protected String getDeletePath() {
        return "mysenduser/delete.json";
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {
        return null;
    }

    public void onRecyclerItemClick(int position) {

    }

    @Override
    protected void autoRefresh() {
        loadData(MapConstants.getEmptyMap());
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // getType makes the presenter parse the result as List<MenuListBean>, which dataSuccess
        // casts back.
        presenter.fetchData(1006, getListPath(), params, true, getType());
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<MenuListBean>>() {
        }.getType();
    }

    @Override
    public <D> void dataSuccess(int requestCode, String url, HttpResponse<D> data) {
        // Unlike the activities, this does not call super.dataSuccess. Each 1006 response replaces
        // the adapter, so the list starts fresh from the new data.
        if (requestCode == 1006) {
            List<MenuListBean> list = (List<MenuListBean>) data.getResult();
            HelpExtendableListViewAdapter helpExtendableListViewAdapter = new HelpExtendableListViewAdapter(list, activity);
            expandableListView.setAdapter(helpExtendableListViewAdapter);
        }
    }
}
