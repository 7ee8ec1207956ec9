/*
 * Lists the material detail rows of one requisition form. The form id comes from the launching
 * intent and is sent as the JSON filter of the list request. Each returned row is rendered as a
 * name line and a required-quantity line.
 */
package com.rallanix.module.saas.projectmanage.approval;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

/**
 * Describe :材料明细的list
 */
public class ProjectApprovalMaterialListFragment extends FormRecyclerFragment {

    /**
     * Set only in initParams, where an absent extra gives an empty string rather than null.
     */
    String requisition_form_id;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_approval_material_list;
    }

    @Override
    protected String getListPath() {
        return "projectrequisitionformdetail/pageList.json";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("requisition_form_id", requisition_form_id);
        return jsonObject.toString();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        requisition_form_id = intent.getExtras().getString("requisition_form_id", "");
    }

    @Override
    protected String getDeletePath() {
        return "";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        String product_name = JsonUtil.get(data, "product_name");
        String product_model = JsonUtil.get(data, "product_model");
        String product_num = JsonUtil.get(data, "product_num");
        String product_unit = JsonUtil.get(data, "product_unit");
        // The model is added in parentheses only when it is non-empty. For example, name "Pipe"
        // with model "DN50" gives "Pipe(DN50)", and an empty model leaves "Pipe".
        String nameText = product_name;
        if (!TextUtils.isEmpty(product_model)) {
            nameText = product_name + "(" + product_model + ")";
        }
        // The unit follows the number with no space. For example, num "12" with unit "m" gives
        // "需求数量:12m", and with no unit the line is "需求数量:12".
        String moduleText = "需求数量:" + product_num;
        if (!TextUtils.isEmpty(product_unit)) {
            moduleText = "需求数量:" + product_num + product_unit;
        }

        holder.set(R.id.name, nameText)
                .set(R.id.module, moduleText);

    }

}
