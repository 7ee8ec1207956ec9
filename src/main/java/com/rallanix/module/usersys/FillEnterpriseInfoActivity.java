/*
 * Second step of enterprise sign-up: it collects company details on top of the values passed in
 * from the personal information step and submits both together. On start it copies the incoming
 * "bundle" extra into map and reads the stored company id. loadOther then requests the province
 * list, and showView builds the form only after that list arrives, because the address selector
 * needs the provinces. On submit, the licence attachment id is put into params, map is merged in
 * commitCreate and the request goes to the create path. On success the whole activity stack is
 * replaced by the approval-waiting screen.
 */
package com.rallanix.module.usersys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.app.MapConstants;
import com.rallanix.app.SampleApplicationLike;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.Province;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FillEnterpriseInfoActivity extends FormActivity {


    private static final String TAG = "FillEnterpriseInfoActivity";
    /**
     * Holds the values handed over from the personal step. It is assigned only when the "bundle"
     * extra is present.
     */
    private Map<String, Object> map;
    private List<Province> provinces;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Reads the company id saved in shared preferences. It falls back to an empty string when
        // nothing is stored.
        pid = SPUtil.get("key_company_id", "");
        LogUtil.f("------pid-----" + pid);
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if (bundleExtra != null) {
            Set<String> set = bundleExtra.keySet();
            // Each key of the bundle is copied as it stands, with its original object type. For
            // example, the bundle built by FillPersonalInformationActivity carries "pid" plus
            // person_name, person_post and the other form keys, all as strings.
            map = MapConstants.getEmptyMap();
            for (String s : set) {
                Object o = bundleExtra.get(s);
                map.put(s, o);
            }
        }
    }

    @Override
    protected void loadOther() {
        // The request uses an empty parameter map. Its answer comes back in dataSuccess under
        // TAG_ADDRESS.
        presenter.fetchData(TAG_ADDRESS, "area/listAllByParentId.json", MapConstants.getEmptyMap());//获取省级地址

    }

    @Override
    public void dataSuccess(int tag, String message, JsonElement data) {
        if (tag == TAG_ADDRESS) {
            // A TypeToken is needed because a plain List class would lose the Province element
            // type to erasure. Without it, Gson would not produce Province objects.
            provinces = new Gson().fromJson(data, new TypeToken<List<Province>>() {}.getType());
            // The form is shown only at this point, so getComponentConfig always sees the loaded
            // provinces rather than a null list.
            showView();
        } else if (tag == TAG_CREATE) {//提交成功
            ToastUtil.show(activity, "提交成功");
            // All open activities are finished before the waiting screen starts, so back
            // navigation cannot return to the sign-up forms. finish() then closes this screen as
            // well.
            SampleApplicationLike.finishAllActivity();
            SampleApplicationLike.startActivity(WaitingApprovalActivity.class);
            finish();
        } else {
            super.dataSuccess(tag, message, data);
        }
    }

    @Override
    protected void commitCreate(Map<String, Object> params) {
        // Values from the personal step are merged last. If the same key already exists in params,
        // the personal step's value replaces it.
        params.putAll(map);
        super.commitCreate(params);
    }


    @Override
    public void uploadDeleteFileSuccess() {
        // The uploaded licence is sent under company_license, holding the attachment id, before
        // the form is committed.
        params.put("company_license", attach_id);
        commitForm();
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        // provinces is the list stored by dataSuccess. No existing attachments are passed, because
        // this screen only creates new records.
        return getEnterpriseInfoComponentConfigs(data, null, provinces);
    }


    @NonNull
    public List<ComponentConfig> getEnterpriseInfoComponentConfigs(JsonObject data, ArrayList<Attach> attachs, List<Province> provinces) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("注册资金（万元）").setKey("registered_capital").setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "registered_capital")).setValue(JsonUtil.get(data, "registered_capital")));
        configs.add(new ComponentConfig().setTitle("产品服务").setKey("scope_of_services_id").setType(ComponentType.SELECT).setSelectType(SelectType.PRODUCT_TYPE)
                .setShowInfo(JsonUtil.get(data, "scope_of_services_id")).setValue(JsonUtil.get(data, "scope_of_services_id")));
        configs.add(new ComponentConfig().setTitle("成立年份").setKey("build_year").setType(ComponentType.SELECT).setSelectType(SelectType.DATE_Y)
                .setShowInfo(JsonUtil.get(data, "build_year")).setValue(JsonUtil.get(data, "build_year")));
        configs.add(new ComponentConfig().setTitle("公司法人名字").setKey("legal_person").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "legal_person")).setValue(JsonUtil.get(data, "legal_person")));
        configs.add(new ComponentConfig().setTitle("社会信用代码").setKey("code").setType(ComponentType.INPUT).setInputType(InputType.ID_CARD)
                .setShowInfo(JsonUtil.get(data, "code")).setValue(JsonUtil.get(data, "code")));
        configs.add(new ComponentConfig().setTitle("公司电话").setKey("company_phonenum").setType(ComponentType.INPUT).setInputType(InputType.PHONE)
                .setShowInfo(JsonUtil.get(data, "company_phonenum")).setValue(JsonUtil.get(data, "company_phonenum")));
        configs.add(new ComponentConfig().setTitle("公司所在省市县").setKey("custom_address").setType(ComponentType.SELECT).setSelectType(SelectType.ADDRESS).setProvinces(provinces)
                .setShowInfo(JsonUtil.getAddressIds(data)).setValue(JsonUtil.getAddressIds(data)));
        configs.add(new ComponentConfig().setTitle("公司地址").setKey("company_address").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "company_address")).setValue(JsonUtil.get(data, "company_address")));
        // The business licence is the only entry here that is explicitly marked as required.
        configs.add(new ComponentConfig().setTitle("营业执照").setMust(true).setKey("custom_attach").setType(ComponentType.ATTACHMENTS));
        return configs;
    }


    @Override
    protected String getModuleName() {
        return "qiyexinxi";
    }

    @Override
    protected String getFormName() {
        return "qiyexinxi";
    }

    @Override
    protected String getToolbarTitle() {
        return "填写企业信息";
    }

    @Override
    protected String getUpdatePath() {
        // No update or detail endpoint is given, because this screen only creates records.
        return null;
    }

    @Override
    protected String getCreatePath() {
        return "ecompany/confirmCompany.json";
    }

    @Override
    protected String getDetailUrl() {
        return null;
    }
}
