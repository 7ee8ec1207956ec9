/*
 * Logs the user in by phone and password, then chains requests through dataSuccess to decide the
 * first screen. A successful TAG_LOGIN stores the User and triggers the company-list request 112.
 * The result of that request is kept in the bean field, partly saved to SPUtil, and used for a
 * second login through LoginModeImpl. With no companies the user goes to InCompanyActivity. With
 * exactly one approved company, that company becomes current and either gotoGYSHome or the
 * GET_MENU request follows; in every other case JumpCompanyActivity receives the bean. A non-empty
 * menu starts MainActivity, and an empty one falls back to JumpCompanyActivity.
 */
package com.rallanix.module.main;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.app.SampleApplicationLike;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.CompanyListBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MenuListBean;
import com.rallanix.bean.User;
import com.rallanix.bean.UserInfoAndOrgInfoBean;
import com.rallanix.model.db.DBManager;
import com.rallanix.module.usersys.PeopleRegisterActivity;
import com.rallanix.module.usersys.RegisterActivity;
import com.rallanix.module.usersys.UpdatePwdActivity;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.MenuDataSave;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import user.rallanix.com.mode.LoginMode;
import user.rallanix.com.mode.LoginModeImpl;

public class LoginActivity extends BaseMvpActivity {

    /**
     * Request code for the login call; dataSuccess checks it to start the company-list request.
     */
    public static final int TAG_LOGIN = 1;//登录 用于标识当前请求返回数据的类型

    private EditText etPhoneNum;
    private EditText etPassword;

    private static final int GET_MENU = 10909; //获取菜单列表
    /**
     * Kept from the 112 response so the GET_MENU branch can pass it to JumpCompanyActivity when
     * the menu comes back empty.
     */
    UserInfoAndOrgInfoBean bean;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        etPhoneNum = (EditText) findView(R.id.et_number);
        etPassword = (EditText) findView(R.id.et_code);

        // Prefills the account box with the name that login last saved, or with an empty string
        // the first time.
        String phoneNum = SPUtil.get("KEY_USERNAME", "");
        etPhoneNum.setText(phoneNum);

