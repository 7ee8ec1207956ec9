/*
 * Lets the user pick several quality problems of one project from a server list and returns them
 * as JSON. initParams reads the earlier selection and project_id from the host activity's intent,
 * and getJsonParam sends project_id with the request. Rows are ordered by operate_time ascending.
 * Ticking a row stores a bean built from the row's fields in map under its pid, and unticking
 * removes it. dataSuccess re-ticks rows whose pid was preselected, and ok() returns map's values
 * under result code 10010.
 */
package com.rallanix.widget.auditor;

import android.content.Intent;
import android.widget.CheckBox;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleQualityBean;
import com.rallanix.utils.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MultipleSelectQualityFragment extends FormRecyclerFragment {
    /**
     * Selection keyed only by pid, in first-insertion order.
     */
    LinkedHashMap<String, MultipleQualityBean> map = new LinkedHashMap<>();
    List<MultipleQualityBean> selectData;
    String project_id;

    public void ok() {
        selectData.clear();
        for (MultipleQualityBean bean : map.values()) {
            selectData.add(bean);
        }
        Intent intent = new Intent();
        intent.putExtra("data", new Gson().toJson(selectData));
        getActivity().setResult(10010, intent);
        finish();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        if (getActivity().getIntent() != null) {
            // This reads the host activity's intent, not the intent parameter. Its extras must be
            // present, and an absent "data" parses to null.
            String data = getActivity().getIntent().getExtras().getString("data", "");
            selectData = new Gson().fromJson(data, new TypeToken<List<MultipleQualityBean>>() {
            }.getType());
            project_id = getActivity().getIntent().getExtras().getString("project_id", "");
        }
        if (selectData == null) {
            selectData = new ArrayList<>();
        }
        map.clear();
        for (int i = 0; i < selectData.size(); i++) {
            MultipleQualityBean bean = selectData.get(i);
            // When pids repeat, the later bean is kept at the earlier bean's position.
            map.put(bean.pid, selectData.get(i));
        }
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // Example request body: {"project_id":"p1"}. It is an empty string when the extra is
        // missing.
        jsonObject.addProperty("project_id", project_id);
        return jsonObject.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check);
        // The listener is detached before setCheck so that rebinding a recycled view does not
        // change map.
        checkBox.setOnCheckedChangeListener(null);
        holder.set(R.id.type_name, "分类名称：" + JsonUtil.get(item, "type_name"))
                .set(R.id.content, "问题描述：" + JsonUtil.get(item, "content"))
                .set(R.id.duty_name, "责任人：" + JsonUtil.get(item, "duty_name"))
                .setCheck(R.id.check, JsonUtil.getBoolean(item, "check"));
        checkBox.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            item.addProperty("check", isCheck);
            // The row pid is the key, which matches the bean.pid key initParams uses.
            String pid = JsonUtil.get(item, "pid");
            if (isCheck) {
                MultipleQualityBean bean = new MultipleQualityBean();
                bean.pid = pid;
                bean.type_name = JsonUtil.get(item, "type_name");
                bean.duty_name = JsonUtil.get(item, "duty_name");
                // The row's "content" field is saved as problem_content. feedback_state and
                // problem_time are copied too, though the row does not display them.
                bean.problem_content = JsonUtil.get(item, "content");
                bean.feedback_state = JsonUtil.get(item, "feedback_state");
                bean.problem_time = JsonUtil.get(item, "problem_time");
                map.put(pid, bean);
            } else {
                map.remove(pid);
            }
        });

        SwipeLayout swipeLayout = (SwipeLayout) holder.getView(R.id.swipe);
        swipeLayout.setRightSwipeEnabled(false);//右侧不可滑出
    }

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
        super.dataSuccess(requestCode, msg, response);
        if (requestCode == 1006) {
            //选中的添加
            for (int i = 0; i < adapter.getItemCount(); i++) {
                JsonObject jsonObject = adapter.get(i);
                MultipleQualityBean bean = new Gson().fromJson(jsonObject, MultipleQualityBean.class);
                for (int j = 0; j < selectData.size(); j++) {
                    MultipleQualityBean selectBean = selectData.get(j);
                    // Matching is by pid alone, and each loaded row needs a non-null pid. A row
                    // that matches several beans is notified once for each match.
                    if (bean.pid.equals(selectBean.pid)) {
                        jsonObject.addProperty("check", true);
                        adapter.notifyItemChanged(i, jsonObject);
                    }
                }
            }
            refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected String getListPath() {
        return "projectqualityproblem/pageListQueryNotRecordProblems.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_quality_select_list;
    }
}
