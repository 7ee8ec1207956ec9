/*
 * Change-password form built on FormActivity. getComponentConfigs declares three password inputs:
 * old, new and confirm. The Save menu item checks that the last two match and then calls
 * saveNotAttach. The request goes to the create path with user_id added. Module, form, update and
 * detail settings are empty, so the form depends only on the create path.
 */
package com.rallanix.module.saas.me;

import android.support.annotation.NonNull;
import android.view.MenuItem;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：修改密码</p>
 */
public class ChangePwdActivity extends FormActivity {


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Save always returns true, so the menu event never reaches the superclass even when
        // nothing is saved.
        if (id == R.id.save) { //保存
            // The passwords are compared and the form saved only when tag is 1000 and
            // ClickUtil.isNotFastClick() returns true. Otherwise the press is still consumed.
            if (tag == TAG_CREATE && ClickUtil.isNotFastClick()) {
                // Reads by position from the end, relying on the order in getComponentConfigs:
                // with 3 items, index 2 is confirm and index 1 is the new password.
                String confirmPwd = (String) componentItemViews.get(componentItemViews.size() - 1).getValue();          //"确认密码"
                String newPwd = (String) componentItemViews.get(componentItemViews.size() - 2).getValue();        //"新密码"
                // On a mismatch a toast is shown and the save is skipped.
                if(!confirmPwd.equals(newPwd)){
                    ToastUtil.show(activity,"两次输入的新密码不一致");
                    return true;
                }
                saveNotAttach();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // Ignores its structure for the fields and always returns the same three fixed configs.
        return getComponentConfigs(jsonObject);
    }
    public List<ComponentConfig> getComponentConfigs(JsonObject jsonObject) {
        final List<ComponentConfig> configs = new ArrayList<>();
        ComponentConfig componentConfig = new ComponentConfig()
                .setTitle("旧密码")
                .setKey("old_password")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.PASSWORD)
                ;
        configs.add(componentConfig);
        ComponentConfig newPwd = new ComponentConfig()
                .setTitle("新密码")
                .setKey("newpassword")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.PASSWORD)
                ;
        configs.add(newPwd);
        // Unlike the other two, the confirm field has no key; it is read only for the match check.
        configs.add(new ComponentConfig().setTitle("确认密码").setType(ComponentType.INPUT).setInputType(InputType.PASSWORD));

        return configs;
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "";
    }


    //修改密码
    @Override
    protected String getCreatePath() {
        // Saving from the create tag uses this path.
        return "user/updatePasswordForPhone.json";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }



    //修改密码需要传的参数，user_id
    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // user_id comes from the stored preferences, default empty, and is added after any params
        // the superclass adds.
        params.put("user_id", SPUtil.get("KEY_USER_ID",""));
    }

    @Override
    protected String getToolbarTitle() {
        return "修改密码";
    }
}
