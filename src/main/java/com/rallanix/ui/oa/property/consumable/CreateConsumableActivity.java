package com.rallanix.ui.oa.property.consumable;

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

public class CreateConsumableActivity extends FormActivity {


    /**
     * Request tag for the org-list call, which lets dataSuccess tell that response apart from the
     * dictionary response.
     */
    private static final int TAG_LOAD_MAP = 10015;
    /**
     * Orgs of the currently chosen custodian; the first entry becomes the default department, and
     * it stays null until the first org-list response arrives.
     */
    List<OrgListBean> orgListBeans;
    LinearLayout ll_bottom;
    RoundButton btn_edit;
    RoundButton btn_in_out;
    /**
     * Type dictionary parsed from the dict/list.json response; getBusinessComponentConfigs turns
     * it into the map for the 类型 selector.
     */
    private List<ProjectType> fixedAssetsType;
    /**
     * Taken from the detail JSON while the configs are built, then passed as key_asset_name to the
     * inbound and outbound screens.
     */
    String product_name;
    String save_name;
    String save_dept;
    String dept_name;
    /**
     * Current department selection; an org-list response overwrites it, and so does reading it
     * from the detail JSON.
     */
    String dept_id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fixed_assets;
    }

    @Override
    protected String getModuleName() {
        return "CreateConsumableActivity";
    }

    /**
     * Position of the 保管部门 config in the list built by getBusinessComponentConfigs: 9 in create
     * mode (five base fields, total_num, date, state, custodian) and 11 otherwise, since use_num
     * and product_num are added.
     */
    int num;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        Bundle bundle = intent.getExtras();
        // The parent id is optional; an empty string means no pid is sent with create or update.
        pid = bundle.getString("pid", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (tag == TAG_CREATE) {
            num = 9;
        } else {
            num = 11;
        }
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        btn_edit = (RoundButton) findViewById(R.id.btn_edit);
        btn_in_out = (RoundButton) findViewById(R.id.btn_in_out);

        // Only modes other than create and update show the bottom bar, so the stock buttons exist
        // only while viewing an existing item.
        if (tag == TAG_UPDATE) {
            ll_bottom.setVisibility(View.GONE);
        } else if (tag == TAG_CREATE) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
            btn_edit.setText("入库");
            btn_in_out.setText("出库");
            btn_edit.setOnClickListener(new NoMultiClickListener() {
                @Override
                public void onNoMultiClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("update_list_event", updateListEvent);
                    bundle.putString("key_asset_name", product_name);
                    bundle.putString("pid", pid);
                    // The subscription is registered just before opening the child screen, so
                    // onMessage hears the list-update event that screen posts.
                    EventBusUtil.register(activity);
                    create(ConsumablePutInActivity.class, bundle);
                }
            });
            btn_in_out.setOnClickListener(new NoMultiClickListener() {
                @Override
                public void onNoMultiClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("update_list_event", updateListEvent);
                    bundle.putString("key_asset_name", product_name);
                    bundle.putString("pid", pid);
                    EventBusUtil.register(activity);
                    create(ConsumableStockRemovalActivity.class, bundle);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessage(@NonNull Message message) {
        super.onMessage(message);
        // Closes this detail screen once stock has been changed elsewhere, so stale quantities are
        // not left on display.
        if (message.what == updateListEvent) {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // In detail mode the save item is relabelled 编辑 (edit) instead of save.
        if (tag == TAG_DETAIL) {
            menu.findItem(R.id.save).setTitle("编辑");
        }
        return true;
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> param) {
        // pid is added only when present, while product_type is always sent as 2.
        if (!TextUtil.isNullOrEmply(pid))
            param.put("pid", pid);
        param.put("product_type", 2);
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
    protected String getFormName() {
        return "易耗品";
    }

    @Override
    protected String getUpdatePath() {
        return "goods/update.json";
    }

    @Override
    protected void loadOther() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        // The fixed dictionary type id selects which dictionary lists the consumable types.
        map.put("dict_type_id", "0a036fc20bfd4685b12b7533da67b98c");
        presenter.fetchData(TAG_DICT, "dict/list.json", map);
    }

    /**
     * Fetches the orgs of the given user; dataSuccess handles the reply under TAG_LOAD_MAP, which
     * can come from building the form or from picking a new custodian.
     */
    private void loadMap(String user_id) {
        Map<String, Object> mapSelect = MapConstants.getEmptyMap();
        mapSelect.put("user_id", user_id);
        presenter.fetchData(TAG_LOAD_MAP, "orguser/orgListByUserIdAndCompanyId.json", mapSelect);

    }

    @Override
    public void dataSuccess(int tag, String path, JsonElement result) {
        super.dataSuccess(tag, path, result);
        if (tag == TAG_DICT) {
            Gson gson = new Gson();
            fixedAssetsType = gson.fromJson(result, new TypeToken<List<ProjectType>>() {
            }.getType());
            // The form is shown only after the dictionary is parsed, so the type map is never
            // built from a null list.
            showView();
        } else if (tag == TAG_LOAD_MAP) {
            Gson gson = new Gson();
            orgListBeans = gson.fromJson(result, new TypeToken<List<OrgListBean>>() {
            }.getType());
            // On an empty org list, dept_id and dept_name keep their previous values, but the
            // selector below is still cleared.
            if (!TextUtil.isNullOrEmply(orgListBeans)) {
                dept_id = orgListBeans.get(0).org_id;
                dept_name = orgListBeans.get(0).org_name;
            }
            // When the form views already exist, the department selector at position num is
            // updated in place instead of rebuilding the form. For example, in create mode it
            // replaces the tenth component's map and selects the first org.
            if (componentItemViews != null && componentItemViews.size() > 0) {
                // The cast holds only while position num is the 保管部门 config; adding or removing a
                // config before it requires changing num in init.
                SelectComponent deptSelect = (SelectComponent) componentItemViews.get(num);
                deptSelect.config.setMap(MapConstants.getOrgMap(orgListBeans));
                if (TextUtil.isNullOrEmply(orgListBeans)) {
                    deptSelect.setValueAndText(null, "");
                } else {
                    deptSelect.setValueAndText(orgListBeans.get(0).org_id, orgListBeans.get(0).org_name);
                }
            }
        }
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonElement) {
        // orgListBeans may still be null here on the first build, because the org-list request is
        // only started while these configs are built.
        return getBusinessComponentConfigs(jsonElement, orgListBeans);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject jsonElement, List<OrgListBean> orgListBeans) {
        List<ComponentConfig> configs = new ArrayList<>();
        // Maps type id to type name from the dictionary; an id missing from the dictionary shows a
        // null label.
        Map<String, String> all = MapConstants.getWeatherMap(fixedAssetsType);
        Map<String, String> stateMap = MapConstants.consumableState();
        product_name = JsonUtil.get(jsonElement, "product_name");
        configs.add(new ComponentConfig()
                .setTitle("物资名称")
                .setKey("product_name")
                .setType(ComponentType.INPUT)
                .setShowInfo(product_name)
                .setValue(product_name)
        );
        configs.add(new ComponentConfig()
                .setTitle("类型")
                .setKey("type_id")
                .setMap(all)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setShowInfo(all.get(JsonUtil.get(jsonElement, "type_id")))
                .setValue(JsonUtil.get(jsonElement, "type_id"))
        );
        configs.add(new ComponentConfig()
                .setTitle("规格")
                .setMust(false)
                .setKey("product_model")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonElement, "product_model"))
                .setValue(JsonUtil.get(jsonElement, "product_model"))
        );
        configs.add(new ComponentConfig()
                .setTitle("计量单位")
                .setKey("unit")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonElement, "unit"))
                .setValue(JsonUtil.get(jsonElement, "unit"))
        );

        configs.add(new ComponentConfig()
                .setTitle("单价(元)")
                .setKey("price")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(jsonElement, "price"))
                .setValue(JsonUtil.get(jsonElement, "price"))
        );
        // In create mode the total is typed in, while detail and update only display total, used
        // and remaining stock as text.
        if (tag == TAG_CREATE) {
            configs.add(new ComponentConfig()
                    .setTitle("总数量")
                    .setKey("total_num")
                    .setType(ComponentType.INPUT)
                    .setInputType(InputType.NUMBER)
                    .setShowInfo(JsonUtil.get(jsonElement, "total_num"))
                    .setValue(JsonUtil.get(jsonElement, "total_num"))
            );
        }
        if (tag == TAG_DETAIL || tag == TAG_UPDATE) {
            configs.add(new ComponentConfig()
                    .setTitle("总数量")
                    .setKey("total_num")
                    .setType(ComponentType.TEXT)
                    .setShowInfo(JsonUtil.get(jsonElement, "total_num"))
                    .setValue(JsonUtil.get(jsonElement, "total_num"))
            );
            configs.add(new ComponentConfig()
                    .setTitle("使用量")
                    .setKey("use_num")
                    .setType(ComponentType.TEXT)
                    .setShowInfo(JsonUtil.get(jsonElement, "use_num"))
                    .setValue(JsonUtil.get(jsonElement, "use_num"))
            );
            String product_num = JsonUtil.get(jsonElement, "product_num");
            configs.add(new ComponentConfig()
                    .setTitle("库存量")
                    .setKey("product_num")
                    .setType(ComponentType.TEXT)
                    .setShowInfo(product_num)
                    .setValue(product_num)
            );
            // The remaining stock, not the total, decides whether the outbound button is shown.
            updateViewState(product_num);
        }
        configs.add(new ComponentConfig()
                .setTitle("最新购买时间")
                .setKey("lately_purchase_time")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(jsonElement, "lately_purchase_time"))
                .setValue(JsonUtil.get(jsonElement, "lately_purchase_time"))
        );
        configs.add(new ComponentConfig()
                .setTitle("状态")
                .setKey("state")
                .setMust(false)
                .setMap(stateMap)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setShowInfo(MapConstants.getConsumableState(JsonUtil.get(jsonElement, "state")))
                .setValue(JsonUtil.get(jsonElement, "state"))
        );
        String uid;
        String name;
        // A new item defaults its custodian to the logged-in user; existing items take the
        // custodian and department from the detail JSON.
        if (tag == TAG_CREATE) {
            uid = SPUtil.get("KEY_USER_ID", "");
            name = SPUtil.get("KEY_USER_REAL_NAME", "");
        } else {
            uid = JsonUtil.get(jsonElement, "user_id");
            name = JsonUtil.get(jsonElement, "user_name");

            save_name = name;
            dept_id = JsonUtil.get(jsonElement, "dept_id");
            save_dept = JsonUtil.get(jsonElement, "dept_name");
            dept_name = save_dept;
        }
        // The org list is reloaded only in update and create, the two modes where the department
        // can be chosen; detail mode keeps the department from the JSON.
        if (tag == TAG_UPDATE) {
            String user_id = JsonUtil.get(jsonElement, "user_id");
            loadMap(user_id);
        } else if (tag == TAG_CREATE) {
            String user_id = SPUtil.get("KEY_USER_ID", "");
            loadMap(user_id);
        }
        // The lambda below needs a plain reference to the activity so the chosen department name
        // can be written back into its field.
        CreateConsumableActivity activity = this;
        configs.add(new ComponentConfig()
                .setTitle("保管人")
                .setKey("user_id")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL)
                .setOnSelectedListener(options1 -> {
                    LogUtil.w("1111111111");
                    // Picking a User as custodian reloads that user's orgs, so the department
                    // selector follows the new custodian.
                    if (null != options1 && options1 instanceof User) {
                        LogUtil.w("222222");
                        loadMap(((User) options1).getUser_id());
                    }
                })
                .setCorrelationValue(name)
                .setShowInfo(name)
                .setValue(uid));
        configs.add(new ComponentConfig()
                .setTitle("保管部门")
                .setKey("dept_id")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getOrgMap(orgListBeans))
                .setOnMapClickListener((key, view) -> activity.dept_name = (view))
                .setCorrelationValue(dept_id)
                .setShowInfo(dept_name)
                .setValue(dept_id)
        );
        configs.add(new ComponentConfig()
                .setTitle("位置")
                .setMust(false)
                .setKey("position")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonElement, "position"))
                .setValue(JsonUtil.get(jsonElement, "position"))
        );

        configs.add(new ComponentConfig()
                .setTitle("备注")
                .setKey("remark")
                .setType(ComponentType.MULTI_INPUT)
                .setMust(false)

                .setShowInfo(JsonUtil.get(jsonElement, "remark"))
                .setValue(JsonUtil.get(jsonElement, "remark"))
        );
        // attaches comes from the parent form, so uploaded files are carried into this config.
        configs.add(new ComponentConfig()
                .setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches)
        );
        return configs;
    }

    /**
     * Hides the outbound button when the stock is empty or exactly "0"; any other string,
     * including a negative number, keeps it visible.
     */
    private void updateViewState(String total_num) {
        if (TextUtil.isNullOrEmply(total_num) || "0".equals(total_num)) {
            btn_in_out.setVisibility(View.GONE);
        } else {
            btn_in_out.setVisibility(View.VISIBLE);
        }
    }

}
