/*
 * Form for asking to supervise one project of an enterprise. The user first picks an enterprise in
 * SupervisionEnterpriseActivity and then one of its projects in
 * SupervisionEnterpriseProjectActivity. The results come back through onActivityResult and fill
 * companyId, projectId and projId. Picking a new enterprise clears the chosen project, so the
 * order must be enterprise first, then project. On submit, commit posts the token, user id, the
 * three ids and the shown project title. A "0000" reply closes the screen.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.bean.SaveOwnerProjectBean;
import user.rallanix.com.activity.app.partysupervision.bean.SelectSuperProjectAllBean;
import user.rallanix.com.activity.app.partysupervision.bean.SeletEnterproseAllBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;

public class ApplicationRegulationActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_supervisionEnterprise)
    TextView tvSupervisionEnterprise;
    @BindView(R.id.tv_supervisionEnterpriseProject)
    TextView tvSupervisionEnterpriseProject;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * -1 means not chosen. The project button and allFieldsFilled both test for it.
     */
    private int companyId=-1;//监管企业id
    private int projectId=-1;//监管企业项目id
    private int projId=-1;//监管项目bean中id

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        title.setText("申请监管企业项目");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_application_regulation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_supervisionEnterprise, R.id.tv_supervisionEnterpriseProject, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_supervisionEnterprise:
                Intent intent=new Intent(this,SupervisionEnterpriseActivity.class);
                // Request code 200 is not checked on return. The enterprise result is recognised
                // by result code 201 instead.
                startActivityForResult(intent,200);
                break;
            case R.id.tv_supervisionEnterpriseProject:
                // This repeats the first check in allFieldsFilled, because the project picker
                // needs a company id to filter by.
                if(companyId==-1){
                    toast("请先选择监管企业");
                    return;
                }
                Intent intent1=new Intent(this,SupervisionEnterpriseProjectActivity.class);
                // The chosen enterprise id is passed so the picker can list only that enterprise's
                // projects.
                intent1.putExtra("companyId",companyId);
                startActivityForResult(intent1,300);
                break;
            case R.id.tv_commit:
                // allFieldsFilled returns true when every field is filled. It runs first, so a missing
                // field is reported before connectivity is checked.
                if(allFieldsFilled()&&NetUtils.isNet(mContext)){
                    commit();
                }

                break;

        }
    }

    Call call;

    private void commit() {
        SaveOwnerProjectBean bean=new SaveOwnerProjectBean();
        bean.tokenCode= GlobalVariable.getAccessToken();
        bean.loginUserId= GlobalVariable.getUserId();
        bean.companyId=companyId;
        bean.projectId=projectId;
        bean.projId=projId;
        // The title is read back from the text view, which onActivityResult fills from the chosen
        // project bean.
        bean.projectTitle=tvSupervisionEnterpriseProject.getText().toString().trim();
        call= NetUtils.getRetrofit().create(OwnerApi.class).saveOwnerProject(bean);
        // The progress bar is shown only after validation and the network check pass, so a blocked
        // submit never shows it.
        showProgressBar();
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if(response.isSuccessful()&&response.body()!=null){
                    if("0000".equals(response.body().statusCode)){
                        toast("新增监督成功,请等待该企业验证");
                        // Closing only on "0000" leaves the form open on any other reply, so the
                        // user can submit again.
                        finish();
                    }else{
                        toast("新增监督失败");
                    }
                }else{
                    toastOnFailure();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toastOnFailure();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a choice returns null data, and the current selection is then
        // kept.
        if(data!=null){
            // The branch is chosen by result code rather than request code: 201 means an
            // enterprise, 301 means a project.
            if(resultCode==201){//选中企业结果
                SeletEnterproseAllBean.ReturnDataBean bean= (SeletEnterproseAllBean.ReturnDataBean) data.getSerializableExtra("companyBean");
                tvSupervisionEnterprise.setText(getContent(bean.companyName));
                companyId=bean.companyId;
                // The project text and both project ids are cleared so a project of the previous
                // enterprise cannot be sent with the new enterprise id.
                tvSupervisionEnterpriseProject.setText("");
                projectId=-1;
                projId=-1;
            }
            if(resultCode==301){//选中项目结果
                SelectSuperProjectAllBean.ReturnDataBean bean= (SelectSuperProjectAllBean.ReturnDataBean) data.getSerializableExtra("projectBean");
                tvSupervisionEnterpriseProject.setText(getContent(bean.projectTitle));
                projectId=bean.projectId;
                // projectId and projId are two separate fields of the same project bean, and both
                // must be set before submitting.
                projId=bean.projId;
            }
        }
    }

    private boolean allFieldsFilled(){
        if(companyId==-1){
            toast("请先选择监管企业");
            return false;
        }

        // Each missing project value shows the same prompt, so the user sees a single "choose
        // project" message.
        if(projectId==-1){
            toast("请先选择监管项目");
            return false;
        }

        if(projId==-1){
            toast("请先选择监管项目");
            return false;
        }

        // The shown title is checked as well, because commit sends it as projectTitle.
        if(TextUtils.isEmpty(tvSupervisionEnterpriseProject.getText().toString().trim())){
            toast("请先选择监管项目");
            return false;
        }
        return true;
    }
}
