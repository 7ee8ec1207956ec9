/*
 * Builds and submits a personal-profile form on top of FormActivity. It loads the signed-in user's
 * details, turns them into an ordered list of field configs, and sends edits to the update
 * endpoint. The intent's "tag" extra sets the mode, which decides whether the update request
 * carries user_id and whether the address fields use single- or multi-line input. User and org ids
 * come from SPUtil preferences. The avatar config must stay first in the list, because the update
 * success handler reads the first field view's value as the avatar attachment.
 */
package com.rallanix.module.saas.me;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhihu.matisse.internal.entity.Item;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.AttachObject;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用户信息
 */
public class CreateUserActivity extends FormActivity {

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // Only update requests get user_id, read from the stored preference with an empty-string
        // fallback. Other modes keep whatever the superclass put in.
        if (tag == TAG_UPDATE) {
            params.put("user_id", SPUtil.get("KEY_USER_ID", ""));
        }
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Runs after super.initParams so this value wins. Without a "tag" extra the form opens in
        // detail mode.
        tag = getIntent().getIntExtra("tag", TAG_DETAIL);
    }

    @Override
    protected String getModuleName() {
        return "me_info";
    }

    @Override
    protected String getFormName() {
        return "个人信息";
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    /**
     * 获取详情数据
     */
    @Override
    public void getDetail() {
        // Drops the previous attachment list before refetching, because getComponentConfig passes
        // this field straight to the avatar config.
        attaches = null;
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("org_id", SPUtil.get("key_org_id", ""));
        params.put("user_id", SPUtil.get("KEY_USER_ID", ""));
        // Both ids come from preferences, and the reply returns through the presenter tagged
        // TAG_DETAIL.
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), params);
    }

    @Override
    protected String getUpdatePath() {
        return "user/updateUser.json";
    }

    @Override
    protected String getDetailUrl() {
        return "user/selectByUserIdAndOrgId.json";
    }

    @Override
    public void dataSuccess(int tag, String message, JsonElement element) {
        if (tag == TAG_UPDATE) {
            // Index 0 is the avatar config built first in getComponentConfigs, so this cast
            // depends on that order. Event 1000 carries the first picked item's content URI and is
            // posted only when at least one item exists, before the superclass handles the reply.
            AttachObject attachObject = (AttachObject) componentItemViews.get(0).getValue();
            if (!TextUtil.isNullOrEmply(attachObject.getItems())) {
                EventBusUtil.post(1000, attachObject.getItems().get(0).getContentUri());
            }
        }
        super.dataSuccess(tag, message, element);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject infoObject) {
        return getComponentConfigs(infoObject, attaches);
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject infoObject, List<Attach> attachList) {
        // infoBean stays null if there is no info object or the nested lookup throws. The failure
        // is only logged, and the fields below that read from infoBean then pass null to
        // JsonUtil.get.
        JsonObject infoBean = null;
        try {
            if (infoObject != null) {
                infoBean = infoObject.getAsJsonObject("infoBean");
            }
        } catch (Exception e) {
            LogUtil.f(e.getMessage());
        }
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        componentConfigs.add(new ComponentConfig().setTitle("用户头像").setHint("").setAttachmentSize(1).setMust(false).setKey("custom_attach")
                .setType(ComponentType.HEAD).setAttaches(attachList));
        // Name, phone and email are read from the top-level object, while sex, ID card, QQ and
        // both addresses come from the nested infoBean.
        componentConfigs.add(new ComponentConfig().setTitle("用户姓名").setKey("real_name").setMust(false).setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(infoObject, "real_name")).setValue(JsonUtil.get(infoObject, "real_name")));
        // The raw sex code is kept as the submitted value, while matchGender turns it into the
        // label that is shown.
        componentConfigs.add(new ComponentConfig().setTitle("性别").setKey("sex").setType(ComponentType.SELECT).setSelectType(SelectType.MAP)
                .setMust(false).setMap(MapConstants.getGender()).setShowInfo(MapConstants.matchGender(JsonUtil.get(infoBean, "sex")))
                .setValue(JsonUtil.get(infoBean, "sex")));
        // The phone number is displayed but marked as not changeable.
        componentConfigs.add(new ComponentConfig().setTitle("手机号码").setKey("cellphone").setMust(false).setCanChange(false).setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(infoObject, "cellphone")).setValue(JsonUtil.get(infoObject, "cellphone")));
        componentConfigs.add(new ComponentConfig().setTitle("身份证号码").setKey("identity_card").setMust(false).setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(infoBean, "identity_card")).setValue(JsonUtil.get(infoBean, "identity_card")));
        componentConfigs.add(new ComponentConfig().setTitle("邮箱").setKey("email").setMust(false).setType(ComponentType.INPUT)
                .setInputType(InputType.EMAIL).setShowInfo(JsonUtil.get(infoObject, "email")).setValue(JsonUtil.get(infoObject, "email")));
        componentConfigs.add(new ComponentConfig().setTitle("QQ").setKey("qq").setMust(false).setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(infoBean, "qq")).setValue(JsonUtil.get(infoBean, "qq")));
        componentConfigs.add(new ComponentConfig().setTitle("用户地址").setKey("address").setMust(false).setType(getComponentType())
                .setShowInfo(JsonUtil.get(infoBean, "address")).setValue(JsonUtil.get(infoBean, "address")));
        componentConfigs.add(new ComponentConfig().setTitle("工作地址").setKey("work_address").setMust(false).setType(getComponentType())
                .setShowInfo(JsonUtil.get(infoBean, "work_address")).setValue(JsonUtil.get(infoBean, "work_address")));
        return componentConfigs;
    }

    private ComponentType getComponentType() {
        // Detail mode shows addresses as plain input, and every other mode, update included, uses
        // multi-line input.
        return tag == TAG_DETAIL ? ComponentType.INPUT : ComponentType.MULTI_INPUT;
    }
}
