/*
 * Shows the licenses waiting to be lent out and starts a borrow application for the checked ones.
 * onResume calls initData, which cancels any earlier call and fetches the list with the access
 * token; it shows no progress bar. parseJson puts a new JieChuLicenseAdapter over the returned
 * list. The apply button turns each checked row into a BorrowLIstBean and opens
 * LicenseApplicationActivity with "datas" and the type "licenses". onDestroy cancels the stored
 * call.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement.LicenseApplicationActivity;
import user.rallanix.com.activity.app.ziyuan.adapter.JieChuLicenseAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.BorrowLIstBean;
import user.rallanix.com.activity.app.ziyuan.bean.WaitBorrowLienseListBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CertificateManageApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;

public class ZhengZhaoJieChuFragment extends BaseFragment {
    /**
     * Application context taken in onAttach; it is used for toasts and for the adapter.
     */
    protected Context mContext;
    protected int PAGE;
    protected View mMainView;
    private RecyclerView recycler_check_jiechu;
    private Button btn_shenqing;
    private JieChuLicenseAdapter jieChuLicenseAdapter;
    private Call<WaitBorrowLienseListBean> requestWaitBorrowLienseList;
    /**
     * Replaced by the response list in onResponse and by the adapter's list on each tap.
     */
    private List<WaitBorrowLienseListBean.ReturnDataBean> datas = new ArrayList<>();
    /**
     * Cleared on each tap, so it holds only the rows checked at that moment.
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
                // Taps are ignored until a non-empty response has created the adapter.
                if (jieChuLicenseAdapter!=null){
                    datas = jieChuLicenseAdapter.datas;
                    if (borrowLIstBeanList==null){
                        borrowLIstBeanList = new ArrayList<>();
                    }else {
                        borrowLIstBeanList.clear();
                    }
                    for (int i=0; i<datas.size(); i++){
                        WaitBorrowLienseListBean.ReturnDataBean returnDataBean = datas.get(i);
                        if (returnDataBean.isCheck){
                            BorrowLIstBean borrowLIstBean = new BorrowLIstBean();
                            // Maps license fields onto the shared borrow bean: licId goes into
                            // certId, and placementDeptName into certificateUser.
                            borrowLIstBean.certId = returnDataBean.licId;
                            borrowLIstBean.certificateName = returnDataBean.certificateName;
                            borrowLIstBean.certificateNumber = returnDataBean.certificateNumber;
                            borrowLIstBean.certificateUser = returnDataBean.placementDeptName;
                            borrowLIstBeanList.add(borrowLIstBean);
                        }
                    }
                    // With no checked rows, a prompt asks the user to choose licenses instead of
                    // opening the activity.
                    if (borrowLIstBeanList.size()>0){
                        Intent intent = new Intent(getActivity(), LicenseApplicationActivity.class);
                        intent.putExtra("datas", borrowLIstBeanList);
                        intent.putExtra("type", "licenses");
                        startActivity(intent);
                    }else {
                        T.show(getActivity(),"请选择要借出的证照");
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
        CertificateManageApi api = retrofit.create(CertificateManageApi.class);
        // Cancels the previous call before replacing it, so a quick second resume does not let an
        // older response fill the list.
        if (requestWaitBorrowLienseList!=null){
            requestWaitBorrowLienseList.cancel();
        }
        requestWaitBorrowLienseList = api.requestWaitBorrowLienseList(GlobalVariable.getAccessToken());
        requestWaitBorrowLienseList.enqueue(new Callback<WaitBorrowLienseListBean>() {
            @Override
            public void onResponse(Call<WaitBorrowLienseListBean> call, Response<WaitBorrowLienseListBean> response) {
                if (response.isSuccessful()){
                    // A successful body is dereferenced without a null check. A null returnData
                    // leaves the current rows unchanged.
                    if (response.body().returnData!=null){
                        datas = response.body().returnData;
                        parseJson(response.body());
                    }
                }else {
                    // A non-2xx response only logs the error text and a fixed message; string()
                    // can throw IOException.
                    try {
                        L.i(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    L.i("获取证照待借出列表数据出错~");
                }

            }

            @Override
            public void onFailure(Call<WaitBorrowLienseListBean> call, Throwable t) {
                // Calls canceled by initData or onDestroy return here without a toast.
                if (call.isCanceled()){
                    return;
                }
                t.printStackTrace();
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        });
    }

    /**
     * An empty or null list clears the existing adapter's rows. A non-empty list becomes the data
     * of a new adapter set on the RecyclerView.
     */
    private void parseJson(WaitBorrowLienseListBean bean) {
        if (bean!=null&&bean.returnData!=null){
            if (bean.returnData.size()==0){
                if (jieChuLicenseAdapter!=null&&jieChuLicenseAdapter.datas!=null){
                    jieChuLicenseAdapter.datas.clear();
                    jieChuLicenseAdapter.notifyDataSetChanged();
                }
            }else {
                jieChuLicenseAdapter = new JieChuLicenseAdapter(mContext, bean.returnData);
                recycler_check_jiechu.setAdapter(jieChuLicenseAdapter);
                jieChuLicenseAdapter.notifyDataSetChanged();
            }
        } else {
            if (jieChuLicenseAdapter!=null&&jieChuLicenseAdapter.datas!=null){
                jieChuLicenseAdapter.datas.clear();
                jieChuLicenseAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the enqueued list request when the fragment is destroyed.
        if (requestWaitBorrowLienseList!=null&&requestWaitBorrowLienseList.isExecuted()){
            requestWaitBorrowLienseList.cancel();
        }
    }
}
