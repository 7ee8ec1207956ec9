/*
 * Shows one material requisition form and sends it back to the server. The detail comes from
 * projectrequisitionform/getByID.json. loadOther fetches the payment dictionary, and its response
 * fills payWays and calls showView, so the form is built by getSubContractComponentConfigs with
 * those choices. After the detail loads, the base form's tag field is set to TAG_CREATE, and the
 * create path returned here is projectrequisitionform/update.json. When the TAG_CREATE response
 * arrives, MaterialDemandListActivity opens with this screen's extras and this screen closes.
 */
package com.rallanix.ui.oa.purchase.demand.create;

import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MaterialDemandDetailActivity extends FormActivity {

    /**
     * Payment choices from the dictionary response; they are set before showView builds the form.
     */
    private List<ProjectType> payWays;

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject bean) {
        return getSubContractComponentConfigs(bean,payWays);
    }

    @Override
    protected String getDetailUrl() {
        return "projectrequisitionform/getByID.json";
    }

    @Override
    protected String getCreatePath() {
        return "projectrequisitionform/update.json";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "物质需求单";
    }

    @Override
    protected void loadOther() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        // Dictionary type id sent to dict/list.json; the entries it returns become the payment
        // choices.
        map.put("dict_type_id", "e3273a47bc724b49b5df3988efb6ffc9");
        presenter.fetchData(TAG_DICT, "dict/list.json", map);
        // Hides the toolbar's right-hand text on this screen.
        setToolbarRightTextVisible(false);
    }

    @Override
    public void dataSuccess(int tag, String path, JsonElement rs) {
        if (tag == TAG_DETAIL) {
            // Changes the base form's tag field, not the local parameter; the detail response
            // itself still falls through to super.dataSuccess.
            this.tag = TAG_CREATE;
        }
        if (tag == TAG_DICT) {
            payWays = new Gson().fromJson(rs, new TypeToken<List<ProjectType>>() {}.getType());
            // The form is shown only after payWays is set, so the payment select gets its option
            // map.
            showView();
        }
        // A TAG_CREATE response skips super.dataSuccess; the screen moves to the list and passes
        // its own extras on.
        if (tag == TAG_CREATE) {
            readyGo(MaterialDemandListActivity.class, getIntent().getExtras());
            finish();
            return;
        }
        super.dataSuccess(tag, path, rs);
    }


    /**
     * Builds eight form entries from the row JSON. Every entry except 付款方式 (payment method) is
     * marked setCanChange(false). Each entry uses the same field for display and value, except
     * payment, which displays payment_name but holds payment. Payment is also the only entry that
     * sets a key.
     */
    public static List<ComponentConfig> getSubContractComponentConfigs(JsonObject data, final List<ProjectType> projectTypes) {
        List<ComponentConfig> configs = new ArrayList<>();

        configs.add(new ComponentConfig().setTitle("项目名称")
                .setType(ComponentType.INPUT).setMust(false).setCanChange(false)
                .setShowInfo(JsonUtil.get(data, "project_name"))
                .setValue(JsonUtil.get(data, "project_name")));

        configs.add(new ComponentConfig().setTitle("计划到货时间")
                .setType(ComponentType.INPUT).setMust(false).setCanChange(false)
                .setShowInfo(JsonUtil.get(data, "plan_receive_date"))
                .setValue(JsonUtil.get(data, "plan_receive_date")));

        configs.add(new ComponentConfig().setTitle("到货地址")
                .setType(ComponentType.INPUT).setMust(false).setCanChange(false)
                .setShowInfo(JsonUtil.get(data, "receive_address"))
                .setValue(JsonUtil.get(data, "receive_address")));

        configs.add(new ComponentConfig().setTitle("联系人")
                .setMust(false).setType(ComponentType.INPUT).setCanChange(false)
                .setShowInfo(JsonUtil.get(data, "receive_user"))
                .setValue(JsonUtil.get(data, "receive_user")));

        configs.add(new ComponentConfig().setTitle("联系电话")
                .setType(ComponentType.INPUT).setMust(false).setCanChange(false)
                .setSelectType(SelectType.SUB_PACKAGE_UNIT)
                .setShowInfo(JsonUtil.get(data, "receive_user_phonenum"))
                .setValue(JsonUtil.get(data, "receive_user_phonenum")));

        configs.add(new ComponentConfig().setTitle("申请人")
                .setType(ComponentType.INPUT).setMust(false).setCanChange(false)
                .setShowInfo(JsonUtil.get(data, "apply_user"))
                .setValue(JsonUtil.get(data, "apply_user")));

        // Turns the dictionary entries into the option map used by the payment select.
        final Map<String, String> way = MapConstants.getWeatherMap(projectTypes);

        configs.add(new ComponentConfig()
                .setTitle("付款方式").setKey("payment")
                .setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(way)
                .setShowInfo(JsonUtil.get(data, "payment_name"))
                .setValue(JsonUtil.get(data, "payment")));

        configs.add(new ComponentConfig().setTitle("备注")
                .setMust(false).setCanChange(false).setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(data, "remark"))
                .setValue(JsonUtil.get(data, "remark")));

        return configs;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project_credit;
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Hands saving to the base form's saveNotAttach.
                saveNotAttach();
                break;
        }
    }
}
