/*
 * Collects a new subcontract penalty for one project and submits it to the server. The project
 * title, manager and id arrive as launch extras. Picker screens for the contract and the reviewer
 * hand their choices back through onActivityResult. The penalty category comes from a pop-up list
 * and the date from a date helper. Commit first runs allFieldsFilled and then the image upload.
 * doPostData takes the attachment string and passes it to postData, which sends one request and
 * closes the screen when the server reports status "0000".
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import user.rallanix.com.activity.app.project.bean.SaveSubcontractPenalityBean;
import user.rallanix.com.activity.app.project.bean.SubcontractsBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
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
 * 描述：新增分包罚款
 */

public class AddSubcontractingFineActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.et_addfine_mingcheng)
    TextView etAddfineMingcheng;
    @BindView(R.id.tv_addfine_jingli)
    TextView tvAddfineJingli;
    @BindView(R.id.et_addfine_hetong)
    TextView etAddfineHetong;
    @BindView(R.id.et_addfine_bianhao)
    TextView etAddfineBianhao;
    @BindView(R.id.et_addfine_danwei)
    TextView etAddfineDanwei;
    @BindView(R.id.et_addfine_fuzeren)
    TextView etAddfineFuzeren;
    @BindView(R.id.et_addfine_fenlei)
    TextView etAdddebitFenlei;
    @BindView(R.id.et_addfine_yuanyin)
    EditText etAddfineYuanyin;
    @BindView(R.id.et_addfine_jine)
    MoneyEditText etAddfineJine;
    @BindView(R.id.et_addfine_fukuan)
    MoneyEditText etAddfineFukuan;

    @BindView(R.id.et_addfine_fakuanriqi)
    TextView etAddfineFakuanriqi;

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.shenheren)
    TextView shenheren;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Set only from a staff-picker result (result code 112), where a missing "staffId" extra gives
     * 0. postData sends it as the reviewer id.
     */
    int id ;//选择的人员的id

    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;



    /**
     * Built on the first category tap and kept for later taps, so the list and its listener are
     * created once.
     */
    CommonPopWindow popWindow;

    private Call call;


    /**
     * Options in the category pop-up. The listener below writes back only these exact strings, so
     * any other item leaves the category text as it was.
     */
    List<String> itemString = Arrays.asList("材料", "人工", "其它");


    private int projectId;
    private String projectManager;
    private String projectTitle;
    /**
     * Set from fbhtid when a contract pick returns. It stays 0 otherwise, and allFieldsFilled checks only
     * the contract title text, not this id.
     */
    int contractId;  //合同id

    /**
     * Layout inflated by BaseActivity. Its view ids must match those looked up by the binding
     * class.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_subcontracting_fine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Falls back to -1 when the launcher gives no "projectId". The value goes to the contract
        // picker and is saved as initialProjectId.
        projectId = getIntent().getIntExtra("projectId", -1);
        projectManager = getIntent().getStringExtra("projectManager");
        projectTitle = getIntent().getStringExtra("projectTitle");
        title.setText("新增分包罚款");
        etAddfineMingcheng.setText(projectTitle);
        tvAddfineJingli.setText(projectManager);

        userName.setText(GlobalVariable.getUserName());

        // Both money fields take the inherited "number" filters. postData still strips commas from
        // their text before sending.
        etAddfineFukuan.setFilters(number);
        etAddfineJine.setFilters(number);

        // Sets up the attachment grid. Picker results for it come back through
        // initPictureChooseResult in onActivityResult.
        Utils.initPictureChoose(this, gvp_add);

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onClick() {
    }


    /**
     * The binding class attaches a debounced listener to each of these five views. Every listener
     * forwards to this method, and the view's id picks the branch.
     */
    @OnClick({R.id.et_addfine_hetong, R.id.et_addfine_fakuanriqi, R.id.shenheren, R.id.tv_commit, R.id.et_addfine_fenlei})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Upload starts only when every required field has text. The server request is
                // made later, in doPostData.
                if (allFieldsFilled()) {
                    //上传附件
                    Utils.uploadImage(this);
                }
                break;
            case R.id.shenheren:
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                // Request code 101. The reply is recognised by its result code, 112, not by this
                // request code.
                startActivityForResult(intent, 101);
                break;

            case R.id.et_addfine_hetong:
                Intent intent1 = new Intent(this, SubContractActivity.class);
                intent1.putExtra("type", "选择合同");
                intent1.putExtra("projectId", projectId);
                // Request code 102. The contract picker gets the project id, and its reply is
                // recognised by result code 100.
                startActivityForResult(intent1, 102);
                break;

            case R.id.et_addfine_fenlei://罚款分类,弹出popWindow选择

                // The listener dismisses through the field, which is assigned by the time any item
                // can be clicked.
                if (popWindow == null) {
                    popWindow = new CommonPopWindow(this, new PopWindowItemClickListener() {
                        @Override
                        public void OnPopClick(View v, int position, String itemString) {
                            popWindow.dismiss();
                            switch (itemString) {
                                case "材料":
                                    etAdddebitFenlei.setText("材料");
                                    break;
                                case "人工":
                                    etAdddebitFenlei.setText("人工");
                                    break;
                                case "其它":
                                    etAdddebitFenlei.setText("其它");
                                    break;
                            }
                        }
                    }, itemString);
                }
                // Shown anchored to the category field, at the bottom and centred horizontally,
                // each time the field is tapped.
                popWindow.showAtLocation(etAdddebitFenlei, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.et_addfine_fakuanriqi:
                //罚款日期
                //日期选择
                SelectDateUtils selectDateUtils = new SelectDateUtils(this, etAddfineFakuanriqi);
                // A new helper is built on every tap, bound to the date field that allFieldsFilled
                // and postData later read.
                selectDateUtils.dataPickLast();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches test resultCode only. A reply with code 112 fills the reviewer id and
        // name.
        if (resultCode == 112) {
            id = data.getIntExtra("staffId", 0);
            shenheren.setText(data.getStringExtra("staffName"));
        }
        if (resultCode == 100) {
            // The whole contract row arrives as a Serializable extra under "data". It fills the
            // four read-only contract fields and contractId.
            SubcontractsBean.ReturnDataBean contract = (SubcontractsBean.ReturnDataBean) data.getSerializableExtra("data");
            etAddfineHetong.setText(contract.subcontractTitle);
            etAddfineBianhao.setText(contract.subcontractNo);
            etAddfineDanwei.setText(contract.groupName);
            etAddfineFuzeren.setText(contract.subcontractManager);
            contractId = contract.fbhtid;
        }
        // Every result, whatever its codes, is also passed to the picture helper so attachment
        // picks are handled.
        Utils.initPictureChooseResult(requestCode, resultCode, data);

    }

    /**
     * Checks fields top to bottom after trimming, so text made only of spaces counts as empty. The
     * first empty field shows its toast and returns false. The contract number, unit and
     * person-in-charge fields are not checked.
     */
    private boolean allFieldsFilled() {
        if (TextUtils.isEmpty(etAddfineHetong.getText().toString().trim())) {
            toast("请选择执行合同");
            return false;
        }
        if (TextUtils.isEmpty(etAdddebitFenlei.getText().toString().trim())) {
            toast("请输入罚款分类");
            return false;
        }
        if (TextUtils.isEmpty(etAddfineYuanyin.getText().toString().trim())) {
            toast("请输入罚款原因");
            return false;
        }
        if (TextUtils.isEmpty(etAddfineJine.getText().toString().trim())) {
            toast("请输入罚款金额");
            return false;
        }
        if (TextUtils.isEmpty(etAddfineFukuan.getText().toString().trim())) {
            toast("请输入冲销付款");
            return false;
        }

        if (TextUtils.isEmpty(etAddfineFakuanriqi.getText().toString().trim())) {
            toast("请选择罚款日期");
            return false;
        }
        if (TextUtils.isEmpty(shenheren.getText().toString().trim())) {
            toast("请选择审核人");
            return false;
        }
        return true;
    }

    private void postData(String attaStr) {
        SaveSubcontractPenalityBean saveBean = new SaveSubcontractPenalityBean();
        saveBean.tokenCode = GlobalVariable.getAccessToken();
        saveBean.initialProjectId = projectId;
        saveBean.contractId = contractId;
        saveBean.penaltyType = etAdddebitFenlei.getText().toString().trim();
        saveBean.penaltyDate = etAddfineFakuanriqi.getText().toString().trim();
        saveBean.penaltyReason = etAddfineYuanyin.getText().toString().trim();
        // Strips grouping commas: "1,234.50" is sent as "1234.50".
        saveBean.penaltyAmount = etAddfineJine.getText().toString().trim().replace(",","");
        saveBean.ReversalPayment = etAddfineFukuan.getText().toString().trim().replace(",","");
        saveBean.loginUserId = GlobalVariable.getUserId();
        saveBean.atta = attaStr;
        // The single reviewer id becomes a string, so 57 is sent as "57".
        saveBean.auditUserIds = id+"";

        showProgressBar();
        // Kept in a field so onDestroy can pass the pending call to NetUtils.cancelNet.
        call = NetUtils.getRetrofit().create(ProjectApi.class).saveSubcontractPenality(saveBean);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // The progress bar is dismissed first in both callbacks, whatever the outcome.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if ("0000".equals(response.body().getStatusCode())) {
                            toast("新增成功");
                            // Result code 499 tells the launching screen that a penalty was saved,
                            // before this screen finishes.
                            setResult(499);
                            finish();
                        } else {
                            toast("新增失败:" + response.body().statusDesc);
                            LogPrint.FT("新增失败:" + response.body().statusDesc);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // call is still null if the user never got as far as postData.
        NetUtils.cancelNet(call);
    }
    @Override
    public void doPostData(String atta) {
        postData(atta);
    }


}
