/*
 * Lets the signed-in user search for companies by name and apply to join one. A search tap runs
 * loginNotCompany only when the network check passes and the trimmed text is non-empty. Its result
 * list goes into a new SearchCompanyAdapter, whose rows either offer an add button that calls
 * saveUserCompangApply or show a waiting label. A successful application repeats the search with
 * the same text, so the rows are redrawn from the new result. Both Retrofit calls are kept in
 * fields so onDestroy can cancel them.
 */
package user.rallanix.com.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.other.EnterPriseRegisterActivity;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.LoginNotCompanyBean;
import user.rallanix.com.bean.SaveUserCompangApplyBean;
import user.rallanix.com.retrofit.MyApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class SearchCompanyActivity extends BaseActivity {


    /**
     * Holds the latest search call only; each search overwrites it, so onDestroy can cancel just
     * the most recent one.
     */
    private Call<LoginNotCompanyBean> loginNotCompanyBeanCall;
    /**
     * Holds the latest application call; overwritten by each add tap, like the search call above.
     */
    private Call<BaseBean> saveUserCompangApply;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_add_enterprise)
    TextView tv_add_enterprise;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * A new instance replaces this on every successful search instead of updating the old one in
     * place.
     */
    SearchCompanyAdapter adapter;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.searchContent)
    EditText searchContent;
    @BindView(R.id.llSearch)
    AutoLinearLayout llSearch;
    @BindView(R.id.llNoDate)
    AutoLinearLayout llNoDate;

    /**
     * An empty search box shows a prompt instead of querying, and a failed network check does
     * nothing here. The add-enterprise link opens EnterPriseRegisterActivity without finishing
     * this screen.
     */
    @OnClick({R.id.search, R.id.tv_add_enterprise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                if (NetUtils.isNet(mContext)) {
                    if (!TextUtils.isEmpty(searchContent.getText().toString().trim())) {
                        loginNotCompany(searchContent.getText().toString().trim());
                    } else {
                        toast("请输入企业名称");
                    }
                }
                break;
            case R.id.tv_add_enterprise:
                startActivity(new Intent(SearchCompanyActivity.this, EnterPriseRegisterActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_owner_search_project;
    }

    /**
     * Left empty: nothing loads until the user runs a search.
     */
    @Override
    protected void initData() {

    }

    /**
     * Clicks are wired through the annotated onClick(View) above, so this no-argument hook does
     * nothing.
     */
    @Override
    protected void onClick() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        title.setText("查找企业");

    }

    /**
     * Shows the progress bar, then picks an overload: with an empty name it sends only user id and
     * token, otherwise it also sends the trimmed text read again from searchContent. Every
     * callback path dismisses the progress bar.
     */
    private void loginNotCompany(String companyName) {
        showProgressBar();
        if (TextUtils.isEmpty(companyName)) {
            loginNotCompanyBeanCall = NetUtils.getRetrofit().create(MyApi.class).loginNotCompany(GlobalVariable.getUserId(), GlobalVariable.getAccessToken());
        } else {
            loginNotCompanyBeanCall = NetUtils.getRetrofit().create(MyApi.class).loginNotCompany(GlobalVariable.getUserId(), GlobalVariable.getAccessToken(), searchContent.getText().toString().trim());
        }
        // Only enqueues when a call object was obtained.
        if (loginNotCompanyBeanCall != null) {
            loginNotCompanyBeanCall.enqueue(new Callback<LoginNotCompanyBean>() {
                @Override
                public void onResponse(Call<LoginNotCompanyBean> call, Response<LoginNotCompanyBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Only statusCode "0000" shows the list. A successful HTTP response
                            // with any other code hides the list, shows the no-data view and logs
                            // statusDesc, without a toast.
                            if ("0000".equals(response.body().statusCode)) {
                                // Null checks keep a callback that arrives late from throwing when
                                // a bound view is gone.
                                if (llSearch != null)
                                    llSearch.setVisibility(View.VISIBLE);
                                if (llNoDate != null)
                                    llNoDate.setVisibility(View.GONE);
                                List<LoginNotCompanyBean.ReturnDataBean> returnData = response.body().returnData;
                                adapter = new SearchCompanyAdapter(returnData);
                                if (listView != null)
                                    listView.setAdapter(adapter);
                            } else {
                                if (llSearch != null)
                                    llSearch.setVisibility(View.GONE);
                                if (llNoDate != null)
                                    llNoDate.setVisibility(View.VISIBLE);
                                LogPrint.FT(response.body().statusDesc);
                            }
                        } else {
                            // An empty body and a non-2xx response get the same generic
                            // server-error toast; only the logged text differs.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            LogPrint.FT("服务器出错:" + response.message());
                        }
                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                        LogPrint.FT("!isSuccessful():" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<LoginNotCompanyBean> call, Throwable t) {
                    dismissProgressBar();
                    toast(getString(R.string.server_error));
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Builds the request body from the stored token and user id plus the tapped row's companyId,
     * then posts it. On "0000" it toasts success and re-runs the search with the current box text
     * so the list reflects the application. Any other status toasts statusDesc and leaves the list
     * unchanged.
     */
    private void saveUserCompangApply(int companyId) {
        SaveUserCompangApplyBean savaUserCompanyApplyBameBean = new SaveUserCompangApplyBean();
        savaUserCompanyApplyBameBean.tokenCode = GlobalVariable.getAccessToken();
        savaUserCompanyApplyBameBean.companyId = companyId;
        savaUserCompanyApplyBameBean.userId = GlobalVariable.getUserId();
        showProgressBar();
        MyApi api = NetUtils.getRetrofit().create(MyApi.class);
        saveUserCompangApply = api.saveUserCompangApply(savaUserCompanyApplyBameBean);
        saveUserCompangApply.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if ("0000".equals(response.body().statusCode)) {
                            toast("申请提交成功，请等待验证");
                            // Searches with whatever the box holds now, which may differ from the
                            // text of the search that produced the tapped row.
                            loginNotCompany(searchContent.getText().toString().trim());
                        } else {
                            toast("申请提交失败：" + response.body().statusDesc);
                            LogPrint.FT("申请提交失败:" + response.body().statusDesc);
                        }
                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    ToastUtils.showToast(mContext, getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Unlike the search failure path, this one does not print the throwable.
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    /**
     * Binds each ReturnDataBean to an item_find_enterprise row through the recycling ViewHolder
     * helper. datas is the list handed in by the last successful search.
     */
    private class SearchCompanyAdapter extends DefaultBaseAdapter<LoginNotCompanyBean.ReturnDataBean> {

        public SearchCompanyAdapter(List<LoginNotCompanyBean.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_find_enterprise, position);
            TextView tv_companyName = (TextView) viewHolder.getView(R.id.tv_companyName);
            TextView tv_companyAdministrator = (TextView) viewHolder.getView(R.id.tv_companyAdministrator);
            TextView tv_select = (TextView) viewHolder.getView(R.id.tv_select);
            // The title joins the getContent values of companyIdNo and companyName with " | ". The
            // administrator line prefixes userName the same way.
            tv_companyName.setText(getContent(datas.get(position).companyIdNo) + " | " + getContent(datas.get(position).companyName));
            tv_companyAdministrator.setText("管理员:" + getContent(datas.get(position).userName));
            // A null applyState gets a blue clickable button that applies to that company. Any
            // non-null value, whatever it holds, gets the grey waiting label.
            if (datas.get(position).applyState == null) {
                tv_select.setText("添加");
                tv_select.setTextColor(getResources().getColor(R.color.white));
                tv_select.setBackgroundResource(R.drawable.office_mylocg_round_blue);
                // position is final so the listener can capture it; companyId is read from datas
                // at click time.
                tv_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveUserCompangApply(datas.get(position).companyId);
                    }
                });
            } else {
                tv_select.setTextColor(getResources().getColor(R.color.blackLeft));
                tv_select.setBackgroundResource(R.drawable.edittext_res);
                tv_select.setText("等待验证");
                // Rows are recycled, so the listener must be cleared. A view that once held an add
                // button would otherwise still send an application from a row that is now waiting.
                tv_select.setOnClickListener(null);
            }
            return viewHolder.getConvertView();
        }
    }

    /**
     * Cancels each stored call that was already executed, so its request is abandoned when the
     * screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (saveUserCompangApply != null && saveUserCompangApply.isExecuted()) {
            saveUserCompangApply.cancel();
        }
        if (loginNotCompanyBeanCall != null && loginNotCompanyBeanCall.isExecuted()) {
            loginNotCompanyBeanCall.cancel();
        }
    }
}
