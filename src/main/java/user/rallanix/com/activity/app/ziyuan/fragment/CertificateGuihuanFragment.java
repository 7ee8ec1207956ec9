/*
 * Lists the certificates that can be returned and submits the checked ones. Each onResume fetches
 * the list with the global access token, and parseJson copies each record into a GuihuanListBean
 * and installs a new adapter. The return button reads the checked rows from that adapter and joins
 * their applyIds. requestGuihuanCert posts them and reloads the list when the status is "0000".
 * Both Retrofit calls are kept in fields so that onDestroy can cancel them.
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
import user.rallanix.com.activity.app.ziyuan.bean.GuihuanCertificateListBean;
import user.rallanix.com.activity.app.ziyuan.bean.GuihuanListBean;
import user.rallanix.com.activity.app.ziyuan.bean.ReturnCertCallBack;
import user.rallanix.com.activity.app.ziyuan.retrofit.CertificateManageApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;

/**
 * <pre>
 * *     desc   : 证件归还
 * * </pre>
 */

public class CertificateGuihuanFragment extends BaseFragment {

    protected int PAGE;
    /**
     * This field hides BaseFragment's mContext. onAttach fills both, the base one through the
     * super call, with the application context.
     */
    protected Context mContext;
    protected View mMainView;

    private RecyclerView recycler_check_guihuan;
    private List<GuihuanListBean> guihuanListBean;
    private GuiHuanCertificateListAdapter mAdapter;
    private List<GuihuanListBean> datas;

    private Call<GuihuanCertificateListBean> requestGuihuanCertList;
    private Button btn_guihuan;
    private Call<ReturnCertCallBack> requestReturnCert;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mContext = activity.getApplicationContext();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.layout_certificate_guihuan_list, container, false);
        recycler_check_guihuan = (RecyclerView) mMainView.findViewById(R.id.recycler_check_guihuan);
        initRecyclerView(recycler_check_guihuan, getActivity());

        btn_guihuan = (Button) mMainView.findViewById(R.id.btn_guihuan);
        btn_guihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the first non-empty load there is no adapter, so a click does nothing.
                if (mAdapter != null) {
                    datas = mAdapter.datas;
                    if (datas.size() > 0) {
                        StringBuffer sb = new StringBuffer();
                        // Each checked row adds its applyId and a comma. For example, applyIds 12
                        // and 30 give "12,30,", and the substring below drops the last character
                        // to send "12,30".
                        for (int i = 0; i < datas.size(); i++) {
                            GuihuanListBean bean = datas.get(i);
                            if (bean.isCheck) {
                                sb.append(bean.applyId);
                                sb.append(",");
                            }
                        }

                        // 没有勾选任何证书时不提交
                        if (sb.length() > 0) {
                            String cartId = sb.toString().substring(0, sb.toString().length() - 1);
                            requestGuihuanCert(cartId);
                        }
                    } else {
                        // This runs only when the adapter holds no rows at all. When rows exist
                        // but none is checked, nothing is sent.
                        T.show(getActivity(), "暂无可归还的证书");
                    }
                }

            }
        });
        return mMainView;
    }

    @Override
    public void onResume() {
        // The list is refetched on every resume, and not only on first display, so returns made
        // elsewhere show up.
        super.onResume();
        initDatasZhengshu();
    }

    private void initDatasZhengshu() {
        Retrofit retrofit = NetUtils.getRetrofit();
        CertificateManageApi certificateManageApi = retrofit.create(CertificateManageApi.class);
        requestGuihuanCertList = certificateManageApi.requestGuihuanCertList(GlobalVariable.getAccessToken());
        requestGuihuanCertList.enqueue(new Callback<GuihuanCertificateListBean>() {
            @Override
            public void onResponse(Call<GuihuanCertificateListBean> call, Response<GuihuanCertificateListBean> response) {
                if (response.isSuccessful()) {
                    parseJson(response.body());
                } else {
                    try {
                        L.i(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<GuihuanCertificateListBean> call, Throwable t) {
                // The message is read through the application context, so the fragment need not be attached.
                ToastUtils.showToast(mContext, mContext.getString(R.string.server_error));
                t.printStackTrace();
            }
        });


    }

    private void parseJson(GuihuanCertificateListBean body) {
        if (body != null && body.returnData != null && body.returnData.size() != 0) {
            // The rows shown now are cleared and the view notified before the new adapter replaces
            // the old one.
            if (mAdapter != null) {
                mAdapter.datas.clear();
                mAdapter.notifyDataSetChanged();
            }

            // The backing list is created only on the first non-empty load, and later loads append
            // to that same list object.
            if (guihuanListBean == null) {
                guihuanListBean = new ArrayList<>();
            }
            for (int i = 0; i < body.returnData.size(); i++) {
                GuihuanListBean bean = new GuihuanListBean();
                GuihuanCertificateListBean.ReturnDataBean returnDataBean = body.returnData.get(i);
                bean.addDateTime = returnDataBean.addDateTime;
                bean.applyId = returnDataBean.applyId;
                bean.certName = returnDataBean.certName;
                // The server's certNo becomes certNum, and every row is tagged with type
                // "certificates" for the adapter.
                bean.certNum = returnDataBean.certNo;
                bean.type = "certificates";
                guihuanListBean.add(bean);
            }

            mAdapter = new GuiHuanCertificateListAdapter(mContext, guihuanListBean);
            // The null check guards against the list view not having been inflated yet. The
            // adapter field is set either way, so the button handler can still read it.
            if (recycler_check_guihuan != null) {
                recycler_check_guihuan.setAdapter(mAdapter);
            }

        } else {
            L.i("暂无数据");
            // When returnData is missing or empty, the old rows are removed so that a fully
            // returned list shows empty.
            if (mAdapter != null && mAdapter.datas != null) {
                mAdapter.datas.clear();
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    private void requestGuihuanCert(String cartId) {
        Retrofit retrofit = NetUtils.getRetrofit();
        CertificateManageApi certificateManageApi = retrofit.create(CertificateManageApi.class);
        requestReturnCert = certificateManageApi.requestReturnCert(cartId, GlobalVariable.getAccessToken());
        requestReturnCert.enqueue(new Callback<ReturnCertCallBack>() {
            @Override
            public void onResponse(Call<ReturnCertCallBack> call, Response<ReturnCertCallBack> response) {
                if (response.isSuccessful()) {
                    response.body().toString();
                    // Only status "0000" counts as success and triggers a reload, so the returned
                    // certificates drop out. Every other code shows the failure toast.
                    if ("0000".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, "归还成功");
                        initDatasZhengshu();
                    } else if ("2101".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, "归还失败");
                    } else {
                        ToastUtils.showToast(mContext, "归还失败");
                    }
                } else {
                    try {
                        L.i("Response errorBody:" + response.errorBody().string());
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
        // isExecuted is true once enqueue has run, so only calls that were started get cancelled.
        if (requestGuihuanCertList != null && requestGuihuanCertList.isExecuted()) {
            requestGuihuanCertList.cancel();
        }
        if (requestReturnCert != null && requestReturnCert.isExecuted()) {
            requestReturnCert.cancel();
        }
    }
}
