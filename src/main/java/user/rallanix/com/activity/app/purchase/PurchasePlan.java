/*
 * Shows material entries fetched from the server and returns the ids of the entries the user
 * checks. initData starts the request only when NetUtils reports a connection. A successful
 * response fills a GetMaterialBodyListAdapter on lvCg. The title-bar text button then reads each
 * entry's isChecd flag from the adapter's datas, sends the checked ids back under the extra "data"
 * with result code 298, and closes the screen.
 */
package user.rallanix.com.activity.app.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetMaterialBodyListAdapter;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.MaterialBodyListBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

/**
 * 采购计划单
 */
public class PurchasePlan extends BaseActivity {

    /**
     * Set from the server response; on a button tap it is reassigned to the adapter's datas, where
     * the check flags are stored.
     */
    List<MaterialBodyListBean.ReturnDataBean> returnData;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    GetMaterialBodyListAdapter adapter;
    /**
     * Kept so onDestroy can hand the pending request to NetUtils.cancelNet.
     */
    private Call call;
    @BindView(R.id.lv_cg)
    ListView lvCg;
    @BindView(R.id.tv_view)
    TextView tvView;
    ArrayList<String> data;

    @Override
    protected void onClick() {
        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter exists only after a successful response, so until then the button
                // does nothing.
                if (adapter != null) {
                    returnData = adapter.datas;
                    // The list is reused and cleared, so repeated taps do not pile up ids.
                    // Example: with entries A, B and C and only A and C checked, data ends up as
                    // the ids of A and C.
                    if (data == null) {
                        data = new ArrayList<>();
                    } else {
                        data.clear();
                    }
                    for (int i = 0; i < returnData.size(); i++) {
                        if (returnData.get(i).isChecd) {
                            data.add(returnData.get(i).getMaterialBodyId());
                        }
                    }
                    if (data.size() > 0) {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("data", data);

                        // The calling screen has to check for result code 298 and read the "data"
                        // string list.
                        setResult(298, intent);
                        finish();

                    }else {
                        // When nothing is checked, the screen stays open and only a message is
                        // shown.
                        toast("请选择要采购的物资");
                    }
                }


            }
        });
    }

    @Override
    protected void initData() {
        // With no connection, no request is made, the list stays empty and the button stays inert.
        if (NetUtils.isNet(mContext)) {
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_caigou_listview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Turns the shared title-bar text view into this screen's submit button.
        tvView.setVisibility(View.VISIBLE);
        tvView.setText("采购");
        tvView.setTextColor(getResources().getColor(R.color.common_blue));
        title.setText("采购计划单");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    /**
     * 获取物资
     */
    private void getData() {
        // The progress bar shown here is dismissed first in both callbacks, whatever the outcome.
        showProgressBar();

        call = NetUtils.getRetrofit().create(PurchaseApi.class).getMaterialBodyList(GlobalVariable.getAccessToken());
        call.enqueue(new Callback<MaterialBodyListBean>() {

            @Override
            public void onResponse(Call<MaterialBodyListBean> call,
                                   Response<MaterialBodyListBean> response) {
                dismissProgressBar();
                // Three failure paths: a non-success status shows the generic server error, a
                // missing body shows the response message, and a body without returnData shows its
                // statusDesc.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getReturnData() != null) {
                            returnData = response.body().getReturnData();
                            adapter = new GetMaterialBodyListAdapter(returnData);
                            // Looks the list view up again if the bound field is null by the time
                            // the response arrives.
                            if (lvCg == null) {
                                lvCg = (ListView) findViewById(R.id.lv_cg);
                            }
                            lvCg.setAdapter(adapter);
                        } else {
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast("服务器出错:" + response.message());
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }

            }

            @Override
            public void onFailure(Call<MaterialBodyListBean> call, Throwable t) {
                dismissProgressBar();
                // On a network failure, only the generic server-error message is shown and nothing
                // is logged.
                toast(getString(R.string.server_error));
            }
        });
    }
}
