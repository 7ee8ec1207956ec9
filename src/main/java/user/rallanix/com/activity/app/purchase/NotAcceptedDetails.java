/*
 * Records an outbound allocation ("调拨发出") for one allocate-issue item received in the "bean"
 * intent extra. initView reads that bean, initData copies its fields into the read-only labels,
 * and onClick wires the input rules: a watcher caps the typed quantity, the project label opens a
 * picker whose result fills projectTitle and projectId, and commit checks the inputs before
 * calling postData. postData sends token, project id, the bean's dbid, quantity and user id to
 * insertIssueBody. On a "0000" status it returns result 499 to the caller and closes. The pending
 * call is cancelled in onDestroy.
 */
package user.rallanix.com.activity.app.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.lixiangguanli.SeleteNotEstablishedListActivity;
import user.rallanix.com.activity.app.project.bean.NotEstablishedListBean;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.AllocateIssueListBean;
import user.rallanix.com.activity.app.purchase.bean.InsertIssueBodyBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class NotAcceptedDetails extends BaseActivity {

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.measurements)
    TextView measurements;
    @BindView(R.id.unitType)
    TextView unitType;
    @BindView(R.id.issueQuantity)
    TextView issueQuantity;
    @BindView(R.id.materialTypeId)
    TextView materialTypeId;
    @BindView(R.id.projectTitle)
    TextView projectTitle;
    @BindView(R.id.title)
    TextView title;
    /**
     * Item being issued; assigned in initView and read by initData and postData, so it must be set
     * before either runs.
     */
    AllocateIssueListBean.ReturnDataBean bean;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.receiveQuantity)
    EditText receiveQuantity;
    /**
     * Filled only from the picker result in onActivityResult; until a project is picked it keeps
     * the int default 0.
     */
    int projectId;
    @Override
    protected void onClick() {
        // Keeps the typed quantity at or below the quantity still waiting to be issued, shown in
        // issueQuantity.
        receiveQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clamp the entered quantity to the quantity still waiting to be issued
                if (!TextUtils.isEmpty(s.toString())) {
                    // Example: issueQuantity shows 5 and the user types 8, so 5 < 8, the field is
                    // reset to "5" and a toast is shown. The reset fires this watcher again with
                    // "5", which is not greater than 5, so it does not loop.
                    int notReceiverNum = Integer.parseInt(issueQuantity.getText().toString().trim());
                    if (notReceiverNum < Integer.parseInt(s.toString())) {
                        receiveQuantity.setText(getContent(notReceiverNum));
                        toast("发出数量不能大于待发出数量");
                    }
                }
            }
        });


        projectTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NotAcceptedDetails.this, SeleteNotEstablishedListActivity.class);
                // Opens the project picker with request code 601; the returned project is handled
                // in onActivityResult.
                startActivityForResult(intent, 601);
            }
        });


        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (project chosen, quantity entered, network available), and
                // postData runs only when all three pass; the first failure shows its toast and
                // stops.
                if (TextUtils.isEmpty(projectTitle.getText().toString().trim())) {
                    toast("请选择项目名称");
                } else if (TextUtils.isEmpty(receiveQuantity.getText().toString().trim())) {
                    toast("请输入发出数量");
                } else if (NetUtils.isNet(mContext)) {
                    postData();
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 699 is handled and the request code is not checked, so any child
        // activity returning 699 with a "Result" extra sets the project.
        if (resultCode == 699) {
            if (data.getSerializableExtra("Result") != null) {
                NotEstablishedListBean.ReturnDataBean bean = (NotEstablishedListBean.ReturnDataBean) data.getSerializableExtra("Result");
                projectTitle.setText(getContent(bean.projectTitle));
                projectId = bean.projId;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the latest request so onDestroy can cancel it if the screen closes while it is in
     * flight.
     */
    private Call call;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    /**
     * Builds the request body from the chosen project, the passed-in item and the typed quantity,
     * then sends it asynchronously while a progress bar is shown.
     */
    private void postData() {
        InsertIssueBodyBean insertIssueBodyBean = new InsertIssueBodyBean();
        insertIssueBodyBean.tokenCode = GlobalVariable.getAccessToken();
        insertIssueBodyBean.initProjectId = projectId;
        insertIssueBodyBean.allocateIssueId = bean.dbid;
        insertIssueBodyBean.issueQuantity = receiveQuantity.getText().toString().trim();
        insertIssueBodyBean.loginUserId = GlobalVariable.getUserId();
        showProgressBar();
        PurchaseApi qualitySercives = NetUtils.getRetrofit().create(PurchaseApi.class);
        call = qualitySercives.insertIssueBody(insertIssueBodyBean);
        call.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Hidden first so every response branch, success or error, clears the progress
                // bar.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only status "0000" counts as success; any other status shows statusDesc
                        // in a toast and the log, and the screen stays open.
                        if ("0000".equals(response.body().getStatusCode())) {
                            Intent intent = new Intent();
                            intent.putExtra("result", "finish");
                            // Result 499 with extra "result" = "finish" is how the calling screen
                            // learns the issue was saved.
                            setResult(499, intent);
                            toast("调拨发出成功");
                            finish();
                        } else {
                            toast("调拨发出失败:" + response.body().statusDesc);
                            LogPrint.FT("调拨发出失败:" + response.body().statusDesc);
                        }
                    } else {
                        toast("服务器出错:" + response.message());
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
    protected void initData() {
        // "1" and "2" each get their own label and any other non-empty value gets the third label;
        // an empty value leaves the view's text unchanged.
        if (!TextUtils.isEmpty(bean.materialTypeId)) {
            if ("1".equals(bean.materialTypeId)) {
                materialTypeId.setText("主材");
            } else if ("2".equals(bean.materialTypeId)) {
                materialTypeId.setText("辅助材");
            } else {
                materialTypeId.setText("甲供材");
            }
        }

        productName.setText(getContent(bean.productName));
        measurements.setText(getContent(bean.measurements));
        issueQuantity.setText(getContent(bean.issueQuantity));
        unitType.setText(getContent(bean.unitType));
        userName.setText(GlobalVariable.getUserName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocationreceivedetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增调拨发出");
        // Applies the inherited number input filters to the quantity field.
        receiveQuantity.setFilters(number);
        bean = (AllocateIssueListBean.ReturnDataBean) getIntent().getSerializableExtra("bean");
    }
}
