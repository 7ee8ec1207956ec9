package com.rallanix;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.rallanix.module.main.LoginActivity;
import com.rallanix.module.main.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {
    @Test
    public void splashSendsAUserWithNoTokenToLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginOpensTheMainTabs() {
        MainActivity main = login();
        assertEquals(MainActivity.class, main.getClass());
    }

    @Test
    public void aMenuItemOpensTheScreenItsUrlNames() {
        Intent screen = menuIntent("办公", "审批");
        assertEquals("com.rallanix.ui.oa.approval.ApprovalActivity", screen.getComponent().getClassName());
    }
}
