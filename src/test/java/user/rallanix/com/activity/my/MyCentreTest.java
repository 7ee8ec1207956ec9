/*
 * Checks the old personal centre screens: nickname, enterprise details and switching, company
 * search and joining, creating a company when a search finds none, feedback, the QR card, the
 * about page and email. Each test opens its screen with old(...), first checks the validation
 * toast for empty or malformed input, then submits valid input. Where a value should persist, it
 * reopens a fresh screen and reads the value back. text(...) and toast() read what the screen
 * shows, and waitUntil polls for answers that arrive later.
 */
package user.rallanix.com.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;

import user.rallanix.com.R;
import user.rallanix.com.activity.OldTest;

public class MyCentreTest extends OldTest {
    private static String shownName(Activity a) {
        // Reads the nickname edit field that the screen fills from the stored name.
        return ((EditText) a.findViewById(R.id.et_username)).getText().toString();
    }

    @Test
    public void aNewNicknameIsSavedAndTheNextLoginShowsIt() {
        Activity nickname = old("昵称");
        assertEquals("张工", shownName(nickname));
        // Saving an unchanged name is refused with 昵称未改变, and the screen stays open for the edit
        // that follows.
        click(nickname, R.id.tv_project_title_left);
        assertEquals("昵称未改变", toast());
        type(nickname, R.id.et_username, "张总工");
        click(nickname, R.id.tv_project_title_left);
        waitUntil(nickname::isFinishing);
        assertEquals("修改昵称成功", toast());
        // A freshly opened nickname screen reads back the new name, so the change is stored and
        // not only shown.
        assertEquals("张总工", shownName(old("昵称")));
    }

    @Test
    public void myEnterpriseShowsTheCompanyItSwitchesTo() {
        Activity mine = old("我的企业");
        // The name and the city both load before the address and phone are compared.
        waitUntil(() -> "示例建设有限公司".equals(text(mine, R.id.tv_enterprise_name)) && "北京市".equals(text(mine, R.id.tv_city)));
        // its 详细地址 and 联系电话, as the company entered them
        assertEquals("北京市东城区正义路8号 01065550001", text(mine, R.id.tv_address) + " " + text(mine, R.id.tv_phone));
        // the second company is one the old service let the user join
        select((android.widget.Spinner) mine.findViewById(R.id.spinner), 1);
        waitUntil(() -> "示例市政有限公司".equals(text(mine, R.id.tv_enterprise_name)) && "上海市".equals(text(mine, R.id.tv_city)));
        // A new instance of the same activity class still shows the switched company, so the
        // choice outlives the screen that made it.
        Activity again = open(new android.content.Intent(mine, mine.getClass()));
        waitUntil(() -> "示例市政有限公司".equals(text(again, R.id.tv_enterprise_name)));
    }

    @Test
    public void aCompanyFoundByNameTakesARequestToJoinAndWaits() {
        Activity search = old("搜索企业");
        // The search icon has an image, and searching with empty input is refused with a toast.
        assertNotNull(((ImageView) search.findViewById(R.id.search)).getDrawable());
        click(search, R.id.search);
        assertEquals("请输入企业名称", toast());
        type(search, R.id.searchContent, "示例劳务");
        click(search, R.id.search);
        // Result rows read "code | name" with the administrator shown separately as "管理员:name".
        waitUntil(() -> find(search.getWindow().getDecorView(), "6005 | 示例劳务有限公司") != null);
        assertNotNull(find(search.getWindow().getDecorView(), "管理员:周八"));
        type(search, R.id.searchContent, "城东建材");
        click(search, R.id.search);
        waitUntil(() -> find(search.getWindow().getDecorView(), "8021 | 城东建材有限公司") != null);
        assertNotNull(find(search.getWindow().getDecorView(), "管理员:钱经理"));
        clickText(search, "添加");
        // After 添加 the row turns to 等待验证, alongside the submission toast.
        waitUntil(() -> find(search.getWindow().getDecorView(), "等待验证") != null);
        assertEquals("申请提交成功，请等待验证", toast());
    }

    @Test
    public void theReviewersEnterpriseShowsItsRegion() {
        // Logs in with ShellTest.loginAs as another account and opens 我的企业 from the old office
        // menu of that login.
        Activity mine = old(open(com.rallanix.module.main.ShellTest.loginAs("13800019001", "123456")), "办公（旧版）", "我的企业");
        waitUntil(() -> "示例平台有限公司".equals(text(mine, R.id.tv_enterprise_name)) && "北京市".equals(text(mine, R.id.tv_city)));
    }

