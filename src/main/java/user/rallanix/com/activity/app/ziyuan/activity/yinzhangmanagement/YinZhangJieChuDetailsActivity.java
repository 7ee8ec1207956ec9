/*
 * Runs a form for borrowing signets. The list of signet beans arrives in the intent extra "datas"
 * and is shown in a ListView. SelectStaffSingActivity picks the applicant (which also fills the
 * department) and the auditor, and results come back through onActivityResult. On submit,
 * formValidation reads the form and the shared auditor list, joins the ids into comma strings and
 * posts the request through Retrofit. depId and applicantID are set only by the applicant pick and
 * read at submit, and auditorChooseBeanList is the same list the auditor adapter displays.
 */
package user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.adapter.SignetBorrowDetailAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.BorrowRequestCallBack;
import user.rallanix.com.activity.app.ziyuan.bean.SignetBorrowDetailsBean;
import user.rallanix.com.activity.app.ziyuan.bean.SignetBorrowRequestBean;
import user.rallanix.com.activity.app.ziyuan.interfaces.AuditorChooseItemListener;
import user.rallanix.com.activity.app.ziyuan.retrofit.SignetManageApi;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.zhuku.com.adapter.AuditorChooseAdapter;
import user.rallanix.com.base.AuditorChooseBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.AuditorChooseView;

public class YinZhangJieChuDetailsActivity extends BaseActivity implements AuditorChooseItemListener {


    @BindView(R.id.iv_appexa_back)
    ImageView iv_appexa_back;
    @BindView(R.id.tv_project_title)
    TextView tv_project_title;
    @BindView(R.id.lv_signet_borrow)
    ListView lv_signet_borrow;
    @BindView(R.id.tv_borrow_department)
    TextView tv_borrow_department;
    @BindView(R.id.tv_borrow_applicant)
    TextView tv_borrow_applicant;
    @BindView(R.id.et_borrow_content)
    EditText et_borrow_content;
    @BindView(R.id.auditorchoose_signet)
    AuditorChooseView auditorchoose_signet;
    @BindView(R.id.tv_borrow_submit)
    TextView tv_borrow_submit;
    private SignetBorrowDetailAdapter mAdapter;
    private ArrayList<SignetBorrowDetailsBean> datas;
    private List<AuditorChooseBean> auditorChooseBeanList;
    private AuditorChooseAdapter auditorChooseAdapter;
    private SignetBorrowRequestBean requestBean;
    /**
     * Stays 0 until an applicant is picked; submit still needs the applicant text, which is set in
     * the same step.
     */
    private int depId;
    private int applicantID;
    /**
     * Filled at submit time with the comma-joined ids of the chosen auditors.
     */
    private String auditorID = "";
    /**
     * Kept so onDestroy can cancel the request.
     */
    private Call<BorrowRequestCallBack> requestSignetBorrow;
    String deptName;
    String shenqingren;
    String borrowContent;
    String certIds;

