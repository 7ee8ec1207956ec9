/*
 * Shows the user's usual copy recipients in MySenderFragment and lets the user replace them. The
 * menu item opens a multi-select staff screen seeded with the current list. When that screen
 * returns result code 10010, the chosen staff become SendUserBean items and their ids are joined
 * and posted under request code 1000. A success then reloads the fragment and shows a toast.
 */
package com.rallanix.ui.oa.log;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.SendUserBean;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.auditor.SelectStaffMulActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 常用抄送人
 */

public class MySenderActivity extends BaseRecyclerActivity<MySenderFragment> {
    private static final int REQUEST_LIST = 10086;
    MySenderFragment mySenderFragment;
    @Override
    protected MySenderFragment getFragment() {
        // Kept in a field because the menu and result handlers use it; it is null until the base
        // class calls this.
        mySenderFragment = new MySenderFragment();
        return mySenderFragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setTitle("编辑");
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // Nothing opens while the fragment is not visible, though the tap is still reported as
            // handled.
            if (mySenderFragment.isVisible()) {
                Intent intent = new Intent(activity, SelectStaffMulActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("EXTRA_MUL_SELECT_STAFF", mySenderFragment.getData());
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_LIST);
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the picker's result code 10010 must match, and a null intent
        // is skipped.
        if (requestCode == REQUEST_LIST && resultCode == 10010 && data != null) {
            ArrayList list = data.getParcelableArrayListExtra("EXTRA_MUL_SELECT_STAFF");
            // 选中的人员转换为抄送人列表
            String json = new Gson().toJson(list);
            // Round-trips through JSON so that Gson maps the parcelable staff objects onto
            // SendUserBean by field name.
            List<SendUserBean> sendUserBeans = new Gson().fromJson(json, new TypeToken<List<SendUserBean>>() {
            }.getType());
            commit(getUserId(sendUserBeans));
        }
    }

    private void commit(String send_user_id) {
        Map<String, Object> param = MapConstants.getEmptyMap();
        param.put("send_user_id", send_user_id);
        presenter.fetchData(1000, "mysenduser/insertOfOaLog.json", param);
    }

    /**
     * 获取成员IDs
     */
    public String getUserId(List<SendUserBean> data) {
        // Joins user ids with commas and no trailing comma: ids 5, 9 and 12 give "5,9,12", and an
        // empty list gives an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                stringBuffer.append(data.get(i).user_id);
            } else {
                stringBuffer.append(",");
                stringBuffer.append(data.get(i).user_id);
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
        super.dataSuccess(requestCode, msg, response);
        // 1000 is the request code used by commit.
        if (requestCode==1000){
            mySenderFragment.publicAutoRefresh();
            ToastUtil.show("编辑成功");
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "常用抄送人";
    }
}
