/*
 * Builds a form item that shows a list of picked records in a RecyclerView and turns them into a
 * submitted value. init calls showDetail, which picks a bean type, a layout manager and the
 * starting rows from config.type and config data, then creates the adapter. The add controls
 * either append a blank buy-apply row or open a picker activity with the current rows as JSON, and
 * onActivityResult parses the reply back into the adapter. getValue, getValueUserId and
 * getValueUserName read the adapter rows and choose an output format from the class of the first
 * row; isAccordRule uses them to check required items. The adapter field is the shared state
 * behind all of this, and a sticky EventBus message can reset it when the linked business object
 * changes.
 */
package com.rallanix.widget.component.componentimpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BusiTableObjectBean;
import com.rallanix.bean.BusinessCategorySelectBean;
import com.rallanix.bean.BusinessContactsSelectBean;
import com.rallanix.bean.BuySelectBean;
import com.rallanix.bean.CertificateSelectBean;
import com.rallanix.bean.MultipleBean;
import com.rallanix.bean.MultipleCostBudgetBean;
import com.rallanix.bean.MultipleQualityBean;
import com.rallanix.bean.Poi;
import com.rallanix.bean.WorkingAddressBean;
import com.rallanix.bean.WorkingDayBean;
import com.rallanix.bean.WorkingWifiBean;
import com.rallanix.module.location.SelectAddressActivity;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.RecycleViewDivider;
import com.rallanix.widget.auditor.MultipleSelectAdapter;
import com.rallanix.widget.auditor.MultipleSelectBusinessActivity;
import com.rallanix.widget.auditor.MultipleSelectBusinessCategoryActivity;
import com.rallanix.widget.auditor.MultipleSelectBusinessProjectContactActivity;
import com.rallanix.widget.auditor.MultipleSelectCertificateActivity;
import com.rallanix.widget.auditor.MultipleSelectCostBudgetActivity;
import com.rallanix.widget.auditor.MultipleSelectQualityActivity;
import com.rallanix.widget.auditor.MultipleSelectWorkingDayActivity;
import com.rallanix.widget.auditor.MultipleSelectWorkingWifiActivity;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.ItemUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 多选组件
 */
public class MultipleSelectionComponent extends AbsComponentItemView implements View.OnClickListener {

    /**
     * Holds the rows that are shown and submitted. showDetail assigns it only for the config types
     * it handles, so for any other type it stays null, which is why most methods check it before
     * use.
     */
    public MultipleSelectAdapter adapter;

    /**
     * Passes everything to the base class; the int type is later compared with 1000 and 1002 to
     * pick between modes.
     */
    public MultipleSelectionComponent(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config, int type) {
        super(activity, config, type);
    }


