/*
 * Exercises group chats in the old screens: making a group with 王工, sending its first line,
 * renaming it, adding and removing a colleague, the organisation picker with no network, and the
 * member faces in 我的群组. createGroup leaves the new group's chat open. details reaches the same
 * group's details again through 我的群组 and its chat, and waits on the member count text such as
 * "2人". The tests reopen details after each change and compare that text, so a test's counts
 * depend on every earlier step in it succeeding.
 */
package user.rallanix.com.activity.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import user.rallanix.com.R;
import user.rallanix.com.activity.OldTest;

public class GroupTest extends OldTest {
    /** Picks the friend 王工 in the contacts picker beside the user, then names the group; returns its chat. */
    private static Activity createGroup(Activity contacts, String name) {
        // The picker given must list 王工; tv_right confirms the pick, tv_creat_group creates the
        // group, and the screen that starts next is its chat.
        waitUntil(() -> shows(contacts, "王工"));
        tapRow(contacts, "王工");
        click(contacts, R.id.tv_right);
        Activity create = open(nextStarted());
        type(create, R.id.tv_group_name, name);
        click(create, R.id.tv_creat_group);
        return open(nextStarted());
    }

    /** From 我的群组, the group's chat, then its details once its members have loaded. */
    private static Activity details(String name, String size) {
        Activity groups = old("我的群组");
        waitUntil(() -> find(groups.getWindow().getDecorView(), name) != null);
        clickText(groups, name);
        Activity groupChat = open(nextStarted());
        clickText(groupChat, name);
        Activity details = open(nextStarted());
        // Waiting on the exact count text means the member list has loaded before the caller reads
        // members or counts from it.
        waitUntil(() -> size.equals(text(details, R.id.tv_group_num)));
        return details;
    }

    @Test
    public void aGroupMadeFromMyGroupsHoldsItsCreatorOpensItsChatAndIsListedAsMine() {
        Activity groups = old("我的群组");
        clickText(groups, "+");
        Activity chat = createGroup(open(nextStarted()), "项目群");
        type(chat, R.id.et_message, "明天开会");
        click(chat, R.id.btn_send);
        ListView lines = chat.findViewById(R.id.lv_message);
        assertEquals(1, lines.getCount());
        assertEquals(true, ((String) lines.getItemAtPosition(0)).endsWith("明天开会"));

        // "2人" is the creator 张工 plus 王工, both of whom the details must show.
        Activity details = details("项目群", "2人");
        assertTrue(shows(details, "张工") && shows(details, "王工"));
        click(details, R.id.tv_group_name);
        Activity rename = open(nextStarted());
        type(rename, R.id.et_name, "三号楼项目群");
        // Saving asks for confirmation in a MaterialDialog; accepting it finishes the rename
        // screen, and 我的群组 then lists the new name.
        clickText(rename, "保存");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(rename::isFinishing);
        Activity again = old("我的群组");
        waitUntil(() -> find(again.getWindow().getDecorView(), "三号楼项目群") != null);
    }

    @Test
    public void theOwnerAddsAColleagueFromTheOrganisationThenRemovesThem() {
        createGroup(old("创建群组"), "材料群");
        Activity details = details("材料群", "2人");
        RecyclerView members = details.findViewById(R.id.rv_group_member);
        // Member cells come first in the grid; with members at 0 and 1, index 2 is the add cell.
        tap(members.getChildAt(2)); // the cell after the members adds
        Activity add = open(nextStarted());
        click(add, R.id.tv_right); // nobody new picked yet
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming with no one ticked is refused with this toast, and the add screen stays open
        // for the organisation picker.
        assertEquals("请选择要邀请的成员", toast());
        click(add, R.id.rl_or);
        Intent asked = nextStarted();
        Activity org = open(asked);
        waitUntil(() -> shows(org, "李工"));
        tapRow(org, "李工");
        click(org, R.id.tv_right);
        // Robolectric does not pass a result between activities on its own, so the picker's result
        // code and intent are handed to the add screen under the original request intent.
        shadowOf(add).receiveResult(asked, shadowOf(org).getResultCode(), shadowOf(org).getResultIntent());
        click(add, R.id.tv_right);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> "3人".equals(text(details, R.id.tv_group_num)));

        // After 李工 joins, members fill 0 to 2, the add cell is 3 and the remove cell 4.
        tap(members.getChildAt(4)); // and the next one removes
        Activity remove = open(nextStarted());
        clickText(remove, "删除");
        // Deleting with none ticked is refused with this toast before any member is picked.
        assertEquals("请最少删除一位", toast());
        waitUntil(() -> shows(remove, "李工"));
        tapRow(remove, "李工");
        // The delete label carries the number ticked, so after ticking only 李工 it reads 删除(1).
        clickText(remove, "删除(1)");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> "2人".equals(text(details, R.id.tv_group_num)));
    }

    @Test
    public void theOrganisationPickerOpenedOfflineIsClearedAndStays() {
        Activity contacts = old("创建群组");
        waitUntil(() -> shows(contacts, "王工"));
        // Clearing the active network info makes Robolectric's ConnectivityManager report no
        // connection before the picker is opened.
        shadowOf((android.net.ConnectivityManager) contacts.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(contacts, R.id.rl_or);
        Activity org = open(nextStarted());
        assertEquals("网络连接不可用", toast());
        click(org, R.id.iv_sea); // its list never came: the clear button has nothing to show
        // Tapping clear on the empty picker neither finishes it nor hides its list view.
        assertTrue(!org.isFinishing() && org.findViewById(R.id.lv).isShown());
    }

    @Test
    public void myGroupsListAGroupWithItsMembersFaces() {
        createGroup(old("创建群组"), "测量群");
        Activity groups = old("我的群组");
        waitUntil(() -> find(groups.getWindow().getDecorView(), "测量群") != null);
        android.view.ViewGroup faces = ((android.view.View) find(groups.getWindow().getDecorView(), "测量群").getParent()).findViewById(R.id.iv_left);
        // The face cell holds one child per member, two here for 张工 and 王工.
        assertEquals(2, faces.getChildCount());
        // Loading the list raised no server_error toast.
        assertNotEquals(groups.getString(R.string.server_error), toast());
    }
}
