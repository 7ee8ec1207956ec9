/*
 * First step of enterprise sign-up: a four-field personal information form. Its commitCreate does
 * not call the base implementation; instead it hands the entered values on to
 * FillEnterpriseInfoActivity. uploadDeleteFileSuccess stores the attachment id under person_img
 * and calls commitForm. The overridden commitCreate packs every param, plus the stored company id,
 * into a Bundle under the "bundle" extra. The enterprise step copies that bundle back into a map
 * and merges it into its own submission.
 */
package com.rallanix.module.usersys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 填写个人信息界面
 */
public class FillPersonalInformationActivity extends FormActivity {

    private static final String TAG = "FillPersonalInformation";
    private String pid;


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Reads the company id from shared preferences, with an empty default. It is forwarded to
        // the next step as "pid".
        pid = SPUtil.get("key_company_id", "");
    }

    @Override
    protected void commitCreate(Map<String, Object> params) {
        // Every value is cast to String, so each param must be a String or null. "pid" is written
        // first, so a form key with the same name would overwrite it.
        Set<String> keys = params.keySet();
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        for (String key : keys) {
            bundle.putString(key, (String) params.get(key));
        }
        Intent intent = new Intent(activity, FillEnterpriseInfoActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save item is relabelled by mode: "edit" when showing details and "next step" when
        // creating. Any other mode keeps the title from the menu resource.
        if (tag == TAG_DETAIL) {
            menu.findItem(R.id.save).setTitle("编辑");
        } else if (tag == TAG_CREATE) {
            menu.findItem(R.id.save).setTitle("下一步");
        }
        return true;
    }

    @Override
    public void uploadDeleteFileSuccess() {
        // The business card attachment id travels to the next step under person_img.
        params.put("person_img", attach_id);
        commitForm();
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getPersonalInfoComponentConfigs(data, null);
    }


    @NonNull
    public List<ComponentConfig> getPersonalInfoComponentConfigs(JsonObject data, ArrayList<Attach> attachs) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("姓名").setKey("person_name").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "person_name")).setValue(JsonUtil.get(data, "person_name")));
        configs.add(new ComponentConfig().setTitle("职务").setKey("person_post").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "person_post")).setValue(JsonUtil.get(data, "person_post")));
        configs.add(new ComponentConfig().setTitle("邮箱").setKey("person_email").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "person_email")).setValue(JsonUtil.get(data, "person_email")));
        configs.add(new ComponentConfig().setTitle("工作名片").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS));
        return configs;
    }


    @Override
    protected String getModuleName() {
        return "gerenxinxi";
    }

    @Override
    protected String getFormName() {
        return null;
    }

    @Override
    protected String getToolbarTitle() {
        return "填写个人信息";
    }

    @Override
    protected String getUpdatePath() {
        return null;
    }

    @Override
    protected String getCreatePath() {
        return null;
    }

    @Override
    protected String getDetailUrl() {
        return null;
    }
}
