/*
 * Shows the certificates waiting to be lent out and starts a borrow application for the checked
 * ones. onResume calls initData, which cancels any earlier list call, shows the progress bar and
 * fetches the list with the access token. parseJson then puts a new JieChuCertificateAdapter over
 * the returned list. The apply button copies each checked row into a BorrowLIstBean and opens
 * LicenseApplicationActivity with that list under "datas" and "certificates" under "type".
 * onDestroy cancels the stored call.
 */
package user.rallanix.com.activity.app.ziyuan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement.LicenseApplicationActivity;
import user.rallanix.com.activity.app.ziyuan.adapter.JieChuCertificateAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.BorrowLIstBean;
import user.rallanix.com.activity.app.ziyuan.bean.WaitBorrowCertListBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CertificateManageApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;

public class ZhengShuJieChuFragment extends BaseFragment {
    /**
     * Application context taken in onAttach; it is used for toasts and for the adapter.
     */
    protected Context mContext;
    protected int PAGE;
    protected View mMainView;
    private RecyclerView recycler_check_jiechu;
    private Button btn_shenqing;
    private JieChuCertificateAdapter jieChuCertificateAdapter;
    private Call<WaitBorrowCertListBean> requestWaitBorrowList;
    /**
     * Replaced by the response list in onResponse and by the adapter's list on each tap; it starts
     * out empty.
     */
    private List<WaitBorrowCertListBean.ReturnDataBean> datas = new ArrayList<>();
    /**
     * Reused across taps and cleared each time, so it holds only the rows checked at the latest
     * tap.
     */
    private ArrayList<BorrowLIstBean> borrowLIstBeanList;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mContext = activity.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.layout_jiechu_list, container, false);
        recycler_check_jiechu = (RecyclerView) mMainView.findViewById(R.id.recycler_check_jiechu);
        initRecyclerView(recycler_check_jiechu, getActivity());
        btn_shenqing = (Button) mMainView.findViewById(R.id.btn_shenqing);
        btn_shenqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens until the first non-empty response has created the adapter.
                if (jieChuCertificateAdapter!=null){
                    datas = jieChuCertificateAdapter.datas;
                    if (borrowLIstBeanList==null){
                        borrowLIstBeanList = new ArrayList<>();
                    }else {
                        borrowLIstBeanList.clear();
                    }
                    for (int i=0; i<datas.size(); i++){
                        WaitBorrowCertListBean.ReturnDataBean returnDataBean = datas.get(i);
                        // Only checked rows are copied, each carrying certId, name, number and
                        // user. Five rows with two checked give a two-item list and open the
                        // activity; none checked shows the prompt below.
                        if (returnDataBean.isCheck){
                            BorrowLIstBean borrowLIstBean = new BorrowLIstBean();
                            borrowLIstBean.certId = returnDataBean.certId;
                            borrowLIstBean.certificateName = returnDataBean.certificateName;
                            borrowLIstBean.certificateNumber = returnDataBean.certificateNumber;
                            borrowLIstBean.certificateUser = returnDataBean.certificateUser;
                            borrowLIstBeanList.add(borrowLIstBean);
                        }
                    }
                    if (borrowLIstBeanList.size()>0){
                        Intent intent = new Intent(getActivity(), LicenseApplicationActivity.class);
                        // ZhengZhaoJieChuFragment uses the same keys, with "licenses" as the type.
                        intent.putExtra("datas", borrowLIstBeanList);
                        intent.putExtra("type", "certificates");
                        startActivity(intent);
                    }else {
                        T.show(getActivity(),"请选择要借出的证件");
                    }
                }
            }
        });
        return mMainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        Retrofit retrofit = NetUtils.getRetrofit();
        CertificateManageApi certificateManageApi = retrofit.create(CertificateManageApi.class);
        // Cancels the previous call before the field is replaced, so only the newest response
        // fills the list. The canceled call's onFailure sees isCanceled and returns without a
        // toast.
        if (requestWaitBorrowList!=null){
            requestWaitBorrowList.cancel();
        }
        requestWaitBorrowList = certificateManageApi.requestWaitBorrowList(GlobalVariable.getAccessToken());
        // Dismissed at the end of onResponse and in onFailure for calls that were not canceled. A
        // canceled call leaves it for the replacing call to dismiss.
        showProgressBar();
        requestWaitBorrowList.enqueue(new Callback<WaitBorrowCertListBean>() {
            @Override
            public void onResponse(Call<WaitBorrowCertListBean> call, Response<WaitBorrowCertListBean> response) {
                if (response.isSuccessful()){
                    // A successful body is dereferenced without a null check. A null returnData
                    // skips parseJson and keeps the current rows.
                    if (response.body().returnData!=null){
                        datas = response.body().returnData;
                        parseJson(response.body());
                    }
                } else {
                    T.show(getActivity(), getString(R.string.server_error));
                }
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<WaitBorrowCertListBean> call, Throwable t) {
                // Canceled calls, from initData or onDestroy, stop here silently.
                if (call.isCanceled()){
                    return;
                }
                t.printStackTrace();
                ToastUtils.showToast(mContext, getString(R.string.server_error));
                dismissProgressBar();
            }
        });
    }

    /**
     * An empty or null list clears the adapter's rows. A non-empty list gets a new adapter built
     * over bean.returnData, the same list just stored in datas. The dismissProgressBar calls
     * repeat the one in onResponse.
     */
    private void parseJson(WaitBorrowCertListBean bean) {
        if (bean!=null&&bean.returnData!=null){
            if (bean.returnData.size()==0){
                L.i("无数据");
                if (jieChuCertificateAdapter!=null&&jieChuCertificateAdapter.datas!=null){
                    jieChuCertificateAdapter.datas.clear();
                    jieChuCertificateAdapter.notifyDataSetChanged();
                }
                dismissProgressBar();
            }else {
                jieChuCertificateAdapter = new JieChuCertificateAdapter(mContext, bean.returnData);
                recycler_check_jiechu.setAdapter(jieChuCertificateAdapter);
                jieChuCertificateAdapter.notifyDataSetChanged();
                dismissProgressBar();
            }
        } else {
            L.i("无数据");
            if (jieChuCertificateAdapter!=null&&jieChuCertificateAdapter.datas!=null){
                jieChuCertificateAdapter.datas.clear();
                jieChuCertificateAdapter.notifyDataSetChanged();
            }
            dismissProgressBar();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the enqueued list request when the fragment is destroyed.
        if (requestWaitBorrowList!=null&&requestWaitBorrowList.isExecuted()){
            requestWaitBorrowList.cancel();
        }
    }
}
