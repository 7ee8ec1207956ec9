/*
 * A form row that lets the user pick a value by one of many routes and shows it: opening a chooser
 * activity, a dialog of map entries, a date or time wheel, or a region picker. onClick switches on
 * config.selectType; results arrive through onActivityResult for choosers started for a result,
 * through EventBus messages in onMessage, or through picker callbacks. Most routes end in
 * setValueAndText, which stores the raw object in value and renders the text. getValue turns that
 * object into what the form submits, usually an id. correlationValue holds a value from another
 * row (a project, unit or address) that some choosers need before they open, and events from other
 * rows reset it and clear this row. When type is 1002 the row is display-only and ignores clicks.
 */
package com.rallanix.widget.component.componentimpl;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.bean.Address;
import com.rallanix.bean.BankBean;
import com.rallanix.bean.BusinessCompanyBean;
import com.rallanix.bean.BusinessContactsBean;
import com.rallanix.bean.CarApplyBean;
import com.rallanix.bean.CarInfoBean;
import com.rallanix.bean.CarUseBean;
import com.rallanix.bean.ConstructionUnit;
import com.rallanix.bean.ConstructionUnitProjectBean;
import com.rallanix.bean.Department;
import com.rallanix.bean.DictBean;
import com.rallanix.bean.FinancialBean;
import com.rallanix.bean.GuaranteeBean;
import com.rallanix.bean.Poi;
import com.rallanix.bean.PostBean;
import com.rallanix.bean.ProductType;
import com.rallanix.bean.Project;
import com.rallanix.bean.ProjectGroup;
import com.rallanix.bean.ProjectPlanBean;
import com.rallanix.bean.ProjectRoleBean;
import com.rallanix.bean.ProjectTrancsHistoryBean;
import com.rallanix.bean.ProjectType;
import com.rallanix.bean.QualityProjectBean;
import com.rallanix.bean.RoleBean;
import com.rallanix.bean.SelectContractBean;
import com.rallanix.bean.SelectGroupBean;
import com.rallanix.bean.SelectProblemClassifyBean;
import com.rallanix.bean.User;
import com.rallanix.bean.WorkingDayBean;
import com.rallanix.module.location.SelectAddressActivity;
import com.rallanix.module.oa.contacts.OrganizeStructureActivity;
import com.rallanix.module.oa.contacts.OrganizeStructureSelectSingleDepartmentActivity;
import com.rallanix.module.saas.projectmanage.attendance.SelectGroupActivity;
import com.rallanix.module.saas.projectmanage.createproject.ConstructionUnitListActivity;
import com.rallanix.module.saas.projectmanage.createproject.ProjectTypeListActivity;
import com.rallanix.module.saas.projectmanage.subpackage.SelectContractActivity;
import com.rallanix.module.saas.projectmanage.subpackage.SubPackageUnitListActivity;
import com.rallanix.module.usersys.ProductTypeListActivity;
import com.rallanix.ui.finance.SelectBankActivity;
import com.rallanix.ui.oa.organization.SelectRoleActivity;
import com.rallanix.ui.oa.post.SelectPostActivity;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.DialogUtil;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.utils.eventbus.WeekEvent;
import com.rallanix.widget.auditor.MultipleSelectWorkingDayActivity;
import com.rallanix.widget.auditor.SelectBusinessCompanyActivity;
import com.rallanix.widget.auditor.SelectCarActivity;
import com.rallanix.widget.auditor.SelectCarApplyActivity;
import com.rallanix.widget.auditor.SelectCarUseActivity;
import com.rallanix.widget.auditor.SelectConstructionUnitBusinessActivity;
import com.rallanix.widget.auditor.SelectDataCatalogActivity;
import com.rallanix.widget.auditor.SelectFinancialListActivity;
import com.rallanix.widget.auditor.SelectGuaranteeListActivity;
import com.rallanix.widget.auditor.SelectLegalPersonActivity;
import com.rallanix.widget.auditor.SelectProblemClassifyActivity;
import com.rallanix.widget.auditor.SelectProjectActivity;
import com.rallanix.widget.auditor.SelectProjectConstructionUnitActivity;
import com.rallanix.widget.auditor.SelectProjectPlanActivity;
import com.rallanix.widget.auditor.SelectProjectRoleActivity;
import com.rallanix.widget.auditor.SelectProjectTransHistoryActivity;
import com.rallanix.widget.auditor.SelectQualificationsActivity;
import com.rallanix.widget.auditor.SelectQualityProjectActivity;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ItemUtils;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.component.TextViewUtil;
import com.rallanix.widget.dialog.MapDialogFragment;
import com.rallanix.widget.picker.MyOptionsPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener because the whole root row is the click target that opens the chooser
 * for the configured select type.
 */
