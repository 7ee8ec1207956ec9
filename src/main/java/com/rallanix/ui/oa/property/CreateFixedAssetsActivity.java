/*
 * Shows the fixed-asset form in three modes chosen by tag: create, update, or read-only detail,
 * backed by the goods/ endpoints. It first loads the asset type dictionary, then builds a
 * thirteen-field form from the record JSON. In create and update, building the form also requests
 * the keeper's departments, and that reply refills the department select. In detail mode, a bottom
 * bar offers edit plus a stock-out or give-back button chosen by the record's state. That button
 * opens a child screen after registering on the event bus, so the child's update event can close
 * this screen.
 */
package com.rallanix.ui.oa.property;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.OrgListBean;
import com.rallanix.bean.ProjectType;
import com.rallanix.bean.User;
import com.rallanix.click.NoMultiClickListener;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.RoundButton;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.component.componentimpl.SelectComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateFixedAssetsActivity extends FormActivity {

    /**
     * Request tag for the department lookup. It must not clash with the other tags that
     * dataSuccess routes on.
     */
    private static final int TAG_LOAD_MAP = 10015;
    /**
     * The department currently chosen for the asset. It is seeded from the record, or from the
     * first org returned by loadMap.
     */
    String dept_id;
    String dept_name;
    /**
     * The record's stored keeper department and keeper name, handed to GiveBackActivity.
     */
    String save_dept;
    String save_name;
    LinearLayout ll_bottom;
    RoundButton btn_edit, btn_in_out;

    String product_name;//物资名称
    /**
     * 1 means the asset can be taken out and 2 that it can be given back. updateViewState sets it
     * and the bottom button reads it.
     */
    int mAssetsState = 0;//固定资产状态
    private List<ProjectType> fixedAssetsType;
    List<OrgListBean> orgListBeans;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Defaults when the extras hold no pid; getExtras returning null would throw here.
        pid = intent.getExtras().getString("pid", "");
    }

    @Override
    protected String getFormName() {
        return "固定资产";
    }

    @Override
    protected String getCreatePath() {
        return "goods/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "goods/getByID.json";
    }

    @Override
    protected String getUpdatePath() {
        return "goods/update.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fixed_assets;
    }

    @Override
    protected String getModuleName() {
        return "CreateFixedAssetsActivity";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ll_bottom = findViewById(R.id.ll_bottom);
        btn_edit = findViewById(R.id.btn_edit);
        btn_in_out = findViewById(R.id.btn_in_out);
        // 新建和编辑时隐藏底部的按钮
        if (tag == TAG_UPDATE) {
            ll_bottom.setVisibility(View.GONE);
        } else if (tag == TAG_CREATE) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            // Any other tag, such as viewing a detail, shows the bar and wires up its buttons.
            ll_bottom.setVisibility(View.VISIBLE);
            btn_edit.setOnClickListener(new NoMultiClickListener() {
                @Override
                public void onNoMultiClick(View v) {
                    editOnclick();
                }
            });
            btn_in_out.setOnClickListener(new NoMultiClickListener() {
                @Override
                public void onNoMultiClick(View v) {
                    // While mAssetsState is still 0, a click does nothing.
                    if (mAssetsState == 1) {//出库操作
                        Bundle bundle = new Bundle();
                        bundle.putInt("update_list_event", updateListEvent);
                        bundle.putString("key_asset_name", product_name);
                        bundle.putString("pid", pid);
                        // Registering before the child opens lets onMessage receive the update
                        // event that closes this form.
                        EventBusUtil.register(activity);
                        create(StockRemovalActivity.class, bundle);
                    } else if (mAssetsState == 2) {//归还
                        Bundle bundle = new Bundle();
                        bundle.putInt("update_list_event", updateListEvent);
                        bundle.putString("key_asset_name", product_name);
                        bundle.putString("key_asset_save_dapt", save_dept);
                        bundle.putString("key_asset_save_name", save_name);
                        bundle.putString("pid", pid);
                        EventBusUtil.register(activity);
                        create(GiveBackActivity.class, bundle);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessage(@NonNull Message msg) {
        super.onMessage(msg);
        // When the event carries updateListEvent, this screen finishes.
        if (msg.what == updateListEvent) {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        if (tag == TAG_DETAIL) {//查看详情的时候隐藏右上角的保存按钮
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // pid is sent only when present, so a create omits it.
        if (!TextUtil.isNullOrEmply(pid)) {
            params.put("pid", pid);
        }
        params.put("product_type", 1); //固定资产
    }

    @Override
    protected void loadOther() {
        //加载固定资产的类型
        Map<String, Object> map = MapConstants.getEmptyMap();
        // A fixed dictionary type id that selects the asset types. The reply arrives in
        // dataSuccess under TAG_DICT.
        map.put("dict_type_id", "8370259a56774a7388bbaf3832335403");
        presenter.fetchData(TAG_DICT, "dict/list.json", map);
    }

    private void loadMap(String user_id) {
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("user_id", user_id);
        // The reply arrives in dataSuccess under TAG_LOAD_MAP.
        presenter.fetchData(TAG_LOAD_MAP, "orguser/orgListByUserIdAndCompanyId.json", map);
    }

    @Override
    public void dataSuccess(int tag, final String msg, JsonElement data) {
        super.dataSuccess(tag, msg, data);
        if (tag == TAG_DICT) {
            // Stores the type list that later becomes the type select's options, then calls
            // showView.
            fixedAssetsType = new Gson().fromJson(data, new TypeToken<List<ProjectType>>() {
            }.getType());
            showView();
        } else if (tag == TAG_LOAD_MAP) {
            orgListBeans = new Gson().fromJson(data, new TypeToken<List<OrgListBean>>() {
            }
                    .getType());
            // The first org becomes the default department. With an empty list, dept_id and
            // dept_name keep their earlier values.
            if (!TextUtil.isNullOrEmply(orgListBeans)) {
                dept_id = orgListBeans.get(0).org_id;
                dept_name = orgListBeans.get(0).org_name;
            }
            // Runs only once the form exists. Index 9 is the keeper department select (0 is the
            // name, 8 the keeper, 9 the department). Adding or moving fields before it in
            // getBusinessComponentConfigs breaks this cast.
            if (componentItemViews != null && componentItemViews.size() > 0) {
                SelectComponent component = (SelectComponent) componentItemViews.get(9);
                component.config.setMap(MapConstants.getOrgMap(orgListBeans));
                // An empty reply clears the select. Otherwise the first org is preselected: with
                // orgs A and B, A is shown.
                if (TextUtil.isNullOrEmply(orgListBeans)) {
                    component.setValueAndText(null, "");
                } else {
                    component.setValueAndText(orgListBeans.get(0).org_id, orgListBeans.get(0)
                            .org_name);
                }
            }
        }
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // Passes the orgListBeans field, which stays null until the first TAG_LOAD_MAP reply.
        return getBusinessComponentConfigs(jsonObject, orgListBeans);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject data, List<OrgListBean>
            orgListBeans) {
        List<ComponentConfig> fixedList = new ArrayList<>();
        // Turns the type list into a map from key to name. The select shows the name that matches
        // the stored type_id.
        Map<String, String> fixedType = MapConstants.getWeatherMap(fixedAssetsType);
        Map<String, String> assetsState = MapConstants.fixedAssetsState();
        product_name = JsonUtil.get(data, "product_name");
        fixedList.add(new ComponentConfig().setTitle("物资名称").setKey("product_name").setType
                (ComponentType.INPUT).setShowInfo(product_name).setValue(product_name));
        fixedList.add(new ComponentConfig().setTitle("类型").setKey("type_id").setMap(fixedType)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP).setShowInfo(fixedType.get
                        (JsonUtil.get(data, "type_id"))).setValue(JsonUtil.get(data,
                        "type_id")));
        fixedList.add(new ComponentConfig().setTitle("规格").setMust(false).setKey
                ("product_model").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get
                (data, "product_model")).setValue(JsonUtil.get(data, "product_model")));
        fixedList.add(new ComponentConfig().setTitle("计量单位").setKey("unit").setMust(false)
                .setType
                        (ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "unit")).setValue(JsonUtil
                .get(data, "unit")));
        fixedList.add(new ComponentConfig().setTitle("价格(元)").setKey("price").setMust(false)
                .setType
                        (ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil
                        .get(data, "price")).setValue(JsonUtil.get(data, "price")));
        fixedList.add(new ComponentConfig().setTitle("当前价值(元)").setKey("current_price").setMust
                (false).setType
                        (ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil
                        .get(data, "current_price")).setValue(JsonUtil.get(data, "current_price")));
        fixedList.add(new ComponentConfig().setTitle("状态").setKey("state").setMust(false)
                .setMap(assetsState).setType(ComponentType.SELECT).setSelectType(SelectType.MAP)
                .setShowInfo(MapConstants.getFixedAssetsState(JsonUtil.get(data,
                        "state"))).setValue(JsonUtil.get(data, "state")));
        // Sets the bottom button from the record's state while the configs are built. This needs
        // btn_in_out, which init looks up.
        updateViewState(JsonUtil.get(data, "state"));
        fixedList.add(new ComponentConfig().setTitle("最新购买时间").setKey
                ("lately_purchase_time").setMust(false).setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "lately_purchase_time"))
                .setValue(JsonUtil.get(data, "lately_purchase_time")));

        String user_id;
        String user_name;
        // On create, the keeper defaults to the logged-in user from SPUtil. Otherwise the keeper
        // and department come from the record and are copied to save_name and save_dept.
        if (tag == TAG_CREATE) {
            user_id = SPUtil.get("KEY_USER_ID", "");
            user_name = SPUtil.get("KEY_USER_REAL_NAME", "");
        } else {
            user_id = JsonUtil.get(data, "user_id");
            user_name = JsonUtil.get(data, "user_name");
            save_name = user_name;
            dept_id = JsonUtil.get(data, "dept_id");
            save_dept = dept_name = JsonUtil.get(data, "dept_name");
        }
        // Only create and update fetch the keeper's departments. Detail mode keeps the record's
        // department as loaded.
        if (tag == TAG_UPDATE) {
            loadMap(JsonUtil.get(data, "user_id"));
        } else if (tag == TAG_CREATE) {
            loadMap(SPUtil.get("KEY_USER_ID", ""));
        }
        final CreateFixedAssetsActivity activity = this;
        fixedList.add(new ComponentConfig().setTitle("保管人").setKey("user_id")
                .setMust(false)
                .setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL)
                .setOnSelectedListener(o -> {
                    LogUtil.w("1111111111");
                    if (o != null && o instanceof User) {
                        LogUtil.w("222222");
                        activity.loadMap(((User) o).getUser_id());
                    }
                }).setCorrelationValue(user_name)
                .setShowInfo(user_name).setValue(user_id));
        fixedList.add(new ComponentConfig().setTitle("保管部门").setKey("dept_id")
                .setMust(false)
                .setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap
                        (MapConstants.getOrgMap(orgListBeans))
                .setOnMapClickListener((key, value) -> activity.dept_name = value).setCorrelationValue(dept_id)
                .setShowInfo(dept_name).setValue(dept_id));
        fixedList.add(new ComponentConfig().setTitle("位置").setMust(false).setKey("position")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get
                        (data, "position")).setValue(JsonUtil.get(data, "position")));
        fixedList.add(new ComponentConfig().setTitle("备注").setKey("remark").setType(ComponentType
                .MULTI_INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data,
                        "remark")));
        fixedList.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType
                (ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return fixedList;
    }

    /**
     * State "1" shows the stock-out button and "2" the give-back button, while "3" and any other
     * value hide it. For example, "2" sets mAssetsState to 2, so a click opens GiveBackActivity.
     */
    private void updateViewState(String num) {
        if ("1".equals(num)) {
            btn_in_out.setVisibility(View.VISIBLE);
            btn_in_out.setText("出库");
            mAssetsState = 1;
        } else if ("2".equals(num)) {
            btn_in_out.setVisibility(View.VISIBLE);
            btn_in_out.setText("归还");
            mAssetsState = 2;
        } else if ("3".equals(num)) {
            btn_in_out.setVisibility(View.GONE);
        } else {
            btn_in_out.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAssetsState = 0;
    }
}
