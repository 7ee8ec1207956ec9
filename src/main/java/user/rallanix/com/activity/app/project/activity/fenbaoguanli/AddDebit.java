/*
 * Collects one subcontract chargeback for a project and sends it to the server. The launching
 * intent supplies the project id, title and manager. The user picks a contract and an auditor on
 * other screens, whose answers return through onActivityResult, picks a category from a popup and
 * a date from a picker, and types the reason and the two amounts. Submit runs allFieldsFilled and
 * then Utils.uploadImage; the attachment string later reaches doPostData, which calls postData to
 * build a SaveSubcontractChargebackBean and enqueue it through Retrofit. A "0000" status sets
 * result 499 and closes the screen.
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
import user.rallanix.com.activity.app.project.bean.SaveSubcontractChargebackBean;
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
 * 分包扣款
 */
public class AddDebit extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_adddebit_mingcheng)
    TextView etAdddebitMingcheng;
    @BindView(R.id.et_adddebit_jingli)
    TextView etAdddebitJingli;
    @BindView(R.id.et_adddebit_hetong)
    TextView etAdddebitHetong;
    @BindView(R.id.et_adddebit_bianhao)
    TextView etAdddebitBianhao;
    @BindView(R.id.et_adddebit_danwei)
    TextView etAdddebitDanwei;
    @BindView(R.id.et_adddebit_fuzeren)
    EditText etAdddebitFuzeren;
    @BindView(R.id.et_adddebit_fenlei)
    TextView etAdddebitFenlei;
    @BindView(R.id.et_adddebit_yuanyin)
    EditText etAdddebitYuanyin;
    @BindView(R.id.et_adddebit_jine)
    MoneyEditText etAdddebitJine;
    @BindView(R.id.et_adddebit_fukuan)
    MoneyEditText etAdddebitFukuan;
    @BindView(R.id.et_adddebit_riqi)
    TextView etAdddebitRiqi;
    @BindView(R.id.tibaoren)
    TextView tibaoren;
    @BindView(R.id.shenheren)
    TextView shenheren;
    @BindView(R.id.tv_debit_commit)
    TextView tvDebitCommit;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;
    /**
     * 审核人id
     */
    int audit;
    /**
     * 合同 id
     */
    int contractId;
    /**
     * The three fixed category choices shown in the popup; the picked string is written into
     * etAdddebitFenlei as is, so these are also the values sent as chargebacksType.
     */
    List<String> itemString = Arrays.asList("材料", "人工", "其它");
    /**
     * Built on the first category tap and reused afterwards, so later taps only show it again.
     */
    CommonPopWindow popWindow;
    /**
     * Holds the request enqueued by postData so onDestroy can hand it to NetUtils.cancelNet; it
     * stays null until a submit reaches postData.
     */
    private Call call;
    /**
     * Read from the intent in initView, -1 when the extra is absent; passed to the contract picker
     * and sent as initialProjectId.
     */
    private int projectId;
    private String projectManager;
    private String projectTitle;


    /**
     * Handles taps on the five views that AddDebit_ViewBinding wires to this method; the other
     * fields are typed into or filled from results.
     */
    @OnClick({R.id.et_adddebit_hetong, R.id.et_adddebit_fenlei,
            R.id.et_adddebit_riqi, R.id.shenheren, R.id.tv_debit_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_adddebit_hetong://选择执行合同
                // The contract picker receives the project id so its list matches this project; it
                // is started with request code 102.
                Intent intent = new Intent(this, SubContractActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("type", "选择合同");
                startActivityForResult(intent, 102);
                break;
            case R.id.et_adddebit_fenlei:
                if (popWindow == null) {
                    popWindow = new CommonPopWindow(this, new PopWindowItemClickListener() {
                        @Override
                        public void OnPopClick(View itemView, int position, String item) {
                            // The popup is dismissed before the switch, so it closes for any item;
                            // an item outside the three cases leaves the category text unchanged.
                            popWindow.dismiss();
                            switch (item) {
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
                popWindow.showAtLocation(etAdddebitFenlei, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.et_adddebit_riqi://扣款日期
                // A new picker is made on each tap and is handed the date field itself.
                SelectDateUtils selectDateUtils = new SelectDateUtils(this, etAdddebitRiqi);
                selectDateUtils.dataPickLast();
                break;
            case R.id.shenheren://审核人
                // The auditor is chosen in SelectStaffSingActivity with request code 101; its
                // answer is recognised in onActivityResult by result code 112.
                Intent intent1 = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intent1, 101);
                break;
            case R.id.tv_debit_commit://提交
                // Nothing is sent from here; the request is built later in postData, which only
                // doPostData calls.
                if (allFieldsFilled()) {
                    Utils.uploadImage(this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by result code, not request code: 112 carries the staff id and
        // name, 100 the chosen contract. A missing staffId extra yields 0.
        if (resultCode == 112) {
            audit = data.getIntExtra("staffId", 0);
            shenheren.setText(data.getStringExtra("staffName"));
        }
        if (resultCode == 100) {//合同
            // The contract arrives as a serialized ReturnDataBean under "data"; its title, number,
            // group and manager fill four fields, and the manager field stays editable afterwards.
            SubcontractsBean.ReturnDataBean bean = (SubcontractsBean.ReturnDataBean) data.getSerializableExtra("data");
            etAdddebitHetong.setText(getContent(bean.subcontractTitle));
            etAdddebitBianhao.setText(getContent(bean.subcontractNo));
            etAdddebitDanwei.setText(getContent(bean.groupName));
            etAdddebitFuzeren.setText(getContent(bean.subcontractManager));
            // contractId stays 0 until a contract is picked. allFieldsFilled blocks submission while the
            // contract field is blank.
            this.contractId = bean.fbhtid;
        }


        // Every result, including the two above, is also passed to the picture chooser so images
        // picked for gvp_add are handled.
        Utils.initPictureChooseResult(requestCode, resultCode, data);

    }

    @Override
    protected void onClick() {
        // setFilters replaces any filters the two amount fields had with the inherited number
        // filters.
        etAdddebitJine.setFilters(number);
        etAdddebitFukuan.setFilters(number);
    }


    /**
     * Checks the required fields in screen order, toasting only for the first empty one and
     * returning false; text of spaces alone counts as empty because of trim. Contract number and
     * group are not checked, since they arrive together with the contract title.
     */
    private boolean allFieldsFilled() {
        if (TextUtils.isEmpty(etAdddebitHetong.getText().toString().trim())) {
            toast("请选择执行合同");
        } else if (TextUtils.isEmpty(etAdddebitFuzeren.getText().toString().trim())) {
            toast("请输入分包负责人");
        } else if (TextUtils.isEmpty(etAdddebitFenlei.getText().toString().trim())) {
            toast("请输入扣款分类");
        } else if (TextUtils.isEmpty(etAdddebitYuanyin.getText().toString().trim())) {
            toast("请输入扣款原因");
        } else if (TextUtils.isEmpty(etAdddebitJine.getText().toString().trim())) {
            toast("请输入扣款金额");
        } else if (TextUtils.isEmpty(etAdddebitFukuan.getText().toString().trim())) {
            toast("请输入冲销付款");
        } else if (TextUtils.isEmpty(etAdddebitRiqi.getText().toString().trim())) {
            toast("请选择扣款日期");
        } else if (TextUtils.isEmpty(shenheren.getText().toString().trim())) {
            toast("请选择审核人");
        } else {
            return true;
        }
        return false;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_debit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Missing extras leave projectId at -1 and the two strings null; getContent is applied
        // before they are shown.
        projectId = getIntent().getIntExtra("projectId", -1);
        projectManager = getIntent().getStringExtra("projectManager");
        projectTitle = getIntent().getStringExtra("projectTitle");
        title.setText("新增分包扣款");
        etAdddebitMingcheng.setText(getContent(projectTitle));
        etAdddebitJingli.setText(getContent(projectManager));
        // The submitter shown is the logged-in user; postData sends GlobalVariable.getUserId as
        // loginUserId.
        tibaoren.setText(GlobalVariable.getUserName());
        // Sets up the picture grid; its picker results come back through initPictureChooseResult
        // in onActivityResult.
        Utils.initPictureChoose(this, gvp_add);
    }

    /**
     * 提交数据
     */
    private void postData(String attaStr) {
        SaveSubcontractChargebackBean saveBean = new SaveSubcontractChargebackBean();
        saveBean.tokenCode = GlobalVariable.getAccessToken();
        saveBean.initialProjectId = projectId;
        // contractId comes only from a result with code 100, and allFieldsFilled refuses
        // submission while the contract title is blank.
        saveBean.contractId = contractId;
        saveBean.chargebacksType = etAdddebitFenlei.getText().toString().trim();
        saveBean.chargebacksDate = etAdddebitRiqi.getText().toString().trim();
        saveBean.chargebacksReason = etAdddebitYuanyin.getText().toString().trim();
        // Commas in the amount text are removed, so "12,345.60" is sent as "12345.60";
        // ReversalPayment is cleaned the same way.
        saveBean.chargebacksAmount = etAdddebitJine.getText().toString().trim().replace(",", "");
        saveBean.ReversalPayment = etAdddebitFukuan.getText().toString().trim().replace(",", "");
        saveBean.loginUserId = GlobalVariable.getUserId();
        // The auditor id goes as a decimal string, for example 37 becomes "37"; it is "0" if no
        // result with code 112 arrived.
        saveBean.auditUserIds = audit + "";
        saveBean.atta = attaStr;
        // The progress bar shown here is dismissed at the start of both onResponse and onFailure.
        showProgressBar();
        call = NetUtils.getRetrofit().
                create(ProjectApi.class).saveSubcontractChargeback(saveBean);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call,
                                   Response<BaseBean> response) {
                dismissProgressBar();
                // Success needs an HTTP success code, a non-null body and status "0000"; every
                // other path only toasts and keeps the screen open, so the user can submit again.
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        if (null != response.body().getStatusCode()) {
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增分包扣款成功");
                                // Result code 499 tells the caller that a record was added.
                                setResult(499);
                                finish();
                            } else {
                                toast("新增失败:" + response.body().statusDesc);
                                LogPrint.FT("新增失败:" + response.body().statusDesc);
                            }
                        } else {
                            // A body without a status code shows its statusDesc as the whole
                            // message.
                            toast(response.body().statusDesc);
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
                // Transport failures get only the generic server-error toast and are not logged.
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stored call is null here when postData never ran.
        NetUtils.cancelNet(call);
    }

    /**
     * 上传图片后提交数据
     *
     * @param atta
     */
    @Override
    public void doPostData(String atta) {
        // The attachment string is passed through unchanged and sent as atta.
        postData(atta);
    }
}
