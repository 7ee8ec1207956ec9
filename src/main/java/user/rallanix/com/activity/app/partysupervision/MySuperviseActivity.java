/*
 * Lists the enterprises the current user supervises, as returned by selectUserSuperProject.
 * Tapping a row opens MyBusinessProjectActivity for that enterprise with the isSwitch flag. The
 * plus icon opens the supervision application form. When a child screen returns result 966 with a
 * project, that project's projId, companyId and opId are stored in GlobalVariable. The same result
 * and extras are then passed on to this screen's caller, and this screen closes.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.adapter.SelectUserSuperProjectAdapter;
import user.rallanix.com.activity.app.partysupervision.bean.SelectUserSuperCompanyProjectBean;
import user.rallanix.com.activity.app.partysupervision.bean.SelectUserSuperProjectBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;

/**
 * 我监管的企业
 */
public class MySuperviseActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.iv_three)
    ImageView ivThree;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        title.setText("我监管的企业");
        // Read here so it can be passed on to every company screen opened from the list. Opened from
        // the menu (no extra), it is the picker of the project the supervision screens read.
        isSwitch=getIntent().getBooleanExtra("isSwitch",true);
        // When NetUtils.isNet reports no connection, the list is not requested.
        if(NetUtils.isNet(mContext)){
            selectUserSuperProject();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_listview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The third header icon is shown only on this screen, where it opens the application form.
        ivThree.setVisibility(View.VISIBLE);
    }

    Call call;
    boolean isSwitch;

    @OnClick(R.id.iv_three)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_three:
                // The form is started without a request code, so nothing it does comes back here.
                startActivity(new Intent(this,ApplicationRegulationActivity.class));
                break;
        }
    }

    private void selectUserSuperProject() {
        call = NetUtils.getRetrofit().create(OwnerApi.class).selectUserSuperProject(GlobalVariable.getAccessToken(), GlobalVariable.getUserId());
        showProgressBar();
        call.enqueue(new Callback<SelectUserSuperProjectBean>() {
            @Override
            public void onResponse(Call<SelectUserSuperProjectBean> call, final Response<SelectUserSuperProjectBean> response) {
                dismissProgressBar();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().returnData != null) {
                        SelectUserSuperProjectAdapter adapter = new SelectUserSuperProjectAdapter(MySuperviseActivity.this, response.body().returnData);
                        listView.setAdapter(adapter);
                        // The click listener is attached only after data arrives, so rows cannot
                        // be tapped before the list exists.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Intent intent = new Intent(MySuperviseActivity.this, MyBusinessProjectActivity.class);
                                intent.putExtra("isSwitch",isSwitch);
                                // Position i indexes the same returnData the adapter was built
                                // from, so the rows and the extras stay in the same order.
                                intent.putExtra("companyBean", response.body().returnData.get(i));
                                // Request code 100 is not checked on return. Only result code 966
                                // is acted on.
                                startActivityForResult(intent, 100);
                            }
                        });
                    } else {
                        toastNoData();
                    }
                } else {
                    toastOnFailure();
                }
            }

            @Override
            public void onFailure(Call<SelectUserSuperProjectBean> call, Throwable t) {
                dismissProgressBar();
                toastOnFailure();
            }
        });
    }

    /**
     * 接收返回时传递的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the chosen project as the owner project the supervision screens read, then passes
        // projectListBean and projectBean unchanged to this screen's own caller (if any) with the
        // same code 966, and closes.
        if (resultCode==966) {//返回时接收新选择的企业项目
            // Result 966 is expected to carry data with both extras. Both are read before anything
            // is stored.
            ArrayList<SelectUserSuperCompanyProjectBean.ReturnDataBean> beanList= data.getParcelableArrayListExtra("projectListBean");
            SelectUserSuperCompanyProjectBean.ReturnDataBean projectBean = data.getParcelableExtra("projectBean");
            // The global owner ids are updated before the result is forwarded, so screens that
            // read GlobalVariable see the new project.
            GlobalVariable.setOwnerProjid(projectBean.projId);
            GlobalVariable.setOwnerCompanyid(projectBean.companyId);
            GlobalVariable.setOwnerOpid(projectBean.opId);
            Intent intent=new Intent();
            intent.putParcelableArrayListExtra("projectListBean",beanList);
            intent.putExtra("projectBean",projectBean);
            // The same code 966 is reused so this screen's caller can handle the result the same
            // way this screen does.
            setResult(966,intent);
            finish();
        }
    }
}
