/*
 * Searches for an enterprise by code and lists the matches. Pressing Enter in the code field with
 * non-empty text calls loginNotCompany. That method sends the current user id, access token and
 * trimmed code, and on status "0000" with a non-empty list shows the results through a new
 * FindEnterpriseAdapter. The pending request is kept in the call field.
 */
package user.rallanix.com.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.adapter.FindEnterpriseAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.LoginNotCompanyBean;
import user.rallanix.com.retrofit.MyApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class FindEnterpriseActivity extends BaseActivity {

    @BindView(R.id.tv_back)TextView tv_back;
    @BindView(R.id.et_enterpriseCode)EditText etEnterpriseCode;
    @BindView(R.id.listView)ListView listView;
    private Call<LoginNotCompanyBean> call;
    FindEnterpriseAdapter adapter;

    @Override
    protected void onClick() {
        // The editor listener is the only path in this class that starts a search.
        etEnterpriseCode.setOnEditorActionListener(editorActionListener);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_enterprise;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }


    @OnClick({R.id.tv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Only the Enter key-down is consumed and acted on. The key-up and IME actions that arrive
     * without a KeyEvent return false and do nothing. The emptiness test uses untrimmed text, so
     * input of only spaces passes and is sent as an empty code after trimming.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            boolean isEnter = false;
            if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {//修改回车键功能
                //按完回车执行操作
                if (TextUtils.isEmpty(etEnterpriseCode.getText().toString())){
                    ToastUtils.showToast(FindEnterpriseActivity.this,"搜索内容不能为空");
                }else{
                    loginNotCompany();
                }
                isEnter = true;
            }
            return isEnter;
        }
    };

    /**
     * 获取加入企业列表
     */
    private void loginNotCompany() {
        // The bar is dismissed in both onResponse and onFailure.
        showProgressBar();
        if (TextUtils.isEmpty(etEnterpriseCode.getText().toString())) {
            call = NetUtils.getRetrofit().create(MyApi.class)
                    .loginNotCompany(GlobalVariable.getUserId(),GlobalVariable.getAccessToken());
        } else {
            call = NetUtils.getRetrofit().create(MyApi.class)
                    .loginNotCompany(GlobalVariable.getUserId(),GlobalVariable.getAccessToken(),etEnterpriseCode.getText().toString().trim());
        }
        if (call != null){
            call.enqueue(new Callback<LoginNotCompanyBean>() {
                @Override
                public void onResponse(Call<LoginNotCompanyBean> call, Response<LoginNotCompanyBean> response) {
                    dismissProgressBar();
                    // Earlier results are cleared on every response, before the status is checked,
                    // so an error or empty reply leaves the list empty rather than showing stale
                    // entries.
                    if(adapter != null){
                        adapter.clearDatas();
                    }
                    if(response.isSuccessful()){
                        if(response.body() != null){
                            if("0000".equals(response.body().statusCode)){
                                // An empty list under "0000" is reported with the server's
                                // statusDesc and logged.
                                if(response.body().returnData != null && response.body().returnData.size() > 0){
                                    adapter = new FindEnterpriseAdapter(FindEnterpriseActivity.this,response.body().returnData);
                                    listView.setAdapter(adapter);
                                }else{
                                    toast(getContent(response.body().statusDesc));
                                    LogPrint.FT("服务器出错:"+getContent(response.body().statusDesc));
                                }
                            }else{
                                toast(getContent(response.body().statusDesc));
                            }
                        }else{
                            // A successful HTTP response with no body is only logged; no toast is
                            // shown and the list stays cleared.
                            LogPrint.FT("!isSuccessful():"+response.message());
                        }
                    }else{
                        toast(getString(R.string.server_error));
                        LogPrint.FT("!isSuccessful():"+response.code()+" "+response.message());
                    }
                }

                @Override
                public void onFailure(Call<LoginNotCompanyBean> call, Throwable t) {
                    dismissProgressBar();
                    toast(getString(R.string.server_error));
                }
            });
        }

    }

}