        findView(R.id.btn_login).setOnClickListener(this::login);
    }

    public void login(View view) {

        String phone = etPhoneNum.getText().toString();
        String password = etPassword.getText().toString();
        // The account is checked before the password, so when both are empty only the account
        // toast shows; no request is sent until both are filled.
        if (TextUtils.isEmpty(etPhoneNum.getText().toString())) {
            ToastUtil.show(activity, "请输入账号");
        } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtil.show(activity, "请输入密码");
        } else {
            // The account is saved before the request is sent, so it is prefilled next time
            // whether or not this login succeeds.
            SPUtil.save("KEY_USERNAME", etPhoneNum.getText().toString());

            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("username", phone);
            map.put("password", password);

            // The response is parsed as User and handled under TAG_LOGIN in dataSuccess.
            presenter.fetchData(TAG_LOGIN, "ecompany/loginForPhone.json", map, new TypeToken<User>() {
            }.getType());
        }
    }

    private void loadUserInfo() {
        // Request 112 sends an empty map, and its answer, parsed as UserInfoAndOrgInfoBean,
        // carries the user's company list.
        presenter.fetchData(112, "org/getCompanyList.json", MapConstants.getEmptyMap(), new TypeToken<UserInfoAndOrgInfoBean>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
        super.dataSuccess(requestCode, msg, response);

        // The three checks are separate ifs keyed on requestCode. Each response carries one code,
        // so one branch runs per response, and the flow moves from TAG_LOGIN to 112 to GET_MENU.
        if (requestCode == TAG_LOGIN) {
            User user = (User) response.getResult();
            SPUtil.saveUser(user);
            // The User is saved before the company list is requested.
            loadUserInfo();
        }
        if (requestCode == 112) {
            bean = (UserInfoAndOrgInfoBean) response.getResult();
            if (bean != null) {
                // Stores the real name and avatar attachment id from the response.
                SPUtil.saveUserInfo(bean.real_name, bean.getAttach_id());
                // the old screens read this user anew, and chat as them, as the old login had them do
                user.zhuku.com.utils.GlobalVariable.cleanChech();
                user.zhuku.com.utils.GlobalVariable.setUserEmail(bean.email);
                // The password is read again from the field at this point. Both callbacks are
                // empty, so the result of this login does not change the navigation below.
                new LoginModeImpl().login(user.zhuku.com.utils.GlobalVariable.getHxUsername(), etPassword.getText().toString(), new LoginMode.Callback() {
                    @Override
                    public void onSuccess(String msg) {
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
                //如果没有加入公司，直接去加入公司界面
                if (TextUtil.isNullOrEmply(bean.companyList)) {
                    ToastUtil.show(activity, "你还没有加入企业,请先加入企业");
                    readyGo(InCompanyActivity.class);
                    finish();
                } else if (bean.companyList.size() == 1) {//公司数为1 (有可能不是通过的审核)
                    CompanyListBean companyListBean = bean.companyList.get(0);
                    String audit_status = companyListBean.audit_status;
                    // Only a single company with audit_status "2" is entered directly. It is saved
                    // the same way JumpCompanyFragment's click handler saves one, including making
                    // the first org current.
                    if ("2".equals(audit_status)) {//如果已经被审核通过，则直接去菜单界面，否则去选择企业界面
                        if (companyListBean != null) {
                            SPUtil.saveCurrentCompany(companyListBean);
                            if (companyListBean.orgList != null && companyListBean.orgList.size() > 0) {
                                SPUtil.saveCurrentOrg(companyListBean.orgList, companyListBean.orgList.get(0).org_id, companyListBean.orgList.get(0).org_name);
                            }
                        }

                        // company_type "5" finishes every activity and goes to gotoGYSHome without
                        // a menu request; other types call getMenu.
                        if ("5".equals(companyListBean.company_type)) {
                            SampleApplicationLike.finishAllActivity();
                            CommonUtils.gotoGYSHome(LoginActivity.this);
                        } else {
                            getMenu();
                        }

                    } else {
                        // A single company that is not yet approved still goes to the picker,
                        // where its status badge and click message apply.
                        Bundle data = new Bundle();
                        data.putParcelable("data", bean);
                        readyGo(JumpCompanyActivity.class, data);
                    }
                } else { //公司数大于1
                    // Two or more companies always go to the picker, whatever their statuses.
                    Bundle data = new Bundle();
                    data.putParcelable("data", bean);
                    readyGo(JumpCompanyActivity.class, data);
                }
            }
        }
        if (requestCode == GET_MENU) {
            // The cast depends on Gson creating an ArrayList for the List type declared in
            // getMenu.
            ArrayList<MenuListBean> menuBeans = (ArrayList<MenuListBean>) response.getResult();
            if (!TextUtil.isNullOrEmply(menuBeans)) {
                // A non-empty menu is handled as in JumpCompanyFragment.dataSuccess: clear the
                // database, save KEY_MENU, finish every activity and start MainActivity.
                DBManager.getInstance(activity).clear();
                MenuDataSave.setDataList("KEY_MENU", menuBeans);//保存菜单

                Bundle data = new Bundle();
                data.putParcelableArrayList("data", menuBeans);
                SampleApplicationLike.finishAllActivity();
                SampleApplicationLike.startActivity(MainActivity.class, data);
            } else {
                // Unlike the picker's handler, an empty menu here also opens JumpCompanyActivity
                // with the kept bean, so another company can be chosen.
                ToastUtil.show(activity, "该公司没有给您分配权限，请联系企业管理员");
                Bundle data = new Bundle();
                data.putParcelable("data", bean);
                readyGo(JumpCompanyActivity.class, data);
            }
        }
    }

    protected void getMenu() {
        Map<String, Object> map = new HashMap<>();
        // Sent with an empty map after SPUtil.saveCurrentCompany has stored the single approved
        // company.
        presenter.fetchData(GET_MENU, "org/getMenuListByUserIdAndCompanyId.json",
                map, new TypeToken<List<MenuListBean>>() {
                }.getType());

    }

    public void other(View view) {

    }

    /**
     * 供应商注册
     */
    public void supplyRegister(View view) {
        // Passes type 1 to RegisterActivity under "type"; demandRegister passes 2 under the same
        // key.
        register(1);
    }

    private void register(int type) {
        Bundle data = new Bundle();
        data.putInt("type", type);
        readyGo(RegisterActivity.class, data);
    }

    /**
     * 需求商注册
     */
    public void demandRegister(View view) {
        register(2);
    }

    /**
     * 个人注册
     */
    public void peopleRegister(View view) {
        readyGo(PeopleRegisterActivity.class);
    }

    /**
     * 忘记密码
     */
    public void forgetPassword(View view) {
        readyGo(UpdatePwdActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getToolbarTitle() {
        return "登陆页面";
    }

}
