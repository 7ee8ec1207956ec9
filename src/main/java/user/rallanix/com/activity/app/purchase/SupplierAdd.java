/*
 * Form for registering a new supplier whose save result feeds back to the supplier list. Submit
 * runs allFieldsFilled, which stops at the first empty or invalid field, then calls
 * Utils.uploadImage. The save request is built in postData, reached through the doPostData
 * override with an attachment string. The auditor comes from a staff picker result and the area
 * from a city dialog that starts at a default value. On status code "0000" the screen sets result
 * 800 and closes, and the supplier list answers by reloading.
 */
package user.rallanix.com.activity.app.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.yingxiao.manager.ChooseCityInterface;
import user.rallanix.com.activity.app.yingxiao.manager.bean.SaveSupplierBean;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.ChooseCityUtil;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.RegexUtils;
import user.rallanix.com.utils.SelectDateUtils;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

/**
 * 新增供应商
 */
public class SupplierAdd extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.supplierName)
    EditText supplierName;
    @BindView(R.id.areaName)
    TextView areaName;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.registeredCapital)
    MoneyEditText registeredCapital;
    @BindView(R.id.legalRepresentative)
    EditText legalRepresentative;
    @BindView(R.id.contacts)
    EditText contacts;
    @BindView(R.id.post)
    EditText post;
    @BindView(R.id.contactPhone)
    EditText contactPhone;
    @BindView(R.id.brand)
    EditText brand;
    @BindView(R.id.productTypeName)
    EditText productTypeName;
    @BindView(R.id.productName)
    EditText productName;
    @BindView(R.id.settlementPeriod)
    TextView settlementPeriod;
    @BindView(R.id.loaningLines)
    MoneyEditText loaningLines;
    @BindView(R.id.bank)
    EditText bank;
    @BindView(R.id.bankAccount)
    EditText bankAccount;
    @BindView(R.id.accountName)
    EditText accountName;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;
    @BindView(R.id.loginUserName)
    TextView loginUserName;
    @BindView(R.id.auditUserName)
    TextView auditUserName;
    /**
     * Pending save request, handed to NetUtils.cancelNet in onDestroy.
     */
    private Call call;
    /**
     * -1 means no auditor has been picked yet; allFieldsFilled refuses to submit until a staff
     * result replaces it.
     */
    int auditUserId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_add;
    }

    @Override
    protected void onClick() {
        // Re-applies the number filters that initView also sets on both money fields.
        loaningLines.setFilters(number);
        registeredCapital.setFilters(number);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增供应商");
        // Default area in the three-part form that chooseCityDialog splits on "-"; since the view
        // starts filled and the dialog only ever writes three joined names, the area is not empty
        // on submit.
        areaName.setText("北京-北京-东城");
        // Wires the picture grid to the chooser; results from picking pictures are passed on in
        // onActivityResult through initPictureChooseResult.
        Utils.initPictureChoose(this, gvp_add);
        loginUserName.setText(GlobalVariable.getUserName());
        registeredCapital.setFilters(number);
        loaningLines.setFilters(number);
    }

    @OnClick({R.id.tv_commit, R.id.areaName, R.id.settlementPeriod, R.id.auditUserName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Only validates and starts the image upload here; the data itself is sent later
                // from doPostData.
                if (allFieldsFilled())
                    Utils.uploadImage(this);
                break;

            case R.id.areaName:
                chooseCityDialog();
                break;

            case R.id.settlementPeriod:
                // The picker is given the settlementPeriod view itself, and postData later reads
                // the period back from that view's text.
                SelectDateUtils selectDateUtils = new SelectDateUtils(mContext, settlementPeriod);
                selectDateUtils.dataPickLast();
                break;

            case R.id.auditUserName:
                Intent i = new Intent(this, SelectStaffSingActivity.class);
                // Request code 101 opens the staff picker, but its reply is recognised by result
                // code 112, not by this request code.
                startActivityForResult(i, 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the picture helper first, whatever its codes, so image choices are
        // handled alongside the auditor pick.
        Utils.initPictureChooseResult(requestCode, resultCode, data);
        if (resultCode == 112) {
            //返回审核人
            auditUserId = data.getIntExtra("staffId", 0);
            auditUserName.setText(data.getStringExtra("staffName"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void doPostData(String attaStr) {
        // Receives the attachment string and sends the save with it; within this class, this is
        // the only caller of postData.
        postData(attaStr);
    }

    public void chooseCityDialog() {
        ChooseCityUtil cityUtil = new ChooseCityUtil();
        String oldCity = areaName.getText().toString();
        // Example: the default "北京-北京-东城" splits into three parts that preselect the dialog, and
        // sure joins the three chosen names back with "-".
        String[] oldCityArray = oldCity.split("-");
        cityUtil.createDialog(this, oldCityArray, new ChooseCityInterface() {
            @Override
            public void sure(String[] newCityArray) {
                areaName.setText(newCityArray[0] + "-" + newCityArray[1] + "-" + newCityArray[2]);
            }
        });
    }

    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    /**
     * 供应商入库保存
     */
    private void postData(String attaStr) {
        // Every text field is trimmed, and the two money fields also lose their commas, so
        // "1,200,000" is sent as "1200000".
        SaveSupplierBean saveSupplierBean = new SaveSupplierBean();
        saveSupplierBean.tokenCode = GlobalVariable.getAccessToken();
        saveSupplierBean.supplierName = supplierName.getText().toString().trim();
        saveSupplierBean.areaName = areaName.getText().toString().trim();
        saveSupplierBean.address = address.getText().toString().trim();
        saveSupplierBean.registeredCapital = registeredCapital.getText().toString().trim().replace(",", "");
        saveSupplierBean.legalRepresentative = legalRepresentative.getText().toString().trim();
        saveSupplierBean.contacts = contacts.getText().toString().trim();
        saveSupplierBean.post = post.getText().toString().trim();
        saveSupplierBean.contactPhone = contactPhone.getText().toString().trim();
        saveSupplierBean.brand = brand.getText().toString().trim();
        saveSupplierBean.productTypeName = productTypeName.getText().toString().trim();
        saveSupplierBean.productName = productName.getText().toString().trim();
        saveSupplierBean.settlementPeriod = settlementPeriod.getText().toString().trim();
        saveSupplierBean.bank = bank.getText().toString().trim();
        saveSupplierBean.bankAccount = bankAccount.getText().toString().trim();
        saveSupplierBean.loaningLines = loaningLines.getText().toString().trim().replace(",", "");
        saveSupplierBean.loginUserId = GlobalVariable.getUserId();
        saveSupplierBean.accountName = accountName.getText().toString().trim();
        saveSupplierBean.atta = attaStr;
        // After validation this holds the picked staff id rather than -1.
        saveSupplierBean.auditUserId = auditUserId;
        LogPrint.FT(saveSupplierBean.toString());
        showProgressBar();
        call = NetUtils.getRetrofit().create(PurchaseApi.class).saveSupplier(saveSupplierBean);
        call.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Only the exact string "0000" counts as success; result 800 makes
                            // Supplier clear and reload its list.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增供应商成功");
                                setResult(800);
                                finish();
                            } else {
                                // Any other status code keeps the form open with the entered data,
                                // so the user can submit again.
                                toast("新增失败:" + response.body().statusDesc);
                                LogPrint.FT("新增失败:" + response.body().statusDesc);
                            }
                        } else {
                            // A body without a status code just shows the server's statusDesc.
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast("服务器出错:" + response.message());
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    // Non-2xx replies show the generic server error string and log the HTTP
                    // message.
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

    private boolean allFieldsFilled() {
        // Fields are checked in screen order, and the first failure returns false with its own
        // toast, so the user sees one problem at a time.
        if (TextUtils.isEmpty(supplierName.getText().toString().trim())) {
            toast("请输入供应商名称");
            return false;
        }
        if (TextUtils.isEmpty(areaName.getText().toString().trim())) {
            toast("请选择省市区域地址");
            return false;
        }
        if (TextUtils.isEmpty(address.getText().toString().trim())) {
            toast("请输入详细地址");
            return false;
        }
        if (TextUtils.isEmpty(registeredCapital.getText().toString().trim())) {
            toast("请输入注册资金");
            return false;
        }
        if (TextUtils.isEmpty(legalRepresentative.getText().toString().trim())) {
            toast("请输入注法人代表");
            return false;
        }
        if (TextUtils.isEmpty(contacts.getText().toString().trim())) {
            toast("请输入联系人");
            return false;
        }
        if (TextUtils.isEmpty(post.getText().toString().trim())) {
            toast("请输入职务");
            return false;
        }
        // An empty phone gets one message, and a non-empty phone that fails
        // RegexUtils.isMobilePhoneNumber gets another.
        if (TextUtils.isEmpty(contactPhone.getText().toString().trim())) {
            toast("请输入联系电话");
            return false;
        } else {
            if (!RegexUtils.isMobilePhoneNumber(contactPhone.getText().toString().trim())) {
                toast("请输入正确格式的联系电话");
                return false;
            }
        }
        if (TextUtils.isEmpty(brand.getText().toString().trim())) {
            toast("请输入品牌");
            return false;
        }
        if (TextUtils.isEmpty(productTypeName.getText().toString().trim())) {
            toast("请输入产品类别");
            return false;
        }
        if (TextUtils.isEmpty(productName.getText().toString().trim())) {
            toast("请输入产品名称");
            return false;
        }
        if (TextUtils.isEmpty(settlementPeriod.getText().toString().trim())) {
            toast("请选择供结算账期");
            return false;
        }
        if (TextUtils.isEmpty(loaningLines.getText().toString().trim())) {
            toast("请输入垫资额度");
            return false;
        }
        if (TextUtils.isEmpty(bank.getText().toString().trim())) {
            toast("请输入开户行");
            return false;
        }
        // accountName is not checked, so it may be sent empty.
        if (TextUtils.isEmpty(bankAccount.getText().toString().trim())) {
            toast("请输入银行账号");
            return false;
        }
        // The auditor is checked last, after every text field has passed.
        if (auditUserId == -1) {
            toast("请选择审核人");
            return false;
        }
        return true;
    }

}
