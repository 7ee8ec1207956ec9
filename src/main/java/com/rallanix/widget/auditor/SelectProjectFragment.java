/*
 * A project picker that loads the projects list in a single request, shows each project's status
 * as a colored label and returns the tapped project to the caller. loadData sends request 1006
 * with an empty parameter map, and dataSuccess turns off load-more for that code, so the list is
 * never paged. On an item click, the project is parsed from the row's JSON and placed in the
 * result intent as a Parcelable under "data", together with the click's extras.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Project;
import com.rallanix.utils.JsonUtil;

import java.util.Map;

//选择项目
public class SelectProjectFragment extends FormRecyclerFragment {

    @Override
    protected String getListPath() {
        return "projectbaseinfo/listForPass.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_finance_project_list;
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    public void onRecyclerItemClick(int pos, String type, Bundle data) {
        super.onRecyclerItemClick(pos, type, data);
        JsonObject jsonObject = adapter.get(pos);
        Intent intent = new Intent();
        Project bean = new Gson().fromJson(jsonObject, Project.class);
        intent.putExtra("data", (Parcelable) bean);
        // Copies the click's bundle into the result too, so the caller receives those extras
        // alongside the project.
        intent.putExtras(data);
        activity.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject object, int pos) {
        super.onBindViewHolder(holder, object, pos);
        TextView tv_state=(TextView) holder.getView(R.id.state);
        String state=JsonUtil.get(object,"project_status");
        // A status other than 1, 2, 3 or 9, or a missing one, leaves the label empty and sets no
        // background color.
        String stateShow="";
        if("1".equals(state)){
            stateShow="开工";
            tv_state.setBackgroundColor(getResources().getColor(R.color.colorblue));
        }else if("2".equals(state)){
            stateShow="完成";
            tv_state.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        }else if("3".equals(state)){
            stateShow="停工";
            tv_state.setBackgroundColor(getResources().getColor(R.color.color_Yellow));
        }else if("9".equals(state)){
            stateShow="竣工";
            tv_state.setBackgroundColor(getResources().getColor(R.color.colorBlack_6));
        }
        holder.set(R.id.title, "project_name", object)
                .set(R.id.state, stateShow)
                .set(R.id.time, "计划竣工时间：" + JsonUtil.get(object, "project_end_date"))
                .set(R.id.money, "中标金额：" + JsonUtil.get(object, "project_money") + "(元)");
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // Clears whatever parameters the caller filled in, so the request carries no paging,
        // sorting or filter values.
        params.clear();
        presenter.fetchData(1006, getListPath(), params, true, getListType());
    }

    @Override
    public <D> void dataSuccess(int code, String msg, HttpResponse<D> response) {
        super.dataSuccess(code, msg, response);
        if (code == 1006) {
            // With no paging sent, the first response is the whole list, so load-more is disabled
            // to stop further page requests.
            refreshLayout.setEnableLoadMore(false);
        }
    }
}
