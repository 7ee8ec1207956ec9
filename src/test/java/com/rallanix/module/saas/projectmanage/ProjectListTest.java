package com.rallanix.module.saas.projectmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.model.db.DBManager;
import com.rallanix.module.main.CommonFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@Config(qualifiers = "h2000dp")
public class ProjectListTest extends ProjectTest {
    @Test
    public void theProjectTabAsksForAProjectAndKeepsThePickedOne() {
        MainActivity main = pickProject();
        assertEquals("LinkManListActivity", item(main, "项目联系人").getClass().getSimpleName());
    }

    @Test
    public void theOwnerTabPicksFromTheOwnersProjects() {
        MainActivity main = login();
        clickText(main, "业主");
        clickText(main, "施工日志");
        Activity list = open(nextStarted());
        waitShows(list, "业主工程");
        clickText(list, "业主工程");
        assertEquals("32", DBManager.getInstance(RuntimeEnvironment.getApplication()).queryProject().getPid());
    }

    @Test
    public void aNewProjectIsCheckedSubmittedAndListed() {
        MainActivity main = login();
        clickText(main, "项目");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonFragment && f.isVisible()) assertTrue(clickable(f.getView(), R.id.image_add).performClick());
        }
        FormActivity form = open(nextStarted());
        components(form);
        form.findViewById(R.id.btn_commit).performClick();
        assertFalse("the name is required", form.isFinishing());
        fill(form, "项目名称", "新建工程");
        fillRequired(form, "新建工程");
        commit(form);
        clickText(main, "请选择项目");
        Activity list = open(nextStarted());
        waitShows(list, "新建工程");
    }
}
