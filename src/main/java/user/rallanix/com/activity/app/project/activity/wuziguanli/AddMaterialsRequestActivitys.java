/*
 * Builds a material request for one project with up to three product rows and posts it to the
 * server. initView reads the project and the product list from the launching Intent and builds the
 * spinner labels. onClick() then ties each spinner and quantity field to its own MaterialProduct
 * (bean, bean2, bean3), and the click handler shows or hides rows through the tow and three flags.
 * The auditor is picked in SelectStaffSingActivity, whose result fills id. On commit, the active
 * rows are collected into BeanList, checked, and sent by postData, which closes the screen with
 * result 899 when the server answers status 0000.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.SaveMateMaterialBean;
import user.rallanix.com.activity.app.project.bean.SelectByPhIdBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;

/**
 * description  ：新增物资申请
 */
public class  AddMaterialsRequestActivitys extends BaseActivity {
    /**
     * Product row one, which is always part of the submitted list. The first spinner fills its
     * product fields and the first quantity watcher fills its quantity.
     */
    SaveMateMaterialBean.MaterialProduct bean = new SaveMateMaterialBean.MaterialProduct();
    /**
     * Row two. It is sent only while tow is true, and it keeps its last values while the row is
     * hidden.
     */
    SaveMateMaterialBean.MaterialProduct bean2 = new SaveMateMaterialBean.MaterialProduct();
    /**
     * Row three. It is sent only while three is true, and it keeps its last values while the row
     * is hidden.
     */
    SaveMateMaterialBean.MaterialProduct bean3 = new SaveMateMaterialBean.MaterialProduct();
    /**
     * Rebuilt on every commit tap from the rows active at that moment, then handed to postData as
     * the request's product list.
     */
    List<SaveMateMaterialBean.MaterialProduct> BeanList;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.project_manager)
    TextView projectManagers;
    @BindView(R.id.materialTypeName)
    TextView materialTypeName;
    @BindView(R.id.productName)
    Spinner productName;
    @BindView(R.id.specificationModel)
    TextView specificationModel;
    @BindView(R.id.units)
    TextView units;
    @BindView(R.id.budgetQuantity)
    TextView budgetQuantity;
    @BindView(R.id.applyQuantity)
    EditText applyQuantity;
    @BindView(R.id.audit)
    TextView audit;
    @BindView(R.id.tv_add_one)
    TextView tvAddOne;
    @BindView(R.id.tv_add_tow)
    TextView tvAddTow;
    @BindView(R.id.tv_delete_tow)
    TextView tvDeleteTow;
    @BindView(R.id.ll_add_one)
    AutoLinearLayout llAddOne;
    @BindView(R.id.ll_add_three)
    AutoLinearLayout llAddThree;
    @BindView(R.id.ll_product_one)
    AutoLinearLayout llProductOne;
    @BindView(R.id.ll_product_three)
    AutoLinearLayout llProductThree;
    @BindView(R.id.ll_product_tow)
    AutoLinearLayout llProductTow;
    @BindView(R.id.tv_delete_three)
    TextView tvDeleteThree;
    @BindView(R.id.tv_add_three)
    TextView tvAddThree;
    @BindView(R.id.ll_add_tow)
    AutoLinearLayout llAddTow;
    @BindView(R.id.ll_delete_tow)
    AutoLinearLayout llDeleteTow;
    @BindView(R.id.ll_delete_three)
    AutoLinearLayout llDeleteThree;
    @BindView(R.id.productName_tow)
    Spinner productNameTow;
    @BindView(R.id.specificationModel_tow)
    TextView specificationModelTow;
    @BindView(R.id.units_tow)
    TextView unitsTow;
    @BindView(R.id.budgetQuantity_tow)
    TextView budgetQuantityTow;
    /**
     * Prices are only displayed. Unlike the other columns, they are not copied into the row's
     * bean.
     */
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.price3)
    TextView price3;
    @BindView(R.id.applyQuantity_tow)
    EditText applyQuantityTow;
    @BindView(R.id.productName_three)
    Spinner productNameThree;
    @BindView(R.id.specificationModel_three)
    TextView specificationModelThree;
    @BindView(R.id.units_three)
    TextView unitsThree;
    @BindView(R.id.budgetQuantity_three)
    TextView budgetQuantityThree;
    @BindView(R.id.applyQuantity_three)
    EditText applyQuantityThree;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.shenqingren)
    TextView shenqingren;

    /**
     * Taken from the Intent extra, or -1 when the extra is missing. It is sent as projId.
     */
    private int projectId;
    /**
     * Staff id of the chosen auditor. A value of 0 means none has been chosen yet, and commit is
     * blocked. Inside the spinner listeners this field is shadowed by their id parameter.
     */
    int id;
    private String projectManager;
    private String projectTitle;
    /**
     * True while row two is shown. It decides whether bean2 is submitted and which add button
     * appears after a delete.
     */
    boolean tow;
    /**
     * True while row three is shown. It decides whether bean3 is submitted and which add button
     * appears after a delete.
     */
    boolean three;
    /**
     * Static, so one value is shared by every instance of this activity. Each initView overwrites
     * it, and the spinner listeners copy it into the row beans.
     */
    static String materialTypeId;
    //商品列表
    ArrayList<SelectByPhIdBean.ReturnDataBean.FnCostManageBudgetBodiesBean> prodocts;
    //商品列表String
    ArrayList<String> prodoctReturnDataStr;
    /**
     * Holds the last save request so onDestroy can cancel it.
     */
    private Call call;

    /**
     * Wires the three product spinners and the three quantity fields. Spinner setup needs prodocts
     * and its label list, which initView fills, so it must run after initView. When the list is
     * absent or empty the spinners get no labels or listeners, but the quantity watchers are still
     * added.
     */
    @Override
    protected void onClick() {
        if (prodocts != null && prodocts.size() > 0 && prodoctReturnDataStr != null && prodoctReturnDataStr.size() > 0) {
            Utils.setDefaultSpinner(mContext, productName, prodoctReturnDataStr);
            productName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the prompt and gives p = -1. Position 3, for example, maps to
                    // prodocts entry 2.
                    int p = position - 1;
                    // The prompt was chosen, so the row is cleared. Commit then sees an empty
                    // productName and refuses the row.
                    if (p == -1) {
                        bean.materialTypeId = materialTypeId;
                        bean.productId = 0;
                        bean.productName = "";
                        bean.specificationModel = "";
                        specificationModel.setText("");
                        bean.units = "";
                        units.setText("");
                        bean.budgetQuantity = 0;
                        budgetQuantity.setText("");
                        price1.setText("");
                        applyQuantity.setText("");
                    } else {
                        bean.materialTypeId = materialTypeId;
                        // bbId becomes productId. The other values are both stored for submission
                        // and shown in the row.
                        bean.productId = prodocts.get(p).bbId;
                        bean.productName = prodocts.get(p).materialTitle;
                        bean.specificationModel = prodocts.get(p).unitType;
                        specificationModel.setText(getContent(prodocts.get(p).unitType));
                        bean.units = prodocts.get(p).measurementUnit;
                        units.setText(getContent(prodocts.get(p).measurementUnit));
                        bean.budgetQuantity = prodocts.get(p).budgetNum;
                        budgetQuantity.setText(prodocts.get(p).budgetNum + "");
                        price1.setText(prodocts.get(p).price + "");
                        // Clearing the quantity fires its watcher with empty text, which resets
                        // bean.applyQuantity to 0. A newly chosen product therefore always needs a
                        // newly typed quantity.
                        applyQuantity.setText("");
                        LogPrint.FT("onItemSelected");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    LogPrint.FT("000000000000");
                }
            });

            // Row two repeats row one's mapping exactly, but writes to bean2 and to its own views.
            Utils.setDefaultSpinner(mContext, productNameTow, prodoctReturnDataStr);
            productNameTow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    int p = position - 1;
                    if (p == -1) {
                        bean2.materialTypeId = materialTypeId;
                        bean2.productId = 0;
                        bean2.productName = "";
                        bean2.specificationModel = "";
                        specificationModelTow.setText("");
                        bean2.units = "";
                        unitsTow.setText("");
                        bean2.budgetQuantity = 0;
                        budgetQuantityTow.setText("");
                        price2.setText("");
                        applyQuantityTow.setText("");
                    } else {
                        bean2.materialTypeId = materialTypeId;
                        bean2.productId = prodocts.get(p).bbId;
                        bean2.productName = prodocts.get(p).materialTitle;
                        bean2.specificationModel = prodocts.get(p).unitType;
                        specificationModelTow.setText(getContent(prodocts.get(p).unitType));
                        bean2.units = prodocts.get(p).measurementUnit;
                        unitsTow.setText(getContent(prodocts.get(p).measurementUnit));
                        bean2.budgetQuantity = prodocts.get(p).budgetNum;
                        budgetQuantityTow.setText(prodocts.get(p).budgetNum + "");
                        price2.setText(prodocts.get(p).price + "");
                        // As in row one, this clear resets bean2.applyQuantity to 0 through the
                        // row two watcher.
                        applyQuantityTow.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    LogPrint.FT("000000000000");
                }
            });

            // Row three repeats the same mapping, writing to bean3 and to its own views.
            Utils.setDefaultSpinner(mContext, productNameThree, prodoctReturnDataStr);
            productNameThree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    int p = position - 1;
                    if (p == -1) {
                        bean3.materialTypeId = materialTypeId;
                        bean3.productId = 0;
                        bean3.productName = "";
                        bean3.specificationModel = "";
                        specificationModelThree.setText("");
                        bean3.units = "";
                        unitsThree.setText("");
                        bean3.budgetQuantity = 0;
                        budgetQuantityThree.setText("");
                        price3.setText("");
                        applyQuantityThree.setText("");
                    } else {
                        bean3.materialTypeId = materialTypeId;
                        bean3.productId = prodocts.get(p).bbId;
                        bean3.productName = prodocts.get(p).materialTitle;
                        bean3.specificationModel = prodocts.get(p).unitType;
                        specificationModelThree.setText(getContent(prodocts.get(p).unitType));
                        bean3.units = prodocts.get(p).measurementUnit;
                        unitsThree.setText(getContent(prodocts.get(p).measurementUnit));
                        bean3.budgetQuantity = prodocts.get(p).budgetNum;
                        budgetQuantityThree.setText(prodocts.get(p).budgetNum + "");
                        price3.setText(prodocts.get(p).price + "");
                        // Resets bean3.applyQuantity to 0 through the row three watcher.
                        applyQuantityThree.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    LogPrint.FT("000000000000");
                }
            });

        }
        // Copies the typed quantity into bean.applyQuantity on every edit. The budget is read back
        // from the row's budget text view and is 0 when no product is chosen, so any quantity then
        // triggers the over-budget warning.
        applyQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    int budget1 = 0;
                    if (!TextUtils.isEmpty(budgetQuantity.getText().toString().trim())) {
                        // This text was set from budgetNum by the spinner listener, so it parses
                        // back to that number.
                        budget1 = Integer.valueOf(budgetQuantity.getText().toString().trim());
                    }
                    int apply;
                    // More than nine characters could overflow an int, so the value is capped.
                    // setText re-enters this watcher with the nine-digit text, which then parses
                    // normally. For example, typing 1234567890 ends as 999999999.
                    if (editable.toString().length() > 9) {
                        apply = 999999999;
                        applyQuantity.setText("999999999");
                        ToastUtils.showToast(mContext, "输入数值过大");
                    } else {
                        apply = Integer.parseInt(editable.toString());
                    }
                    // Exceeding the budget only warns. The quantity is stored either way, and
                    // commit does not compare it with the budget.
                    if (budget1 < apply) {
                        bean.applyQuantity = apply;
                        toast("申请数量大于预算数量");
                    } else {
                        bean.applyQuantity = apply;
                    }
                } else {
                    // An empty field means 0, which commit reports as a missing quantity.
                    bean.applyQuantity = 0;
                }

            }
        });

        // Applies the same cap and budget warning as the first field, writing to bean2 and
        // checking against row two's budget.
        applyQuantityTow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    int budget1 = 0;
                    if (!TextUtils.isEmpty(budgetQuantityTow.getText().toString().trim())) {
                        budget1 = Integer.valueOf(budgetQuantityTow.getText().toString().trim());
                    }
                    int apply;
                    if (editable.toString().length() > 9) {
                        apply = 999999999;
                        applyQuantityTow.setText("999999999");
                        ToastUtils.showToast(mContext, "输入数值过大");
                    } else {
                        apply = Integer.parseInt(editable.toString());
                    }
                    if (budget1 < apply) {
                        bean2.applyQuantity = apply;
                        toast("申请数量大于预算数量");
                    } else {
                        bean2.applyQuantity = apply;
                    }
                } else {
                    bean2.applyQuantity = 0;
                }
            }
        });


        // Applies the same cap and budget warning as the first field, writing to bean3 and
        // checking against row three's budget.
        applyQuantityThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    int budget1 = 0;
                    if (!TextUtils.isEmpty(budgetQuantityThree.getText().toString().trim())) {
                        budget1 = Integer.valueOf(budgetQuantityThree.getText().toString().trim());
                    }
                    int apply;
                    if (editable.toString().length() > 9) {
                        apply = 999999999;
                        applyQuantityThree.setText("999999999");
                        ToastUtils.showToast(mContext, "输入数值过大");
                    } else {
                        apply = Integer.parseInt(editable.toString());
                    }
                    if (budget1 < apply) {
                        bean3.applyQuantity = apply;
                        toast("申请数量大于预算数量");
                    } else {
                        bean3.applyQuantity = apply;
                    }
                } else {
                    bean3.applyQuantity = 0;
                }
            }
        });
    }

    /**
     * Shows the project header and resets the form to row one with its add button, matching tow
     * and three starting false.
     */
    @Override
    protected void initData() {
        projectName.setText(getContent(projectTitle));
        projectManagers.setText(getContent(projectManager));

        llProductOne.setVisibility(View.VISIBLE);
        llAddOne.setVisibility(View.VISIBLE);
        llProductTow.setVisibility(View.GONE);
        llProductThree.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_materials_requests;
    }

    /**
     * Reads the launch extras and builds the spinner labels. Without a product list nothing can be
     * chosen, so the commit button is hidden.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // An int extra falls back to -1 when absent. The string extras may be null, which
        // getContent is given as is.
        projectId = getIntent().getIntExtra("projectId", -1);
        projectManager = getIntent().getStringExtra("projectManager");
        projectTitle = getIntent().getStringExtra("projectTitle");
        title.setText("新增物资申请");
        prodocts = getIntent().getParcelableArrayListExtra("prodoctReturnData");
        materialTypeId = getIntent().getStringExtra("materialTypeId");
        if (prodocts != null) {
            prodoctReturnDataStr = new ArrayList<>();
            prodoctReturnDataStr.add("请选择(必选)");
            for (int i = 0; i < prodocts.size(); i++) {
                // Entries with a null title are skipped, and taken out of prodocts so positions stay aligned.
                if (prodocts.get(i).materialTitle != null) {
                    prodoctReturnDataStr.add(prodocts.get(i).materialTitle);
                } else {
                    // The i-- makes the loop recheck this index, because remove shifts every later
                    // entry one place left.
                    prodocts.remove(i--);
                }
            }
        } else {
            tvCommit.setVisibility(View.GONE);
        }
        // The applicant shown is the logged-in user held by GlobalVariable.
        shenqingren.setText(GlobalVariable.getUserName());
    }

    /**
     * Dispatches the auditor picker and the commit button. It also handles the add and delete
     * buttons, which move between row layouts by toggling the tow and three flags.
     */
    @OnClick({R.id.tv_add_one, R.id.tv_delete_tow, R.id.tv_add_tow, R.id.tv_delete_three, R.id.tv_add_three, R.id.audit,
            R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.audit://审核人
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                // Request code 101 is set here, but onActivityResult matches only on the result
                // code.
                startActivityForResult(intent, 101);
                break;
            //提交
            case R.id.tv_commit:
                // Row one is always included. Rows two and three are included only while their
                // flags are set.
                BeanList = new ArrayList<>();
                BeanList.add(bean);
                if (tow) {
                    BeanList.add(bean2);
                }
                if (three) {
                    BeanList.add(bean3);
                }
                LogPrint.FT("" + BeanList.size());

                // Checks rows in list order and stops at the first gap. The number in the message
                // is the list position, so with row two deleted and row three present, a problem
                // in row three is reported as the 2nd.
                for (int i = 0; i < BeanList.size(); i++) {
                    LogPrint.FT(BeanList.get(i).toString());
                    if (TextUtils.isEmpty(BeanList.get(i).productName)) {
                        toast("你的第" + (i + 1) + "个新增没有选择商品");
                        return;
                    } else if (BeanList.get(i).applyQuantity == 0) {
                        toast("你的第" + (i + 1) + "个新增没有填写申请数量");
                        return;
                    }
                }
                // No auditor has been chosen yet, since id starts at 0 and onActivityResult falls
                // back to 0.
                if (id == 0) {
                    toast("请选择审核人");
                } else {
                    // When NetUtils.isNet returns false, nothing is posted from here.
                    if (NetUtils.isNet(mContext)) {
                        postData();
                    }
                }
                break;
            //新增物资
            case R.id.tv_add_one:
                // The first add button reveals row two and the add button beneath it that opens
                // row three.
                llAddOne.setVisibility(View.GONE);
                llProductTow.setVisibility(View.VISIBLE);
                llAddTow.setVisibility(View.VISIBLE);
                tow = true;
                break;
            //删除物资
            case R.id.tv_delete_tow:
                // If row three is still shown, llAddThree takes the place of the missing row so
                // row two can be added back. Otherwise, row one's add button returns.
                if (three) {
                    llAddThree.setVisibility(View.VISIBLE);
                    llAddOne.setVisibility(View.GONE);
                } else {
                    llAddOne.setVisibility(View.VISIBLE);
                }
                llProductTow.setVisibility(View.GONE);
                // Clearing the flag drops bean2 from the next commit. Its values stay in bean2 if
                // the row is added again.
                tow = false;
                break;


            //新增物资
            case R.id.tv_add_tow:
                // Row two is already shown here, so row three completes the set and both add
                // buttons are hidden.
                llProductThree.setVisibility(View.VISIBLE);
                llAddTow.setVisibility(View.GONE);
                llAddThree.setVisibility(View.GONE);
                three = true;
                break;
            //删除物资
            case R.id.tv_delete_three:
                llProductThree.setVisibility(View.GONE);
                // Falls back to the add button of the last row still shown.
                if (tow) {
                    llAddTow.setVisibility(View.VISIBLE);
                } else {
                    llAddOne.setVisibility(View.VISIBLE);
                }
                three = false;
                break;


            //新增物资
            case R.id.tv_add_three:
                // In this file llAddThree is shown only after row two is deleted while row three
                // stays. Restoring row two here leaves no add button, because all three rows are
                // then shown.
                llAddThree.setVisibility(View.GONE);
                llProductTow.setVisibility(View.VISIBLE);
                llAddTow.setVisibility(View.GONE);
                tow = true;
                break;
        }
    }

    /**
     * Branches on resultCode, not requestCode, and 112 carries the chosen staff id and name. A
     * missing staffId extra leaves id at 0, which commit treats as no auditor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 112:
                this.id = data.getIntExtra("staffId", 0);
                this.audit.setText(data.getStringExtra("staffName"));
                break;
        }
    }

    /**
     * Wraps the collected rows with the token, project id, user id and auditor into one
     * SaveMateMaterialBean and enqueues the save. The auditor id is sent as a string, so id 57
     * becomes "57", and atta is sent empty.
     */
    private void postData() {
        SaveMateMaterialBean progectStatus = new SaveMateMaterialBean();
        //token
        progectStatus.tokenCode = GlobalVariable.getAccessToken();
        //项目id
        progectStatus.projId = projectId;
        //登录用户id
        progectStatus.loginUserId = GlobalVariable.getUserId();
        //附件
        progectStatus.atta = "";
        //审核人ids
        progectStatus.auditUserIds = id + "";
        //新增物资列表
        progectStatus.materialProductList = BeanList;

        // Every callback branch below dismisses this progress bar.
        showProgressBar();
        // Stored in the field so onDestroy can cancel it if the screen closes first.
        call = NetUtils.getRetrofit().create(ProjectApi.class).saveMateMaterial(progectStatus);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {

                            // Only status code 0000 counts as saved. Result 899 tells the caller a
                            // request was added, and then the screen closes.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增成功");
                                setResult(899);
                                finish();
                            } else {
                                // The server's description is shown and logged, and the screen
                                // stays open so the user can retry.
                                toast("新增失败:" + response.body().statusDesc);
                                LogPrint.FT("新增失败:" + response.body().statusDesc);
                            }
                        } else {
                            // There is no status code at all, so whatever description the server
                            // gave is shown.
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    // An HTTP failure and an empty body both end with the generic server error
                    // string.
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });


    }

    /**
     * Cancels a save that is still in flight. The call field stays null until the first post.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }
}
