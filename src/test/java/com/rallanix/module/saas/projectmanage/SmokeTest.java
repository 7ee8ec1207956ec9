package com.rallanix.module.saas.projectmanage;

import android.app.Activity;
import com.rallanix.MainActivity;
import org.junit.Test;

public class SmokeTest extends ProjectTest {
    @Test
    public void opensAll() {
        MainActivity main = pickProject();
        for (String n : new String[]{"项目信息", "项目联系人", "项目资料", "物资管理", "物资信息", "施工日志", "安全管理", "分包管理", "班组考勤", "项目合同", "成本信息", "项目审批", "角色管理", "部门管理", "项目授权"}) {
            try {
                Activity a = item(main, n);
                shadowIdle();
                System.out.println("SMOKE OK " + n + " " + a.getClass().getSimpleName());
                a.finish();
            } catch (Throwable t) {
                System.out.println("SMOKE FAIL " + n + " " + t);
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                for (StackTraceElement e : c.getStackTrace()) if (e.getClassName().startsWith("com.rallanix")) { System.out.println("   at " + e); }
                System.out.println("   cause " + c);
            }
        }
    }
    static void shadowIdle() { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); }
}