public class SelectComponent extends AbsComponentItemView implements View.OnClickListener {

    /**
     * The last address string received through an ADDRESS_SELECT event. The owner-unit choosers
     * forward it as their "data" extra and refuse to open while it is empty.
     */
    public String address;


    /**
     * Every registered row receives every Message, so each branch checks message.what and then
     * config.title to decide whether this row reacts. The subscription is sticky, so the most
     * recent sticky Message posted before this row registered is also delivered when it registers.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessage(@NonNull Message message) {
        if (message.what == EventConstants.ADDRESS_SELECT) {
            // The address row posts getValue() of its string value, for example "11,Name" when a
            // province with pid 11 is picked, so the cast to String holds for posts from
            // initAddressDialog.
            address = (String) message.obj;
            // The owner unit and its project manager were chosen for the previous address, so both
            // rows are emptied when a new address comes in.
            if (config.title.equals("业主单位")) {
                cleanValue();
            }
            if (config.title.equals("业主单位项目经理")) {
                cleanValue();
            }
        }
        if (message.what == EventConstants.SELECT_QUALITY_PROJECT) {
            QualityProjectBean qualityProjectBean = (QualityProjectBean) message.obj;
            if (config.title.equals("关联计划节点") || config.title.equals("责任人")) {
                // A row is cleared only when the project id really changes. Picking the same
                // project again keeps the chosen plan node or person. A null correlationValue
                // counts as a change.
                if (correlationValue == null || !correlationValue.equals(qualityProjectBean.project_id)) {
                    correlationValue = qualityProjectBean.project_id;
                    cleanValue();
                }
            }
        }

        // Results for the product row and the plan-node rows come in through this message. The
        // product and plan-node choosers are opened with startActivity and carry requestCode in
        // their bundle instead of returning through onActivityResult.
        if (message.what == 1002) {
            if (config.title.equals("产品服务")) {
                // The product row stores the message object as both value and text. getValue later
                // returns it whole when it is a ProductType.
                setValueAndText(message.obj, message.obj);
            }
            if (config.title.equals("关联计划节点")) {
                ProjectPlanBean projectPlanBean = (ProjectPlanBean) message.obj;
                // The plan-node row submits the plan's pid, while the whole bean is handed to
                // TextViewUtil for display.
                setValueAndText(projectPlanBean.pid, projectPlanBean);
            }
            if (config.title.equals("责任人")) {
                ProjectPlanBean projectPlanBean = (ProjectPlanBean) message.obj;
                // The same plan message also fills the responsible-person row, using the plan's
                // duty_id, so one plan pick sets both rows.
                setValueAndText(projectPlanBean.duty_id, projectPlanBean);
            }
        }

        if (message.what == EventConstants.SELECT_CONSTRUCTION_UNIT) {
            // correlationValue is replaced in every registered row that receives this event, but
            // only the owner-unit project manager row is cleared. The LEGAL_PERSON chooser then
            // sends this value as company_pid.
            correlationValue = message.obj;
            if (config.title.equals("业主单位项目经理")) {
                cleanValue();
            }
        }
        if (message.what == EventConstants.SELECT_USER) {
            if (config.title.equals("用车部门")) {
                User user = (User) message.obj;
                // The vehicle-department row takes its id and name from the organisation of the
                // user chosen elsewhere.
                setValueAndText(user.getOrg_id(), user.getOrg_name());
            }
        }
        if (message.what == EventConstants.SELECT_CAR_APPLY_CODE) {
            if (config.title.equals("申请车辆")) {
                CarApplyBean carApplyBean = (CarApplyBean) message.obj;
                // Choosing an apply code fills the requested-vehicle row with that application's
                // vehicle id and name.
                setValueAndText(carApplyBean.getVehicle_id(), carApplyBean.getVehicle_name());
            }
        }
        if (message.what == EventConstants.SELECT_CAR_USE) {
            if (config.title.equals("发生人")) {
                CarUseBean carUseBean = (CarUseBean) message.obj;
                // Choosing a car-use record fills this row with the applicant's id and name from
                // that record.
                setValueAndText(carUseBean.getApply_user_id(), carUseBean.getApply_user_name());
            }
        }

    }

    /**
     * value is what getValue later converts for submission, and text is what TextViewUtil renders.
     * setValue runs first so the arrow and clear icons match the new value.
     */
    public void setValueAndText(Object value, Object text) {
        setValue(value);
        TextViewUtil.setTextItem(input, text);
    }

