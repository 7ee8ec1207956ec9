/*
 * Shows one group member's details read-only, fetching them once the view is created. onCreateView
 * inflates the layout, binds the fields, blocks typing in the wage field and then calls initData.
 * initData enqueues a member lookup using the access token, the owner company id and the member id
 * held in StaffDetailsActivity.id. The callback fills each bound view from the returned data, or
 * shows a toast when the response, its body or its data is missing. onDestroyView cancels the
 * pending call.
 */
package user.rallanix.com.activity.app.partysupervision.attendance;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.GroupMemberByIdBean;
import user.rallanix.com.activity.app.project.fragment.BaseProjectMainFragment;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

public class FragmentTwo extends BaseProjectMainFragment {
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.workerType)//工种
    TextView workerType;
    @BindView(R.id.major)//专业
    TextView major;
    @BindView(R.id.unitWage)//单价
    EditText unitWage;
    @BindView(R.id.workAge)//工龄
    TextView workAge;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.identityCard) //身份证
    TextView identityCard;
    @BindView(R.id.homeAddress) //家庭住址
    TextView homeAddress;
    @BindView(R.id.contactPhone)//联系方式
    TextView contactPhone;
    @BindView(R.id.gvp_detail)//图片组件
    GridViewPicSelect gvp_detail;

    private String TAG="FragmentTwo";

    @Override
    protected void initPage() {
        super.initPage();
        PAGE = 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragemnt_kaoqingguanli_xinxi, container, false);
        // Binding must follow inflation because the views are looked up inside mMainView, and
        // initData must follow binding because its callback writes into these fields.
        ButterKnife.bind(this, mMainView);
        // TYPE_NULL keeps the soft keyboard from opening, while setText in the callback still
        // fills the field.
        unitWage.setInputType(InputType.TYPE_NULL);//不可编辑
        initData();
        return mMainView;
    }
    /**
     * Kept as a field so onDestroyView can cancel it.
     */
    Call<GroupMemberByIdBean> groupMemberById;
    GroupMemberByIdBean.ReturnDataBean returnData;
    private void initData() {
        LogPrint.FT(GlobalVariable.getOwnerCompanyid()+":"+StaffDetailsActivity.id);

        // The member id is read from a static field of StaffDetailsActivity, so that field must
        // hold the chosen member before this fragment's view is created.
        groupMemberById = NetUtils.getRetrofit().create(ProjectApi.class)
                .getGroupMemberById(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(),
                        StaffDetailsActivity.id);
        groupMemberById.enqueue(new Callback<GroupMemberByIdBean>() {

            @Override
            public void onResponse(Call<GroupMemberByIdBean> call, Response<GroupMemberByIdBean> response) {
                if (response.isSuccessful()){
                    if (response.body()!=null){
                        if (response.body().getReturnData()!=null){
                            returnData = response.body().getReturnData();
                            // Gender arrives as a code string: "1" shows 男, "0" shows 女, and
                            // anything else clears the text. Null lands in that last branch too,
                            // because equals is called on the literal.
                            if ("1".equals(returnData.getGender())){
                                gender.setText("男");
                            }else if ("0".equals(returnData.getGender())){
                                gender.setText("女");
                            }else {
                                gender.setText("");
                            }
                            workerType.setText(getContent( returnData.getWorkerType()) );
                            major.setText(getContent( returnData.getMajor()));
                            unitWage.setText(getContent( returnData.getUnitWage()));
                            workAge.setText(getContent( returnData.getWorkAge()) );
                            age.setText(getContent( returnData.age) );
                            identityCard.setText(getContent( returnData.getIdentityCard()));
                            homeAddress.setText(getContent( returnData.getHomeAddress()));
                            contactPhone.setText(getContent( returnData.getContactPhone()) );
                            // The attachment list from the response feeds the picture grid, with
                            // the host activity as context.
                            Utils.initPictureChoose(getActivity(), gvp_detail, returnData.attachmentList);
                        }else {
                            // A successful response without returnData shows the server's
                            // statusDesc, while a null body or a non-2xx status falls to the
                            // generic no-data toast below.
                            ToastUtils.showToast(mContext, response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    }else{
                        ToastUtils.showToast(mContext, "无数据");
                        LogPrint.FT("服务器出错:"+response.message());
                    }
                }else{
                    ToastUtils.showToast(mContext, "无数据");
                    LogPrint.FT("!isSuccessful():"+response.message());
                }
            }
            @Override
            public void onFailure(Call<GroupMemberByIdBean> call, Throwable t) {
                // The call cancelled in onDestroyView shows nothing. Network or parse failures show
                // the server_error string, using getActivity() as the context.
                if (call.isCanceled()) {
                    return;
                }
                ToastUtils.showToast(getActivity(),getString(R.string.server_error));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the call started by this view's initData is held in groupMemberById, and that is
        // the one cancelled here.
        NetUtils.cancelNet(groupMemberById);
    }
}
