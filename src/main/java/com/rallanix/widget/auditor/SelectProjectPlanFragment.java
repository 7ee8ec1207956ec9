/*
 * Lists the project quality plans under one parent (pid) of a project and lets the user tick at
 * most one, opening a nested copy of this screen for rows that have children. The chosen plan_id,
 * plan_name, duty_id and duty_name are kept in fields. They are seeded from the launching intent,
 * changed by checkbox taps and by results from a nested screen, and re-marked on each list load
 * through each row's isCheck flag. A nested screen hands its choice back with saveToLast. commit
 * ends the whole chain by setting a ProjectPlanBean result and posting event 1002, which each
 * instance registered in initParams answers by finishing.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.ProjectPlanBean;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明:选择项目或计划
 */
public class SelectProjectPlanFragment extends FormRecyclerFragment {
    /**
     * Parent plan id, sent with project_id as a list filter; it stays null when the launching
     * intent has no extras.
     */
    String pid;
    String project_id;
    String plan_name;
    String plan_id;
    String duty_id;
    String duty_name;

    /**
     * Result code this screen uses in saveToLast, taken from the requestCode extra its parent
     * sent; it is -1 when that extra is absent.
     */
    int resultCode = -1;
    /**
     * Random value in 0..9999 handed to each nested screen; onActivityResult accepts a reply only
     * when the returned result code equals it.
     */
    int requestCode;

    public SelectProjectPlanFragment() {
        Random random = new Random();
        requestCode = random.nextInt(10000);
    }

    /**
     * Reads the filters and the current selection from the launching intent, then registers for
     * EventBus messages so onMessage can receive event 1002.
     */
    @Override
    protected void initParams(Intent arguments) {
        super.initParams(arguments);
        if (arguments.getExtras() != null) {
            pid = arguments.getExtras().getString("pid", "");
            project_id = arguments.getExtras().getString("project_id", "");
            resultCode = arguments.getExtras().getInt("requestCode", -1);

            plan_id = arguments.getExtras().getString("plan_id", "");
            plan_name = arguments.getExtras().getString("plan_name", "");
            duty_id = arguments.getExtras().getString("duty_id", "");
            duty_name = arguments.getExtras().getString("duty_name", "");
        }
        LogUtil.f("-initParams--resultCode---" + resultCode);
        EventBusUtil.register(this);
    }

    @Override
    protected void addOtherParams(Map<String, Object> map) {
        // Adds both filters to the base query; the keys are put even when their values are null.
        super.addOtherParams(map);
        map.put("pid", pid);
        map.put("project_id", project_id);
    }

    @Override
    protected void loadData(Map<String, Object> map) {
        // Uses request code 1006, the code dataSuccess checks, and parses the body as a list of
        // JsonObject rows as getType describes.
        presenter.fetchData(1006, getListPath(), map, true, getType());
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<JsonObject>>() {
        }.getType();
    }

    @Override
    protected String getListPath() {
        return "projectqualityproblem/queryProjectQualityPlanList.json";
    }