    private OnMapClickListener onMapClickListener;
    private OnSelectedListener onSelectedListener;

    /**
     * Starts as config.correlationValue and is then overwritten by events from other rows.
     * getValue also overwrites it with a user's real name or a department's name.
     */
    public Object correlationValue;//关联值

    private TextView title;
    private TextView input;
    private ImageView image;
    private ImageView clear;


    /**
     * The raw selection: a String (dates, map keys, address strings), a chooser bean, or null.
     * After cleanValue it holds "".
     */
    private Object value;

    /**
     * Every assignment goes through here so the arrow and clear icons stay in step with whether a
     * value is present.
     */
    public void setValue(Object value) {
        this.value = value;
        initNextAndClean();
    }

    /**
     * Clears to the empty string rather than null, so getValue afterwards returns "" through its
     * String branch.
     */
    public void cleanValue() {
        setValue("");
        TextViewUtil.setTextItem(input, "");
    }

    public SelectComponent(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config, int type) {
        super(activity, config, type);
    }

    /**
     * The views must be looked up before setValue(config.value), because initNextAndClean changes
     * the image and clear views. The listeners and correlationValue are copied from config once,
     * here.
     */
    @Override
    protected void init() {
        super.init();
        onMapClickListener = config.onMapClickListener;
        onSelectedListener = config.onSelectedListener;
        correlationValue = config.correlationValue;
        title = rootView.findViewById(R.id.title);
        input = rootView.findViewById(R.id.input);
        image = rootView.findViewById(R.id.image);
        clear = rootView.findViewById(R.id.clear);
        ImageView btExplain = rootView.findViewById(R.id.explain);
        rootView.setOnClickListener(this);
        // The explain button appears only when the config carries explain text.
        if (TextUtil.isNullOrEmply(config.getExplain())) {
            btExplain.setVisibility(View.GONE);
        } else {
            btExplain.setVisibility(View.VISIBLE);
            btExplain.setOnClickListener(v -> showExplain());
        }
        // For type 1002 the row becomes display-only: both icons are hidden, the click listener is
        // removed and the row is disabled. The hint is blanked so isAccordRule's toast does not
        // reuse it.
        if (type == 1002) {
            image.setVisibility(View.GONE);
            clear.setVisibility(View.GONE);
            rootView.setOnClickListener(null);
            rootView.setEnabled(false);
            config.hint = "";
        } else {
            clear.setOnClickListener(v -> cleanValue());
        }
        // Sets only the stored value. The visible text comes separately from config.showInfo
        // below.
        setValue(config.value);


        //初始化标题
        ItemUtils.setText(title, config.title, config.isMust, type);
        //初始化输入框
        if (type != 1002) {
            input.setTextIsSelectable(false);
            // Without a configured hint, the hint is a fixed prefix followed by the title.
            // isAccordRule shows the same text when a required row is empty.
            input.setHint(TextUtil.isNullOrEmply(config.hint) ? "请选择" + config.title : config.hint);
        } else {
            // Read-only rows keep their text selectable and show no hint.
            input.setTextIsSelectable(true);
            input.setHint("");
        }
        // The shown text is taken from config.showInfo, not derived from value. onActivityResult
        // writes showInfo back so both stay aligned after a pick.
        TextViewUtil.setTextItem(input, config.showInfo);

        // Only owner-unit rows, single-person rows and rows whose config sets registerEventBus
        // subscribe here. Other rows get no events from onMessage until a product pick registers
        // them.
        if (SelectType.CONSTRUCTION_UNIT.equals(config.selectType)) {
            EventBusUtil.register(this);
        }
        if (SelectType.SINGLE_PERSONAL.equals(config.selectType)) {
            EventBusUtil.register(this);
        }
        if (config.registerEventBus) {
            EventBusUtil.register(this);
        }
    }

    /**
     * Shows the arrow while the row is empty and the clear button once it has a value. Read-only
     * rows return early because init already hid both icons.
     */
    private void initNextAndClean() {
        if (type == 1002) {
            return;
        }
        if (TextUtil.isNullOrEmply(value)) {
            image.setVisibility(View.VISIBLE);
            clear.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.GONE);
            clear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters so the bus stops delivering to, and holding on to, a destroyed row.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.component_select;
    }

