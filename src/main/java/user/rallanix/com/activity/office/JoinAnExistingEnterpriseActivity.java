/*
 * Lets a user apply to join an existing company. Tapping the enterprise field opens
 * FindEnterpriseActivity with request 101. A reply with result code 102 stores the chosen company
 * id and name. Commit sends the access token, company id and user id; a "0000" status returns to
 * MainActivity. Both the back text and the hardware back key go to MainActivity and finish this
 * screen, and onDestroy cancels any pending call.
 */
package user.rallanix.com.activity.office;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import com.rallanix.MainActivity;
import user.rallanix.com.activity.other.FindEnterpriseActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.SaveUserCompangApplyBean;
import user.rallanix.com.retrofit.MyApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class JoinAnExistingEnterpriseActivity extends BaseActivity {

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_enterpriseCode)
    TextView tvEnterpriseCode;

    /**
     * -1 means no company has been chosen yet; only onActivityResult changes it.
     */
    int companyId = -1;

    /**
     * Kept so onDestroy can cancel the request; it stays null until the first commit.
     */
    Call saveUserCompangApply;

    @Override
    protected int getLayoutId() {
        return (R.layout.activity_join_an_existing_enterprise);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_commit, R.id.tv_back, R.id.tv_enterpriseCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // A missing company and a failed network check show the same prompt, and nothing
                // is sent in either case.
                if (companyId == -1 || !NetUtils.isNet(mContext)) {
                    toast("请先选择企业");
                    return;
                }
                saveUserCompangApply(companyId);
                break;
            case R.id.tv_back:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.tv_enterpriseCode:
                startActivityForResult(new Intent(this, FindEnterpriseActivity.class), 101);
                break;
        }
    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is intercepted so leaving always lands on MainActivity rather than the
        // previous screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void saveUserCompangApply(int companyId) {
        SaveUserCompangApplyBean bean = new SaveUserCompangApplyBean();
        bean.tokenCode = GlobalVariable.getAccessToken();
        bean.companyId = companyId;
        bean.userId = GlobalVariable.getUserId();
        showProgressBar();
        MyApi api = NetUtils.getRetrofit().create(MyApi.class);
        saveUserCompangApply = api.saveUserCompangApply(bean);
        saveUserCompangApply.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The literal comes first so a null statusCode counts as a failure instead
                        // of throwing.
                        if ("0000".equals(response.body().statusCode)) {
                            toast("申请提交成功，请等待验证");
                            startActivity(new Intent(JoinAnExistingEnterpriseActivity.this, MainActivity.class));
                            finish();
                        } else {
                            toast("申请提交失败");
                            LogPrint.FT("申请提交失败:" + response.body().statusDesc);
                        }

                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }

                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
                // Dismissed after every branch of onResponse, including the success branch that
                // has already called finish.
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

                dismissProgressBar();
                toast(getString(R.string.server_error));
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the picker closes without a choice, leaves the current selection
        // unchanged.
        if (data == null) return;
        // Only result code 102 is checked; the request code is not compared.
        if (resultCode == 102) {
            companyId = data.getIntExtra("companyId", -1);
            tvEnterpriseCode.setText(getContent(data.getStringExtra("companyName")));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the join request if it is still running when the screen closes.
        NetUtils.cancelNet(saveUserCompangApply);
    }
}
