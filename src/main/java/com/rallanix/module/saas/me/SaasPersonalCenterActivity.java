/*
 * Fills a read-only personal-centre screen from data already held in memory and preferences, with
 * no network request. The avatar letter and display name come from the stored show name. Account,
 * phone, email, address, sex and department come from the global user-and-org bean. Each read is
 * guarded by a null check, so a missing part leaves its view as laid out.
 */
package com.rallanix.module.saas.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.SPUtil;

public class SaasPersonalCenterActivity extends BaseMvpActivity {


    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.tv_user_account)
    TextView tvUserAccount;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_departmen)
    TextView tvDepartmen;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        String showName = SPUtil.get("KEY_USER_SHOW_NAME", "");
        if (!TextUtils.isEmpty(showName)) {
            // Uses the first character of the show name as a text avatar, so "Zhang" shows "Z". An
            // empty name leaves the view unchanged.
            head.setText(showName.substring(0,1));
        }
        // Everything below needs the global bean, so when it is null only the avatar letter is
        // set.
        if (null != GlobalVariable.getInstance().userInfoAndOrgInfoBean) {
            tvUserAccount.setText(GlobalVariable.getInstance().userInfoAndOrgInfoBean.username);
            tvPhone.setText(GlobalVariable.getInstance().userInfoAndOrgInfoBean.cellphone);
            tvEmail.setText(GlobalVariable.getInstance().userInfoAndOrgInfoBean.email);
            tvUserName.setText(SPUtil.get("KEY_USER_SHOW_NAME",""));
            if (GlobalVariable.getInstance().userInfoAndOrgInfoBean.infoBean!=null){

                tvAddress.setText(GlobalVariable.getInstance().userInfoAndOrgInfoBean.infoBean.address);
                // Sex code "0" shows 女 and "1" shows 男. Any other value, including null, shows 未知.
                if ("0".equals(GlobalVariable.getInstance().userInfoAndOrgInfoBean.infoBean.sex)){
                    tvSex.setText("女");
                }else if ("1".equals(GlobalVariable.getInstance().userInfoAndOrgInfoBean.infoBean.sex)){
                    tvSex.setText("男");
                }else {
                    tvSex.setText("未知");
                }
            }
            // Department is the first org of the first company, and a null or empty list at either
            // level leaves it unset.
            if (null!=GlobalVariable.getInstance().userInfoAndOrgInfoBean.companyList&&GlobalVariable.getInstance().userInfoAndOrgInfoBean.companyList.size()>0){
                if (null!=GlobalVariable.getInstance().userInfoAndOrgInfoBean.companyList.get(0).orgList&&GlobalVariable.getInstance().userInfoAndOrgInfoBean.companyList.get(0).orgList.size()>0){
                    String org_name=GlobalVariable.getInstance().userInfoAndOrgInfoBean.companyList.get(0).orgList.get(0).org_name;
                    tvDepartmen.setText(org_name);

                }
            }


        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saas_personal_center;
    }

    @Override
    protected String getToolbarTitle() {
        return "个人中心";
    }
}
