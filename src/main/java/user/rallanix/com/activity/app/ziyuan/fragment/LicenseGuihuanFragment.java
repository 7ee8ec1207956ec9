/*
 * Lists the items the current user can return and sends a return request for the checked ones.
 * Each onResume fetches the list with the access token. parseJson copies every entry into a
 * GuihuanListBean tagged "certificates" and puts a new GuiHuanCertificateListAdapter on the
 * RecyclerView. The return button reads the check flags from that adapter's datas, joins the
 * checked applyId values into one comma-separated string and sends it through requestGuihuanLice,
 * which reloads the list when the status is "0000". Both Retrofit calls are kept in fields so
 * onDestroy can cancel them.
 */
package user.rallanix.com.activity.app.ziyuan.fragment;

import android.content.Context;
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
import user.rallanix.com.activity.app.ziyuan.adapter.GuiHuanCertificateListAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.GuihuanLicenseListBean;
import user.rallanix.com.activity.app.ziyuan.bean.GuihuanListBean;
import user.rallanix.com.activity.app.ziyuan.bean.ReturnCertCallBack;
import user.rallanix.com.activity.app.ziyuan.retrofit.CertificateManageApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;

public class LicenseGuihuanFragment extends BaseFragment {
    /**
     * Set in onAttach to the application context; the network callbacks and the adapter use it for
     * toasts, strings and inflation.
     */
    protected Context mContext;
    protected int PAGE;
    protected View mMainView;
    private RecyclerView recycler_guihuan;
    private Button btn_guihuan;
    private GuiHuanCertificateListAdapter mAdapter;
    /**
     * Holds the latest list request and the latest return request so onDestroy can cancel them.
     */
    private Call<GuihuanLicenseListBean> requestGuihuanLiceList;
    private Call<ReturnCertCallBack> requestReturnLice;
    private List<GuihuanListBean> datas;
    /**
     * Created on the first non-empty response and passed to each new adapter. parseJson appends
     * converted rows to it after clearing the current adapter's datas.
     */
    private List<GuihuanListBean> guihuanListBean;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mContext = activity.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mMainView = inflater.inflate(R.layout.layout_license_guihuan_list, container, false);
        recycler_guihuan = (RecyclerView) mMainView.findViewById(R.id.recycler_guihuan);
        initRecyclerView(recycler_guihuan, getActivity());
        btn_guihuan = (Button) mMainView.findViewById(R.id.btn_guihuan);
        btn_guihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a non-empty list response has created the adapter.
                if (mAdapter!=null){
                    datas = mAdapter.datas;
                    if (datas.size()>0){
                        // join the ids of the checked items, comma separated
                        StringBuffer sb = new StringBuffer();
                        for (int i=0; i<datas.size(); i++){
                            GuihuanListBean guihuanListBean = datas.get(i);
                            if (guihuanListBean.isCheck){
                                sb.append(guihuanListBean.applyId);
                                sb.append(",");
                            }
                        }
                        if (sb.length()>0){
                            // Drops the trailing comma: checked applyIds 12 and 15 build "12,15,",
                            // which becomes "12,15". The length check above keeps the substring
                            // end at zero or more.
                            String cartId = sb.toString().substring(0, sb.toString().length()-1);
                            requestGuihuanLice(cartId);
                        }else {
                            T.show(getActivity(),"暂无可归还的证照");
                        }
                    }else {
                        T.show(getActivity(),"暂无可归还的证照");
                    }
                }
            }
        });
        return mMainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment becomes visible again, including after coming
        // back from another screen.
        initDatasZhengzhao();
    }

    private void initDatasZhengzhao() {
        Retrofit retrofit = NetUtils.getRetrofit();
        CertificateManageApi api = retrofit.create(CertificateManageApi.class);
        // The access token is read from GlobalVariable at the moment the call is built, and the
        // call is stored for cancellation in onDestroy.
        requestGuihuanLiceList = api.requestGuihuanLiceList(GlobalVariable.getAccessToken());
        requestGuihuanLiceList.enqueue(new Callback<GuihuanLicenseListBean>() {
            @Override
            public void onResponse(Call<GuihuanLicenseListBean> call, Response<GuihuanLicenseListBean> response) {
                // A non-2xx response only logs the error body and leaves the current rows on
                // screen. string() consumes the body and can throw IOException.
                if (response.isSuccessful()){
                    parseJson(response.body());
                }else {
                    try {
                        L.i(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<GuihuanLicenseListBean> call, Throwable t) {
                // Network errors and exceptions raised while handling the response arrive here and
                // show the server_error string.
                ToastUtils.showToast(mContext, mContext.getString(R.string.server_error));
                t.printStackTrace();
            }
        });
    }

    /**
     * A null body or null returnData clears the adapter's rows, and so does an empty list. A
     * non-empty list is converted row by row and shown through a new adapter.
     */
    private void parseJson(GuihuanLicenseListBean bean) {
        if (bean!=null&&bean.returnData!=null){
            if (bean.returnData.size()==0){
                L.i("暂无数据");
                if (mAdapter!=null&&mAdapter.datas!=null){
                    mAdapter.datas.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }else {
                // Empties the old adapter's rows before the new rows are built.
                if (mAdapter!=null){
                    mAdapter.datas.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (guihuanListBean == null){
                    guihuanListBean = new ArrayList<>();
                }
                for (int i=0; i<bean.returnData.size(); i++){
                    GuihuanListBean returnItem = new GuihuanListBean();
                    GuihuanLicenseListBean.ReturnDataBean returnDataBean = bean.returnData.get(i);
                    returnItem.addDateTime = returnDataBean.addDateTime;
                    returnItem.applyId = returnDataBean.applyId;
                    returnItem.certName = returnDataBean.certName;
                    // The server field certNo maps to certNum, and every row gets the fixed type
                    // "certificates".
                    returnItem.certNum = returnDataBean.certNo;
                    returnItem.type = "certificates";
                    guihuanListBean.add(returnItem);
                }

                // A new adapter is made on each non-empty response, so the button handler's
                // mAdapter always refers to the rows shown last.
                mAdapter = new GuiHuanCertificateListAdapter(mContext, guihuanListBean);
                recycler_guihuan.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            L.i("暂无数据");
            if (mAdapter!=null&&mAdapter.datas!=null){
                mAdapter.datas.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the comma-joined applyIds together with the token. A successful body is dereferenced
     * without a null check. Status "0000" shows success and reloads the list; "2101" and any other
     * status show the same failure toast.
     */
    private void requestGuihuanLice(String cartId) {
        Retrofit retrofit = NetUtils.getRetrofit();
        CertificateManageApi api = retrofit.create(CertificateManageApi.class);
        requestReturnLice = api.requestReturnLice(cartId, GlobalVariable.getAccessToken());
        requestReturnLice.enqueue(new Callback<ReturnCertCallBack>() {
            @Override
            public void onResponse(Call<ReturnCertCallBack> call, Response<ReturnCertCallBack> response) {
                if (response.isSuccessful()){
                    response.body().toString();
                    if ("0000".equals(response.body().statusCode)){
                        ToastUtils.showToast(mContext, "归还成功");
                        initDatasZhengzhao();
                    }else if ("2101".equals(response.body().statusCode)){
                        ToastUtils.showToast(mContext, "归还失败");
                    }else {
                        ToastUtils.showToast(mContext, "归还失败");
                    }
                }else {
                    // The first log prints the ResponseBody object itself; the second reads its
                    // text.
                    L.i("Response errorBody:"+response.errorBody().toString());
                    try {
                        L.i("Response errorBody:"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ReturnCertCallBack> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.showToast(mContext, mContext.getString(R.string.server_error));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels each stored call that has been enqueued when the fragment is destroyed.
        if (requestGuihuanLiceList!=null&&requestGuihuanLiceList.isExecuted()){
            requestGuihuanLiceList.cancel();
        }
        if (requestReturnLice!=null&&requestReturnLice.isExecuted()){
            requestReturnLice.cancel();
        }
    }
}