    /**
     * @return 获取该控件对应的值
     */
    @Override
    public Object getValue() {
        // Each bean type maps to the field the form submits. A new chooser that returns a
        // different Parcelable needs a branch here, or the row submits null.
        if (value instanceof String) {
            return (String) value;
        } else if (value == null) {
            return null;
        } else if (value instanceof ProjectType) {
            return ((ProjectType) value).getDict_id();
        } else if (value instanceof User ||
                value instanceof Project ||
                value instanceof ProjectRoleBean || value instanceof ConstructionUnit ||
                value instanceof BusinessCompanyBean ||
                value instanceof ProjectGroup ||
                value instanceof ProductType) {
            // For a User, correlationValue is replaced by the real name. Project-scoped person
            // rows with showAdd are excluded, because their correlationValue must keep the project
            // id that onClick sends to the chooser.
            if (value instanceof User && !(SelectType.SINGLE_PERSONAL_PROJECT.equals(config.selectType) && config.showAdd)) {
                correlationValue = ((User) value).getRealName();
            }
            // These bean types are returned whole, not reduced to an id.
            return value;
        } else if (value instanceof Poi) {
            // A map point submits its coordinate.
            return ((Poi) value).getCoord();
        } else if (value instanceof SelectContractBean) {
            return ((SelectContractBean) value).getPid();
        } else if (value instanceof SelectGroupBean) {
            return ((SelectGroupBean) value).getPid();
        } else if (value instanceof Department) {
            // Picking a department also puts its name into correlationValue as a side effect, then
            // submits the org id.
            correlationValue = ((Department) value).getOrg_name();
            return ((Department) value).getOrg_id();
        } else if (value instanceof BankBean) {
            return ((BankBean) value).finance_org_name;
        } else if (value instanceof PostBean) {
            return ((PostBean) value).group_id;
        } else if (value instanceof RoleBean) {
            return ((RoleBean) value).selectRoldID;
        } else if (value instanceof DictBean) {
            return ((DictBean) value).getDict_id();
        } else if (value instanceof BusinessContactsBean) {
            return ((BusinessContactsBean) value).pid;
        } else if (value instanceof GuaranteeBean) {
            return ((GuaranteeBean) value).pid;
        } else if (value instanceof FinancialBean) {
            return ((FinancialBean) value).pid;
        } else if (value instanceof QualityProjectBean) {
            return ((QualityProjectBean) value).project_id;
        } else if (value instanceof ProjectPlanBean) {
            return ((ProjectPlanBean) value).pid;
        } else if (value instanceof SelectProblemClassifyBean) {
            return ((SelectProblemClassifyBean) value).pid;
        } else if (value instanceof ConstructionUnitProjectBean) {
            return ((ConstructionUnitProjectBean) value).getPid();
        } else if (value instanceof WorkingDayBean) {
            return ((WorkingDayBean) value).pid;
        } else if (value instanceof CarInfoBean) {
            return ((CarInfoBean) value).getPid();
        } else if (value instanceof CarApplyBean) {
            return ((CarApplyBean) value).getPid();
        } else if (value instanceof CarUseBean) {
            return ((CarUseBean) value).getPid();
        } else if (value instanceof ProjectTrancsHistoryBean) {
            return ((ProjectTrancsHistoryBean) value).getPid();
        } else {
            // Any other type is submitted as null.
            return null;
        }
    }

    @Override
    public boolean isAccordRule() {
        // A required row with no value shows the hint as a toast and turns the hint red. The red
        // colour is not reset here when a value is later chosen.
        if (config.isMust && ItemUtils.isNullOrEmply(value)) {
            ToastUtil.show(activity, TextUtil.isNullOrEmply(config.hint) ? "请选择" + config.title : config.hint);
            input.setHintTextColor(activity.getResources().getColor(R.color.colorRed));
            return false;
        }
        return true;
    }


