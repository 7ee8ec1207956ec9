package com.rallanix.module.saas.projectmanage;

import android.app.Activity;
import android.view.View;

import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.base.FormActivity;

import org.junit.Test;

/** Who works on the project and how quality is kept: roles, authorisation, departments, quality. */
public class ProjectSetupTest extends ProjectTest {
    @Test
    public void rolesAuthorisedMembersAndDepartmentsAreListed() {
        MainActivity main = pickProject();
        for (String name : new String[]{"角色管理", "项目授权"}) {
            Activity list = item(main, name);
            FormActivity form = add(list.getWindow().getDecorView());
            fillRequired(form, name + "一");
            commit(form);
            if (name.equals("角色管理")) waitShows(list, name + "一");
            else waitUntil(() -> rows(list.getWindow().getDecorView()) == 1);
        }
        Activity org = item(main, "部门管理");
        org.findViewById(R.id.btn_department).performClick();
        clickInDialog("添加部门");
        FormActivity form = open(nextStarted());
        fillRequired(form, "技术部");
        commit(form);
        waitShows(org, "技术部");
    }

    @Test
    public void qualityStandardsClassesAndProblemsAreListed() {
        MainActivity main = pickProject();
        Activity menu = item(main, "质量管理");
        for (String name : new String[]{"质量标准", "问题分类"}) {
            clickText(menu, name);
            Activity list = open(nextStarted());
            FormActivity form = add(list.getWindow().getDecorView());
            fillRequired(form, name + "一");
            commit(form);
            waitShows(list, name + "一");
        }
        clickText(menu, "质量问题");
        Activity problems = open(nextStarted());
        FormActivity form = add(tab(problems, 0));
        fillRequired(form, "裂缝");
        fill(form, "责任人", "1");
        commit(form);
        waitShows(problems, "未生成");
        clickText(menu, "我的问题");
        Activity mine = open(nextStarted());
        tab(mine, 0);
        waitUntil(() -> rows(mine.getWindow().getDecorView()) == 1);
    }

    @Test
    public void anApprovalToDoIsPassedAndListedAsDone() {
        Activity tabs = item(pickProject(), "项目审批");
        tab(tabs, 0);
        waitShows(tabs, "施工日志待审");
        clickText(tabs, "施工日志待审");
        FormActivity form = open(nextStarted());
        components(form);
        form.findViewById(R.id.btn_pass).performClick();
        waitUntil(form::isFinishing);
        View done = tab(tabs, 1);
        waitUntil(() -> rows(done) == 1);
    }

    @Test
    public void aTeamGroupGetsMembers() {
        Activity groups = item(pickProject(), "班组考勤");
        FormActivity form = add(tab(groups, 1));
        fillRequired(form, "木工班");
        commit(form);
        waitShows(groups, "木工班");
        clickText(groups, "木工班");
        Activity members = open(nextStarted());
        form = add(tab(members, 0));
        fillRequired(form, "李四");
        commit(form);
        waitShows(members, "李四");
    }
}
