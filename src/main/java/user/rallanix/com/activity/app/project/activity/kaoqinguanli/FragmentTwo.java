/*
 * Shows one group member's details in a fragment, loads them from the server when the view is
 * created, and lets the user edit and resubmit them. Shared state lives in StaffDetailsActivity's
 * static fields: the member id and groupId, the isEdit flag, and the title views this fragment
 * rewrites. setEdit(false) unlocks the fields and swaps the gender and worker-type text boxes for
 * spinners. setEdit(true) checks the network, validates, compares the form with the loaded record,
 * and posts the update. A successful post reloads the record and relocks the form, while setFinish
 * relocks it without saving.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.GroupMemberByIdBean;
import user.rallanix.com.activity.app.project.bean.UpdateGroupMemberBean;
import user.rallanix.com.activity.app.project.fragment.BaseProjectMainFragment;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.RegexUtils;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

public class FragmentTwo extends BaseProjectMainFragment {

    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;
    @BindView(R.id.gender)
    EditText gender;

    @BindView(R.id.spinner_workerType)
    Spinner spinner_workerType;


    @BindView(R.id.workerType)
    EditText workerType;


    @BindView(R.id.major)
    EditText major;
    @BindView(R.id.unitWage)
    EditText unitWage;
    @BindView(R.id.workAge)
    EditText workAge;
    @BindView(R.id.identityCard)
    EditText identityCard;
    @BindView(R.id.homeAddress)
    EditText homeAddress;
    @BindView(R.id.contactPhone)
    EditText contactPhone;
    private String TAG = "FragmentTwo";
    /**
     * The update request, kept so onDestroyView can cancel it. It stays null until postData runs.
     */
    Call<BaseBean> baseBeanCall;
    /**
     * The fetch request, replaced on every initData call.
     */
    Call<GroupMemberByIdBean> groupMemberById;
    /**
     * The last member record loaded from the server and the baseline for isChange. While it is
     * null, every submit counts as a change.
     */
    GroupMemberByIdBean.ReturnDataBean returnData;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.age)
    EditText age;



    /**
     * The row holding the name field. It is shown only in edit mode, because initLock hides it
     * rather than locking name.
     */
    @BindView(R.id.ll_name)
    AutoLinearLayout ll_name;



    @BindView(R.id.spinner_gender)
    Spinner spinner_gender;

    /**
     * "-1" means no gender is chosen, and the gender listener replaces it with "1" or "0". allFieldsFilled
     * rejects "-1", so postData only ever parses 1 or 0.
     */
    String genderInt = "-1";
    /**
     * Set only by the worker-type spinner listener, and null until that listener fires. The
     * spinner label is sent as-is.
     */
    String  workerTypeStr;

    @Override
    protected void initPage() {
        super.initPage();
        // Runs after the base setup so this value replaces whatever the base assigned to the
        // inherited PAGE.
        PAGE = 2;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragemnt_kaoqingguanli_xinxi, container, false);
        // Binding must come before the three calls below, because they all touch bound views.
        ButterKnife.bind(this, mMainView);
        // The form opens read-only. initData then starts the asynchronous fetch that fills it.
        initLock();
        initListener();
        initData();
        LogPrint.logILsj(TAG,"执行了");
        return mMainView;
    }

    private void initListener() {
        // Both spinners are filled from the same arrays the listeners index into, so position i
        // maps to the same label in both places.
        Utils.setDefaultSpinner(mContext, spinner_gender, getResources().getStringArray(R.array.sexy));
        Utils.setDefaultSpinner(mContext, spinner_workerType, getResources().getStringArray(R.array.workerType));
        unitWage.setFilters(number);
        spinner_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                String[] languages = getResources().getStringArray(R.array.sexy);
                String sexy = languages[i];
                // Any label other than these two yields "-1".
                if ("男".equals(sexy))
                    genderInt = "1";
                else if ("女".equals(sexy))
                    genderInt = "0";
                else
                    genderInt = "-1";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_workerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                String[] languages = getResources().getStringArray(R.array.workerType);
                 // The label text itself is stored. allFieldsFilled rejects it when it is empty or
                 // equals the prompt string.
                 workerTypeStr=languages[i];


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Leaves edit mode without saving. It resets the left title, clears isEdit and relocks the
     * fields, and any typed values stay in the fields.
     */
    public void setFinish() {

        StaffDetailsActivity.tv_project_title_left.setText("编辑");

        StaffDetailsActivity.isEdit = false;
        initLock();
    }

    /**
     * The argument picks the phase: false enters editing, and true tries to save.
     */
    public void setEdit(boolean edit) {
        if (!edit) {
            StaffDetailsActivity.tv_project_title_left.setText("完成");
            initUnLock();
            // This toggles the shared flag instead of setting it.
            StaffDetailsActivity.isEdit = !StaffDetailsActivity.isEdit;
            ToastUtils.showToast(getActivity(), "您现在可以编辑基本信息");
        } else {
            // With no network nothing happens at all: there is no toast, and edit mode stays on.
            if (NetUtils.isNet(getActivity())) {
                // The order matters: isChange runs only after allFieldsFilled passes, so at most one toast
                // appears.
                if (allFieldsFilled() && isChange()) {
                    //提交后台
                    postData();

                }
            }
        }
    }

    /**
     * Read-only mode shows the plain text boxes, hides the spinners, and gives each box TYPE_NULL
     * input so it takes no typing.
     */
    private void initLock() {
        ll_name.setVisibility(View.GONE);
        lock(gender);
        gender.setVisibility(View.VISIBLE);
        workerType.setVisibility(View.VISIBLE);
        spinner_gender.setVisibility(View.GONE);
        spinner_workerType.setVisibility(View.GONE);
        lock(workerType);
        lock(major);
        lock(unitWage);
        lock(workAge);
        lock(age);
        lock(identityCard);
        lock(homeAddress);
        lock(contactPhone);
    }

    private void initUnLock() {
        ll_name.setVisibility(View.VISIBLE);
        Unlock(gender);
        workerType.setVisibility(View.GONE);
        gender.setVisibility(View.GONE);
        spinner_gender.setVisibility(View.VISIBLE);
        spinner_workerType.setVisibility(View.VISIBLE);
        Unlock(workerType);
        Unlock(major);

        // These three fields get numeric input types instead of the plain text type that Unlock
        // gives the other fields.
        unitWage.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        workAge.setInputType(InputType.TYPE_CLASS_NUMBER);
        age.setInputType(InputType.TYPE_CLASS_NUMBER);
        Unlock(identityCard);
        Unlock(homeAddress);
        Unlock(contactPhone);
    }

    private void Unlock(EditText et) {
        et.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    private void lock(EditText et) {
        et.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Fetches the member by StaffDetailsActivity.id using the access token. It runs from
     * onCreateView and again after each successful save.
     */
    private void initData() {
        LogPrint.FT("id:" + StaffDetailsActivity.id);
        groupMemberById = NetUtils.getRetrofit().create(ProjectApi.class).getGroupMemberById(GlobalVariable.getAccessToken(), StaffDetailsActivity.id);
        groupMemberById.enqueue(new Callback<GroupMemberByIdBean>() {
            @Override
            public void onResponse(Call<GroupMemberByIdBean> call, Response<GroupMemberByIdBean> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getReturnData() != null) {
                            // Replacing returnData also resets the baseline that isChange compares
                            // against.
                            returnData = response.body().getReturnData();
                            name.setText(getContent(returnData.getMemberName()));
                            // The positions must match the gender listener's labels: position 1
                            // must be 男 and position 2 must be 女, so that a selection maps back to
                            // "1" or "0".
                            if ("1".equals(returnData.getGender())) {
                                gender.setText("男");
                                spinner_gender.setSelection(1, true);
                            } else if ("0".equals(returnData.getGender())) {
                                gender.setText("女");
                                spinner_gender.setSelection(2, true);
                            } else {
                                gender.setText("");
                                spinner_gender.setSelection(0, true);
                            }
                            // Only these two labels move the spinner. Any other value leaves it,
                            // and workerTypeStr, as they were.
                            if ("大工".equals(returnData.getWorkerType()))
                                spinner_workerType.setSelection(1, true);
                            else if ("小工".equals(returnData.getWorkerType()))
                                spinner_workerType.setSelection(2, true);

                            unitWage.setText(getContent(returnData.getUnitWage()));
                            workerType.setText(getContent(returnData.getWorkerType()));
                            major.setText(getContent(returnData.getMajor()));
                            workAge.setText(getContent(returnData.getWorkAge()));
                            age.setText(getContent(returnData.age));
                            identityCard.setText(getContent(returnData.getIdentityCard()));
                            homeAddress.setText(getContent(returnData.getHomeAddress()));
                            contactPhone.setText(getContent(returnData.getContactPhone()));

                            Utils.initPictureChoose(getActivity(), gvp_detail, returnData.attachmentList);

                        } else {
                            // With no return data, only the status text is logged and the fields
                            // keep their old contents.
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<GroupMemberByIdBean> call, Throwable t) {
                // A cancel from onDestroyView ends here quietly, so no toast appears for a view
                // being torn down.
                if (call.isCanceled()) {
                    return;
                }
                ToastUtils.showToast(getActivity(), getString(R.string.server_error));
            }
        });
    }

    /**
     * Builds the update from the current field values. setEdit calls it only after allFieldsFilled
     * and isChange have both passed.
     */
    private void postData() {
        UpdateGroupMemberBean progectStatus = new UpdateGroupMemberBean();
        progectStatus.tokenCode = GlobalVariable.getAccessToken();
        progectStatus.memberName = name.getText().toString().trim();
        // genderInt is "1" or "0" here, so the parsed value is 1 or 0.
        progectStatus.gender = Integer.valueOf(genderInt);
        progectStatus.workerType =  workerTypeStr;
        progectStatus.major = major.getText().toString().trim();
        progectStatus.unitWage = unitWage.getText().toString().trim();
        progectStatus.workAge = workAge.getText().toString().trim();
        progectStatus.identityCard = identityCard.getText().toString().trim();
        progectStatus.homeAddress = homeAddress.getText().toString().trim();
        progectStatus.contactPhone = contactPhone.getText().toString().trim();
        progectStatus.groupId = StaffDetailsActivity.groupId;
        progectStatus.loginUserId = GlobalVariable.getUserId();
        progectStatus.id = StaffDetailsActivity.id;
        // allFieldsFilled has already required a non-empty age.
        progectStatus.age = Integer.valueOf(age.getText().toString().trim());
        // The progress bar is shown before the request is queued, and every callback path
        // dismisses it first.
        showProgressBar();
        baseBeanCall = NetUtils.getRetrofit().create(ProjectApi.class).updateGroupMember(progectStatus);
        baseBeanCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Only the status code "0000" counts as success. Any other code shows
                            // the failure toast and logs statusDesc.
                            if ("0000".equals(response.body().getStatusCode())) {
                                // On success, isEdit is toggled back, the activity title shows the
                                // new name, the record is reloaded as the new baseline, and the
                                // form is relocked.
                                StaffDetailsActivity.isEdit = !StaffDetailsActivity.isEdit;
                                StaffDetailsActivity.title.setText(name.getText().toString().trim());
                                initData();
                                initLock();
                                StaffDetailsActivity.tv_project_title_left.setText("编辑");
                                ToastUtils.showToast(getActivity(), "修改成员信息成功");
                            } else {
                                ToastUtils.showToast(getActivity(), "修改成员信息失败");
                                Log.i("ft", "return:" + response.body().statusDesc);
                            }

                        } else {
                            // A response that has a body but no status code is also treated as a
                            // failure.
                            ToastUtils.showToast(getActivity(), "修改成员信息失败:");
                        }


                    } else {
                        ToastUtils.showToast(getActivity(), "修改成员信息失败");
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    ToastUtils.showToast(getActivity(), "修改成员信息失败");
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                ToastUtils.showToast(getActivity(), "修改成员信息错误");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both requests may still be pending when the view goes away.
        NetUtils.cancelNet(groupMemberById);
        NetUtils.cancelNet(baseBeanCall);
    }

    /**
     * Compares every editable value with returnData and shows the "no change" toast once, only
     * when nothing differs. When returnData is null it returns true without any toast.
     */
    private boolean isChange() {
        boolean isChange = false;
        if (returnData == null)
            return true;
        if (differs(returnData.getMemberName(), name.getText().toString().trim()))
            isChange = true;

        // Compared as strings: a stored "1" together with 男 selected gives "1", so the two are
        // equal.
        if (!genderInt.equals(returnData.getGender()))
            isChange = true;
        if (differs(returnData.getWorkerType(), workerTypeStr ))
            isChange = true;
        if (differs(returnData.getUnitWage(), unitWage.getText().toString().trim()))
            isChange = true;
        if (differs(returnData.getMajor(), major.getText().toString().trim()))
            isChange = true;
        // Compared as text: a stored 3 and a typed "3" match, and a null stored value becomes the
        // text "null".
        if (!String.valueOf(returnData.getWorkAge()).equals(workAge.getText().toString().trim()))
            isChange = true;
        if (differs(returnData.age, age.getText().toString().trim()))
            isChange = true;
        if (differs(returnData.getIdentityCard(), identityCard.getText().toString().trim()))
            isChange = true;
        if (differs(returnData.getHomeAddress(), homeAddress.getText().toString().trim()))
            isChange = true;
        if (differs(returnData.getContactPhone(), contactPhone.getText().toString().trim()))
            isChange = true;
        if (!isChange)
            ToastUtils.showToast(mContext, "您没有做任何改变");
        return isChange;
    }

    /**
     * A null stored value always counts as a change, even when the field is empty. Otherwise
     * equals decides, so a non-String stored value, such as Integer 3, never equals "3".
     */
    private boolean differs(Object stored, String current) {
        return stored == null || !stored.equals(current);
    }

    /**
     * Checks the fields in a fixed order. The first failing check shows its toast and the method
     * returns false, so each attempt shows at most one message.
     */
    private boolean allFieldsFilled() {
        boolean filled = false;
        if (TextUtils.isEmpty(name.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), "请填写姓名");
        } else if (genderInt.equals("-1")) {
            ToastUtils.showToast(getActivity(), "请选择性别");
        }


        else if (TextUtils.isEmpty(workerTypeStr) || "请选择(必选)".equals(workerTypeStr)) {
            ToastUtils.showToast(getActivity(), "请选择工种");

        } else if (TextUtils.isEmpty(unitWage.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), "请填写单位工资");
        } else if (TextUtils.isEmpty(major.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), "请填写专业");
        } else if (TextUtils.isEmpty(workAge.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), "请填写工龄");
        } else if (TextUtils.isEmpty(age.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), "请填写年龄");
        } else if (TextUtils.isEmpty(identityCard.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), "请填写身份证号");
        } else if (!RegexUtils.isIdCard(identityCard.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), "请输入正确的身份证号");
        } else if (TextUtils.isEmpty(homeAddress.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), "请填写住址");
        } else if (TextUtils.isEmpty(contactPhone.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), "请填写联系方式");
        } else
            filled = true;


        return filled;
    }
}