    @Override
    public void onBindViewHolder(final CommonRecyclerAdapter.ViewHolder viewHolder, final JsonObject jsonObject, final int position) {
        super.onBindViewHolder(viewHolder, jsonObject, position);
        // Keeps this holder out of the recycle pool, so a holder and the listener attached below
        // are not rebound to a different row.
        viewHolder.setIsRecyclable(false);
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.check);
        // The box is ticked from the row's isCheck flag before the listener is attached on this
        // bind.
        checkBox.setChecked(JsonUtil.getBoolean(jsonObject, "isCheck"));
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                // 选中
                plan_id = JsonUtil.get(jsonObject, "pid");
                plan_name = JsonUtil.get(jsonObject, "plan_name");
                duty_id = JsonUtil.get(jsonObject, "duty_id");
                duty_name = JsonUtil.get(jsonObject, "duty_name");
                // Makes this row the only checked one: ticking row 2 of 4 sets isCheck true on row
                // 2 and false on rows 0, 1 and 3, then redraws.
                cleanCheck(position);
            } else {
                // 取消
                plan_id = "";
                plan_name = "";
                duty_id = "";
                duty_name = "";
                // An empty id clears isCheck on every row, so unticking leaves nothing selected.
                cleanCheck("");
            }
        });
        checkBox.setText(JsonUtil.get(jsonObject, "plan_name"));
        // Rows with child_num above 0 show the icon, and only those rows open a nested screen in
        // onRecyclerItemClick.
        if (JsonUtil.getInt(jsonObject, "child_num") > 0) {
            viewHolder.setVisibility(R.id.icon, true);
        } else {
            viewHolder.setVisibility(R.id.icon, false);
        }
    }

    /**
     * Sets isCheck true only on the row at position and false on all others, then rebinds the
     * whole list; a position outside the list clears every row.
     */
    private void cleanCheck(int position) {
        JsonObject jsonObject;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            jsonObject = adapter.get(i);
            if (position == i) {
                jsonObject.addProperty("isCheck", true);
            } else {
                jsonObject.addProperty("isCheck", false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks rows whose pid equals id, so id must not be null. An empty id checks no row, since
     * even a row with an empty pid gets false.
     */
    private void cleanCheck(String id) {
        JsonObject jsonObject;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            jsonObject = adapter.get(i);
            if (id.equals(JsonUtil.get(jsonObject, "pid"))) {
                if (TextUtil.isNullOrEmply(id)) {
                    jsonObject.addProperty("isCheck", false);
                } else {
                    jsonObject.addProperty("isCheck", true);
                }

            } else {
                jsonObject.addProperty("isCheck", false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRecyclerItemClick(int position, String item, Bundle bundle) {
        super.onRecyclerItemClick(position, item, bundle);
        //有子集
        if (JsonUtil.getInt(adapter.get(position), "child_num") > 0) {
            // Only rows with children open a nested screen. It loads the children of this row's
            // pid and receives the current selection so its own list can re-mark it.
            bundle.putString("pid", JsonUtil.get(adapter.get(position), "pid"));
            bundle.putString("project_id", project_id);
            bundle.putString("plan_name", plan_name);
            // The nested screen stores this as its resultCode and returns it from saveToLast,
            // which is how onActivityResult here recognises the reply.
            bundle.putInt("requestCode", requestCode);

            // 传给下一个
            bundle.putString("plan_id", plan_id);
            bundle.putString("duty_id", duty_id);
            bundle.putString("duty_name", duty_name);
            LogUtil.f("--开启页面-requestCode---" + requestCode);
            readyGoForResult(SelectProjectPlanActivity.class, requestCode, bundle);
        }
    }

    /**
     * 返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.f((data != null) + "---resultCode---" + resultCode + "----this.resultCode---" + this.requestCode);
        // Matches the result code, not the request code, against this screen's random value; the
        // parameter named requestCode shadows the field, hence this.requestCode.
        if (resultCode == this.requestCode && data != null) {
            Bundle bundle = data.getExtras();
            // plan_id, plan_name, duty_id and duty_name come back together.
            plan_id = bundle.getString("plan_id", "");
            plan_name = bundle.getString("plan_name", "");
            duty_id = bundle.getString("duty_id", "");
            duty_name = bundle.getString("duty_name", "");
            LogUtil.f("---接收---" + plan_id);
            // Re-marks the list so only the row with the returned plan_id stays checked; if the
            // chosen plan sits at a deeper level, no row here is checked.
            cleanCheck(plan_id);
        }
    }

    @Override
    public <D> void dataSuccess(int requestCode, String url, HttpResponse<D> r) {
        super.dataSuccess(requestCode, url, r);
        // 1006 is the code loadData uses.
        if (requestCode == 1006) {
            JsonObject jsonObject;
            List<JsonObject> data = (List<JsonObject>) r.getResult();
            for (int i = 0; i < data.size(); i++) {
                jsonObject = data.get(i);
                // 与当前选中的计划id一致则设为选中
                if (JsonUtil.get(jsonObject, "pid").equals(plan_id)) {
                    jsonObject.addProperty("isCheck", true);
                }
            }
            // Replaces any earlier rows with this response rather than appending to them.
            adapter.clear();
            adapter.add(data);
            refreshLayout.setEnableRefresh(false);// 禁用下拉刷新
            refreshLayout.setEnableLoadMore(false);// 禁用上拉加载
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_product_type;
    }

    /**
     * 选择完成
     */
    public void commit() {
        // The bean's pid carries the chosen plan_id, not this screen's parent pid.
        ProjectPlanBean projectPlan = new ProjectPlanBean();
        projectPlan.pid = plan_id;
        projectPlan.plan_name = plan_name;
        projectPlan.duty_id = duty_id;
        projectPlan.duty_name = duty_name;
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", projectPlan);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Sets RESULT_OK on this screen's activity. The 1002 post then makes each registered
        // instance of this screen, this one included, finish through onMessage.
        activity.setResult(Activity.RESULT_OK, intent);
        EventBusUtil.post(1002, projectPlan);
    }

    /**
     * 保存页面返回选择结果
     */
    public void saveToLast() {
        Bundle bundle = new Bundle();
        bundle.putString("plan_id", plan_id);
        bundle.putString("plan_name", plan_name);
        bundle.putString("duty_id", duty_id);
        bundle.putString("duty_name", duty_name);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Uses the code received from the parent so that its onActivityResult accepts the reply;
        // finish() then returns to that parent.
        getActivity().setResult(resultCode, intent);
        finish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message event) {
        // 1002 is the code commit posts, so a commit anywhere in the chain also closes this
        // screen.
        if (event.what == 1002) {
            finish();
        }
    }
}