    @Test
    public void aSearchThatFindsNoCompanyOffersToCreateOneAndItsAdministratorIsNamedWhenFound() {
        Activity search = old("搜索企业");
        type(search, R.id.searchContent, "青山园林");
        click(search, R.id.search);
        // With no match the add-enterprise action and the 暂无数据 label both show.
        waitUntil(() -> search.findViewById(R.id.tv_add_enterprise).isShown());
        assertTrue(find(search.getWindow().getDecorView(), "暂无数据").isShown());
        click(search, R.id.tv_add_enterprise);
        Activity register = open(nextStarted());
        // the phone-state permission turned down for good: the system answers at once, and the screen asks no more
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(register).getLastRequestedPermission();
        // The denial is delivered for the request just made, and the same request object remaining
        // last proves no new request followed.
        register.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertTrue(asked == org.robolectric.Shadows.shadowOf(register).getLastRequestedPermission());
        type(register, R.id.et_phone_number, "13900007001");
        click(register, R.id.tv_auth_code);
        waitUntil(() -> "验证码发送成功,请注意查收".equals(toast()));
        // The auth code typed is the one server.sentCode returns for that phone number.
        type(register, R.id.et_auth_code, server.sentCode("13900007001"));
        type(register, R.id.et_enterprise_name, "青山园林有限公司");
        // A name of spaces only is refused like an empty one.
        type(register, R.id.et_name, "  ");
        click(register, R.id.tv_commit);
        assertEquals("请输入管理员真实姓名", toast());
        type(register, R.id.et_name, "何青");
        type(register, R.id.et_passWord, "qingshan2026");
        click(register, R.id.tv_commit);
        waitUntil(register::isFinishing);
        assertEquals("创建新企业成功", toast());
        // the new company's 管理员 is logged in and asked to invite colleagues, with the company's code and its QR code
        Activity invite = open(nextStarted());
        assertEquals(user.rallanix.com.activity.other.InviteColleaguesActivity.class, invite.getClass());
        waitUntil(() -> text(invite, R.id.tv_enterpriseCode).matches("企业代码：\\d+"));
        // "企业代码：" is five characters, so substring(5) leaves just the digits, e.g. "企业代码：6012"
        // gives "6012".
        String code = text(invite, R.id.tv_enterpriseCode).substring(5);
        click(invite, R.id.ll_dimensionalCodeInvitation);
        assertEquals("青山园林有限公司", text(open(nextStarted()), R.id.tv_enterpriseName));

        Activity again = old("搜索企业");
        type(again, R.id.searchContent, "青山园林");
        click(again, R.id.search);
        waitUntil(() -> find(again.getWindow().getDecorView(), "管理员:何青") != null);
        // A new search pairs that same code with the new company's name.
        assertNotNull(find(again.getWindow().getDecorView(), code + " | 青山园林有限公司"));
    }

    @Test
    public void feedbackNeedsItsTextAndIsSent() {
        Activity feedback = old("意见反馈");
        click(feedback, R.id.commit);
        // Empty feedback is refused before the text is typed.
        assertEquals("请输入遇到的问题或建议", toast());
        type(feedback, R.id.context, "希望增加夜间模式");
        click(feedback, R.id.commit);
        waitUntil(feedback::isFinishing);
        assertEquals("提交意见成功", toast());
    }

    @Test
    public void myCardShowsMyQrCodeAndAboutOpensTheAgreement() {
        Activity card = old("我的二维码");
        // The card's QR image view holds a drawable.
        assertNotNull(((ImageView) card.findViewById(R.id.iv_qr)).getDrawable());
        Activity about = old("关于");
        click(about, R.id.layout_service_agreement);
        assertEquals("服务条款", text(open(nextStarted()), R.id.tv_project_title));
    }

    @Test
    public void aNewEmailMustBeValidAndIsShownNextTime() {
        Activity email = old("邮箱");
        type(email, R.id.et_email, "zhang@");
        click(email, R.id.tv_view);
        // "zhang@" has no domain and is refused with 邮箱格式不正确.
        assertEquals("邮箱格式不正确", toast());
        type(email, R.id.et_email, "zhang@new-site.cn");
        click(email, R.id.tv_view);
        waitUntil(email::isFinishing);
        assertEquals("修改邮箱成功", toast());
        // A freshly opened email screen shows the saved address.
        assertEquals("zhang@new-site.cn", text(old("邮箱"), R.id.et_email));
    }
}