    /**
     * 处理选择页面的返回结果
     *
     * @param resultRequestCode
     * @param resultCode
     * @param intent
     */
    @Override
    public void onActivityResult(int resultRequestCode, int resultCode, Intent intent) {
        super.onActivityResult(resultRequestCode, resultCode, intent);
        // Rows forward results for every request, so requestCode tells this row's chooser apart.
        // Cancelled results and results without an intent leave the current value unchanged.
        if (resultRequestCode != requestCode || resultCode != Activity.RESULT_OK || null == intent) {
            return;
        }
        // Choosers must return their pick as a Parcelable under "data". Its class decides which
        // getValue branch applies.
        Parcelable v = intent.getParcelableExtra("data");
        setValueAndText(v, v);
        // The text is rendered again so the result of setTextItem can be saved into
        // config.showInfo, which init reads back if the row is rebuilt from the same config.
        config.setShowInfo(TextViewUtil.setTextItem(input, v));
        if (onSelectedListener != null) {
            // The listener receives the raw Parcelable, not the converted getValue result.
            onSelectedListener.onSelected(v);
        }
    }

    //===================================如果点击事件特别多要考虑代码优化===================================
    //===================================如果点击事件特别多要考虑代码优化===================================
    //===================================如果点击事件特别多要考虑代码优化===================================

