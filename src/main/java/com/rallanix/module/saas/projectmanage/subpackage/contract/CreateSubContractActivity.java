/*
 * Creates, shows and edits one sub-contract through the base form activity, chaining its setup
 * requests before the form is drawn. Outside detail mode it loads the dictionary kept in payWays,
 * then the one kept in js, then the audit flow entries when a flow_id came in. Each step starts
 * the next whether it succeeds or fails, and only the last step calls the base showView. Once the
 * form is added, watchers on the money and percent inputs keep the derived amount in step. The
 * button-chosen status and flow_id go out with every create or update.
 */
package com.rallanix.module.saas.projectmanage.subpackage.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.FormUtil;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.AuditorMultiBean;
import com.rallanix.bean.DataList;
import com.rallanix.bean.DictBean;
import com.rallanix.bean.MultipleBean;
import com.rallanix.bean.Project;
import com.rallanix.listener.SimpleTextWatcher;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.Arith;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.componentimpl.InputComponent;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class CreateSubContractActivity extends FormActivity {
    /**
     * These hold the last parsed values of the money and percent inputs and are shared by both
     * watchers, so either edit recomputes using the other's current value.
     */
    double contractMoney;
    double percent;
    /**
     * This comes from the intent and is replaced by "0" or "1" on a button press; it drives the
     * menu, the button bar and the last argument of getComponentConfig.
     */
    String data_status;
    String flow_id;
    private List<DictBean> js;
    private List<DictBean> payWays;
    private List<MultipleBean> auditorMultiBeans;
    /**
     * Request tag for the js dictionary; it must differ from TAG_DICT and TAG_LIST because
     * dataSuccess and showError test each tag in separate ifs.
     */
    private final int TAG_JS = 19289;

    @OnClick({R.id.btn_save, R.id.btn_commit})
    public void onViewClicked(View view) {
        // btn_save sets "0" and btn_commit sets "1"; the new value reaches the request through
        // addOtherEditOrCreateParams.
        switch (view.getId()) {
            case R.id.btn_save:
                data_status = "0";
                break;
            case R.id.btn_commit:
                data_status = "1";
        }
        save();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save item is shown, retitled for editing, only on a detail view whose status is "0"
        // or "reject". A read-only project hides it even then.
        if (tag == TAG_DETAIL && ("0".equals(data_status) || "reject".equals(data_status))) {
            menu.findItem(R.id.save).setTitle("编辑");
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        if (com.rallanix.utils.GlobalVariable.getInstance().isRead_only_project()) {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    private void initShowAdd() {
        // The button bar shows for any status other than "1" and "pass". The two checks below hide
        // it again on a detail view or a read-only project, whatever the status.
        if (!"1".equals(data_status) && !"pass".equals(data_status)) {
            findView(R.id.ll_save).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.ll_save).setVisibility(View.GONE);
        }
        if (tag == TAG_DETAIL) {
            findView(R.id.ll_save).setVisibility(View.GONE);
        }
        if (com.rallanix.utils.GlobalVariable.getInstance().isRead_only_project()) {
            findView(R.id.ll_save).setVisibility(View.GONE);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initShowAdd();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        data_status = getIntent().getStringExtra("data_status");
        flow_id = intent.getStringExtra("flow_id");
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("contract_type", "d6b8c440be904f88961c75ed3c301b4c");
        params.put("data_status", data_status);
        // flow_id is sent only when present, so a contract created without an audit flow omits the
        // key.
        if (!TextUtil.isNullOrEmply(flow_id))
            params.put("flow_id", flow_id);
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        bundle.putString("flow_id", flow_id);
    }

    @Override
    protected void loadOther() {
        if (tag != TAG_DETAIL) {
            Map<String, Object> dictParams = MapConstants.getEmptyMap();
            dictParams.put("dict_type_id", "e3273a47bc724b49b5df3988efb6ffc9");
            presenter.fetchData(TAG_DICT, "dict/list.json", dictParams);
        } else {
            super.loadOther();
        }
    }

    private void loadJSType() {
        Map<String, Object> dictParams = MapConstants.getEmptyMap();
        dictParams.put("dict_type_id", "9dcb67fddbe941b08fad935cbdcafbbf");
        presenter.fetchData(TAG_JS, "dict/list.json", dictParams);
    }

    @Override
    public void showError(int errorCode, String code, boolean show, String error) {
        // Errors do not halt setup, because each failing step starts the next. For example, a
        // failed TAG_DICT leaves payWays null but still fetches js, so super.showView is still
        // reached.
        super.showError(errorCode, code, show, error);
        if (errorCode == TAG_DICT) {
            loadJSType();
        }
        if (errorCode == TAG_JS)
            showView();
        if (errorCode == TAG_LIST)
            super.showView();
    }

    @Override
    protected void showView() {
        // With a flow_id, the audit entries load first and the TAG_LIST handlers call
        // super.showView; without one, the form is shown at once.
        if (!TextUtil.isNullOrEmply(flow_id)) {
            loadMulti();
        } else {
            super.showView();
        }
    }

    private void loadMulti() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("draw", 1);
        params.put("start", 0);
        // One page starting at row 0 with length 1000, so at most 1000 audit entries are fetched.
        params.put("length", 1000);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("busi_id", pid);
        jsonObject.addProperty("flow_id", flow_id);
        params.put("jsonParam", jsonObject.toString());
        presenter.fetchData3(TAG_LIST, "flownode/pageListOfCheckOption.json", params, false);
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        // Only a new form is prefilled. Project and department come from the stored project, if
        // any, and company id and name come from preferences, falling back to "". These overwrite
        // any same-named keys already in data.
        if (tag == TAG_CREATE) {
            if (data == null) {
                data = new JsonObject();
            }
            Project project = DBManager.getInstance(activity).queryProject();
            if (project != null) {
                data.addProperty("project_id", project.getPid());
                data.addProperty("project_name", project.getProject_name());
                data.addProperty("depart_id", project.getDepart_id());
                data.addProperty("depart_name", project.getDepart_name());
            }
            data.addProperty("part_a_id", SPUtil.get("key_company_id", ""));
            data.addProperty("part_a_name", SPUtil.get("KEY_COMPANY_NAME", ""));
        }
        // The last argument is true only for a detail view of a contract whose status is "pass".
        return FormUtil.getSubContractComponentConfigs(data, MapConstants.getDictMap(js), MapConstants.getDictMap(payWays), attaches,
                TextUtils.equals(data_status, "pass") && tag == TAG_DETAIL);
    }

    @Override
    public void dataSuccess(int errorCode, String url, JsonElement json) {
        super.dataSuccess(errorCode, url, json);
        if (errorCode == TAG_DICT) {
            payWays = new Gson().fromJson(json, new TypeToken<List<DictBean>>() {
            }.getType());
            loadJSType();
        }
        if (errorCode == TAG_JS) {
            js = new Gson().fromJson(json, new TypeToken<List<DictBean>>() {
            }.getType());
            showView();
        }
        if (errorCode == TAG_LIST) {
            Type usersType = new TypeToken<DataList<AuditorMultiBean>>() {
            }.getType();
            DataList<MultipleBean> dataList = new Gson().fromJson(json, usersType);
            auditorMultiBeans = dataList.getData();
            super.showView();
        }
    }

    @Override
    protected void showadd() {
        // The audit component is added after super.showadd, at the end of componentItemViews, so
        // the indices used below stay valid.
        super.showadd();
        if (!TextUtil.isNullOrEmply(flow_id)) {
            ComponentConfig multi = new ComponentConfig().setTitle("审核流程").setType(ComponentType.AUDITOR_MULTI)
                    .setAuditorMulti(auditorMultiBeans);
            AbsComponentItemView multiItemView = ComponentFactory.getItemView(activity, multi, TAG_CREATE);
            linearLayout.addView(multiItemView.getRootView());
            componentItemViews.add(multiItemView);
        }
        // Positions 5, 14 and 15 depend on the order of configs from
        // FormUtil.getSubContractComponentConfigs. Inserting or removing a config before them
        // breaks these casts or wires up the wrong inputs.
        InputComponent contractMoneyInput = ((InputComponent) componentItemViews.get(5));
        InputComponent percentInput = ((InputComponent) componentItemViews.get(14));
        InputComponent percentMoneyInput = ((InputComponent) componentItemViews.get(15));

        contractMoneyInput.input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Text that does not parse, an empty field included, counts as 0, so clearing
                    // the money input sets the derived amount to 0.
                    contractMoney = Double.valueOf(editable.toString());
                } catch (Exception e) {
                    contractMoney = 0;
                }
                calculation(percentMoneyInput);
            }
        });

        percentInput.input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    percent = Double.valueOf(editable.toString());
                    // A percent above the component's maxValue is stored but skips the
                    // recalculation; non-numeric text resets percent to 0 and does recalculate.
                    if (percent > percentInput.config.maxValue)
                        return;
                } catch (Exception e) {
                    percent = 0;
                }
                calculation(percentMoneyInput);

            }
        });
    }

    private void calculation(InputComponent percentMoneyInput) {
        // The percent becomes a fraction via Arith.div with 4 as its last argument and is then
        // multiplied by the money: money 20000 at percent 5 gives 0.05 and an amount of 1000.
        double percent2 = Arith.div(percent, 100, 4);
        percentMoneyInput.setInputText(String.valueOf(Arith.mul(contractMoney, percent2)));
    }


    @Override
    protected int getLayoutId() {
        // The shared activity_create_project layout must contain ll_save, btn_save and btn_commit
        // for initShowAdd and the click bindings.
        return R.layout.activity_create_project;
    }

    @Override
    protected String getCreatePath() {
        return "projectspendcontract/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "projectspendcontract/getByID.json";
    }

    @Override
    protected String getUpdatePath() {
        return "projectspendcontract/update.json";
    }

    @Override
    protected String getFormName() {
        return "分包合同";
    }

    @Override
    protected String getModuleName() {
        return "sub_contract";
    }
}