    @Override
    protected void onClick() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_signet_borrow_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_project_title.setText("印章申请");
        getIntentData();
        initAuditorView();
    }

    /**
     * 初始化审核人的View
     */
    private void initAuditorView() {
        // The null guards make repeat calls reuse the existing list and adapter, but the listener
        // is set again on every call.
        if (auditorChooseBeanList == null) {
            auditorChooseBeanList = new ArrayList<>();
        }
        if (auditorChooseAdapter == null) {
            auditorChooseAdapter = new AuditorChooseAdapter(this, auditorChooseBeanList);
            auditorchoose_signet.setAdapter(auditorChooseAdapter);
        }
        auditorChooseAdapter.setAuditorChooseItemListener(this);
    }

    @OnClick({R.id.iv_appexa_back, R.id.tv_borrow_applicant,R.id.tv_borrow_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_borrow_applicant://选择申请人
                Intent intentBorrow = new Intent(this, SelectStaffSingActivity.class);
                // Request code 100 is matched by the applicant branch in onActivityResult.
                startActivityForResult(intentBorrow, 100);
                break;
            case R.id.tv_borrow_submit:
                formValidation();
                break;
            case R.id.iv_appexa_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 表单校验
     */
    private void formValidation() {
        deptName = tv_borrow_department.getText().toString();
        shenqingren = tv_borrow_applicant.getText().toString();
        borrowContent = et_borrow_content.getText().toString();
        // Only an exactly empty string is rejected, so whitespace-only text passes each of these
        // checks.
        if (deptName.equals("")) {
            T.show(this, "请选择申请部门");
        } else if (shenqingren.equals("")) {
            T.show(this, "请选择申请人");
        } else if (borrowContent.equals("")) {
            T.show(this, "请输入申请事由");
        } else {
            // A fresh bean is built on each submit, because the field is reset to null after
            // sending.
            if (requestBean == null) {
                requestBean = new SignetBorrowRequestBean();
            }
            //申请证书ID
            StringBuffer sb = new StringBuffer();
            // Each id gets a trailing comma, e.g. signetIds 3 and 7 give "3,7,", and the last
            // comma is cut at the substring below.
            for (int i = 0; i < datas.size(); i++) {
                sb.append(datas.get(i).signetId);
                sb.append(",");
            }
            //审核人ID
            StringBuffer sbAuditor = new StringBuffer();
            if (auditorChooseBeanList != null) {
                for (int i = 0; i < auditorChooseBeanList.size(); i++) {
                    // Entries flagged isAddIcon carry no auditor and are skipped.
                    if (!auditorChooseBeanList.get(i).isAddIcon) {
                        sbAuditor.append(auditorChooseBeanList.get(i).auditorId);
                        sbAuditor.append(",");
                    }
                }
            }
            // An empty builder means datas held no items; an empty auditor builder means no real
            // auditor was chosen.
            if (sb.toString().length() <= 0) {
                T.show(this, "申请证书ID有误");
            } else if (sbAuditor.toString().length() <= 0) {
                T.show(this, "请选择审核人");
            } else {
                // Drops the final comma from each joined string, e.g. "3,7," becomes "3,7" and
                // "12," becomes "12".
                certIds = sb.toString().substring(0, sb.toString().length() - 1);
                auditorID = sbAuditor.toString().substring(0, sbAuditor.toString().length() - 1);
                requestBean.loginUserId = GlobalVariable.getUserId();
                requestBean.applyDeptId = depId;
                requestBean.applyUserId = applicantID;
                requestBean.applyReason = borrowContent;
                requestBean.tokenCode = GlobalVariable.getAccessToken();
                requestBean.auditUserIds = auditorID;
                requestBean.certIds = certIds;
                requestBorrowSignet(requestBean);
                // The bean already handed to the call is released, so a retry builds a new one.
                requestBean = null;
            }
        }
    }

    /**
     * 请求印章借用接口
     */
    private void requestBorrowSignet(SignetBorrowRequestBean bean) {
        Retrofit retrofit = NetUtils.getRetrofit();
        SignetManageApi api = retrofit.create(SignetManageApi.class);
        requestSignetBorrow = api.requestSignetBorrow(bean);
        // Shown before enqueueing; both callbacks dismiss it.
        showProgressBar();
        requestSignetBorrow.enqueue(new Callback<BorrowRequestCallBack>() {

            @Override
            public void onResponse(Call<BorrowRequestCallBack> call, Response<BorrowRequestCallBack> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    String json = response.body().toString();
                    L.i("response:" + json);
                    // Only "0000" counts as success and closes the screen; "2101" and any other
                    // code show the same toast and keep the form open for a retry.
                    if ("0000".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, "提交申请成功");
                        finish();
                    } else if ("2101".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, "申请证书失败");
                    } else {
                        ToastUtils.showToast(mContext, "申请证书失败");
                    }
                } else {
                    ToastUtils.showToast(YinZhangJieChuDetailsActivity.this, getString(R.string.server_error));
                    // The first log prints the body object itself; the second reads the body text,
                    // which can throw IOException.
                    L.i("Response errorBody:"+ response.errorBody().toString());
                    try {
                        L.i("Response errorBody:"+ response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BorrowRequestCallBack> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.showToast(mContext, getString(R.string.server_error));
                dismissProgressBar();
            }
        });

    }

    /**
     * 获取Activity传递过来的Intent数据
     */
    private void getIntentData() {
        // Null if the extra is absent, in which case no list adapter is set.
        datas = (ArrayList<SignetBorrowDetailsBean>) getIntent().getSerializableExtra("datas");
        if (datas != null) {
            if (mAdapter == null) {
                mAdapter = new SignetBorrowDetailAdapter(this, datas);
                lv_signet_borrow.setAdapter(mAdapter);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 112 is handled; any other result, such as a cancelled pick, is ignored.
        if (resultCode == 112) {
            //审核人
            if (requestCode == 101) {
                // Clearing first means only one auditor is kept: a new pick replaces the previous
                // one.
                auditorChooseBeanList.clear();
                AuditorChooseBean itemBean = new AuditorChooseBean(data.getStringExtra("staffAvator"),
                        data.getStringExtra("staffName"),
                        data.getIntExtra("staffId", 0),
                        false);
                auditorChooseBeanList.add(itemBean);
                if (auditorChooseAdapter != null) {
                    if (auditorChooseBeanList != null) {
                        // Points the adapter at the shared list before refreshing.
                        auditorChooseAdapter.datas = auditorChooseBeanList;
                        auditorChooseAdapter.notifyDataSetChanged();
                    }
                }
            }
            // 进行申请人选择
            if (requestCode == 100) {
                applicantID = data.getIntExtra("staffId", 0);
                tv_borrow_applicant.setText(data.getStringExtra("staffName"));
                // The department comes from the same pick as the applicant, so its field stays
                // empty, and fails validation, until an applicant is chosen.
                depId = data.getIntExtra("staffDepId", 0);
                tv_borrow_department.setText(data.getStringExtra("staffDepName"));
            }

        }
    }

    /**
     * 审核人处理分配Item 逻辑
     */
    @Override
    public void onItemClickListener(int position) {
        // A position at or past the end of the list opens the picker with request code 101; a
        // position inside the list removes that auditor.
        if (position >= auditorChooseBeanList.size()) {
            Intent intent = new Intent(this, SelectStaffSingActivity.class);
            startActivityForResult(intent, 101);
        } else {
            auditorChooseBeanList.remove(position);
            auditorChooseAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the submit call when the activity is destroyed after it was enqueued.
        if (requestSignetBorrow != null) {
            if (requestSignetBorrow.isExecuted()) {
                requestSignetBorrow.cancel();
            }
        }
    }
}
