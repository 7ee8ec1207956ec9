/*
 * Shows one attendance day's punch records in an AbnormalDetailFragment and offers an appeal when
 * the day is not marked with is_abnormal "1". The appeal item requests the approval flows
 * configured for the abnormal-attendance business code. One flow opens
 * CreateAbnormalAppealActivity directly with that flow's id, name and org. Several flows send the
 * user to SelectAuditorTypeActivity to choose. A message carrying the event id passed in by the
 * caller closes the page.
 */
package com.rallanix.ui.oa.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.bean.DataList;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.auditor.SelectAuditorTypeActivity;

import java.util.List;
import java.util.Map;

public class AbnormalDetailActivity extends BaseRecyclerActivity<AbnormalDetailFragment> {

    /**
     * Date of the attendance day, shown as the first part of the toolbar title.
     */
    String kaoqin_date;

    /**
     * 星期几
     */
    String what_day;
    /**
     * "1" suppresses the appeal menu; any other value, including null, shows it.
     */
    String is_abnormal;
    /**
     * Id of the attendance day, forwarded as kaoqin_user_date_id to the appeal screens.
     */
    String pid;
    /**
     * 更改需要更新的类型
     */
    int updateListEvent;

    @Override
    protected String getToolbarTitle() {
        // The title is the date followed by the weekday text that MapConstants.getWeekDay() maps
        // from what_day.
        return TextUtil.getString(kaoqin_date) + TextUtil.getString(MapConstants.getWeekDay().get(what_day));
    }

    @Override
    protected AbnormalDetailFragment getFragment() {
        return new AbnormalDetailFragment();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        kaoqin_date = intent.getStringExtra("kaoqin_date");
        what_day = intent.getStringExtra("what_day");
        is_abnormal = intent.getStringExtra("is_abnormal");
        pid = intent.getStringExtra("pid");
        // Defaults to -1 when the caller passes no event id.
        updateListEvent = intent.getIntExtra("update_list_event", -1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (TextUtils.equals("1", is_abnormal)) {
            // Returning false keeps the options menu from being shown at all.
            return false;
        } else {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_save, menu);
            menu.findItem(R.id.save).setTitle("申诉");
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.save) {
            loadMultiType();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadMultiType() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // Asks for a single page of up to 1000 flows sorted by flow_name ascending, so any flows
        // beyond that count are never seen.
        params.put("draw", 1);
        params.put("start", 0);
        params.put("length", 1000);
        params.put("orderName", "flow_name");
        params.put("orderType", "asc");
        JsonObject object = new JsonObject();
        object.addProperty("busi_code", "saas_oa_applyapprovalinfo_abnormal_sp");
        params.put("jsonParam", object.toString());
        // Request code 1005 routes this response to the branch in dataSuccess.
        presenter.fetchData2(1005, "flowinfo/pageListOfOrgByBusiCodeAndUserId.json", params, true, new TypeToken<DataList<JsonObject>>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int what, String msg, HttpResponse<D> response) {
        super.dataSuccess(what, msg, response);
        if (what == 1005) {
            // An empty result stops with a prompt to ask an administrator to set up an approval
            // flow; an empty data list gives the same prompt.
            boolean isEmply = TextUtil.isNullOrEmply(response.getResult());
            if (isEmply) {
                ToastUtil.show(activity, "请联系管理员配置审批流程");
                return;
            }
            List<JsonObject> list = ((DataList<JsonObject>) response.getResult()).getData();
            if (!TextUtil.isNullOrEmply(list)) {
                // Exactly one flow skips the choice step. Its pid is passed as flow_id, together
                // with its name, its org and the attendance day id.
                if (list.size() == 1) {
                    JsonObject object = list.get(0);
                    String flow_id = JsonUtil.get(object, "pid");
                    String flow_name = JsonUtil.get(object, "flow_name");
                    String org_id = JsonUtil.get(object, "org_id");
                    // The extras this page was opened with are carried along and extended with the
                    // flow fields.
                    Bundle extras = getIntent().getExtras();
                    extras.putString("flow_id", flow_id);
                    extras.putString("kaoqin_user_date_id", pid);
                    extras.putString("flow_name", flow_name);
                    extras.putString("org_id", org_id);
                    extras.putInt("update_list_event", updateListEvent);
                    create(CreateAbnormalAppealActivity.class, extras);
                } else {
                    Bundle extras = getIntent().getExtras();
                    // With several flows, the selector gets the business code so it can offer them
                    // again.
                    extras.putString("busi_code", "saas_oa_applyapprovalinfo_abnormal_sp");
                    extras.putString("kaoqin_user_date_id", pid);
                    extras.putInt("update_list_event", updateListEvent);
                    readyGo(SelectAuditorTypeActivity.class, extras);
                }
            }else {
                ToastUtil.show(activity, "请联系管理员配置审批流程");
            }
        }
    }


    @Override
    public void onMessage(@NonNull Message msg) {
        super.onMessage(msg);
        // Only the caller-supplied event closes the page; all other messages are left to the base
        // class.
        if (msg.what == updateListEvent) {
            finish();
        }
    }
}
