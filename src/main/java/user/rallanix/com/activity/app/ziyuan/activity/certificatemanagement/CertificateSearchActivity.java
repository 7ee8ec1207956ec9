/*
 * Runs a live search over either certificates or licenses, chosen by the "flag" intent extra read
 * in getIntentData. Every edit in the search box writes the text and the current access token into
 * one reused SearchCertBean and sends a Retrofit request, cancelling the request still running for
 * that mode. A successful response stores its list in datas or datasLicense, and parseJson or
 * parseJsonLicense builds a new adapter on the same RecyclerView. Tapping a row looks up its id in
 * the stored list by position and opens the matching detail activity with that id.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.adapter.ZhengZhaoListAdapter;
import user.rallanix.com.activity.app.ziyuan.adapter.ZiYuanMainAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.CertificateListBean;
import user.rallanix.com.activity.app.ziyuan.bean.SearchCertBean;
import user.rallanix.com.activity.app.ziyuan.bean.ZhengZhaoListBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CertificateManageApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;

/**
 * description 证件、证照的模糊搜索界面
 */
public class CertificateSearchActivity extends BaseActivity{


    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.recycler_search)
    RecyclerView recycler_search;

    private ZiYuanMainAdapter ziYuanMainAdapter;
    /**
     * Holds the returnData list of the latest certificate response, the same list handed to the
     * adapter, so a click position indexes the row the user tapped.
     */
    private List<CertificateListBean.ReturnDataBean> datas = new ArrayList<>();
    /**
     * License counterpart of datas, filled from the latest license response and indexed by click
     * position in parseJsonLicense.
     */
    private List<ZhengZhaoListBean.ReturnDataBean> datasLicense = new ArrayList<>();
    /**
     * Mode picked from the intent: "certificates" runs certificate searches, "licenses" runs
     * license searches, and any other value shows the license hint but sends no request.
     */
    private String flag;
    /**
     * Request body reused across keystrokes; only searchString and tokenCode are overwritten
     * before each call.
     */
    private SearchCertBean searchCertBean;
    /**
     * Latest certificate call, kept so the next keystroke and onDestroy can cancel it.
     */
    private Call<CertificateListBean> requestSearchCert;
    private ZhengZhaoListAdapter zhengZhaoListAdapter;
    /**
     * Latest license call, kept for the same cancellation as requestSearchCert.
     */
    private Call<ZhengZhaoListBean> requestSearchLicense;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before the watcher is added, because the watcher branches on flag.
        getIntentData();
        initRecyclerView(recycler_search);
        //添加文本变化监听事件
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so typing "abc" sends requests for "a", "ab" and "abc" in
                // turn. Each one cancels the one before, so in the usual case the list shows
                // results for the final text. The token is read again on each edit rather than
                // cached.
                if(flag != null){
                    if(flag.equals("certificates")){
                        if(searchCertBean == null){
                            searchCertBean = new SearchCertBean();
                        }
                        searchCertBean.searchString = s.toString();
                        searchCertBean.tokenCode =  GlobalVariable.getAccessToken();
                        searchCertificate(searchCertBean);
                    }else if(flag.equals("licenses")){
                        if(searchCertBean == null){
                            searchCertBean = new SearchCertBean();
                        }
                        searchCertBean.searchString = s.toString();
                        searchCertBean.tokenCode =  GlobalVariable.getAccessToken();
                        searchLicense(searchCertBean);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getIntentData() {
        flag = getIntent().getStringExtra("flag");
        // The hint tells the user which fields the search matches in the chosen mode.
        if(flag.equals("certificates")){
            et_search.setHint("证件编号/证照名称/证件批号");
        }else{
            et_search.setHint("证照批号/证照名称/证照等级");
        }
        L.i("flag : "+flag);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onClick() {

    }

    private void searchCertificate(SearchCertBean bean) {
        Retrofit retrofit = NetUtils.getRetrofit();
        CertificateManageApi api = retrofit.create(CertificateManageApi.class);
        // Cancelling here makes the superseded call finish through onFailure, where the isCanceled
        // check keeps it silent.
        if(requestSearchCert != null){
            requestSearchCert.cancel();
        }
        requestSearchCert = api.requestSearchCert(bean);
        requestSearchCert.enqueue(new Callback<CertificateListBean>() {
            @Override
            public void onResponse(Call<CertificateListBean> call, Response<CertificateListBean> response) {
                if(response.isSuccessful()){
                    // Stored before parseJson so the click handler and the adapter see the same
                    // list.
                    datas = response.body().returnData;
                    parseJson(response.body());
                }else{
                    // A non-2xx response logs the error body and shows the generic server error
                    // toast; the list is left as it was.
                    L.i(response.errorBody().toString());
                    T.show(CertificateSearchActivity.this,getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<CertificateListBean> call, Throwable t) {
                // Calls cancelled by a newer keystroke or by onDestroy end up here; returning
                // early keeps them from showing an error toast.
                if(call.isCanceled()){
                    return;
                }
                t.printStackTrace();
                T.show(CertificateSearchActivity.this,getString(R.string.server_error));
            }
        });
    }

    private void searchLicense(SearchCertBean bean) {
        // Same request flow as searchCertificate, but against the license endpoint with its own
        // call field.
        Retrofit retrofit = NetUtils.getRetrofit();
        CertificateManageApi api = retrofit.create(CertificateManageApi.class);
        if(requestSearchLicense != null){
            requestSearchLicense.cancel();
        }
        requestSearchLicense = api.requestSearchLicense(bean);
        requestSearchLicense.enqueue(new Callback<ZhengZhaoListBean>() {
            @Override
            public void onResponse(Call<ZhengZhaoListBean> call, Response<ZhengZhaoListBean> response) {
                if(response.isSuccessful()){
                    datasLicense = response.body().returnData;
                    parseJsonLicense(response.body());
                }else{
                    L.i(response.errorBody().toString());
                    T.show(CertificateSearchActivity.this,getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<ZhengZhaoListBean> call, Throwable t) {
                if(call.isCanceled()){
                    return;
                }
                t.printStackTrace();
                T.show(CertificateSearchActivity.this,getString(R.string.server_error));
            }
        });
    }

    private void parseJson(CertificateListBean bean) {
        // A null body, a null list or an empty list all count as no match. The current adapter is
        // then emptied in place, so stale rows from an earlier search disappear.
        if(bean == null || bean.returnData == null || bean.returnData.size() == 0){
            //没有获取数据，或者长度为0
            L.i("无数据");
            if(ziYuanMainAdapter != null && ziYuanMainAdapter.datas != null){
                ziYuanMainAdapter.datas.clear();
                ziYuanMainAdapter.notifyDataSetChanged();
                if(datas != null){
                    datas.clear();
                }
            }
            dismissProgressBar();
            return;
        }
        // Any non-empty result builds a fresh adapter and swaps it in rather than updating the old
        // one.
        ziYuanMainAdapter = new ZiYuanMainAdapter(mContext,bean.returnData);
        recycler_search.setAdapter(ziYuanMainAdapter);
        ziYuanMainAdapter.setZiyuanMainItemClick(new ZiYuanMainAdapter.ZiyuanMainItemClick() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Only certificate mode opens ZiYuanZhengJianActivity; the certId at the tapped
                // position travels as the "certID" extra.
                if(flag.equals("certificates")){
                    if(datas != null && datas.size() > 0){
                        int certId = datas.get(position).certId;
                            Intent intent = new Intent(CertificateSearchActivity.this, ZiYuanZhengJianActivity.class);
                            //传递证件ID
                            intent.putExtra("certID",certId);
                            startActivity(intent);
                    }

                }
            }
        });
        dismissProgressBar();
    }

    private void parseJsonLicense(ZhengZhaoListBean bean) {
        // Same no-match handling as parseJson: the license adapter is emptied in place and nothing
        // else changes.
        if(bean == null || bean.returnData == null || bean.returnData.size() == 0){
            //没有获取数据，或者长度为0
            L.i("无数据");
            if(zhengZhaoListAdapter != null && zhengZhaoListAdapter.datas != null){
                zhengZhaoListAdapter.datas.clear();
                zhengZhaoListAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Each non-empty license result replaces the adapter, as in parseJson.
        zhengZhaoListAdapter = new ZhengZhaoListAdapter(mContext,bean.returnData);
        recycler_search.setAdapter(zhengZhaoListAdapter);
        //添加项目item监听
        zhengZhaoListAdapter.setZhengZhaoItemClick(new ZhengZhaoListAdapter.ZhengZhaoItemClick() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The tapped row's licId is sent to ZiYuanZhengZhaoActivity as the "licId" extra.
                if(flag.equals("licenses")){
                    if(datasLicense != null && datasLicense.size() > 0){
                        int licId = datasLicense.get(position).licId;
                        Intent intent = new Intent(CertificateSearchActivity.this, ZiYuanZhengZhaoActivity.class);
                        //传递证照id
                        intent.putExtra("licId",licId);
                        startActivity(intent);
                    }

                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each search cancels the one before it, so only the latest certificate and license calls
        // can still run. The isExecuted check skips calls that were never enqueued.
        if(requestSearchCert != null && requestSearchCert.isExecuted()){
            requestSearchCert.cancel();
        }
        if(requestSearchLicense != null && requestSearchLicense.isExecuted()){
            requestSearchLicense.cancel();
        }
    }
}
