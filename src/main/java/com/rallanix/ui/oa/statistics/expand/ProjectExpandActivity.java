/*
 * Shows the project expansion statistics list through ProjectExpandFragment and lets the user
 * choose which staff it covers. A toolbar item opens a multi-select staff picker that starts from
 * the fragment's current users. When the picker returns, the chosen user ids are joined into one
 * comma-separated string. They are posted to the server with statis_type 1, and the list is
 * refreshed at once and again when the server reports success.
 */
package com.rallanix.ui.oa.statistics.expand;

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

public class ProjectExpandActivity extends BaseRecyclerActivity<ProjectExpandFragment> {
    /**
     * Set only in getFragment; getPerson, onActivityResult and dataSuccess all dereference it, so
     * they rely on getFragment having run first.
     */
    ProjectExpandFragment fragment;
    /**
     * Request code for the staff picker, compared in onActivityResult to recognise its reply.
     */
    private final int requestCode = 10090;
    /**
     * Request code passed to presenter.fetchData for the save call and matched in dataSuccess.
     */
    private final int addMember = 100911;

    @Override
    protected ProjectExpandFragment getFragment() {
        fragment = new ProjectExpandFragment();
        return fragment;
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
            // Taps that ClickUtil rejects open nothing, yet the item is still reported as handled.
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
        // The current users go out under the same key the result is read back from, so the picker
        // opens with the existing selection.
        bundle.putParcelableArrayList("EXTRA_MUL_SELECT_STAFF", fragment.getUserIds());
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this picker's reply carrying result code 10010 with non-null data; any
        // other result code, such as a cancel, changes nothing.
        if (requestCode == this.requestCode && resultCode == 10010 && data != null) {
            ArrayList<SendUserBean> users = data.getParcelableArrayListExtra("EXTRA_MUL_SELECT_STAFF");
            StringBuffer id = new StringBuffer();
            // Entries with a null or empty user_id are skipped and a comma is written only between
            // ids. For example, ids "a", "", "c" give "a,c"; if every id is empty, user_ids is
            // sent as an empty string.
            for (int i = 0; i < users.size(); i++) {
                SendUserBean user = users.get(i);
                if (!TextUtil.isNullOrEmply(user.user_id)) {
                    if (id.length() == 0) {
                        id.append(user.user_id);
                    } else {
                        id.append(",");
                        id.append(user.user_id);
                    }
                }
            }
            Map<String, Object> params = MapConstants.getEmptyMap();
            // The StringBuffer itself is stored, not a String copy of it.
            params.put("user_ids", id);
            params.put("statis_type", 1);
            presenter.fetchData(addMember, "targetstatisuser/insertOrUpdata.json", params);
            // This refresh runs before the save response arrives; dataSuccess refreshes again once
            // it succeeds.
            fragment.autoRefresh();
        }
    }


    @Override
    public <D> void dataSuccess(int code, String path, HttpResponse<D> response) {
        super.dataSuccess(code, path, response);
        if (code == addMember) {
            fragment.autoRefresh();
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "项目拓展统计";
    }
}
