/*
 * Shows a read-only summary of one project log and offers an edit action. The log passed in the
 * intent supplies the pid for a getByID request. Its response fills the container with one
 * coloured label line per field. The edit menu item opens CreateProjectLogActivity in update mode
 * with the intent's log, not the fetched copy.
 */
package com.rallanix.module.saas.projectmanage.projectlog;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.ProjectLog;

import java.util.Map;

public class ProjectLogDetailActivity extends BaseMvpActivity {
    /**
     * Log from the intent extra "data"; used for the pid and for the edit screen.
     */
    private ProjectLog projectLog;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The item always shows here, retitled for editing, unlike the status-based rule in
        // CreateProjectLogActivity.
        menu.findItem(R.id.save).setTitle("编辑");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            Bundle bundle = new Bundle();
            // Only tag and data are put, so CreateProjectLogActivity opens with isMulti false and
            // data_status null.
            bundle.putInt("tag", TAG_UPDATE);
            bundle.putParcelable("data", projectLog);
            readyGo(CreateProjectLogActivity.class, bundle);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_log_detail;
    }

    @Override
    protected String getToolbarTitle() {
        return "施工日志详情";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The extra must be present: a null log fails on getPid() below.
        projectLog = getIntent().getParcelableExtra("data");

        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", projectLog.getPid());
        // Tag 0 is the only request here, so dataSuccess does not check the tag.
        presenter.fetchData(0, "projectlog/getByID.json", params, true, new TypeToken<ProjectLog>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int tag, String message, HttpResponse<D> response) {
        super.dataSuccess(tag, message, response);
        // Each success appends rows to the container; nothing is cleared first.
        showView((ProjectLog) response.getResult());

    }

    private void showView(ProjectLog projectLog) {
        LinearLayout container = (LinearLayout) findView(R.id.ll_container);
        addItem("施工部位", projectLog.getDo_where(), container);
        addItem("当日施工内容", projectLog.getDo_info(), container);
        addItem("操作负责人", projectLog.getDo_manager(), container);
        addItem("设计变更或技术核定", projectLog.getSjbg(), container);
        addItem("技术交底", projectLog.getJsjd(), container);
        addItem("隐蔽工程验收", projectLog.getYbgcys(), container);
        addItem("混泥土砂浆试块", projectLog.getYbgcys(), container);

        addItem("材料进场", projectLog.getSjqk(), container);
        addItem("送检情况", projectLog.getSjqk(), container);
        addItem("质量情况", projectLog.getZlqk(), container);
        addItem("安全情况", projectLog.getAqqk(), container);
        addItem("其他", projectLog.getElse_info(), container);
    }

    private void addItem(String label, String content, ViewGroup container) {
        // attachToRoot is false so the view is added explicitly below, after its text is set.
        TextView itemView = (TextView) getLayoutInflater().inflate(R.layout.saas_baseinfo_item_layout, container, false);
        itemView.setPadding(0, getDimensionPixelOffset(R.dimen.dp_12), 0, 0);
        // Label and content are joined by a full-width colon; a null content prints as "null".
        String str = String.format("%s：%s", label, content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // Greys the label and colon only: for a two-character label the span covers indices 0 to
        // 3, and the content keeps the default colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color999999)), 0, label.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemView.setText(spannableStringBuilder);
        container.addView(itemView);
    }
}