    @Override
    public void onClick(View v) {
        Intent intent;
        // config.selectType must be set, since a switch on a null enum throws
        // NullPointerException. Types without a case do nothing on click.
        switch (config.selectType) {
            case SINGLE_PERSONAL:
                //选择个人
                intent = new Intent(activity, OrganizeStructureActivity.class);
                intent.putExtra("data", 1);
                startActivityForResult(intent, requestCode);
                break;
            case SINGLE_PERSONAL_PROJECT:
                //选择个人
                intent = new Intent(activity, OrganizeStructureActivity.class);
                intent.putExtra("data", 4);
                intent.putExtra("fromProjectOther", config.showAdd);
                // With showAdd the chooser is opened for one project, whose id must already be in
                // correlationValue. Otherwise a toast asks for the project first and nothing
                // opens.
                if (config.showAdd) {
                    if (TextUtil.isNullOrEmply(correlationValue)) {
                        ToastUtil.show(activity, "请先选择项目");
                        return;
                    }
                    intent.putExtra("project_id", correlationValue.toString());
                }
                startActivityForResult(intent, requestCode);
                break;
            case SINGLE_DARPMENT:
                //选择部门
                intent = new Intent(activity, OrganizeStructureSelectSingleDepartmentActivity.class);
                intent.putExtra("data", 2);
                startActivityForResult(intent, requestCode);
                break;
            case COORD:
                //地图戳节点
                intent = new Intent(activity, SelectAddressActivity.class);
                // An existing Poi is passed so the address screen opens at the current point. A
                // String value from config is not passed.
                if (!TextUtil.isNullOrEmply(value)) {
                    if (value instanceof Poi) {
                        intent.putExtra("data", (Poi) value);
                    }
                }
                startActivityForResult(intent, requestCode);
                break;
            case PRO_INFORMATION_TYPE:
                //项目信息类型 列表
                startActivityForResult(ProjectTypeListActivity.class, requestCode);
                break;
            case DATE:
                //日期
                showDate();
                break;
            case ADDRESS:
                //地址
                showAddress();
                break;
            case MAP:
                //点击选择地址的默认控件
                MapDialogFragment fragment = MapDialogFragment.newInstance(config.map);
                // The callback's second argument is ignored. The stored value is the key and the
                // shown text is config.map.get(key), so the map must hold every key the dialog can
                // return.
                fragment.setOnMapClickListener((key, value) -> {
                    setValueAndText(key, config.map.get(key));
                    if (onMapClickListener != null) {
                        onMapClickListener.onMapClick(key, config.map.get(key));
                    }
                });
                fragment.show(activity.getSupportFragmentManager());
                break;
            case CONSTRUCTION_UNIT:
                //选择业主单位
                if (TextUtils.isEmpty(address)) {
                    if (config.correlationValue != null && type == 1001) {
                        address = correlationValue.toString();
                    }
                    if (TextUtils.isEmpty(address)) {
                        ToastUtil.show(activity, "请先选择地址");
                        return;
                    }
                }
                intent = new Intent(activity, ConstructionUnitListActivity.class);
                intent.putExtra("data", address);
                startActivityForResult(intent, requestCode);
                break;
            case PROJECT_UNIT:
                //选择施工单位
                startActivityForResult(SelectProjectConstructionUnitActivity.class, requestCode);
                break;
            case CONSTRUCTION_UNIT_BUSINESS:
                //选择业主单位(业务)
                if (TextUtils.isEmpty(address)) {
                    if (config.correlationValue != null && type == 1001) {
                        address = correlationValue.toString();
                    }
                    if (TextUtils.isEmpty(address)) {
                        ToastUtil.show(activity, "请先选择地址");
                        return;
                    }
                }
                intent = new Intent(activity, SelectConstructionUnitBusinessActivity.class);
                intent.putExtra("data", address);
                startActivityForResult(intent, requestCode);
                break;
            case PRODUCT_TYPE:
                //选择产品
                intent = new Intent(activity, ProductTypeListActivity.class);
                // The product chooser gets this row's requestCode and the previous product's data
                // JSON. It is started without a result, so the row registers on the bus and the
                // pick comes back through onMessage.
                Bundle bundle = new Bundle();
                bundle.putInt("requestCode", requestCode);
                if (!TextUtil.isNullOrEmply(getValue()) && getValue() instanceof ProductType) {
                    bundle.putString("json", ((ProductType) getValue()).getDatas());
                }
                intent.putExtras(bundle);
                EventBusUtil.register(this);
                startActivity(intent);
                break;
            case PROJECT:
                //选择项目
                startActivityForResult(SelectProjectActivity.class, requestCode);
                break;
            case SUB_PACKAGE_UNIT:
                //选择分包单位
                startActivityForResult(SubPackageUnitListActivity.class, requestCode);
                break;
            case SUB_DEDUCTION:
                //分包拔款
                startActivityForResult(SelectContractActivity.class, requestCode);
                break;
            case GROUP:
                //选择班组
                startActivityForResult(SelectGroupActivity.class, requestCode);
                break;
            case MAP_ADDRESS:
                //选择地点
                startActivityForResult(SelectAddressActivity.class, requestCode);
                break;
            case TIME:
                //日期
                showTime();
                break;
            case DATE_YM:
                //日期
                showTimeYM();
                break;
            case DATE_Y:
                //日期
                showTime_Y();
                break;
            case DATE_HM:
                //日期
                showTime_HM();
                break;
            case BANK:
                //银行
                intent = new Intent(activity, SelectBankActivity.class);
                intent.putExtra("COUNTY", config.getCounty());
                startActivityForResult(intent, requestCode);
                break;
            case POST:
                //岗位选择
                startActivityForResult(SelectPostActivity.class, requestCode);
                break;
            case ROLE:
                //角色选择
                intent = new Intent(activity, SelectRoleActivity.class);
                // The current value is sent as a string so the role screen can show the existing
                // selection.
                intent.putExtra("data", getValue().toString());
                startActivityForResult(intent, requestCode);
                break;
            case PROJECT_ROLE:
                //项目角色选择
                startActivityForResult(SelectProjectRoleActivity.class, requestCode);
                break;
            case BUSINESS_COMPANY:
                //业主单位
                startActivityForResult(SelectBusinessCompanyActivity.class, requestCode);
                break;
            case QUALIFICATIONS:
                //资质
                startActivityForResult(SelectQualificationsActivity.class, requestCode);
                break;
            case LEGAL_PERSON:
                //联系人
                if (config.title.equals("业主单位项目经理")) {
                    if (TextUtil.isNullOrEmply(correlationValue)) {
                        ToastUtil.show("请先选择业主单位");
                        return;
                    }
                }
                intent = new Intent(activity, SelectLegalPersonActivity.class);
                Bundle legalPersonBundle = new Bundle();
                // correlationValue becomes the company_pid, and config.county is passed under the
                // "isBusi" key.
                legalPersonBundle.putString("company_pid", correlationValue.toString());
                legalPersonBundle.putString("isBusi", config.county);
                intent.putExtras(legalPersonBundle);
                startActivityForResult(requestCode, intent);
                break;
            case BUSINESS_FINANCE:
                //业务财务信息
                startActivityForResult(SelectFinancialListActivity.class, requestCode);
                break;
            case BUSINESS_GUARANTEE:
                //业务保函信息
                startActivityForResult(SelectGuaranteeListActivity.class, requestCode);
                break;
            case QUALITY_PROJECT:
                //项目质量
                startActivityForResult(SelectQualityProjectActivity.class, requestCode);
                break;
            case PROJECT_PLAN:
                //关联计划节点
                if (TextUtil.isNullOrEmply(correlationValue)) {
                    ToastUtil.show(activity, "请先选择项目");
                    return;
                }
                intent = new Intent(activity, SelectProjectPlanActivity.class);
                Bundle planBundle = new Bundle();
                planBundle.putInt("requestCode", requestCode);
                planBundle.putString("project_id", correlationValue.toString());
                // The current plan id and displayed name are passed so the chooser can show the
                // existing choice. The result returns through onMessage because this is not
                // started for a result.
                planBundle.putString("plan_id", getValue().toString());
                planBundle.putString("plan_name", input.getText().toString().trim());
                planBundle.putString("title", "计划节点");
                intent.putExtras(planBundle);
                startActivity(intent);
                break;
            case PROBLEM_CLASSIFY:
                //问题分类
                startActivityForResult(SelectProblemClassifyActivity.class, requestCode);
                break;
            case DATA_CATALOG:
                //资料目录
                startActivityForResult(SelectDataCatalogActivity.class, requestCode);
                break;
            case MULTIPLE_WORKING_DAY:
                //多选工作日
                intent = new Intent(activity, MultipleSelectWorkingDayActivity.class);
                Bundle workingDayBundle = new Bundle();
                // The current working-day value is sent as a string so the multi-select screen can
                // start from it.
                workingDayBundle.putString("data", getValue().toString());
                intent.putExtras(workingDayBundle);
                startActivityForResult(intent, requestCode);
                break;
            case CAR:
                //选择车辆
                startActivityForResult(SelectCarActivity.class, requestCode);
                break;
            case CAR_APPLY_CODE:
                //选择申请码
                intent = new Intent(activity, SelectCarApplyActivity.class);
                // The county value from config is reused here as the "pid" extra, as it also is
                // for the car-use chooser.
                intent.putExtra("pid", config.getCounty());
                startActivityForResult(intent, requestCode);
                break;
            case CAR_USE:
                //用车申请
                intent = new Intent(activity, SelectCarUseActivity.class);
                intent.putExtra("pid", config.getCounty());
                startActivityForResult(intent, requestCode);
                break;
            case PROJECT_TRANS_HISTORY:
                //交易记录项目
                startActivityForResult(SelectProjectTransHistoryActivity.class, requestCode);
                break;
        }
    }

