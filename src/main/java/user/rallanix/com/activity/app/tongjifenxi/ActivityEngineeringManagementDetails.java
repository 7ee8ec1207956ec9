/*
 * Shows the statistics of a single project, identified by the int id extra read in initView.
 * initData sends one asynchronous detail request with the access token and that id, keeps a
 * progress bar up until a response or failure arrives, and passes a successful body to parseJson.
 * parseJson writes each field of returnData into its own bound TextView, or shows a toast when the
 * body or returnData is missing. Non-successful responses are only logged, and failures show a
 * server error toast.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectManageDetailBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class ActivityEngineeringManagementDetails extends ZKBaseActivity {

    /**
     * Views bound by ButterKnife from the layout returned by setLayoutResID, matched by view id.
     */
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_project_con)
    TextView mTvProjectCon;
    @BindView(R.id.tv_project_state)
    TextView mTvProjectState;

    @BindView(R.id.tv_project_zaojia)
    TextView mTvProjectZaojia;
    @BindView(R.id.tv_plan_data)
    TextView mTvPlanData;
    @BindView(R.id.tv_manage_people_num)
    TextView mTvManagePeopleNum;
    @BindView(R.id.tv_fenbao_class_num)
    TextView mTvFenbaoClassNum;
    @BindView(R.id.tv_fenbao_people_num)
    TextView mTvFenbaoPeopleNum;
    @BindView(R.id.tv_start_data)
    TextView mTvStartData;
    @BindView(R.id.tv_stop_num)
    TextView mTvStopNum;

    @BindView(R.id.tv_rep_num)
    TextView mTvRepNum;
    @BindView(R.id.tv_lianxidanmincheng)
    TextView mTvLianxidanmincheng;
    @BindView(R.id.tv_plan_biangeng_num)
    TextView mTvPlanBiangengNum;

    @BindView(R.id.tv_shigongqianzheng_num)
    TextView mTvShigongqianzhengNum;
    @BindView(R.id.tv_ribaoweibao_num)
    TextView mTvRibaoweibaoNum;
    @BindView(R.id.tv_zhoubaoweibao_num)
    TextView mTvZhoubaoweibaoNum;
    @BindView(R.id.tv_yuebaoweibao_num)
    TextView mTvYuebaoweibaoNum;
    @BindView(R.id.tv_safe_shigu_num)
    TextView mTvSafeShiguNum;
    @BindView(R.id.tv_jinduzhihou_num)
    TextView mTvJinduzhihouNum;
    @BindView(R.id.tv_view)
    TextView mTvView;

    private String  TAG="ActivityEngineeringManagementDetails";
    /**
     * Project id sent in the detail request; it stays 0 when there is no intent or the intent has
     * no int id extra.
     */
    private int mXmid;
    @Override
    public void initView() {
        title.setText("项目管理统计");
        ivThree.setVisibility(View.INVISIBLE);
        Intent intent=getIntent();
        if(intent!=null){
            // Read as an int with a default of 0, so the caller must put the id under the key id
            // as an int.
            mXmid = intent.getIntExtra("id", 0);
        }
    }



    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // initData reads mXmid, so it relies on initView having run first; otherwise the request
        // is sent with 0.
        Retrofit retrofit = NetUtils.getRetrofit();
        SatisticsAnalyzeApi api = retrofit.create(SatisticsAnalyzeApi.class);
        Call<ProjectManageDetailBean> id = api.getMakProjectById(GlobalVariable.getAccessToken(), mXmid);
        showProgressBar();
        // enqueue runs the call asynchronously, and one of onResponse or onFailure follows.
        id.enqueue(new Callback<ProjectManageDetailBean>() {
            @Override
            public void onResponse(Call<ProjectManageDetailBean> call, Response<ProjectManageDetailBean> response) {
                // The progress bar is dismissed before any branch, so it closes on both successful
                // and error HTTP responses.
                dismissProgressBar();
                // isSuccessful covers 2xx status codes; other codes carry an error body instead of
                // a parsed ProjectManageDetailBean.
                if (response.isSuccessful()) {
                    String s1 = String.valueOf(response.body());
                    LogPrint.logILsj(TAG,"response:"+s1);
                    parseJson(response.body());
                } else {
                    LogPrint.logILsj(TAG,"Response errorBody:"+response.errorBody().toString());
                    try {
                        // string() reads the error body's content; it can throw IOException, which
                        // is only printed.
                        LogPrint.logILsj(TAG,"Response errorBody:"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProjectManageDetailBean> call, Throwable t) {
                LogPrint.logILsj(TAG,"失败"+t.toString()+"  "+t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(ActivityEngineeringManagementDetails.this, getString(R.string.server_error));
            }
        });
    }

    private void parseJson(ProjectManageDetailBean body) {
        // A successful response may still have a null body, which is handled the same way as
        // missing returnData.
        if(body==null){
            ToastUtils.showToast(mContext,"查询无数据");
        }else{
            ProjectManageDetailBean.ReturnDataBean returnData = body.returnData;
            if(returnData==null){
                ToastUtils.showToast(mContext,"查询无数据");
            }else{
                // Concatenating with an empty string turns each value into text whatever its field
                // type, so setText always receives a string.
                mTvProjectName.setText(""+returnData.projectTitle);//项目名称
                mTvProjectCon.setText(""+returnData.userName);//项目经理
                mTvProjectState.setText(""+returnData.projectState);//项目状态
                // The cost is formatted by FormatUtils.parseMoney, the planned duration is used as
                // is, and each gets its unit appended.
                mTvProjectZaojia.setText(FormatUtils.parseMoney(returnData.projectCost)+" 元");//项目造价
                mTvPlanData.setText(returnData.jhgq+" 天");//计划工期
                mTvManagePeopleNum.setText(""+returnData.glrysl);//其他管理人员数
                mTvFenbaoClassNum.setText(""+returnData.fbbzsl);//分包班组总数
                mTvFenbaoPeopleNum.setText(""+returnData.fbrysl);//分包人员总数
                mTvStartData.setText(""+returnData.planStartDate);//开工日期
                mTvStopNum.setText(""+returnData.tgcs);//停工次数
                mTvRepNum.setText(""+returnData.fgcs);//返工次数
                mTvLianxidanmincheng.setText(""+returnData.lxdcs);//联系单督促次数
                mTvPlanBiangengNum.setText(""+returnData.sjbgcs);//设计变更
                mTvShigongqianzhengNum.setText(""+returnData.sgqzcs);//施工签证次数
                mTvRibaoweibaoNum.setText(""+returnData.rbwbcs);//日报未报次数
                mTvZhoubaoweibaoNum.setText(""+returnData.zbwbcs);//周报未报次数
                mTvYuebaoweibaoNum.setText(""+returnData.ybwbcs);//月报未报次数
                mTvSafeShiguNum.setText(""+returnData.aqsgcs);//安全事故次数
                mTvJinduzhihouNum.setText(""+returnData.jdzhts);//进度滞后天数
            }
        }

    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_tongji_engineering_managementdetails;
    }


}
