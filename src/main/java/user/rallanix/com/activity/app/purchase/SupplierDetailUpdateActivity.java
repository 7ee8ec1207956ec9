/*
 * Lets the user edit an existing supplier record and submit it. initView reads the supplier id and
 * a serialized detail record from the launching Intent, and initData copies that record into the
 * form when it is present. Two pickers fill the area and settlement-period text views. On commit,
 * allFieldsFilled checks the required fields in order, then setData gathers every field into an
 * UpdateSupplierBean and sends it asynchronously. On success the screen closes with result code
 * 100, and the pending request is kept in call so onDestroy can cancel it.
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
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.SupplierDetaiBean;
import user.rallanix.com.activity.app.purchase.bean.UpdateSupplierBean;
import user.rallanix.com.activity.app.yingxiao.manager.ChooseCityInterface;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.ChooseCityUtil;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SelectDateUtils;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

public class SupplierDetailUpdateActivity extends BaseActivity {
    /**
     * Sent back as the record id in setData; stays null if the Intent has no gysId extra.
     */
    String gysId;
    /**
     * Record used to prefill the form; when it is null, getData is skipped and every field starts
     * empty.
     */
    SupplierDetaiBean.ReturnDataBean returnData;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.supplierName)
    EditText supplierName;
    @BindView(R.id.areaName)
    TextView areaName;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.registeredCapital)
    EditText registeredCapital;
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
    EditText loaningLines;
    @BindView(R.id.bank)
    EditText bank;
    @BindView(R.id.accountNam)
    EditText accountNam;
    @BindView(R.id.bankAccount)
    EditText bankAccount;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvpDetail;
    @BindView(R.id.commit)
    TextView commit;
    /**
     * Holds the latest update request so onDestroy can cancel it if the screen closes while the
     * request is still running.
     */
    private Call call;

    @Override
    protected void onClick() {

    }

    /**
     * Handles the three views wired up by the binding class; any other id falls to the default
     * branch and does nothing.
     */
    @OnClick({R.id.commit, R.id.areaName, R.id.settlementPeriod})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit://保存
                // Validation runs first, so a missing field shows its prompt even without network;
                // the && short-circuits, so the network check and the request happen only when
                // every checked field is filled.
                if (allFieldsFilled() && NetUtils.isNet(mContext)) {
                    setData();
                }
                break;
            case R.id.areaName:
                chooseCityDialog();
                break;
            case R.id.settlementPeriod://结算账期
                // The picker writes the chosen date straight into settlementPeriod. That text is
                // later read back by allFieldsFilled and setData.
                SelectDateUtils selectDateUtils = new SelectDateUtils(mContext, settlementPeriod);
                selectDateUtils.dataPickLast();
                break;
            default:
                break;
        }
    }
    /**
     * Opens the three-level area picker seeded with the current area text, and writes the user's
     * choice back as dash-joined parts.
     */
    public void chooseCityDialog() {

        try {
            ChooseCityUtil cityUtil = new ChooseCityUtil();//获取对象
            // With an empty field there is nothing to seed the picker with, so a default
            // three-part area is written first; the field keeps showing that default unless a
            // choice replaces it.
            if (TextUtils.isEmpty(areaName.getText().toString().trim())) {
                areaName.setText("北京-北京-东城");
            }
            // Splitting on "-" turns "A-B-C" into three parts; text in any other format gives a
            // different count, which is passed to the picker as is.
            String[] oldCityArray = areaName.getText().toString().split("-");
            cityUtil.createDialog(this, oldCityArray, new ChooseCityInterface() {
                @Override
                public void sure(String[] newCityArray) {
                    // Reads exactly three parts and rebuilds the same dash-separated format that
                    // the split above expects the next time the picker opens.
                    areaName.setText(newCityArray[0] + "-" + newCityArray[1] + "-" + newCityArray[2]);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Relies on initView having already read the extras; without a returnData extra the form
        // stays blank.
        if (returnData != null) {
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_detail_update;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        title.setText("修改供应商详情");
        if (getIntent() != null) {
            // Both extras may be absent: getStringExtra and getSerializableExtra then return null,
            // which leaves gysId and returnData null.
            gysId = getIntent().getStringExtra("gysId");
            returnData = (SupplierDetaiBean.ReturnDataBean) getIntent().getSerializableExtra("returnData");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }
    /**
     * 设置数据
     */
    private void setData() {
        // Every value is read from the form at submit time and trimmed; the token and the user id
        // come from GlobalVariable, not from the screen.
        UpdateSupplierBean updateSupplierBean = new UpdateSupplierBean();
        updateSupplierBean.tokenCode = GlobalVariable.getAccessToken();
        updateSupplierBean.supplierName = supplierName.getText().toString().trim();
        updateSupplierBean.areaName = areaName.getText().toString().trim();
        updateSupplierBean.address = address.getText().toString().trim();
        // Commas are removed, so a grouped figure such as "1,000,000" is sent as "1000000";
        // loaningLines below gets the same treatment.
        updateSupplierBean.registeredCapital = registeredCapital.getText().toString().trim().replace(",", "");
        updateSupplierBean.legalRepresentative = legalRepresentative.getText().toString().trim();
        updateSupplierBean.contacts = contacts.getText().toString().trim();
        updateSupplierBean.post = post.getText().toString().trim();
        updateSupplierBean.contactPhone = contactPhone.getText().toString().trim();
        updateSupplierBean.brand = brand.getText().toString().trim();
        updateSupplierBean.productTypeName = productTypeName.getText().toString().trim();
        updateSupplierBean.productName = productName.getText().toString().trim();
        updateSupplierBean.settlementPeriod = settlementPeriod.getText().toString().trim();
        updateSupplierBean.bank = bank.getText().toString().trim();
        updateSupplierBean.bankAccount = bankAccount.getText().toString().trim();
        updateSupplierBean.loaningLines = loaningLines.getText().toString().trim().replace(",", "");
        updateSupplierBean.loginUserId = GlobalVariable.getUserId();
        updateSupplierBean.accountName = accountNam.getText().toString().trim();
        // The record id from the Intent tells the server which supplier to update.
        updateSupplierBean.id = gysId;
        // The progress bar is dismissed in both onResponse and onFailure, so every outcome clears
        // it.
        showProgressBar();
        PurchaseApi purchaseApi = NetUtils.getRetrofit().create(PurchaseApi.class);
        // Stored in the field before enqueueing so that onDestroy can cancel this request.
        call = purchaseApi.updateSupplier(updateSupplierBean);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Only the status code "0000" counts as success; with the constant
                            // first, the comparison cannot throw.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("修改供应商成功");
                                Intent intent = new Intent();
                                // The caller receives result code 100 and an Intent with no
                                // extras, and the screen then closes.
                                setResult(100, intent);
                                finish();
                            } else {
                                toast(getString(R.string.server_error));
                                LogPrint.FT("新增失败:" + response.body().statusDesc);
                            }
                        } else {
                            toast(getString(R.string.server_error));
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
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
     * 提交前判断是否为空
     */
    private boolean allFieldsFilled() {
        // Checks the fields in screen order and stops at the first empty one, so only one prompt
        // shows per tap; it returns true only when none of the listed fields is empty.
        boolean filled = false;
        if (TextUtils.isEmpty(supplierName.getText().toString().trim())) {
            toast("请输入供应商名称");
        } else if (TextUtils.isEmpty(address.getText().toString().trim())) {
            toast("请输入详细地址");
        } else if (TextUtils.isEmpty(registeredCapital.getText().toString().trim())) {
            toast("请输入注册资金");
        } else if (TextUtils.isEmpty(legalRepresentative.getText().toString().trim())) {
            toast("请输入注法人代表");
        } else if (TextUtils.isEmpty(contacts.getText().toString().trim())) {
            toast("请输入联系人");
        } else if (TextUtils.isEmpty(post.getText().toString().trim())) {
            toast("请输入职务");
        } else if (TextUtils.isEmpty(contactPhone.getText().toString().trim())) {
            toast("请输入联系电话");
        } else if (TextUtils.isEmpty(brand.getText().toString().trim())) {
            toast("请输入品牌");
        } else if (TextUtils.isEmpty(productTypeName.getText().toString().trim())) {
            toast("请输入产品类别");
        } else if (TextUtils.isEmpty(productName.getText().toString().trim())) {
            toast("请输入产品名称");
        } else if (TextUtils.isEmpty(settlementPeriod.getText().toString().trim())) {
            toast("请选择供结算账期");
        } else if (TextUtils.isEmpty(loaningLines.getText().toString().trim())) {
            toast("请输入垫资额度");
        } else if (TextUtils.isEmpty(bank.getText().toString().trim())) {
            toast("请输入开户行");
        } else if (TextUtils.isEmpty(bankAccount.getText().toString().trim())) {
            toast("请输入银行账号");
        } else
            filled = true;
        return filled;
    }

    /**
     * Copies the passed record into the form; text fields go through getContent, while the two
     * money fields go through FormatUtils.parseMoney instead.
     */
    private void getData() {
        supplierName.setText(getContent(returnData.getSupplierName()));
        areaName.setText(getContent(returnData.getAreaName()));
        address.setText(getContent(returnData.getAddress()));
        registeredCapital.setText(FormatUtils.parseMoney(returnData.getRegisteredCapital()));
        legalRepresentative.setText(getContent(returnData.getLegalRepresentative()));
        contacts.setText(getContent(returnData.getContacts()));
        post.setText(getContent(returnData.getPost()));
        contactPhone.setText(getContent(returnData.getContactPhone()));
        brand.setText(getContent(returnData.getBrand()));
        productTypeName.setText(getContent(returnData.getProductTypeName()));
        productName.setText(getContent(returnData.getProductName()));
        settlementPeriod.setText(getContent(returnData.settlementPeriod));
        loaningLines.setText(FormatUtils.parseMoney(returnData.getLoaningLines()));
        bank.setText(getContent(returnData.getBank()));
        bankAccount.setText(getContent(returnData.getBankAccount()));
        accountNam.setText(getContent(returnData.getAccountName()));
        // 附件（预览、删除、选择上传）
        Utils.initPictureChoose(this, gvpDetail, returnData.attachmentList);
    }
}
