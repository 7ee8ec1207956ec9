/*
 * Collects a new purchase contract on a form and posts it to the server. The project, supplier and
 * auditor come back from other screens through onActivityResult, which keeps their ids (projId,
 * gysId, auditStr) next to the text it shows. The signing date comes from a date picker and the
 * contract state from a lazily built pop-up. Tapping submit runs allFieldsFilled and then
 * Utils.uploadImage, and the doPostData override hands an attachment string to postData, which
 * builds a SaveContractBean and enqueues the save. A "0000" status returns result code 800 and
 * closes the screen, and onDestroy cancels the pending request.
 */
package user.rallanix.com.activity.app.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.Interfaec.PopWindowItemClickListener;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.lixiangguanli.SeleteNotEstablishedListActivity;
import user.rallanix.com.activity.app.project.bean.NotEstablishedListBean;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.SupplierListBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.SaveContractBean;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.CommonPopWindow;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SelectDateUtils;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

/**
 * 功能:采购合同新增
 */
public class PurchaseContractAdd extends BaseActivity {

    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.contractNo)
    EditText contractNo;
    @BindView(R.id.contractTitle)
    EditText contractTitle;
    @BindView(R.id.supplierId)
    TextView supplierId;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.contractAmount)
    MoneyEditText contractAmount;
    @BindView(R.id.payType)
    Spinner payType;
    @BindView(R.id.ourContractor)
    EditText ourContractor;
    @BindView(R.id.partnerContractor)
    EditText partnerContractor;
    @BindView(R.id.contactPhone)
    EditText contactPhone;
    @BindView(R.id.contractDate)
    TextView contractDate;
    @BindView(R.id.contractState)
    TextView contractState;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;
    @BindView(R.id.audit)//审核人
    TextView audit;
    @BindView(R.id.commit)
    TextView commit;
    //弹出框参数
    CommonPopWindow popWindow;
    /**
     * Minus one means no payment type has been chosen yet; allFieldsFilled blocks submission until the
     * spinner listener replaces it with 1 or 2.
     */
    int pay = -1;
    /**
     * The three contract states offered by the pop-up; initPop's switch matches these exact
     * strings, so a label changed here must also change there.
     */
    List<String> itemString = Arrays.asList("未执行", "执行中", "已完成");

    /**
     * Holds the last save request so onDestroy can cancel it.
     */
    private Call call;
    private SupplierListBean.ReturnDataBean returnDataBean;
    /**
     * Null until a supplier is picked; postData turns it into an int with Integer.valueOf.
     */
    private String gysId;//供应商id
    private int projId;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // Fills the spinner from R.array.payType; the listener below reads the same array, so
        // positions line up with labels.
        Utils.setDefaultSpinner(mContext, payType, getResources().getStringArray(R.array.payType));
        payType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label is compared with the cash label: that entry maps to 1 and every
                // other entry maps to 2. Picking the cash entry gives pay 1, and any other entry
                // gives pay 2.
                if ("现金".equals(getResources().getStringArray(R.array.payType)[position])) {
                    pay = 1;
                } else {
                    pay = 2;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_contractadd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增采购合同");
        //初始化图片选择
        Utils.initPictureChoose(this, gvp_add);
        //金额输入控制
        contractAmount.setFilters(number);
    }

    /**
     * 合同状态初始化
     */
    private void initPop() {
        // The pop-up is created on first use only, so later taps on the state field reuse the same
        // window and listener.
        if (popWindow == null) {
            popWindow = new CommonPopWindow(PurchaseContractAdd.this, new PopWindowItemClickListener() {
                @Override
                public void OnPopClick(View v, int position, String item) {
                    // The window is closed first; only the three known labels change the state
                    // text, so any other item leaves it as it was.
                    popWindow.dismiss();
                    switch (item) {
                        case "未执行":
                            contractState.setText("未执行");
                            break;
                        case "执行中":
                            contractState.setText("执行中");
                            break;
                        case "已完成":
                            contractState.setText("已完成");
                            break;
                    }
                }
            }, itemString);
        }
    }

    /**
     * Dispatches the six clickable views; the three pickers are started with request codes 101,
     * 300 and 201, but onActivityResult tells their results apart by result code.
     */
    @OnClick({R.id.audit, R.id.commit, R.id.projectName, R.id.contractDate, R.id.contractState, R.id.supplierId})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.audit:
                // This local intent is declared in the first case and reused by the later cases,
                // because they all share one switch scope.
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.commit:
                // Images are uploaded only after every field passes the checks, so an incomplete
                // form never starts an upload.
                if (allFieldsFilled()) {
                    Utils.uploadImage(this);
                }
                break;
            case R.id.projectName:
                intent = new Intent(this, SeleteNotEstablishedListActivity.class);
                startActivityForResult(intent, 300);
                break;
            case R.id.contractDate:
                // The date picker is given contractDate as its target view, whose text
                // allFieldsFilled later checks and postData sends.
                SelectDateUtils selectDateUtils = new SelectDateUtils(this, contractDate);
                selectDateUtils.dataPickLast();
                break;
            case R.id.contractState:
                initPop();
                popWindow.showAtLocation(contractState, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.supplierId:
                intent = new Intent(this, Supplier.class);
                // Opens the supplier list with a "type" extra of "选择"; the picked supplier returns
                // under result code 200.
                intent.putExtra("type", "选择");
                startActivityForResult(intent, 201);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branches are chosen by result code alone (200 for supplier, 699 for project, 112 for
        // auditor), and each one reads data without a null check.
        if (resultCode == 200) {//供应商
            returnDataBean = (SupplierListBean.ReturnDataBean) data.getSerializableExtra("data");
            supplierId.setText(returnDataBean.supplierName);
            productName.setText(returnDataBean.productName);
            // Only gysId is sent; the supplier text view holds the display name that allFieldsFilled
            // checks.
            gysId = returnDataBean.gysId;
        }
        if (resultCode == 699) {
            NotEstablishedListBean.ReturnDataBean bean = (NotEstablishedListBean.ReturnDataBean) data.getSerializableExtra("Result");
            projectName.setText(bean.projectTitle);
            // allFieldsFilled treats a project id of 0 as not chosen, so the id stays 0 until a project is
            // picked.
            projId = bean.projId;
        }
        if (resultCode == 112) {
            // The numeric staff id is stored as text, so id 57 becomes "57"; if the extra is
            // missing the default 0 gives "0", which is not empty.
            auditStr = data.getIntExtra("staffId", 0) + "";
            audit.setText(data.getStringExtra("staffName"));
        }
        // Every result, including the three above, is also passed to the picture chooser so the
        // image grid can take picked images.
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }

    @Override
    public void doPostData(String attaStr) {
        postData(attaStr);
    }

    /**
     * Stays empty until a staff member is picked; allFieldsFilled relies on that to demand an auditor.
     */
    private String auditStr = "";

    /**
     * 判空处理
     */
    private boolean allFieldsFilled() {
        // The checks run in form order; the first failing one shows its toast and the method
        // returns false. For example, if the number is filled but the title is blank, the user
        // sees "请输入合同名称" and nothing is uploaded.
        if (projId == 0) {
            toast("请选择项目名称");
        } else if (TextUtils.isEmpty(contractNo.getText().toString().trim())) {
            toast("请输入合同编号");
        } else if (TextUtils.isEmpty(contractTitle.getText().toString().trim())) {
            toast("请输入合同名称");
        } else if (TextUtils.isEmpty(supplierId.getText().toString().trim())) {
            toast("请选择供货单位");
        } else if (TextUtils.isEmpty(contractAmount.getText().toString().trim())) {
            // The emptiness check runs on the raw text, which may still contain thousands
            // separators.
            toast("请输入合同金额");
        } else if (pay == -1) {
            toast("请选择付款方式");
        } else if (TextUtils.isEmpty(ourContractor.getText().toString().trim())) {
            toast("请输入我方签约人");
        } else if (TextUtils.isEmpty(partnerContractor.getText().toString().trim())) {
            toast("请输入对方签约人");
        } else if (TextUtils.isEmpty(contactPhone.getText().toString().trim())) {
            toast("请输入联系电话");
        } else if (TextUtils.isEmpty(contractDate.getText().toString().trim())) {
            toast("请选择合同签订时间");
        } else if (TextUtils.isEmpty(contractState.getText().toString().trim())) {
            toast("请选择合同状态");
        } else if (TextUtils.isEmpty(auditStr.toString().trim())) {
            toast("请选择审核人");
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    /**
     * 新增采购合同接口
     */
    private void postData(String attaStr) {
        // Builds the request from trimmed field text and the ids stored by onActivityResult.
        SaveContractBean saveContractBean = new SaveContractBean();
        saveContractBean.tokenCode = GlobalVariable.getAccessToken();
        saveContractBean.supplierId = Integer.valueOf(gysId);
        saveContractBean.contractTitle = contractTitle.getText().toString().trim();
        saveContractBean.contractNo = contractNo.getText().toString().trim();
        saveContractBean.productName = productName.getText().toString().trim();
        // Thousands separators are stripped before sending, so "1,234.50" goes out as "1234.50".
        saveContractBean.contractAmount = contractAmount.getText().toString().trim().replace(",", "");
        // 1 for cash, 2 for any other type; -1 never reaches here because allFieldsFilled rejects it.
        saveContractBean.payType = pay;
        saveContractBean.ourContractor = ourContractor.getText().toString().trim();
        saveContractBean.partnerContractor = partnerContractor.getText().toString().trim();
        saveContractBean.contactPhone = contactPhone.getText().toString().trim();
        saveContractBean.contractDate = contractDate.getText().toString().trim();
        saveContractBean.contractState = contractState.getText().toString().trim();
        saveContractBean.loginUserId = GlobalVariable.getUserId();
        saveContractBean.auditUserIds = auditStr.toString().trim();
        saveContractBean.atta = attaStr;
        saveContractBean.projId = projId;
        // The progress bar shown here is dismissed in both onResponse and onFailure.
        showProgressBar();
        // The call is kept in the field so onDestroy can cancel it if the screen closes first.
        call = NetUtils.getRetrofit().create(PurchaseApi.class).saveContract(saveContractBean);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only status "0000" counts as success; result 800 tells the calling
                        // screen that a contract was added.
                        if ("0000".equals(response.body().getStatusCode())) {
                            toast("新增采购合同成功");
                            setResult(800);
                            finish();
                        } else {
                            // Any other status shows a generic error and logs the whole body.
                            toast(getString(R.string.server_error));
                            LogPrint.FT("return:" + response.body().toString());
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

}
