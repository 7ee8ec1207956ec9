/*
 * A form that adds one member to a group. initView reads the target groupId and sets up a picture
 * grid, and the no-argument onClick fills both spinners and turns their selections into the gender
 * and workerType fields. Tapping commit runs allFieldsFilled, and only if it passes does
 * Utils.uploadImage start. doPostData, an override from the base activity, passes the attachment
 * string to postData, which reads every field again from the views and sends the save request. On
 * success the activity sets result code 799 and finishes, and onActivityResult hands picker
 * results back to Utils.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.SaveGroupMemberBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.RegexUtils;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

public class AddMemberActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.spinner_gender)
    Spinner spinnerGender;
    @BindView(R.id.spinner_workerType)
    Spinner spinnerWorkerType;
    @BindView(R.id.et_unitWage)
    MoneyEditText etUnitWage;
    @BindView(R.id.et_major)
    EditText etMajor;
    @BindView(R.id.et_workAge)
    EditText etWorkAge;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_identityCard)
    EditText etIdentityCard;
    @BindView(R.id.et_homeAddress)
    EditText etHomeAddress;
    @BindView(R.id.et_contactPhone)
    EditText etContactPhone;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;
    /**
     * -1 means no gender is chosen, and allFieldsFilled rejects it.
     */
    int gender = -1;
    /**
     * Null until the worker-type spinner reports a selection, and allFieldsFilled treats null as
     * not chosen.
     */
    String workerType;
    private Call call;
    /**
     * Falls back to 0 when the intent has no groupId extra.
     */
    protected int groupId;
    @Override
    protected void onClick() {
        // The spinners are filled from the string arrays before their listeners are attached, and
        // each listener looks up the label in the same array by the selected index.
        Utils.setDefaultSpinner(mContext, spinnerGender, this.getResources().getStringArray(R.array.sexy));
        Utils.setDefaultSpinner(mContext, spinnerWorkerType, this.getResources().getStringArray(R.array.workerType));
        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                String[] languages = getResources().getStringArray(R.array.sexy);
                String sexy = languages[i];
                // The label is compared literally: the first label maps to 1, the second to 0, and
                // anything else, such as a prompt entry, maps to -1.
                if ("男".equals(sexy)) {
                    gender = 1;
                } else if ("女".equals(sexy)) {
                    gender = 0;
                } else {
                    gender = -1;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerWorkerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                String[] languages = getResources().getStringArray(R.array.workerType);
                // The raw label is stored, including the prompt "请选择(必选)", which allFieldsFilled treats as
                // not chosen.
                workerType = languages[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initData() {
        // The wage field gets the input filters held in the inherited field number.
        etUnitWage.setFilters(number);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增班组成员");
        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
        }
        // Sets up the picture grid, and onActivityResult later hands the picker's result back to
        // Utils for this grid.
        Utils.initPictureChoose(this, gvp_add);
    }

    @OnClick(R.id.commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // The image upload starts only after every field is valid, and the request itself
                // is sent later through doPostData with the resulting attachment string.
                if (allFieldsFilled()) {
                    Utils.uploadImage(this);
                }
                break;
        }
    }

    /**
     * 新增
     */
    private void postData(String attaStr) {
        // Every value is read again from the views at send time, trimmed, rather than taken from
        // the earlier validation.
        SaveGroupMemberBean memberBean = new SaveGroupMemberBean();
        memberBean.tokenCode = GlobalVariable.getAccessToken();
        memberBean.gender = gender;
        memberBean.memberName = etName.getText().toString().trim();
        memberBean.workerType = workerType;
        memberBean.major = etMajor.getText().toString().trim();
        // Thousands separators are stripped, so a wage shown as "1,200.50" is sent as "1200.50".
        memberBean.unitWage = etUnitWage.getText().toString().trim().replace(",", "");
        memberBean.workAge = etWorkAge.getText().toString().trim();
        memberBean.age = etAge.getText().toString().trim();
        memberBean.identityCard = etIdentityCard.getText().toString().trim();
        memberBean.homeAddress = etHomeAddress.getText().toString().trim();
        memberBean.contactPhone = etContactPhone.getText().toString().trim();
        memberBean.groupId = groupId;
        memberBean.loginUserId = GlobalVariable.getUserId();
        memberBean.atta = attaStr;
        // The progress bar is shown here, and each callback branch below dismisses it before
        // showing its toast.
        showProgressBar();
        Retrofit retrofit = NetUtils.getRetrofit();
        ProjectApi projectApi = retrofit.create(ProjectApi.class);
        call = projectApi.saveGroupMember(memberBean);

        call.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A response whose status code is null shows statusDesc as it is, without
                        // the failure prefix.
                        if (response.body().getStatusCode() != null) {
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增成功");
                                // Result code 799 is set only on success, so the calling screen
                                // can tell that a member was added.
                                setResult(799);
                                finish();
                            } else {
                                toast("新增失败:" + response.body().statusDesc);
                                LogPrint.FT("新增失败:" + response.body().statusDesc);
                            }
                        } else {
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
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                toast(getString(R.string.server_error));

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the save request if the screen closes while it is still running.
        NetUtils.cancelNet(call);
    }

    /**
     * Checks the fields in a fixed order, stops at the first problem and shows one toast for it,
     * so the user fixes one field at a time. For example, a filled name with gender still -1 shows
     * only the gender message and returns false. The ID card is checked for emptiness first and
     * then for format with RegexUtils, while the other text fields only need non-blank trimmed
     * text.
     */
    private boolean allFieldsFilled() {
        boolean filled = false;
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            toast("请填写姓名");
        } else if (gender == -1) {
            toast("请选择性别");
        } else if (TextUtils.isEmpty(workerType) || "请选择(必选)".equals(workerType)) {
            toast("请选择工种");
        } else if (TextUtils.isEmpty(etUnitWage.getText().toString().trim())) {
            toast("请填写单位工资");
        } else if (TextUtils.isEmpty(etMajor.getText().toString().trim())) {
            toast("请填写专业");
        } else if (TextUtils.isEmpty(etWorkAge.getText().toString().trim())) {
            toast("请填写工龄");
        } else if (TextUtils.isEmpty(etAge.getText().toString().trim())) {
            toast("请填写年龄");
        } else if (TextUtils.isEmpty(etIdentityCard.getText().toString().trim())) {
            toast("请填写身份证号");
        } else if (!RegexUtils.isIdCard(etIdentityCard.getText().toString().trim())) {
            toast("请输入正确的身份证号");
        } else if (TextUtils.isEmpty(etHomeAddress.getText().toString().trim())) {
            toast("请填写住址");
        } else if (TextUtils.isEmpty(etContactPhone.getText().toString().trim())) {
            toast("请填写联系方式");
        } else {
            filled = true;
        }
        return filled;
    }

    @Override
    public void doPostData(String atta) {
        postData(atta);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets Utils handle the picture picker's result for the grid set up in initView.
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }
}
