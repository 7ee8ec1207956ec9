/*
 * Form screen for creating, viewing and editing one transaction record of a supplier, built from
 * component configs and saved through the targetsuppliertransaction endpoints. The supplier id and
 * data status arrive in the launch intent. The save and commit buttons set data_status to "0" or
 * "1" and call save(), and addOtherEditOrCreateParams adds pid, supplier_id and that status to the
 * request. In detail mode the bottom buttons are hidden and the menu offers edit only for drafts,
 * while new forms prefill the follower with the signed-in user.
 */
package com.rallanix.ui.oa.resource.centralized;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateTransHisActivity extends FormActivity {
    /**
     * Read from the launch intent, sent with every save, and passed to the edit screen through
     * putEditExtras.
     */
    String supplier_id;
    // 0 暂存 起草标识
    // 1 正式发送
    String data_status;

    @Override
    protected void initParams(Intent extras) {
        super.initParams(extras);
        supplier_id = extras.getStringExtra("supplier_id");
        // If the extra is absent, data_status stays null until a bottom button sets it.
        data_status = extras.getStringExtra("data_status");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create_save;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Only a draft ("0") in detail mode keeps the save item, relabelled as edit; sent records
        // and the create and edit modes show no menu action.
        if (tag == TAG_DETAIL) {
            if ("0".equals(data_status)) {
                menu.findItem(R.id.save).setTitle("编辑");
            } else {
                menu.findItem(R.id.save).setVisible(false);
            }
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @OnClick({R.id.btn_save, R.id.btn_commit})
    public void onViewClicked(View view) {
        // The button pressed decides draft or sent before save() builds the request.
        switch (view.getId()) {
            case R.id.btn_save:
                data_status = "0";
                break;
            case R.id.btn_commit:
                data_status = "1";
                break;
        }
        // Runs for both buttons, after the status has been set.
        save();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Detail mode is read-only, so the save/commit bar is hidden; every other mode shows it.
        if (tag == TAG_DETAIL) {
            findView(R.id.ll_bottom).setVisibility(View.GONE);
        } else {
            findView(R.id.ll_bottom).setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        // Keeps the supplier link when this screen opens its own edit form.
        bundle.putString("supplier_id", supplier_id);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // pid is added only when it is non-empty, so a new record is sent without one.
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        params.put("supplier_id", supplier_id);
        params.put("data_status", data_status);
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // Only new records get defaults; a null object is replaced so the defaults have somewhere
        // to go, and the user id and name come from SPUtil with empty-string fallbacks.
        if (tag == TAG_CREATE) {
            if (jsonObject == null) {
                jsonObject = new JsonObject();
            }
            jsonObject.addProperty("user_id", SPUtil.get("KEY_USER_ID", ""));
            jsonObject.addProperty("user_name", SPUtil.get("KEY_USER_REAL_NAME", ""));
        }
        // attaches is handed to the attachment component built in getConfigs.
        return getConfigs(jsonObject, attaches);
    }

    public List<ComponentConfig> getConfigs(JsonObject jsonObject, ArrayList<Attach> attaches) {
        List<ComponentConfig> beans = new ArrayList<>();
        // The project picker shows project_name while holding project_id as its value.
        beans.add(new ComponentConfig().setTitle("项目名称").setKey("project_id").setType(ComponentType.SELECT)
                .setSelectType(SelectType.PROJECT_TRANS_HISTORY).setShowInfo(JsonUtil.get(jsonObject, "project_name"))
                        .setValue(JsonUtil.get(jsonObject, "project_id")));
        // The follower picker shows user_name and holds user_id, which getComponentConfig prefills
        // for new records.
        beans.add(new ComponentConfig().setTitle("跟进人").setKey("user_id").setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL).setShowInfo(JsonUtil.get(jsonObject, "user_name"))
                        .setValue(JsonUtil.get(jsonObject, "user_id")));
        // Decimal number input for the amount; the same field supplies both the shown text and the
        // value.
        beans.add(new ComponentConfig().setTitle("交易金额(元)").setKey("transaction_money").setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(jsonObject, "transaction_money"))
                        .setValue(JsonUtil.get(jsonObject, "transaction_money")));
        // Only transaction time, remark and attachments call setMust(false).
        beans.add(new ComponentConfig().setTitle("交易时间").setKey("transaction_time").setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "transaction_time"))
                        .setValue(JsonUtil.get(jsonObject, "transaction_time")));
        beans.add(new ComponentConfig().setTitle("备注").setKey("remark").setMust(false).setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "remark"))
                        .setValue(JsonUtil.get(jsonObject, "remark")));

        // Attachments come from the passed list, not from jsonObject.
        beans.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return beans;
    }

    @Override
    protected String getDetailUrl() {
        return "targetsuppliertransaction/getByID.json";
    }

    @Override
    protected String getCreatePath() {
        return "targetsuppliertransaction/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "targetsuppliertransaction/update.json";
    }

    @Override
    protected String getFormName() {
        return "交易记录";
    }

    @Override
    protected String getModuleName() {
        return "create_business_visit";
    }
}
