/*
 * Shows a read-only pre-loan review detail screen built from one detail response rather than from
 * a generated form. When the detail request finishes, showView inflates a single layout and fills
 * its three sections with label–value rows made by addItem. The sections are project base info,
 * project loan history and the company's platform loan totals. The form hooks return null and the
 * save menu item is hidden, so the screen only displays data.
 */
package com.rallanix.ui.finance.owner;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;

import java.math.BigDecimal;
import java.util.List;

public class BeforeReviewDetail2Activity extends FormActivity {

    @Override
    protected String getDetailUrl() {
        return "projectinfo/getProjectHistoryInfo.json";
    }

    @Override
    protected String getFormName() {
        return null;
    }

    @Override
    protected String getCreatePath() {
        return null;
    }

    @Override
    protected String getUpdatePath() {
        return null;
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject item) {
        return null;
    }

    /**
     * Inflates the shared save menu but hides its save item, so nothing can be submitted from this
     * screen; returning true still lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setVisible(false);
        return true;
    }

    @Override
    protected void showView() {
        // 1002: detail data loaded
        if (tag == TAG_DETAIL) {
            // jsonObject stays null when no element came back; the three show methods still run
            // and pass that null to JsonUtil.get for every row.
            JsonObject jsonObject = null;
            if (jsonElement != null) {
                jsonObject = jsonElement.getAsJsonObject();
            }
            // Clearing first means a repeated detail load replaces the rows instead of stacking a
            // second copy under the first.
            linearLayout.removeAllViews();
            View view = getLayoutInflater().inflate(R.layout.activity_before_review_detail, linearLayout, false);
            linearLayout.addView(view);
            showBaseInfo(jsonObject, view.findViewById(R.id.ll_baseinfo));
            showProjectMoneyInfo(jsonObject, view.findViewById(R.id.ll_project_money));
            showJFInfo(jsonObject, view.findViewById(R.id.ll_jf));
        } else {
            super.showView();
        }
    }

    private void showBaseInfo(JsonObject jsonObject, ViewGroup layout) {
        addItem("项目名称", JsonUtil.get(jsonObject, "project_name"), layout);
        // The region row joins the province, city and county values with no separator between
        // them.
        addItem("所属地区", JsonUtil.get(jsonObject, "province_name") + JsonUtil.get(jsonObject, "city_name") + JsonUtil.get(jsonObject, "county_name"), layout);
        addItem("项目地址", JsonUtil.get(jsonObject, "project_address"), layout);
        addItem("施工单位", JsonUtil.get(jsonObject, "construction_org_name"), layout);
        addItem("业主单位", JsonUtil.get(jsonObject, "bulid_org_name"), layout);
        addItem("计划开工时间", JsonUtil.get(jsonObject, "project_start_date"), layout);
        addItem("计划竣工时间", JsonUtil.get(jsonObject, "project_end_date"), layout);
        // The borrower row reads the same construction_org_name key as the construction unit row
        // above.
        addItem("借款人", JsonUtil.get(jsonObject, "construction_org_name"), layout);
        addItem("项目合同金额(元)", JsonUtil.get(jsonObject, "project_money"), layout);
        addItem("累计已付项目进度款(元)", JsonUtil.get(jsonObject, "project_pay_money"), layout);
        addItem("剩余可借款金额(元)", JsonUtil.get(jsonObject, "limit_money"), layout);
    }

    private void showProjectMoneyInfo(JsonObject jsonObject, ViewGroup layout) {
        addItem("历史累计借款金额(元)", JsonUtil.get(jsonObject, "history_loan_money"), layout);
        addItem("累计已还金额(元)", JsonUtil.get(jsonObject, "history_repay_money"), layout);
        addItem("累计未还金额(元)", JsonUtil.get(jsonObject, "history_unrepay_money"), layout);
        // Only this ratio row is converted, via parseStrToStr; the money rows show the server
        // strings unchanged.
        addItem("(累计借款+甲方已付进度款)/项目合同金额", parseStrToStr(JsonUtil.get(jsonObject, "history_loan_percent")), layout);
    }


    private void showJFInfo(JsonObject jsonObject, ViewGroup layout) {
        addItem("在平台历史累计借款金额(元)", JsonUtil.get(jsonObject, "company_loan_money"), layout);
        addItem("累计已还金额(元)", JsonUtil.get(jsonObject, "company_repay_money"), layout);
        addItem("累计未还金额(元)", JsonUtil.get(jsonObject, "company_unrepay_money"), layout);
    }

    /**
     * Turns a fraction string into a percent label by moving the decimal point two places: "0.35"
     * becomes 35.0 and then "35.0%". A null input gives "0%", while a non-numeric string makes
     * Double.parseDouble throw NumberFormatException.
     */
    private String parseStrToStr(String str) {
        return str == null ? "0%" : BigDecimal.valueOf(Double.parseDouble(str)).movePointRight(2).doubleValue() + "%";
    }


    @Override
    protected String getToolbarTitle() {
        return "贷前审查详情";
    }

    /**
     * Builds one "label：value" row with a full-width colon and greys the label plus that colon.
     * For the four-character label "项目名称" the span covers indexes 0 to 5. A null rightStr appears
     * as the text "null", because String.format prints it that way. Rows are appended in call
     * order.
     */
    private void addItem(String leftStr, String rightStr, ViewGroup layout) {
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.saas_baseinfo_item_layout, layout, false);
        String str = String.format("%s：%s", leftStr, rightStr);
        SpannableStringBuilder ss = new SpannableStringBuilder(str);
        ForegroundColorSpan color = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color999999));
        ss.setSpan(color, 0, leftStr.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        layout.addView(textView);
    }
}
