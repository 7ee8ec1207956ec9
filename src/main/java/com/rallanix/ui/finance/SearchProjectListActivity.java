/*
 * Presents an optional filter form (project region, project name, owner organisation) and returns
 * the entered values as result extras. getDetail calls loadOther, which fetches the area list for
 * the company's stored region. dataSuccess parses that list into provinces before calling
 * showView. The region itself arrives through a sticky EventBus message, is kept in address, and
 * save splits it into separate extras.
 */
package com.rallanix.ui.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Province;
import com.rallanix.model.http.ApiUtil;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchProjectListActivity extends FormActivity {
    /**
     * Comma-joined "province,city,county" string from the address event; null until one arrives.
     */
    String address;
    private List<Province> provinces;
     ArrayList<ComponentConfig> componentConfigs;

    @Override
    public void getDetail() {
        loadOther();
    }

    @Override
    public void save() {
        // A null address adds no region extras, and a partial one adds only its leading parts. For
        // example, "A,B" puts province A and city B but no county.
        String[] addresss = (address != null ?address.split(",") : null);
        Intent intent = new Intent();
        if (addresss != null && addresss.length > 0) {
            intent.putExtra("province", addresss[0]);
        }
        if (addresss != null && addresss.length > 1) {
            intent.putExtra("city", addresss[1]);
        }
        if (addresss != null && addresss.length > 2) {
            intent.putExtra("county", addresss[2]);
        }
        // Values are looked up by field key, so project_name and bulid_org_name must match the
        // keys in getComponentConfigs. Each value is cast to String.
        Map<String, Object> params = ApiUtil.toParams(componentItemViews);

        intent.putExtra("project_name", (String)params.get("project_name"));
        intent.putExtra("bulid_org_name", (String)params.get("bulid_org_name"));
        // Returns with result code 1002 rather than RESULT_OK, then closes.
        setResult(1002,intent);
        finish();
    }

    @Override
    public void dataSuccess(int what, String key, JsonElement data) {
        super.dataSuccess(what, key, data);
        switch (what) {
            case TAG_ADDRESS://地区
                // provinces is assigned before showView is called, so configs built after that see
                // the loaded areas.
                provinces = new Gson().fromJson(data, new TypeToken<List<Province>>() {
                }.getType());
                showView();
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadOther() {
        // Scopes the area request to the company region saved in SPUtil; each key defaults to an
        // empty string.
        Map<String, Object> params = MapConstants.getEmptyMap();
        String province = SPUtil.get("KEY_COMPANY_PROVINCE","");
        String city = SPUtil.get("KEY_COMPANY_CITY","");
        String county = SPUtil.get("KEY_COMPANY_COUNTY","");
        params.put("province", province);
        params.put("city", city);
        params.put("county", county);
        presenter.fetchData(TAG_ADDRESS, "area/listAllByAreaId.json", params, false);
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
    protected String getCreatePath() {
        return null;
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getToolbarTitle() {
        return "筛选条件";
    }

    @Override
    protected String getFormName() {
        return "筛选条件";
    }
    @Override
    protected void initParams(Intent bundle) {
        super.initParams(bundle);
        // Forces create mode whatever the intent carries; with no create, update or detail path,
        // this is a blank filter form.
        tag = TAG_CREATE;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Because onMessage is a sticky subscriber, EventBus also delivers the most recent sticky
        // Message right after registration.
        EventBusUtil.register(this);
    }
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message msg) {
        // Only ADDRESS_SELECT updates address; other message codes are ignored.
        if (msg.what == EventConstants.ADDRESS_SELECT) {//从地址选择回来
            this.address = (String) msg.obj;//格式为：省,市,区县
        }
    }
    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getComponentConfigs(jsonObject,provinces);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setTitle("搜索");
        return true;
    }
    /**
     * Builds three optional fields. The region and name fields are preset from jsonObject, and the
     * owner field starts empty. save does not read the region field's value and takes the region
     * from address instead.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject jsonObject,List<Province> provinces) {
        componentConfigs = new ArrayList<>();
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目地区")
                .setKey("custom_address")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.ADDRESS)
                .setProvinces(provinces)
                .setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject,"project_area"))
                .setValue(JsonUtil.getAddressIds(jsonObject))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目名称")
                .setKey("project_name")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setInputType(InputType.DEFAULT)
                .setShowInfo(JsonUtil.get(jsonObject, "project_name"))
                .setValue(JsonUtil.get(jsonObject, "project_name"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("业主单位")
                .setKey("bulid_org_name")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setInputType(InputType.DEFAULT)
        );
        return componentConfigs;
    }
}
