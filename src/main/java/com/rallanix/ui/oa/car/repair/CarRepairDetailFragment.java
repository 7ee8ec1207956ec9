/*
 * Shows a vehicle's info form as the first tab of CarRepairTabActivity. The record is loaded from
 * the getByID detail endpoint, and its components come from FormUtil's car info config together
 * with the base attaches. Create path, update path and form name are all empty strings; the detail
 * URL is the only endpoint this fragment supplies.
 */
package com.rallanix.ui.oa.car.repair;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.app.FormUtil;
import com.rallanix.base.FormFragment;
import com.rallanix.widget.component.ComponentConfig;

import java.util.List;

public class CarRepairDetailFragment extends FormFragment {

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObj) {
        return FormUtil.getCarInfoContactConfigs(jsonObj, attaches, null, null, null);
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "vehiclebasic/getByID.json";
    }

    @Override
    public String getPageTitle() {
        return "车辆信息";
    }
}
