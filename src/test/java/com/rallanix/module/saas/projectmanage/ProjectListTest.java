/*
 * Checks the project and owner tabs. A project is picked before the tab's items open, an owner
 * project's information follows the pick, the seeded project's figures follow from its dates and
 * today's date, and a new project goes through its form, the partner list for its owner, approval
 * and selection. The picked project is read back from DBManager's stored project. The helpers
 * inherited from ProjectTest open tab items and forms.
 */
package com.rallanix.module.saas.projectmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.model.db.DBManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProjectListTest extends ProjectTest {
    @Test
    public void theProjectTabAsksForAProjectAndKeepsThePickedOne() {
        MainActivity main = pickProject();
        assertEquals("LinkManListActivity", item(main, "项目联系人").getClass().getSimpleName());
    }

    @Test
    public void theOwnerTabShowsTheInformationOfThePickedOwnerProject() {
        MainActivity main = login();
        clickText(main, "业主");
        clickText(main, "项目信息");
        Activity list = open(nextStarted());
        waitShows(list, "业主工程");
        clickText(list, "业主工程");
        // Picking the row stores that project locally, and its pid must be 32.
        assertEquals("32", DBManager.getInstance(RuntimeEnvironment.getApplication()).queryProject().getPid());
        Activity info = item(main, "项目信息");
        waitShows(info, "项目名称：业主工程");
        waitShows(info, "项目状态：开工");
        waitShows(info, "总工期:");
    }

    /** The seeded project names what it was given by id, and its progress and budget follow from its dates, today and its cost rows. */
    @Test
    public void theSeededProjectShowsItsNamesProgressAndBudget() {
        Activity info = item(pickProject(), "项目信息");
        java.time.LocalDate today = java.time.LocalDate.now(), start = java.time.LocalDate.of(2026, 3, 1), end = java.time.LocalDate.of(2027, 6, 30);
        // The day count includes the start day, so done is 1 on the start day itself. Before the
        // start the count is negative and is clipped to 0. Remaining and overdue days are each
        // clipped at 0. The percentage is capped at 100: done 100 gives round(100 * 100.0 / 487) =
        // round(20.53) = 21%, and done 600 gives 123, which is capped to 100.
        long done = Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(start, today) + 1);
        for (String shown : new String[]{"建筑类型：房屋建筑", "所属地区：北京市 市辖区 东城区", "业主单位：城南城投", "项目状态：开工", "总工期:487天",
                "已施工天数:" + done + "天", "剩余工期:" + Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(today, end)) + "天",
                "超期天数:" + Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(end, today)) + "天", Math.min(100, Math.round(done * 100.0 / 487)) + "%",
                "预算总费用(元)：480000"}) waitShows(info, shown);
    }

    @Test
    public void aNewProjectIsApprovedThenChosenAndShowsWhatWasPicked() {
        MainActivity main = login();
        clickText(main, "项目");
        tap(shown(main.getWindow().getDecorView(), R.id.image_add));
        FormActivity form = open(nextStarted());
        components(form);
        assertNotNull(showing(field(form, "项目所属部门").getRootView(), "工程部")); // the user's own department
        tap(form.findViewById(R.id.btn_commit));
        assertFalse("the name is required", form.isFinishing());
        fill(form, "项目名称", "新建工程");
        pick(form, "项目状态", "停工");
        // the owner is picked in the partner companies' list, narrowed to its 经营类别 there
        tap(field(form, "业主单位").getRootView());
        Activity units = open(nextStarted());
        tap(shown(units.getWindow().getDecorView(), R.id.tv_more));
        View[] type = new View[1];
        // The category field is found by its hint, and only once it is shown. It is kept in a
        // one-element array because a lambda can capture only effectively final locals.
        waitUntil(() -> (type[0] = first(units.getWindow().getDecorView(), v -> v.isShown() && v instanceof TextView && "经营类别".equals(String.valueOf(((TextView) v).getHint())))) != null);
        tap(type[0]);
        clickInDialog("市政工程施工");
        waitShows(units, "市政工程施工");
        tapText(units.getWindow().getDecorView(), "城南城投");
        pickedFrom(units, form);
        fillRequired(form, "新建工程");
        commit(form);

        Activity approvals = item(main, "项目审批");
        View todo = tab(approvals, 0);
        tapText(todo, "新建工程");
        FormActivity approval = open(nextStarted());
        components(approval);
        tap(approval.findViewById(R.id.btn_pass));
        saved(approval);

        clickText(main, "项目");
        clickText(main, "请选择项目");
        Activity list = open(nextStarted());
        waitShows(list, "新建工程");
        clickText(list, "新建工程");
        // Choosing the approved project makes it the stored project, which the information screen
        // then shows.
        assertEquals("新建工程", DBManager.getInstance(RuntimeEnvironment.getApplication()).queryProject().getProject_name());
        Activity info = item(main, "项目信息");
        for (String shown : new String[]{"建筑类型：房屋建筑", "业主单位：城南城投", "项目状态：停工"}) waitShows(info, shown);
        // The region is checked only for having some value after its label, not for a particular
        // place.
        assertNotEquals("所属地区：", ((TextView) showing(info.getWindow().getDecorView(), "所属地区：")).getText().toString());
    }
}
