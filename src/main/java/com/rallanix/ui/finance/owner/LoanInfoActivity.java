/*
 * Records when a loan was released for one spend detail, along with the cash deposit and at least
 * one release-voucher attachment, and submits them as a create request. The spend detail id, loan
 * money and loan duration arrive as intent extras and are shown but not edited. Picking a date
 * fills the loan time label and computes the repayment deadline from the duration in months. The
 * save menu item runs savePublic, which validates the date, deposit and attachment count before
 * save(). addOtherEditOrCreateParams supplies the fields, uploadDeleteFileSuccess adds the
 * uploaded attachment id and commits, and on success the caller's list event is posted and the
 * screen closes.
 */
package com.rallanix.ui.finance.owner;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.PriceEditText;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.ItemUtils;
import com.rallanix.widget.component.componentimpl.AttachComponent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class LoanInfoActivity extends FormActivity {

    @BindView(R.id.tv_loan_time)
    TextView tvLoanTime;
    @BindView(R.id.tv_loan_time_right)
    TextView tvLoanTimeRight;
    @BindView(R.id.ll_loan_time)
    LinearLayout llLoanTime;
    @BindView(R.id.tv_end_loan_time)
    TextView tvEndLoanTime;
    @BindView(R.id.tv_loan_times)
    TextView tvLoanTimes;
    @BindView(R.id.tv_baozheng)
    TextView tv_baozheng;
    @BindView(R.id.tv_loan_money)
    TextView tvLoanMoney;
    @BindView(R.id.et_money)
    PriceEditText etMoney;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * Last picked date as a string, written only in onDateSet and parsed back there with the
     * yyyy-MM-dd pattern.
     */
    String check_in_date;
    /**
     * Built once, on the first tap of the loan time row in initData, and reused for every later
     * tap.
     */
    DatePickerDialog datePickerDialog;

    /**
     * The first three values come from the intent and are sent back unchanged. loan_time and
     * cash_deposit are captured in savePublic and read again in addOtherEditOrCreateParams, so
     * savePublic must run before the request params are built.
     */
    private String spend_detail_id;
    private String loan_money;
    private String loan_duration;
    private String loan_time;
    private String cash_deposit;

    @Override
    protected String getFormName() {
        return null;
    }

    @Override
    protected String getCreatePath() {
        // The only request path this screen has, which is why dataSuccess reacts to TAG_CREATE
        // alone.
        return "projectspenddetail/updateLoanTime.json";
    }

    @Override
    protected String getUpdatePath() {
        return null;
    }

    @Override
    protected String getDetailUrl() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_info;
    }

    @Override
    protected String getModuleName() {
        return "load_money_time";
    }

    @Override
    protected String getToolbarTitle() {
        return "更新放款时间";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        spend_detail_id = intent.getStringExtra("spend_detail_id");
        loan_money = intent.getStringExtra("loan_money");
        loan_duration = intent.getStringExtra("loan_duration");
        // Event id belonging to the screen that opened this one, posted in dataSuccess so that
        // screen reloads; 0 when the extra is missing.
        updateListEvent = getIntent().getIntExtra("update_list_event", 0);
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);

        etMoney.setOpen(true);
        ItemUtils.setText(tvLoanTime, tvLoanTime.getText().toString().trim(), true, tag);
        ItemUtils.setText(tv_baozheng, tv_baozheng.getText().toString().trim(), true, tag);
        // Amount and duration are shown as received; the duration is also what onDateSet adds as
        // months.
        tvLoanMoney.setText(loan_money);
        tvLoanTimes.setText(loan_duration);
    }

    @Override
    public void savePublic() {
        // Reads back the label that onDateSet fills, so an empty value means no date has been
        // picked yet.
        loan_time = tvLoanTimeRight.getText().toString().trim();
        if (TextUtil.isNullOrEmply(loan_time)) {
            ToastUtil.show(activity, "请选择放款时间");
            return;
        }

        cash_deposit = etMoney.getText().toString().trim();
        if (TextUtil.isNullOrEmply(cash_deposit)) {
            ToastUtil.show(activity, "请输入借款保证金");
            return;
        }

        // 放款凭证附件数量
        AttachComponent attachComponent = (AttachComponent) componentItemViews.get(0);
        // Index 0 is the attachment component because getComponentConfigs builds exactly one
        // config, so the cast depends on that order; zero photos blocks saving.
        int size = attachComponent.photoUtil.getphotoImageViewsSize();
        if (size <= 0) {
            ToastUtil.show(activity, "请上传放款凭证");
            return;
        }
        // Reached only when all three checks pass; the inherited save path then builds params and
        // uploads the attachment.
        save();
    }

    @Override
    public void dataSuccess(int requestCode, String message, JsonElement jsonElement) {
        if (requestCode == TAG_CREATE) {
            ToastUtil.show(activity, "修改成功");
            // Lets the opening list refresh before this screen finishes.
            EventBusUtil.post(updateListEvent, null);
            finish();
        }
    }

    //XXX 点击保存
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Routes the toolbar save item through the same validation as savePublic instead of
        // submitting directly.
        if (id == R.id.save) {
            savePublic();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        params.put("spend_detail_id", spend_detail_id);
        params.put("cash_deposit", cash_deposit);
        params.put("loan_time", loan_time);
        params.put("loan_duration", loan_duration);
        // The end time is read from the label that onDateSet fills in the same call that sets loan
        // time.
        params.put("loan_end_time", tvEndLoanTime.getText().toString().trim());
        params.put("loan_money", loan_money);
    }

    @Override
    public void uploadDeleteFileSuccess() {
        // attach_id holds the id of the uploaded vouchers; LoanTimeActivity reads it back from the
        // detail response under the same loan_attach_id key.
        params.put("loan_attach_id", attach_id);
        commitForm();
    }


    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject sourceFormObject) {
        // Delegates to the static builder with the inherited attachment list.
        return getComponentConfigs(sourceFormObject, attaches);
    }

    /**
     * Builds a single required attachment component keyed custom_attach; savePublic relies on it
     * sitting at position 0.
     */
    public static List<ComponentConfig> getComponentConfigs(JsonObject sourceFormObject, List<Attach> attaches) {
        List<ComponentConfig> configs = new ArrayList<>();

        configs.add(new ComponentConfig()
                .setTitle("放款凭证")
                .setMust(true)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return configs;
    }

    @OnClick(R.id.ll_loan_time)
    public void onViewClicked() {
        showDate();
    }

    private void showDate() {
        // Hides the soft keyboard so it does not sit over the date dialog.
        InputUtil.closeInput(activity);
        initData();
        datePickerDialog.show();
    }

    //日期选择
    private void initData() {
        if (datePickerDialog == null) {
            // This local shadows the inherited activity field: the constructor below uses
            // this.activity as its context, while the listener writes through the local to reach
            // this screen's fields.
            final LoanInfoActivity activity = this;
            // The dialog first opens on today's year, month and day taken from a fresh Calendar.
            datePickerDialog = new DatePickerDialog(this.activity,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            activity.check_in_date = DateUtil.ymdToString(year, monthOfYear, dayOfMonth);
                            // Turns the picked date back into a Date so Calendar can add the
                            // duration to it.
                            Date time = DateUtil.formatDate(activity.check_in_date, "yyyy-MM-dd");
                            activity.tvLoanTimeRight.setText(activity.check_in_date);
                            // 截止还款时间 = 放款时间 + 放款时长(月)
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(time);
                            // Adding months carries into the next year: 2023-11-15 plus 3 gives
                            // 2024-02-15. A day past the target month's end is clamped:
                            // 2023-01-31 plus 1 gives 2023-02-28. loan_duration must be a
                            // whole-number string. Null or "6.5" throws NumberFormatException.
                            calendar.add(Calendar.MONTH, Integer.parseInt(activity.loan_duration));
                            // Formatted with the same yyyy-MM-dd pattern as the loan time, so both
                            // labels read alike.
                            String endTime = DateUtil.formatDate(calendar.getTime(), "yyyy-MM-dd");
                            activity.tvEndLoanTime.setText(endTime);
                        }
                    }, Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        }

    }

}