    /**
     * Called after a map-dialog pick with the chosen key and its mapped text.
     */
    public interface OnMapClickListener {
        void onMapClick(String key, String value);
    }

    /**
     * Called after an activity result with the returned Parcelable.
     */
    public interface OnSelectedListener {
        void onSelected(Object data);
    }


    /**
     * 地址选择
     */
    private MyOptionsPickerView cityDialog;

    /**
     * 地址选择
     */
    private void showAddress() {
        // The keyboard is closed first so it does not cover the picker.
        InputUtil.closeInput(activity);
        initAddressDialog();
        if (cityDialog != null) {
            cityDialog.show();
        }
    }

    /**
     * 初始化地址选择
     */
    private void initAddressDialog() {
        // The dialog is built once and reused, so config.provinces is read only on the first open.
        if (cityDialog == null) {
            cityDialog = DialogUtil.getCityDialog(config.provinces, activity, (province) -> {
                // The value becomes the province pid, a comma and the province text, for example
                // "11,Name". It is then posted as ADDRESS_SELECT so owner-unit rows pick up the
                // new address and clear stale choices.
                setValueAndText(province.getPid() + "," + province.toString(), province);
                EventBusUtil.post(EventConstants.ADDRESS_SELECT, getValue());
            });
        }
    }

    private void initChooseCity() {
        ChooseCityUtil cityUtil = new ChooseCityUtil();
        if (config.provinces != null) {
            // Builds a three-level region chooser only when provinces are configured.
            cityUtil.createDialog(activity, config.provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] position, String[] cityId) {
                    LogUtil.f(cityId[0] + cityId[1] + cityId[2]);
                    String address = Address.toString(position[0], position[1], position[2]);
                    LogUtil.f(address);
                    Address a = new Address();
                    a.setAddress(address);
                    // The value is the pid that Address builds from the three region ids, and the
                    // text is the joined region names.
                    setValueAndText(Address.getPid(cityId[0], cityId[1], cityId[2]), address);
                    EventBusUtil.post(EventConstants.ADDRESS_SELECT, getValue());
                }

                @Override
                public void cancel() {
                    // Cancelling clears this row and still posts the now empty value, so dependent
                    // rows clear too.
                    cleanValue();
                    EventBusUtil.post(EventConstants.ADDRESS_SELECT, getValue());
                }
            });
        }
    }


    /**
     * 日期选择
     */
    DatePickerDialog datePickerDialog;

    private void showDate() {
        InputUtil.closeInput(activity);
        // initData must run before show, because it creates the dialog on first use.
        initData();
        datePickerDialog.show();
    }

    /**
     * 初始化日期选择框
     */
    private void initData() {
        // Created once. Its starting date is the day the dialog was first built.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
                String msg = DateUtil.ymdToString(year, month, dayOfMonth);
                setValueAndText(msg, msg);
                Date date = DateUtil.formatDate(msg, "yyyy-MM-dd");
                // "EEEE" gives the full weekday name for the chosen date in the default locale.
                SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE");
                String week = simpleDateformat.format(date);
                // Posted as sticky so a subscriber that registers later still receives the last
                // chosen weekday.
                EventBus.getDefault().postSticky(new WeekEvent(week));
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * 日期--时间
     */
    private void showTime() {
        InputUtil.closeInput(activity);
        initTimeHMPickerView();
        // The picker is rebuilt on every open, so it always starts at the current moment.
        timeHMPickerView.show();
    }

    /**
     * 初始化时间选择器---时间
     */
    private TimePickerView timeHMPickerView;

    private void initTimeHMPickerView() {
        Calendar selectedDate = Calendar.getInstance();
        timeHMPickerView = new TimePickerBuilder(activity, (date, v) -> {
            String msg = DateUtil.formatDate(date, "yyyy-MM-dd HH:mm");
            setValueAndText(msg, msg);
        })
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
    }

    /**
     * 日期--时间
     */
    private void showTimeYM() {
        InputUtil.closeInput(activity);
        // Only the year and month wheels are shown.
        boolean[] bools = new boolean[]{true, true, false, false, false, false};
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from January 1 2010 to February 1
        // 2050. Other fields keep the current time of day.
        startDate.set(2010, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 1, 1);
        String format = "yyyy-MM";
        initTimePickerView(bools, format, selectedDate, startDate, endDate);
        timeYMPickerView.show();
    }

    private TimePickerView timeYMPickerView;

    /**
     * 初始化时间选择器---时间
     *
     * @param bools
     * @param selectedDate
     * @param startDate
     * @param endDate
     * @param format
     */
    private void initTimePickerView(boolean[] bools, String format, Calendar selectedDate, Calendar startDate, Calendar endDate) {
        // The format is captured by the callback, so the chosen date is written with whatever
        // pattern the caller passed, here "yyyy-MM".
        timeYMPickerView = new TimePickerBuilder(activity, (date, v) -> {
            String msg = DateUtil.formatDate(date, format);
            setValueAndText(msg, msg);
        })
                .setDate(selectedDate)
                .setType(bools)
                .setRangDate(startDate, endDate)
                .build();
    }

    /**
     * 日期--时间
     */
    private void showTime_Y() {
        InputUtil.closeInput(activity);
        initTimePickerView_Y();
        timePickerView_Y.show();
    }

    private TimePickerView timePickerView_Y;

    /**
     * 初始化时间选择器---时间
     */
    private void initTimePickerView_Y() {
        Calendar selectedDate = Calendar.getInstance();
        // Year-only wheel, rebuilt on each open from the current date, and the result is formatted
        // as "yyyy".
        timePickerView_Y = new TimePickerBuilder(activity, (date, v) -> {
            String msg = DateUtil.formatDate(date, "yyyy");
            setValueAndText(msg, msg);
        })
                .setDate(selectedDate)
                .setType(new boolean[]{true, false, false, false, false, false})
                .build();
    }

    /**
     * 日期--时间
     */
    private void showTime_HM() {
        InputUtil.closeInput(activity);
        initTimePickerView_HM();
        timePickerView_HM.show();
    }

    private TimePickerView timePickerView_HM;

    /**
     * 初始化时间选择器---时间
     */
    private void initTimePickerView_HM() {
        Calendar selectedDate = Calendar.getInstance();
        // Hour and minute wheels only. "HH:mm" gives 24-hour text such as "09:05".
        timePickerView_HM = new TimePickerBuilder(activity, (date, v) -> {
            String msg = DateUtil.formatDate(date, "HH:mm");
            setValueAndText(msg, msg);
        })
                .setDate(selectedDate)
                .setType(new boolean[]{false, false, false, true, true, false})//依次是年、月、日、时、分、秒来确定时间选择的范围
                .build();
    }
}
