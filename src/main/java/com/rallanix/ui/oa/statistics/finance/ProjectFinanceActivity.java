/*
 * Hosts the project-financing statistics list and lets the user choose which staff it counts. The
 * save menu item is retitled and opens SelectStaffMulActivity with the fragment's current users.
 * The returned selection is joined into a comma-separated id string and posted to the server, and
 * the list refreshes right away and again when the post succeeds.
 */
package com.rallanix.ui.oa.statistics.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.SendUserBean;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.auditor.SelectStaffMulActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * 项目融资
 */
public class ProjectFinanceActivity extends BaseRecyclerActivity<ProjectFinanceFragment> {

    /**
     * Set in getFragment, and used later by getPerson, onActivityResult and dataSuccess, so the
     * menu actions assume getFragment has already run.
     */
    ProjectFinanceFragment fragment;
    /**
     * requestCode matches the staff picker's result back to this screen. addMember is the "what"
     * key that dataSuccess checks for the save request.
     */
    private final int requestCode = 10090;
    private final int addMember = 100911;

    @Override
    protected ProjectFinanceFragment getFragment() {
        fragment = new ProjectFinanceFragment();
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return "项目融资统计";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setTitle("配置员工");
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // getPerson runs only when ClickUtil.isNotFastClick() returns true. The item is consumed
            // either way.
            if (ClickUtil.isNotFastClick()) {
                getPerson();
            }
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    private void getPerson() {
        Intent intent = new Intent(activity, SelectStaffMulActivity.class);
        Bundle bundle = new Bundle();
        // Pre-selects the users the fragment already has, so the picker opens with them checked.
        bundle.putParcelableArrayList("EXTRA_MUL_SELECT_STAFF", fragment.getUserIds());
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must finish with result code 10010. Any other code, or a null Intent, leaves
        // the configuration unchanged.
        if (requestCode == this.requestCode && resultCode == 10010 && data != null) {
            ArrayList<SendUserBean> list = data.getParcelableArrayListExtra("EXTRA_MUL_SELECT_STAFF");
            StringBuffer sb = new StringBuffer();
            // Skips null or empty ids and adds commas only between kept ids. For example, ids "3",
            // "" and "7" give "3,7".
            for (int i = 0; i < list.size(); i++) {
                SendUserBean bean = list.get(i);
                if (!TextUtil.isNullOrEmply(bean.user_id)) {
                    if (sb.length() == 0) {
                        sb.append(bean.user_id);
                    } else {
                        sb.append(",").append(bean.user_id);
                    }
                }
            }

            Map<String, Object> map = MapConstants.getEmptyMap();
            map.put("user_ids", sb);
            // statis_type 2 is the same value that ProjectFinanceDetailFragment sends with its
            // detail request.
            map.put("statis_type", 2);
            presenter.fetchData(addMember, "targetstatisuser/insertOrUpdata.json", map);
            // This refresh runs before the save response arrives. dataSuccess refreshes again once
            // the server confirms the save.
            fragment.autoRefresh();
        }
    }


    @Override
    public <D> void dataSuccess(int what, String url, HttpResponse<D> response) {
        super.dataSuccess(what, url, response);
        if (what == addMember) {
            fragment.autoRefresh();
        }
    }




}
