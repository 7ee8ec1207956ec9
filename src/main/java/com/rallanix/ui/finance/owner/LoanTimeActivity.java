/*
 * Shows a spend detail's loan information read-only. getDetail fetches projectspenddetail/get.json
 * for the spend detail id from the intent. dataSuccess then either builds the form at once or,
 * when the response carries a loan_attach_id, first asks getAttaches to fetch those files. The
 * form is six components built from the same response keys that LoanInfoActivity submits, and the
 * save menu item stays hidden.
 */
package com.rallanix.ui.finance.owner;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoanTimeActivity extends FormActivity {

    private String spend_detail_id;

    @Override
    protected String getFormName() {
        return "放款信息";
    }

    @Override
    protected String getCreatePath() {
        return null;
    }

    @Override
    protected String getUpdatePath() {
        return null;
    }

    @Override
    protected String getDetailUrl() {
        return "projectspenddetail/get.json";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        spend_detail_id=intent.getStringExtra("spend_detail_id");
    }

    @Override
    public void getDetail() {
        // Clears attachments from an earlier load so a refresh with no attachment id does not show
        // old files.
        attaches = null;

        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("spend_detail_id", spend_detail_id);
        // The detail is requested by spend detail id only.
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), params);
    }

    @Override
    public void dataSuccess(int requestCode, String tip, JsonElement jsonElement) {
        if (requestCode == TAG_DETAIL) {
            // Stored on the inherited field for the base form code.
            this.jsonElement = jsonElement;
            // The id LoanInfoActivity stored when the loan time was recorded.
            this.attach_id = JsonUtil.get(jsonElement.getAsJsonObject(), "loan_attach_id");

            // No attachment id sends the flow straight to loadOther with attaches still null;
            // otherwise getAttaches is asked to fetch the files by that id first.
            if (TextUtils.isEmpty(this.attach_id)) {
                loadOther();
            } else {
                getAttaches(this.attach_id);
            }

            // Tells listening lists that this detail was loaded.
            EventBusUtil.post(updateDetailOfListEvent, null);
        } else if (requestCode == TAG_UPDATE) {
            ToastUtil.show(activity, "更新成功");
            EventBusUtil.post(updateDetailEvent, null);
            EventBusUtil.post(updateListEvent, null);
            finish();
        } else if (requestCode == TAG_CREATE) {
            ToastUtil.show(activity, "新增成功");
            EventBusUtil.post(updateListEvent, null);
            finish();
        }
    }

    //XXX 对应menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save menu is inflated but its only item is hidden, since nothing on this screen is
        // editable.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setVisible(false);
        return true;
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject sourceFormObject) {
        return getComponentConfigs(sourceFormObject, attaches);
    }

    public static List<ComponentConfig> getComponentConfigs(JsonObject sourceFormObject, List<Attach> attaches) {
        List<ComponentConfig> configs = new ArrayList<>();

        // Each field uses the same response key for both its value and its shown text. Only this
        // one is given the DATE_YM select type; all are optional.
        configs.add(new ComponentConfig()
                .setTitle("放款时间")
                .setKey("loan_time")
                .setValue(JsonUtil.get(sourceFormObject, "loan_time"))
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setSelectType(SelectType.DATE_YM)
                .setShowInfo(JsonUtil.get(sourceFormObject, "loan_time")));

        configs.add(new ComponentConfig()
                .setTitle("截止还款时间")
                .setKey("loan_end_time")
                .setValue(JsonUtil.get(sourceFormObject, "loan_end_time"))
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(sourceFormObject, "loan_end_time")));

        configs.add(new ComponentConfig()
                .setTitle("放款时长(月)")
                .setKey("loan_duration")
                .setValue(JsonUtil.get(sourceFormObject, "loan_duration"))
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(sourceFormObject, "loan_duration")));

        configs.add(new ComponentConfig()
                .setTitle("放款金额(元)")
                .setKey("loan_money")
                .setValue(JsonUtil.get(sourceFormObject, "loan_money"))
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(sourceFormObject, "loan_money")));

        configs.add(new ComponentConfig()
                .setTitle("借款保证金(元)")
                .setKey("cash_deposit")
                .setValue(JsonUtil.get(sourceFormObject, "cash_deposit"))
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setShowInfo(JsonUtil.get(sourceFormObject, "cash_deposit")));

        // Empty hint and the attachment list loaded in dataSuccess, which is null when the
        // response had no loan_attach_id.
        configs.add(new ComponentConfig()
                .setTitle("放款凭证")
                .setHint("")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return configs;
    }

}
