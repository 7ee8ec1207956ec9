/*
 * Lets the user search projects inside one company by typed name and lists the matches. initData
 * reads the company id from the launching intent. Tapping the search icon runs canSearch and then
 * a network check, and only then calls selectSuperProjectAll. That sends the access token, user
 * id, company id and trimmed text, and sets a fresh list adapter from each reply. Picking a
 * project is handled by each row's own button in SelectSuperProjectAllAdapter, not by this
 * activity.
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
import user.rallanix.com.activity.app.partysupervision.adapter.SelectSuperProjectAllAdapter;
import user.rallanix.com.activity.app.partysupervision.bean.SelectSuperProjectAllBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;

public class SupervisionEnterpriseProjectActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.searchContent)
    EditText searchContent;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.title)
    TextView title;
    /**
     * -1 means no company id came with the intent; canSearch then shows an error and closes the
     * screen.
     */
    private int companyId=-1;
    /**
     * Holds the latest request and is reassigned on every search.
     */
    Call call;

    @Override
    protected void onClick() {
        title.setText("查找企业项目");
    }

    @Override
    protected void initData() {
        searchContent.setHint("请输入需要查找的项目全称");
        if(getIntent()!=null){
            // getIntExtra falls back to -1 when the extra is absent, so the sentinel survives a
            // launch without a company id.
            companyId=getIntent().getIntExtra("companyId", -1);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supervision_enterpeise;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
    /**
     * Builds the query from the current field text, shows the progress bar and enqueues it. On
     * Android, Retrofit delivers these callbacks on the main thread, so the list and toasts can be
     * touched directly.
     */
    private void selectSuperProjectAll() {
         call = NetUtils.getRetrofit().create(OwnerApi.class).selectSuperProjectAll(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), companyId,searchContent.getText().toString().trim());
        showProgressBar();
        call.enqueue(new Callback<SelectSuperProjectAllBean>() {
            @Override
            public void onResponse(Call<SelectSuperProjectAllBean> call, Response<SelectSuperProjectAllBean> response) {
                dismissProgressBar();
                // The request succeeded with a body but returnData is null, which counts as no
                // match. A toast is shown and an adapter built on null replaces the earlier one.
                if (response.isSuccessful() && response.body() != null) {
                    if(response.body().returnData!=null){
                        SelectSuperProjectAllAdapter adapter = new SelectSuperProjectAllAdapter(SupervisionEnterpriseProjectActivity.this, response.body().returnData);
                        listView.setAdapter(adapter);

                    }else {
                        toast("未搜索到相关数据，请输入完全匹配项目名称");
                        SelectSuperProjectAllAdapter adapter = new SelectSuperProjectAllAdapter(SupervisionEnterpriseProjectActivity.this, null);
                        listView.setAdapter(adapter);
                    }

                } else {
                    // A non-success status or an empty body gives the generic failure toast, and
                    // the list keeps whatever it showed before.
                    toastOnFailure();
                }
            }

            @Override
            public void onFailure(Call<SelectSuperProjectAllBean> call, Throwable t) {
                // The progress bar is dismissed on this path too, so it cannot stay up after a
                // network or parsing error.
                dismissProgressBar();
                toastOnFailure();
            }
        });
    }

    @OnClick({R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                // canSearch runs first, so a missing companyId closes the screen before the network
                // check. A request is sent only when both checks pass.
                if(canSearch()&&NetUtils.isNet(mContext)){
                    selectSuperProjectAll();
                }
                break;
        }
    }


/**
 * Returns true only when a company id is present and the trimmed input is non-empty. With a
 * missing id it shows a toast, finishes the activity and returns false.
 */
private boolean canSearch(){
    boolean result=false;
    if(companyId==-1){
        toast("获取企业信息出错");
        finish();
    }else {
        // Whitespace-only input counts as empty, matching the trimmed text the request sends.
        if(TextUtils.isEmpty(searchContent.getText().toString().trim())){
            toast("请输入您要查找的项目");
        }else
            result=true;
    }
    return result;
}
}
