/*
 * Screen for finding an enterprise by its full name. initData sets the title and the search hint.
 * Tapping the search icon checks the input and the connection, then calls selectEnterpriseAll.
 * That method sends the access token, the user id and the trimmed text. The returned list is shown
 * through SelectEnterpriseAllAdapter, an empty result clears the list with a toast, and request
 * failures show the shared failure toast.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.adapter.SelectEnterpriseAllAdapter;
import user.rallanix.com.activity.app.partysupervision.bean.SeletEnterproseAllBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;

public class SupervisionEnterpriseActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.searchContent)
    EditText searchContent;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Holds the most recent enterprise request and is replaced on each search.
     */
    Call call;

    @Override
    protected void onClick() {

    }

    /**
     * Only sets the static texts; nothing is loaded until the user searches.
     */
    @Override
    protected void initData() {
        title.setText("查找企业");
        searchContent.setHint("请输入需要查找的企业全称");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supervision_enterpeise;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Starts the request before showing the progress bar. Every callback path dismisses the bar,
     * success or failure, so it does not stay up.
     */
    private void selectEnterpriseAll() {


        call = NetUtils.getRetrofit().create(OwnerApi.class).selectEnterpriseAll(GlobalVariable.getAccessToken(),
                GlobalVariable.getUserId(), searchContent.getText().toString().trim());

        showProgressBar();
        call.enqueue(new Callback<SeletEnterproseAllBean>() {
            @Override
            public void onResponse(Call<SeletEnterproseAllBean> call, Response<SeletEnterproseAllBean> response) {
                dismissProgressBar();
                // A non-success HTTP status or an empty body both end in the generic failure
                // toast, and the previous results stay in the list.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().returnData != null) {
                        SelectEnterpriseAllAdapter adapter = new SelectEnterpriseAllAdapter(
                                SupervisionEnterpriseActivity.this, response.body().returnData);
                        listView.setAdapter(adapter);
                    } else {
                        toast("未搜索到相关数据，请输入完全匹配的企业名称");
                        // A null list is handed to the adapter so that results from an earlier
                        // search are replaced by an empty list.
                        SelectEnterpriseAllAdapter adapter = new SelectEnterpriseAllAdapter(
                                SupervisionEnterpriseActivity.this, null);
                        listView.setAdapter(adapter);

                    }

                } else {
                    toastOnFailure();
                }
            }

            @Override
            public void onFailure(Call<SeletEnterproseAllBean> call, Throwable t) {
                dismissProgressBar();
                toastOnFailure();
            }
        });
    }

    @OnClick({R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                // hasSearchText returns true only when there is input, so this searches only when the
                // field has text and the device is online. When offline, nothing is shown here.
                if (hasSearchText() && NetUtils.isNet(mContext)){
                    selectEnterpriseAll();
                }
                break;
        }
    }

    /**
     * Returns false and shows a toast when the field is empty. The text is trimmed, as it is
     * in the request, so whitespace alone does not pass this check.
     */
    private boolean hasSearchText(){
        if (TextUtils.isEmpty(searchContent.getText().toString().trim())){
            toast("请输入您要查找的企业全称");
            return false;
        }
        return true;
    }

}
