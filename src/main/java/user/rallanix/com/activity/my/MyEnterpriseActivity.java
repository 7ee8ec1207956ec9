/*
 * Lists the companies the current user belongs to and switches the session to the one picked in
 * the spinner. initData fetches the list when a network is present. A "0000" reply fills the
 * spinner, and each selection sends a switch request and shows that company's contact fields. A
 * successful switch stores the returned login data, shows the company name and then refetches user
 * details into GlobalVariable. The three pending calls are held in fields so onDestroy can cancel
 * or unsubscribe them.
 */
package user.rallanix.com.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import user.rallanix.com.activity.other.bean.CurrentUserInfoBean;
import user.rallanix.com.activity.other.bean.LoginCallbackBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.LoginCompanyBean;
import user.rallanix.com.retrofit.MyApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.Utils;

/**
 * <p>
 * Describe 我的企业
 */
public class MyEnterpriseActivity extends BaseActivity {
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.back)
    ImageView mIvAppexaBack;
    @BindView(R.id.activity_my_enterprise)
    LinearLayout mActivityMyEnterprise;
    @BindView(R.id.tv_enterprise_name)
    TextView mTvEnterpriseName;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_fax)
    TextView mTvFax;
    @BindView(R.id.tv_postcode)
    TextView mTvPostcode;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.tv_url)
    TextView url;
    /**
     * Company list from the last "0000" reply, the same list that the spinner listener captures.
     */
    List<LoginCompanyBean.ReturnDataBean> comList;
    /**
     * Spinner position chosen after loading: the entry whose companyId equals the owner company
     * id, or 0 when none matches.
     */
    int index = 0;
    /**
     * Held in a field so onDestroy can cancel the request if it was started.
     */
    private Call<LoginCallbackBean> requestSwitchCompanies;
    private Call<LoginCompanyBean> loginCompany;
    private Subscription subscription;

    @Override
    protected void onClick() {
        // Tapping the add icon opens company search.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyEnterpriseActivity.this, SearchCompanyActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Without a network nothing is requested and every detail field stays empty.
        if (NetUtils.isNet(mContext)) {
            loginCompany();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_enterprise;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    private void loginCompany() {
        // Both callbacks dismiss the progress bar, so every outcome of the call hides it.
        showProgressBar();
        MyApi api = NetUtils.getRetrofit().create(MyApi.class);
        loginCompany = api.loginCompany(GlobalVariable.getUserId(), GlobalVariable.getAccessToken());
        loginCompany.enqueue(new Callback<LoginCompanyBean>() {
            @Override
            public void onResponse(Call<LoginCompanyBean> call, final Response<LoginCompanyBean> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only statusCode "0000" reaches the spinner. Any other code shows the
                        // server's statusDesc, and an empty body or unsuccessful reply shows the
                        // generic server error.
                        if ("0000".equals(response.body().statusCode)) {
                            comList = response.body().returnData;
                            initSpinner(response.body().returnData);

                        } else {
                            T.show(MyEnterpriseActivity.this, response.body()
                                    .statusDesc);
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错：" + response.message());
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("isSuccessful：" + response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginCompanyBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds the spinner from the returned companies, or opens NullActivity when the list is
     * empty.
     */
    private void initSpinner(final List<LoginCompanyBean.ReturnDataBean> returnData) {
        if (returnData.size() == 0) {
            // 没有企业时显示空界面
            startActivity(new Intent(mContext, NullActivity.class));
        } else {
            final String names[] = new String[returnData.size()];
            // Example: companies [A with id 5, B with id 8] and an owner company id of 8 give
            // names [A, B] and index 1. If two entries share the owner id, the later one wins.
            for (int i = 0; i < returnData.size(); i++) {
                names[i] = returnData.get(i).companyName;
                if (GlobalVariable.getOwnerCompanyid() == returnData.get(i).companyId) {
                    index = i;
                }
            }
            Utils.setDefaultSpinnerCenter(mContext, spinner, names);

            // The listener is registered before setSelection, so the preset index goes through it
            // like a user's choice.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Every selection sends a switch request, the preset one included. The company
                    // name view is filled only from that reply, not from the list entry.
                    reuqestSwitchComp(returnData.get(position).companyId, GlobalVariable.getAccessToken());

                    LoginCompanyBean.ReturnDataBean returnDataBean = returnData.get(position);
                    mTvCity.setText(getContent(returnDataBean.province));
                    mTvAddress.setText(getContent(returnDataBean.site));
                    mTvPhone.setText(getContent(returnDataBean.contactPhone));
                    mTvFax.setText(getContent(returnDataBean.facsimile));
                    mTvPostcode.setText(getContent(returnDataBean.postcode));
                    url.setText(getContent(returnDataBean.url));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // With nothing selected, the name falls back to the stored company name.
                    mTvEnterpriseName.setText(GlobalVariable.getCOMPANYNAME());
                }
            });
            spinner.setSelection(index);
        }

    }

    /**
     * Switches the session to companyId. It acts only on a successful "0000" reply that carries
     * returnData: it shows the name, sets the SP_SWITCHCOMPANYSTATE flag, saves the reply through
     * Utils.saveUserInfo, and only after that calls requestUserInfo.
     */
    private void reuqestSwitchComp(final int companyId, String accessToken) {
        MyApi api = NetUtils.getRetrofit().create(MyApi.class);
        requestSwitchCompanies = api.requestSwitchCompanies(companyId, accessToken);
        requestSwitchCompanies.enqueue(new Callback<LoginCallbackBean>() {
            @Override
            public void onResponse(Call<LoginCallbackBean> call, Response<LoginCallbackBean> response) {
                if (response.isSuccessful() && response.body() != null
                        && "0000".equals(response.body().statusCode)
                        && response.body().returnData != null) {
                    // The name is written only when the bound view is non-null.
                    if (mTvEnterpriseName != null) {
                        mTvEnterpriseName.setText(response.body().returnData.companyName);
                    }
                    SPUtil sputil = MyApplication.getInstance().getSPUtils();
                    sputil.put("SP_SWITCHCOMPANYSTATE", true);
                    Utils.saveUserInfo(sputil, response.body());
                    requestUserInfo();

                    L.i("切换企业成功 ：" + response.body().statusDesc);
                } else {
                    L.i("请求切换企业失败" + response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginCallbackBean> call, Throwable t) {
                t.printStackTrace();
                T.show(MyEnterpriseActivity.this, getString(R.string.server_error));
            }
        });
    }

    /**
     * 该接口主要是切换企业后，重新更新用户信息
     */
    private void requestUserInfo() {
        // Without a network the refresh is skipped silently. Otherwise the request runs on the io
        // scheduler and its result is delivered on the main thread.
        if (NetUtils.isNet(this)) {
            UserApi userApi = NetUtils.getRetrofit().create(UserApi.class);
            Observable<CurrentUserInfoBean> observable = userApi.getUserInfo(GlobalVariable.getUserId(), GlobalVariable.getAccessToken());
            // Kept in a field so onDestroy can unsubscribe while the request is still active.
            subscription = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CurrentUserInfoBean>() {

                        @Override
                        public void onCompleted() {
                            L.i("----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            L.i("----onError");
                        }

                        @Override
                        public void onNext(CurrentUserInfoBean bean) {
                            L.i(bean.toString());
                            // onError only logs, so GlobalVariable keeps its previous user values
                            // when this request fails.
                            parseJson(bean);
                        }
                    });
        }
    }

    //解析用户信息
    private void parseJson(CurrentUserInfoBean bean) {
        // A null bean or null returnData leaves every stored user field unchanged. Otherwise
        // email, role, department, phone and name are overwritten, and the head image is only
        // logged, not stored.
        if (bean != null) {
            CurrentUserInfoBean.ReturnDataBean data = bean.returnData;
            if (data != null) {
                GlobalVariable.setUserEmail(data.userEmail);
                GlobalVariable.setUserJob(data.roleName);
                GlobalVariable.setUserJobId(data.roleId);
                GlobalVariable.setUserDepartment(data.deptName);
                GlobalVariable.setUserDepartmentId(data.deptId);
                GlobalVariable.setUserPhone(data.userPhoneNum);
                GlobalVariable.setUserName(data.userName);//真实姓名

                L.i("USER_JOB" + "---" + data.roleName);
                L.i("USER_NAME" + "---" + data.userName);
                L.i("userHeadImage" + "---" + data.userHeadImage);

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // isExecuted becomes true once enqueue has run, so only calls that were actually started
        // are cancelled.
        if (requestSwitchCompanies != null && requestSwitchCompanies.isExecuted()) {
            requestSwitchCompanies.cancel();
        }

        if (loginCompany != null && loginCompany.isExecuted()) {
            loginCompany.cancel();
        }

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
