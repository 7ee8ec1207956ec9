package user.rallanix.com.part11;
import org.junit.Test;
public class TmpSmokeTest extends OldTest {
    @Test public void t00() { android.app.Activity a = old("外勤签到"); waitUntil(() -> true); System.out.println("SMOKEOK 外勤签到 " + a); }
    @Test public void t01() { android.app.Activity a = old("考勤打卡"); waitUntil(() -> true); System.out.println("SMOKEOK 考勤打卡 " + a); }
    @Test public void t02() { android.app.Activity a = old("审批"); waitUntil(() -> true); System.out.println("SMOKEOK 审批 " + a); }
    @Test public void t03() { android.app.Activity a = old("日志"); waitUntil(() -> true); System.out.println("SMOKEOK 日志 " + a); }
    @Test public void t04() { android.app.Activity a = old("任务"); waitUntil(() -> true); System.out.println("SMOKEOK 任务 " + a); }
    @Test public void t05() { android.app.Activity a = old("公告"); waitUntil(() -> true); System.out.println("SMOKEOK 公告 " + a); }
    @Test public void t06() { android.app.Activity a = old("任务督办"); waitUntil(() -> true); System.out.println("SMOKEOK 任务督办 " + a); }
    @Test public void t07() { android.app.Activity a = old("组织架构"); waitUntil(() -> true); System.out.println("SMOKEOK 组织架构 " + a); }
    @Test public void t08() { android.app.Activity a = old("添加联系人"); waitUntil(() -> true); System.out.println("SMOKEOK 添加联系人 " + a); }
    @Test public void t09() { android.app.Activity a = old("新的好友"); waitUntil(() -> true); System.out.println("SMOKEOK 新的好友 " + a); }
    @Test public void t10() { android.app.Activity a = old("创建群组"); waitUntil(() -> true); System.out.println("SMOKEOK 创建群组 " + a); }
    @Test public void t11() { android.app.Activity a = old("我的群组"); waitUntil(() -> true); System.out.println("SMOKEOK 我的群组 " + a); }
    @Test public void t12() { android.app.Activity a = old("账号"); waitUntil(() -> true); System.out.println("SMOKEOK 账号 " + a); }
    @Test public void t13() { android.app.Activity a = old("我的企业"); waitUntil(() -> true); System.out.println("SMOKEOK 我的企业 " + a); }
    @Test public void t14() { android.app.Activity a = old("搜索企业"); waitUntil(() -> true); System.out.println("SMOKEOK 搜索企业 " + a); }
    @Test public void t15() { android.app.Activity a = old("昵称"); waitUntil(() -> true); System.out.println("SMOKEOK 昵称 " + a); }
    @Test public void t16() { android.app.Activity a = old("意见反馈"); waitUntil(() -> true); System.out.println("SMOKEOK 意见反馈 " + a); }
    @Test public void t17() { android.app.Activity a = old("我的二维码"); waitUntil(() -> true); System.out.println("SMOKEOK 我的二维码 " + a); }
    @Test public void t18() { android.app.Activity a = old("关于"); waitUntil(() -> true); System.out.println("SMOKEOK 关于 " + a); }
}