package com.rallanix.ui.oa.organization;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;

public class OrganizationTest extends OaTest {
    @Test
    public void aNewDepartmentIsListedUnderTheCompany() {
        Activity depts = openMenu("办公", "部门管理");
        waitUntil(() -> shows(depts, "工程部"));
        click(depts, R.id.btn_department);
        Activity form = open(nextStarted());
        fill(form, "部门名称", "安全部");
        waitUntil(() -> "2".equals(field(form, "排序号").getValue()));
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);
        waitUntil(() -> shows(depts, "安全部"));
    }

    @Test
    public void aNewMemberIsListedUnderTheCompany() {
        Activity depts = openMenu("办公", "部门管理");
        waitUntil(() -> shows(depts, "工程部"));
        click(depts, R.id.btn_member);
        Activity form = open(nextStarted());
        fill(form, "姓名", "赵六");
        fill(form, "性别", "1");
        fill(form, "手机号码", "13900000006");
        com.rallanix.utils.GlobalVariable.lastClickTime = 0; // the tap that opened the form was long ago
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);
        waitUntil(() -> shows(depts, "赵六"));
    }

    @Test
    public void aNewPostIsListed() {
        Activity posts = openMenu("办公", "岗位管理");
        click(posts, R.id.tv_add);
        Activity form = open(nextStarted());
        fill(form, "岗位名称", "安全员");
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil(form::isFinishing);
        waitUntil(() -> shows(posts, "安全员"));
    }

    @Test
    public void aRejectedJoinRequestShowsRejected() {
        Activity requests = openMenu("办公", "人员申请");
        waitUntil(() -> shows(requests, "姓名：李四"));
        clickText(requests, "拒绝");
        waitUntil(() -> shows(requests, "已拒绝"));
    }

    @Test
    public void aPendingCompanyPassedIsListedAsPassed() {
        Activity pending = openMenu("办公", "企业认证");
        waitUntil(() -> shows(pending, "示例劳务有限公司"));
        clickText(pending, "示例劳务有限公司");
        Activity check = open(nextStarted());
        waitUntil(() -> shows(check, "周八"));
        click(check, R.id.btn_pass);
        waitUntil(check::isFinishing);

        AppCompatActivity tabs = openMenu("办公", "企业认证");
        ((ViewPager) tabs.findViewById(R.id.view_pager)).setCurrentItem(1);
        View passed = tabs.getSupportFragmentManager().getFragments().get(1).getView();
        waitUntil(() -> find(passed, "示例劳务有限公司") != null);
    }
}
