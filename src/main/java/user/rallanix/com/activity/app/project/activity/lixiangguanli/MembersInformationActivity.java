/*
 * Shows one project member's details, fetched by member id, and lets the user open an editor for
 * them. initView reads the "mid" extra. initData then requests the member only when mid is nonzero
 * and the network check passes, and the callback fills each text view from the response. The
 * loaded record is kept in returnData so the edit button can pass it on. When the editor returns
 * result code 200, onActivityResult calls initData again to reload.
 */
package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLinearLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.MemberDetailBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class MembersInformationActivity extends BaseActivity {


    @BindView(R.id.ll_gangwei)
    AutoLinearLayout ll_gangwei;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_bumen)
    TextView tvBumen;
    @BindView(R.id.tv_gangwei)
    TextView tvGangwei;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_QQ)
    TextView tvQQ;
    @BindView(R.id.tv_weChat)
    TextView tvWeChat;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_view)
    TextView tvView;

    /**
     * Member id from the "mid" intent extra; 0 means none was given and blocks loading.
     */
    int mid;
    /**
     * Last record received from the server, set only by a response that carries returnData, and
     * handed to the edit screen as the "memberBean" extra.
     */
    MemberDetailBean.ReturnDataBean returnData;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // Depends on initView having read mid first; with a mid of 0 nothing is requested and only
        // a log entry is written.
        if (mid == 0) {
            LogPrint.FT("mid不存在");
            return;
        }

        if (NetUtils.isNet(mContext)) {
            getData();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_members_information;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("成员信息");
        mid = getIntent().getIntExtra("mid", 0);
    }

    private void getData() {
        // Both callbacks dismiss the progress bar before anything else, so it is removed whether
        // the request succeeds, is refused or fails.
        showProgressBar();
        NetUtils.getRetrofit().create(ProjectApi.class)
                .getByMid(GlobalVariable.getAccessToken(),
                        mid).enqueue(new Callback<MemberDetailBean>() {
            @Override
            public void onResponse(Call<MemberDetailBean> call, Response<MemberDetailBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            returnData = response.body().returnData;
                            tvBumen.setText(getContent(returnData.groupName));
                            // The post row is shown only when the department name equals the
                            // literal "项目部" exactly; any other value, including null, hides it.
                            if("项目部".equals(returnData.groupName)){
                                ll_gangwei.setVisibility(View.VISIBLE);
                            }else {
                                ll_gangwei.setVisibility(View.GONE);
                            }
                            tvGangwei.setText(getContent(returnData.typeDescription));
                            tvName.setText(getContent(returnData.memberName));
                            tvTel.setText(getContent(returnData.memberPhone));
                            tvQQ.setText(getContent(returnData.qq));
                            tvWeChat.setText(getContent(returnData.weChatNo));
                            tvEmail.setText(getContent(returnData.email));
                            tvAddress.setText(getContent(returnData.address));
                            // The edit button is made visible here, once a record has been stored
                            // in returnData.
                            tvView.setText("编辑");
                            tvView.setVisibility(View.VISIBLE);
                        } else {

                            // A body without returnData is treated as a refusal from the server:
                            // its status description is both shown and logged.
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<MemberDetailBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });


    }

    @OnClick({R.id.tv_view})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_view:
//                编辑

                Intent intent=new Intent(this,EditMembersInformationActivity.class);
                intent.putExtra("memberBean",returnData);
                // The request code 101 is not checked on return; onActivityResult reacts to any
                // result whose code is 200.
                startActivityForResult(intent,101);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 from the editor triggers a full reload through initData, which repeats
        // the mid and network checks.
        if(resultCode==200){
            initData();
        }
    }
}