    @Override
    protected void init() {
        super.init();
        TextView tvTitle = rootView.findViewById(R.id.title);
        // The title is drawn together with the required marker from config.isMust, and the mode
        // value is passed along too.
        ItemUtils.setText(tvTitle, config.title, config.isMust, type);
        LinearLayout llHeader = rootView.findViewById(R.id.ll_header);
        LinearLayout llAdd = rootView.findViewById(R.id.ll_add);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // showDetail must run before setAdapter because it creates the adapter and may replace the
        // layout manager set above; reversing the two calls would attach a null or earlier
        // adapter.
        showDetail(recyclerView);
        recyclerView.setAdapter(adapter);
        ImageView add = rootView.findViewById(R.id.add);
        add.setOnClickListener(this);
        // With type 1002 the add icon is hidden so no rows can be added, and buy-apply also hides
        // its header. In other modes buy-apply shows the ll_add bar in place of the header, and
        // both add and ll_add are routed to onClick.
        if (type == 1002) {
            add.setVisibility(View.GONE);
            if (config.type == ComponentType.MULTIPLE_BUY_APPLY){
                llHeader.setVisibility(View.GONE);
            }
        } else {
            add.setVisibility(View.VISIBLE);
            if (config.type == ComponentType.MULTIPLE_BUY_APPLY) {
                llHeader.setVisibility(View.GONE);
                llAdd.setVisibility(View.VISIBLE);
                llAdd.setOnClickListener(this);
            }
        }

        // The remove listener is set only when showDetail produced an adapter. The lambda's first
        // parameter hides the field, so this.adapter is named outright; the tapped row is removed
        // by position and the whole list is redrawn.
        if (adapter!=null){
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                this.adapter.getData().remove(position);
                this.adapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * Chooses the layout manager, any divider and the starting rows for config.type, and sets the
     * adapter field; a config type not listed here leaves the adapter unset.
     */
    private void showDetail(RecyclerView recyclerView) {
        switch (config.type) {
            case MULTIPLE_BUY_APPLY:
            case MULTIPLE_CERTIFICATE:
            case MULTIPLE_QUALITY:
            case MULTIPLE_COST_BUDGET:
            case MULTIPLE_MATERIAL_RECEIVER:
                // A non-empty List in config.showInfo becomes the row list as is. Otherwise
                // buy-apply in mode 1000 starts with one blank BuySelectBean so there is a row to
                // fill in, and all other cases pass a null list.
                if (config.showInfo instanceof List && !TextUtil.isNullOrEmply(config.showInfo)) {
                    // The second argument is false only in mode 1002, the same mode in which init
                    // hides the add icon.
                    adapter = new MultipleSelectAdapter((List) config.showInfo, type == 1002 ? false : true);
                } else if (type == 1000 && config.type == ComponentType.MULTIPLE_BUY_APPLY) {
                    List<MultipleBean> beans = new ArrayList<>();
                    beans.add(new BuySelectBean());
                    adapter = new MultipleSelectAdapter(beans, type == 1002 ? false : true);
                } else {
                    adapter = new MultipleSelectAdapter(null, type == 1002 ? false : true);
                }
                break;
            case MULTIPLE_BUSINESS_CONTACTS:
            case MULTIPLE_BUSINESS_PROJECT_CONTACTS:
            case MULTIPLE_BUSINESS_CATEGORY:
                // Both contact types get a five-column grid; category then replaces it with a
                // vertical list, so only the two contact types end up on the grid.
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
                if (config.type==ComponentType.MULTIPLE_BUSINESS_CATEGORY) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                }
                List<MultipleBean> beans = new ArrayList<>();
                // user_name and user_id are parallel comma-separated strings matched by index; for
                // example names "A,B" with ids "7,9" give the rows (A, 7) and (B, 9). The loops
                // run over the names, so ids needs at least as many entries.
                if (!TextUtil.isNullOrEmply(config.user_id) && !TextUtil.isNullOrEmply(config.user_name)) {
                    String[] names = config.user_name.split(",");
                    String[] ids = config.user_id.split(",");
                    if (config.type==ComponentType.MULTIPLE_BUSINESS_CATEGORY) {
                        for (int i = 0; i < names.length; i++) {
                            BusinessCategorySelectBean contactsSelectBean = new BusinessCategorySelectBean();
                            contactsSelectBean.pid = ids[i];
                            contactsSelectBean.material_name = names[i];
                            beans.add(contactsSelectBean);
                        }
                    }else {
                        for (int i = 0; i < names.length; i++) {
                            BusinessContactsSelectBean contactsSelectBean = new BusinessContactsSelectBean();
                            contactsSelectBean.contacts_name = names[i];
                            contactsSelectBean.pid = ids[i];
                            beans.add(contactsSelectBean);
                        }
                    }
                }
                adapter = new MultipleSelectAdapter(beans, type == 1002 ? false : true);
                break;
            case MULTIPLE_WORKING_DAY:
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
                List<MultipleBean> workingDayBeans = new ArrayList<>();
                // Mode 1000 preselects pids "1" to "5" with names looked up in
                // MapConstants.getWorkingDay(). Other modes split the string form of showInfo, so
                // "1,3" gives two rows with pids "1" and "3".
                if (type == 1000) {
                    for (int i = 1; i <= 5; i++) {
                        WorkingDayBean workingDayBean = new WorkingDayBean();
                        workingDayBean.pid = i + "";
                        workingDayBean.name = MapConstants.getWorkingDay().get(i + "");
                        workingDayBeans.add(workingDayBean);
                    }
                } else if (!TextUtil.isNullOrEmply( config.showInfo)) {
                    String s = config.showInfo.toString();
                    String[] s1 = s.split(",");
                    for (int i = 0; i < s1.length; i++) {
                        WorkingDayBean workingDayBean = new WorkingDayBean();
                        workingDayBean.pid = s1[i];
                        workingDayBean.name = MapConstants.getWorkingDay().get(s1[i]);
                        workingDayBeans.add(workingDayBean);
                    }
                }
                adapter = new MultipleSelectAdapter(workingDayBeans, type == 1002 ? false : true);
                break;
            case MULTIPLE_WORKING_WIFI:
                // Draws a divider between wifi rows, indented on the left by dimen_16.
                RecycleViewDivider divider = new RecycleViewDivider(activity, 2);
                divider.setPadding(activity.getResources().getDimensionPixelOffset(R.dimen.dimen_16), 0, 0, 0);
                recyclerView.addItemDecoration(divider);
                List workingWifiBeans = new ArrayList<>();
                // A non-empty showInfo is cast to a Gson JsonArray here, so for this type it must
                // hold one; Gson maps it into WorkingWifiBean rows. The list is left raw so it can
                // go straight to the adapter.
                if (!TextUtil.isNullOrEmply( config.showInfo)) {
                    workingWifiBeans = new Gson().fromJson((JsonArray) config.showInfo, new TypeToken<List<WorkingWifiBean>>() {
                    }.getType());
                }
                adapter = new MultipleSelectAdapter(workingWifiBeans, type == 1002 ? false : true);
                break;
            case MULTIPLE_WORKING_ADDRESS:
                RecycleViewDivider divider2 = new RecycleViewDivider(activity, 2);
                divider2.setPadding(activity.getResources().getDimensionPixelOffset(R.dimen.dimen_16), 0, 0, 0);
                recyclerView.addItemDecoration(divider2);
                List workingAddressBeans = new ArrayList<>();
                // Same pattern as the wifi case, with the JsonArray mapped into WorkingAddressBean
                // rows.
                if (!TextUtil.isNullOrEmply( config.showInfo)) {
                    workingAddressBeans = new Gson().fromJson((JsonArray) config.showInfo, new TypeToken<List<WorkingAddressBean>>() {
                    }.getType());
                }
                adapter = new MultipleSelectAdapter(workingAddressBeans, type == 1002 ? false : true);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.component_multiple;
    }

    /**
     * Both blocks test the same request code. Result code 10010 carries a JSON string under "data"
     * from the list pickers, while Activity.RESULT_OK carries a Poi from the address picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            if (resultCode == 10010 && data != null) {
                String stringExtra = data.getStringExtra("data");
                // Stays null for config types not matched below, such as buy-apply,
                // cost-budget-free cases like material receiver, and working address; that null is
                // what replaceData then receives.
                List list = null;
                if (config.type == ComponentType.MULTIPLE_CERTIFICATE) {
                    list = new Gson().fromJson(stringExtra, new TypeToken<List<CertificateSelectBean>>() {
                    }.getType());
                } else if (config.type == ComponentType.MULTIPLE_QUALITY) {
                    list = new Gson().fromJson(stringExtra, new TypeToken<List<MultipleQualityBean>>() {
                    }.getType());
                } else if (config.type == ComponentType.MULTIPLE_BUSINESS_CONTACTS||config.type == ComponentType.MULTIPLE_BUSINESS_PROJECT_CONTACTS) {
                    list = new Gson().fromJson(stringExtra, new TypeToken<List<BusinessContactsSelectBean>>() {
                    }.getType());
                }  else if (config.type == ComponentType.MULTIPLE_COST_BUDGET) {
                    list = new Gson().fromJson(stringExtra, new TypeToken<List<MultipleCostBudgetBean>>() {
                    }.getType());
                } else if (config.type == ComponentType.MULTIPLE_WORKING_DAY) {
                    list = new Gson().fromJson(stringExtra, new TypeToken<List<WorkingDayBean>>() {
                    }.getType());
                } else if (config.type == ComponentType.MULTIPLE_WORKING_WIFI) {
                    list = new Gson().fromJson(stringExtra, new TypeToken<List<WorkingWifiBean>>() {
                    }.getType());
                } else if (config.type == ComponentType.MULTIPLE_BUSINESS_CATEGORY) {
                    list = new Gson().fromJson(stringExtra, new TypeToken<List<BusinessCategorySelectBean>>() {
                    }.getType());
                }
                // The parsed list replaces all current rows. Since onClick hands the current rows
                // to the picker, the returned list is taken as the full selection rather than an
                // addition.
                if (adapter != null) {
                    adapter.replaceData(list);
                }
            }
        }
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Each address pick appends one row built from the Poi's address and coordinate.
                // showDetail always creates an adapter for this type, so getData is reachable
                // here.
                if (config.type == ComponentType.MULTIPLE_WORKING_ADDRESS) {
                    Poi result = data.getParcelableExtra("data");
                    WorkingAddressBean bean = new WorkingAddressBean();
                    bean.kaoqin_address = result.getLocAddress();
                    bean.kaoqin_coord = result.getCoord();
                    adapter.getData().add(bean);
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * For buy-apply both ll_add and the add icon append a blank BuySelectBean. For other types the
     * add icon opens a picker for config.type and waits for its result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add:
                if (config.type == ComponentType.MULTIPLE_BUY_APPLY) {
                    BuySelectBean beans = new BuySelectBean();
                    adapter.getData().add(beans);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.add:
                if (config.type == ComponentType.MULTIPLE_BUY_APPLY) {
                    BuySelectBean beans = new BuySelectBean();
                    adapter.getData().add(beans);
                    adapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent();

                    Bundle bundle = new Bundle();
                    if (adapter != null) {
                        // The current rows go to the picker as JSON under "data", along with the
                        // showAdd flag from config.
                        bundle.putString("data", new Gson().toJson(adapter.getData()));
                    }
                    bundle.putBoolean("showAdd", config.showAdd);
                    switch (config.type) {
                        case MULTIPLE_CERTIFICATE:
                            intent.setClass(activity, MultipleSelectCertificateActivity.class);
                            break;
                        case MULTIPLE_QUALITY:
                            // correlationValue.toString() is called for quality, cost budget and
                            // both contact types, so config.correlationValue must be set for them
                            // before the add icon is tapped.
                            bundle.putString("project_id", config.correlationValue.toString());
                            intent.setClass(activity, MultipleSelectQualityActivity.class);
                            break;
                        case MULTIPLE_COST_BUDGET:
                            bundle.putString("project_id", config.correlationValue.toString());
                            intent.setClass(activity, MultipleSelectCostBudgetActivity.class);
                            break;
                        case MULTIPLE_BUSINESS_CONTACTS:
                            // Plain contacts send config.county as company_name, while project
                            // contacts send the same field as isBusi; onMessage fills county from
                            // the event's isBusi value.
                            bundle.putString("company_pid", config.correlationValue.toString());
                            bundle.putString("company_name", config.county);
                            intent.setClass(activity, MultipleSelectBusinessActivity.class);
                            break;
                        case MULTIPLE_BUSINESS_PROJECT_CONTACTS:
                            bundle.putString("correlationValue", config.correlationValue.toString());
                            bundle.putString("isBusi", config.county);
                            intent.setClass(activity, MultipleSelectBusinessProjectContactActivity.class);
                            break;
                        case MULTIPLE_BUSINESS_CATEGORY:
                            intent.setClass(activity, MultipleSelectBusinessCategoryActivity.class);
                            break;
                        case MULTIPLE_WORKING_DAY:
                            intent.setClass(activity, MultipleSelectWorkingDayActivity.class);
                            break;
                        case MULTIPLE_WORKING_WIFI:
                            intent.setClass(activity, MultipleSelectWorkingWifiActivity.class);
                            break;
                        case MULTIPLE_WORKING_ADDRESS:
                            intent.setClass(activity, SelectAddressActivity.class);
                            break;
                        // Types without a picker, such as material receiver, return here without
                        // starting any activity.
                        default:
                            return;
                    }
                    intent.putExtras(bundle);
                    // The component's own requestCode is used so that onActivityResult can tell
                    // this reply apart from others.
                    startActivityForResult(intent, this.requestCode);
                }
                break;
        }
    }

    /**
     * Returns null when there is no adapter or no rows. The format is chosen from the first row's
     * class and every row is cast to that class. Certificates, contacts, quality items and working
     * days give their ids joined by commas, for example pids "3" and "8" give "3,8". Cost budget,
     * buy-apply, wifi and address rows give a JSON array of all rows. Any other class, such as
     * BusinessCategorySelectBean, gives an empty string.
     */
    @Override
    public Object getValue() {
        if (adapter == null) return null;
        List<MultipleBean> multipleBeans = adapter.getData();
        if (TextUtil.isNullOrEmply(multipleBeans)) {
            return null;
        }
        MultipleBean multipleBean = multipleBeans.get(0);
        StringBuffer stringBuffer = new StringBuffer();
        if (multipleBean instanceof CertificateSelectBean) {
            for (int i = 0; i < multipleBeans.size(); i++) {
                CertificateSelectBean selectBean = (CertificateSelectBean) multipleBeans.get(i);
                // A certificate row supplies its certification_id, or its pid when
                // certification_id is empty.
                String pid = TextUtil.isNullOrEmply(selectBean.certification_id)?selectBean.pid:selectBean.certification_id;
                if (i == 0) {
                    stringBuffer.append(pid);
                } else {
                    stringBuffer.append(",");
                    stringBuffer.append(pid);
                }
            }
        } else if (multipleBean instanceof BusinessContactsSelectBean) {
            for (int i = 0; i < multipleBeans.size(); i++) {
                BusinessContactsSelectBean selectBean = (BusinessContactsSelectBean) multipleBeans.get(i);
                if (i == 0) {
                    stringBuffer.append(selectBean.pid);
                } else {
                    stringBuffer.append(",");
                    stringBuffer.append(selectBean.pid);
                }
            }
        }else if (multipleBean instanceof MultipleQualityBean) {
            for (int i = 0; i < multipleBeans.size(); i++) {
                MultipleQualityBean selectBean = (MultipleQualityBean) multipleBeans.get(i);
                if (i == 0) {
                    stringBuffer.append(selectBean.pid);
                } else {
                    stringBuffer.append(",");
                    stringBuffer.append(selectBean.pid);
                }
            }
        } else if (multipleBean instanceof MultipleCostBudgetBean || multipleBean instanceof BuySelectBean) {
            // These row types are submitted whole, as JSON, since a single id does not describe
            // them.
            return new Gson().toJson(multipleBeans);
        } else if (multipleBean instanceof WorkingDayBean) {
            for (int i = 0; i < multipleBeans.size(); i++) {
                WorkingDayBean selectBean = (WorkingDayBean) multipleBeans.get(i);
                if (i == 0) {
                    stringBuffer.append(selectBean.pid);
                } else {
                    stringBuffer.append(",");
                    stringBuffer.append(selectBean.pid);
                }
            }
        } else if (multipleBean instanceof WorkingWifiBean || multipleBean instanceof WorkingAddressBean) {
            return new Gson().toJson(multipleBeans);
        }
        return stringBuffer.toString();
    }

    @Override
    public boolean isAccordRule() {
        // Only required components are checked. Buy-apply rows are checked in order and the first
        // gap stops the check: name, then model, then unit, then quantity. The row number in the
        // message is 1-based. Other types pass when getValue (for category, the selected pids) is
        // non-empty, and config.hint
        // replaces the default "请选择" + title message when set.
        if (config.isMust) {
            if (config.type == ComponentType.MULTIPLE_BUY_APPLY) {
                // A missing adapter or an empty list fails with a fixed message before any row is
                // checked; rows of any class other than BuySelectBean are passed over.
                if (adapter == null || TextUtil.isNullOrEmply(adapter.getData())) {
                    ToastUtil.show(activity, "请录入申请清单");
                    return false;
                }
                for (int i = 0; i < adapter.getData().size(); i++) {
                    MultipleBean bean = adapter.getData().get(i);
                    if (bean instanceof BuySelectBean) {
                        BuySelectBean tem = (BuySelectBean) bean;
                        if (TextUtils.isEmpty(tem.getProduct_name())) {
                            ToastUtil.show(activity, "您的第" + (i + 1) + "个商品没有填写名称");
                            return false;
                        } else if (TextUtils.isEmpty(tem.getProduct_model())) {
                            ToastUtil.show(activity, tem.getProduct_name() + "没有填写规格");
                            return false;
                        } else if (TextUtils.isEmpty(tem.getPrict_unit())) {
                            ToastUtil.show(activity, tem.getProduct_name() + "没有填写单位");
                            return false;
                        } else if (TextUtils.isEmpty(tem.getBuy_num())) {
                            ToastUtil.show(activity, tem.getProduct_name() + "没有填写数量");
                            return false;
                        }
                    }
                }
            } else {
                // Category rows fall through every branch of getValue and would give "", so their
                // pids come from getValueUserId instead.
                Object value = config.type == ComponentType.MULTIPLE_BUSINESS_CATEGORY ? getValueUserId() : getValue();
                if (TextUtil.isNullOrEmply(value)) {
                    ToastUtil.show(activity, TextUtil.isNullOrEmply(config.hint) ? "请选择" + config.title : config.hint);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Joins contacts_name for contact rows or material_name for category rows with commas, for
     * example "A" and "B" give "A,B". Certificate rows, and any other first-row class, leave the
     * buffer empty and give "". Returns null when there is no adapter or no rows.
     */
    public String getValueUserName() {
        if (adapter == null) return null;
        List<MultipleBean> multipleBeans = adapter.getData();
        if (TextUtil.isNullOrEmply(multipleBeans)) {
            return null;
        }
        MultipleBean multipleBean = multipleBeans.get(0);
        StringBuffer stringBuffer = new StringBuffer();
        if (multipleBean instanceof CertificateSelectBean) {

        } else if (multipleBean instanceof BusinessContactsSelectBean) {
            for (int i = 0; i < multipleBeans.size(); i++) {
                BusinessContactsSelectBean selectBean = (BusinessContactsSelectBean) multipleBeans.get(i);
                if (i == 0) {
                    stringBuffer.append(selectBean.contacts_name);
                } else {
                    stringBuffer.append(",");
                    stringBuffer.append(selectBean.contacts_name);
                }
            }
        }
        else if (multipleBean instanceof BusinessCategorySelectBean) {
            for (int i = 0; i < multipleBeans.size(); i++) {
                BusinessCategorySelectBean selectBean = (BusinessCategorySelectBean) multipleBeans.get(i);
                if (i == 0) {
                    stringBuffer.append(selectBean.material_name);
                } else {
                    stringBuffer.append(",");
                    stringBuffer.append(selectBean.material_name);
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Joins the pids of contact or category rows in the same order as getValueUserName, so the
     * i-th id lines up with the i-th name. Other row classes give "", and a missing adapter or
     * empty list gives null.
     */
    public String getValueUserId() {
        if (adapter == null) return null;
        List<MultipleBean> multipleBeans = adapter.getData();
        if (TextUtil.isNullOrEmply(multipleBeans)) {
            return null;
        }
        MultipleBean multipleBean = multipleBeans.get(0);
        StringBuffer stringBuffer = new StringBuffer();
        if (multipleBean instanceof CertificateSelectBean) {

        } else if (multipleBean instanceof BusinessContactsSelectBean) {
            for (int i = 0; i < multipleBeans.size(); i++) {
                BusinessContactsSelectBean selectBean = (BusinessContactsSelectBean) multipleBeans.get(i);
                if (i == 0) {
                    stringBuffer.append(selectBean.pid);
                } else {
                    stringBuffer.append(",");
                    stringBuffer.append(selectBean.pid);
                }
            }
        }
        else if (multipleBean instanceof BusinessCategorySelectBean) {
            for (int i = 0; i < multipleBeans.size(); i++) {
                BusinessCategorySelectBean selectBean = (BusinessCategorySelectBean) multipleBeans.get(i);
                if (i == 0) {
                    stringBuffer.append(selectBean.pid);
                } else {
                    stringBuffer.append(",");
                    stringBuffer.append(selectBean.pid);
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * The config key under which the joined names are meant to be stored.
     */
    public String getKeyUserName() {
        return config.key_user_name;
    }

    /**
     * The config key under which the joined ids are meant to be stored.
     */
    public String getKeyUserId() {
        return config.key_user_id;
    }

    /**
     * The subscription is sticky on the main thread, so a message posted before this component was
     * registered still reaches it. Only BUSI_TABLE_OBJECT messages are handled, and only by the
     * component titled "对方人员". That component stores busi_id as correlationValue and isBusi as
     * county, the values onClick sends to the project-contact picker, and clears its rows so that
     * people picked for the earlier object are dropped.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onMessage(@NonNull Message message) {
        super.onMessage(message);
        if (message.what == EventConstants.BUSI_TABLE_OBJECT) {
            if ("对方人员".equals(config.title)) {
                BusiTableObjectBean tableObject = (BusiTableObjectBean) message.obj;
                config.correlationValue = tableObject.busi_id;
                config.county = tableObject.isBusi;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
    }
}
