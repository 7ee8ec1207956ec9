/*
 * Lists the supervised projects of one enterprise, which is passed in as the "companyBean" extra.
 * The title shows the enterprise name, and the enterprise id drives a single
 * selectUserSuperCompanyProject request. The result is shown through an adapter that also gets the
 * "isSwitch" extra, which defaults to false here. The header button switches the adapter between
 * normal and edit mode. update asks the server to drop supervision of the owner project stored in
 * GlobalVariable, and on success reloads OwnerFragment's list if that fragment exists.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.adapter.SelectUserSuperCompanyProjectAdapter;
import user.rallanix.com.activity.app.partysupervision.bean.SelectUserSuperCompanyProjectBean;
import user.rallanix.com.activity.app.partysupervision.bean.SelectUserSuperProjectBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.BaseBeans;
import user.rallanix.com.fragment.OwnerFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;

/**
 * 我监管的企业信息
 */
public class MyBusinessProjectActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.listView)
    ListView listView;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // The default here is false, while MySuperviseActivity defaults the same extra to true
            // before passing it on.
            isSwitch = getIntent().getBooleanExtra("isSwitch", false);
            SelectUserSuperProjectBean.ReturnDataBean returnDataBean = (SelectUserSuperProjectBean.ReturnDataBean) getIntent().getSerializableExtra("companyBean");
            // Without a companyBean extra, nothing is requested and the title stays empty.
            if (returnDataBean != null) {
                title.setText(getContent(returnDataBean.companyName));
                selectUserSuperCompanyProject(returnDataBean.companyId);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_listview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The label starts as "编辑" because onClick reads the label text to decide which mode to
        // switch to.
        tvView.setText("编辑");
        tvView.setTextColor(getResources().getColor(R.color.common_blue));
    }

    /**
     * The adapter stays null until the first successful response, so edit toggles before then are
     * ignored.
     */
    SelectUserSuperCompanyProjectAdapter adapter;

    boolean isSwitch;

    Call call;

    private void selectUserSuperCompanyProject(int companyId) {

        call = NetUtils.getRetrofit().create(OwnerApi.class).selectUserSuperCompanyProject(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), companyId);
        showProgressBar();
        call.enqueue(new Callback<SelectUserSuperCompanyProjectBean>() {
            @Override
            public void onResponse(Call<SelectUserSuperCompanyProjectBean> call, Response<SelectUserSuperCompanyProjectBean> response) {
                dismissProgressBar();
                if (response.isSuccessful() && response.body() != null) {
                    // A null list shows the no-data toast. An empty list still installs an adapter
                    // with no rows.
                    if (response.body().returnData != null) {
                        // A new adapter is built for each response, and it takes the isSwitch
                        // value read in initData.
                        adapter = new SelectUserSuperCompanyProjectAdapter(MyBusinessProjectActivity.this, response.body().returnData, isSwitch);
                        listView.setAdapter(adapter);
                    } else {
                        toastNoData();
                    }
                } else {
                    toastOnFailure();
                }
            }

            @Override
            public void onFailure(Call<SelectUserSuperCompanyProjectBean> call, Throwable t) {
                dismissProgressBar();
                toastOnFailure();
            }
        });
    }

    @OnClick({R.id.tv_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_view:
                if (adapter != null) {
                    // The button label itself stores the mode. "编辑" switches to edit mode and
                    // changes the label to "完成", and any other label switches back.
                    if ("编辑".equals(tvView.getText().toString().trim())) {
                        adapter.isEdit = true;
                        tvView.setText("完成");
                        // notifyDataSetChanged redraws the rows so the adapter's new isEdit value
                        // is shown.
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.isEdit = false;
                        tvView.setText("编辑");
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * This is a separate field, so the cancel request does not replace the list request held in
     * call.
     */
    Call calls;

    public void update() {
        // The enterprise and project ids come from GlobalVariable, not from the enterprise passed
        // to this screen. The request also sends 0 and an empty BaseBeans.
        calls = NetUtils.getRetrofit().create(OwnerApi.class).update(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(),
                GlobalVariable.getOwnerCompanyid(), GlobalVariable.getOwnerProjid(), 0,new BaseBeans());
        showProgressBar();
        calls.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().statusCode.equals("0000")) {
                        toast("取消监管成功");
                        // The static fragment reference may be null, and the owner list is
                        // reloaded only when it is set.
                        if (OwnerFragment.fragment != null) {
                            OwnerFragment.fragment.selectUserCompanyProject();
                        }
                    } else {
                        toast("取消监管失败");
                    }
                } else {
                    toast("取消监管失败");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toast("取消监管失败");
            }
        });
    }

}
