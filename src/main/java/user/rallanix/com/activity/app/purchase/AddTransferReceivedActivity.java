/*
 * Shows the issued material rows passed in through the intent extra "bean" and submits their
 * receive quantities as one transfer-receive request. initView builds BeanList with one empty
 * PurchaseBean per incoming row, so index i in both lists refers to the same row.
 * MyAdapter.getView fills each PurchaseBean's id and receiveQuantity as that row is drawn. The
 * commit click checks every row's quantity, then postData sends BeanList with the access token. On
 * status "0000" the activity sets result code 500 and closes.
 */
package user.rallanix.com.activity.app.purchase;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.PurchaseBodyListLateBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.UpdateIssueBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 新增调拨接受
 */

public class AddTransferReceivedActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.listView)
    ListView listView;

    MyAdapter adapter;
    ArrayList<PurchaseBodyListLateBean.ReturnDataBean> bean;
    /**
     * Parallel to bean by index: entry i is the request item for row i, created empty in initView
     * and filled in getView.
     */
    ArrayList<UpdateIssueBean.PurchaseBean> BeanList;
    /**
     * The request in flight, kept so onDestroy can cancel it when the screen goes away.
     */
    private Call call;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_transfer_received;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle bundle) {
        title.setText("新增调拨接收");
        BeanList = new ArrayList<>();
        // The caller is expected to supply this list; its size sets how many request items
        // BeanList receives.
        bean = getIntent().getParcelableArrayListExtra("bean");
        for (int i = 0; i < bean.size(); i++) {
            UpdateIssueBean.PurchaseBean purchaseBean = new UpdateIssueBean.PurchaseBean();
            BeanList.add(purchaseBean);
        }
        adapter = new MyAdapter(bean);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onClick() {

    }

    @OnClick({R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit: {
                // Validation stops at the first row whose receiveQuantity is 0 and names it
                // 1-based, so a zero in the third row toasts the number 3. getView is what copies
                // issueQuantity into receiveQuantity, so a row holds its quantity only after it
                // has been drawn.
                for (int i = 0; i < bean.size(); i++) {
                    if (BeanList.get(i).receiveQuantity == 0) {
                        toast("请输入第" + (i + 1) + "个接收数量");
                        return;
                    }
                }
                // The request is sent only when NetUtils reports a connection; otherwise the click
                // ends here without further feedback from this method.
                if (NetUtils.isNet(mContext)) {
                    postData();
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private void postData() {
        // The body carries the token plus the whole BeanList, so every row is submitted in one
        // call.
        UpdateIssueBean updateIssueBean = new UpdateIssueBean();
        updateIssueBean.tokenCode = GlobalVariable.getAccessToken();
        updateIssueBean.issuelist = BeanList;
        // The progress bar shown here is dismissed in both onResponse and onFailure.
        showProgressBar();
        PurchaseApi api = NetUtils.getRetrofit().create(PurchaseApi.class);
        call = api.updateIssue(updateIssueBean);
        call.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Only the status code "0000" counts as success. Any other code toasts
                            // the failure with statusDesc, and a null code shows statusDesc alone.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("调拨接收成功");
                                // Result code 500 gives the calling screen a value to check for a
                                // completed receive before this activity finishes.
                                setResult(500);
                                finish();
                            } else {
                                toast("调拨接收失败:" + response.body().statusDesc);
                            }
                        } else {
                            ToastUtils.showToast(mContext, response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        // An HTTP success with no parsed body is reported as a server error with
                        // the response message.
                        ToastUtils.showToast(mContext, "服务器出错:" + response.message());
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    // A non-2xx HTTP status is only shown and logged; the screen stays open so the
                    // user can retry.
                    ToastUtils.showToast(mContext, "!isSuccessful():" + response.message());
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
                LogPrint.FT("错误:" + t.getMessage());
            }
        });
    }

    /**
     * Draws one row per incoming record and, as a side effect, copies that record's id and
     * quantity into the matching BeanList entry.
     */
    public class MyAdapter extends DefaultBaseAdapter<PurchaseBodyListLateBean.ReturnDataBean> {
        public MyAdapter(List datas) {
            super(datas);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.lv_item_transfer_received_add, position);
            final TextView projectTitle = holder.getView(R.id.projectTitle);
            final TextView materialTypeId = holder.getView(R.id.materialTypeId);
            final TextView productName = holder.getView(R.id.productName);
            final TextView issueQuantity = holder.getView(R.id.issueQuantity);
            final TextView specificationModel = holder.getView(R.id.specificationModel);
            final TextView units = holder.getView(R.id.units);
            final TextView receiveQuantity = holder.getView(R.id.receiveQuantity);
            final TextView userName = holder.getView(R.id.userName);
            projectTitle.setText(getContent(datas.get(position).projectTitle));
            // materialTypeId "1" and "2" pick the first two labels; any other value, including
            // null, shows the third label.
            if ("1".equals(datas.get(position).materialTypeId)) {
                materialTypeId.setText("主材");
            } else if ("2".equals(datas.get(position).materialTypeId)) {
                materialTypeId.setText("辅助材");
            } else {
                materialTypeId.setText("甲供材");
            }
            productName.setText(getContent(datas.get(position).productName));
            issueQuantity.setText(getContent(datas.get(position).issueQuantity));
            specificationModel.setText(getContent(datas.get(position).measurements));
            units.setText(getContent(datas.get(position).unitType));
            // The name comes from the logged-in user, so every row shows the same name.
            userName.setText(getContent(GlobalVariable.getUserName()));
            // The request item at the same position takes the row's dbid and its issued quantity
            // as receive quantity. The submitted quantity therefore equals the issued quantity
            // shown in receiveQuantity.
            BeanList.get(position).id = datas.get(position).dbid;
            BeanList.get(position).receiveQuantity = datas.get(position).issueQuantity;
            receiveQuantity.setText(getContent(datas.get(position).issueQuantity));
            return holder.getConvertView();
        }
    }
}
