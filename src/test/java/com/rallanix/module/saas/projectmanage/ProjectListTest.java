package com.rallanix.module.saas.projectmanage;

import static org.junit.Assert.assertEquals;

import com.rallanix.MainActivity;

import org.junit.Test;

public class ProjectListTest extends ProjectTest {
    @Test
    public void theProjectTabAsksForAProjectAndKeepsThePickedOne() {
        MainActivity main = pickProject();
        android.app.Activity a = item(main, "项目联系人");
        assertEquals("LinkManListActivity", a.getClass().getSimpleName());
    }
}
