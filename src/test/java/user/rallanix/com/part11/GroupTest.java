package user.rallanix.com.part11;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import user.rallanix.com.R;
import user.rallanix.com.activity.contacts.bean.SelectGroupFriendsBean;
import user.rallanix.com.utils.GlobalVariable;

public class GroupTest extends OldTest {
    private static SelectGroupFriendsBean member(String hxName) {
        SelectGroupFriendsBean b = new SelectGroupFriendsBean();
        b.hxName = hxName;
        b.userName = hxName;
        return b;
    }

    /** Creates a group of the user and 李工 as the contacts picker would leave them; returns its chat. */
    private static Activity createGroup(String name) {
        GlobalVariable.selectedGroupMemberBeanList.clear(); // a static the last test's picker may have left
        Activity create = old("创建群组");
        type(create, R.id.tv_group_name, name);
        tap(create, R.id.tv_creat_group);
        assertEquals("不能小于两位成员", toast());
        GlobalVariable.selectedGroupMemberBeanList.add(member("13800000001"));
        GlobalVariable.selectedGroupMemberBeanList.add(member("13800000002"));
        tap(create, R.id.tv_creat_group);
        Activity chat = open(nextStarted());
        GlobalVariable.selectedGroupMemberBeanList.clear();
        return chat;
    }

    /** From 我的群组, the group's chat, then its details once its members have loaded. */
    private static Activity details(String name, String size) {
        Activity groups = old("我的群组");
        waitUntil(() -> find(groups.getWindow().getDecorView(), name) != null);
        clickText(groups, name);
        Activity groupChat = open(nextStarted());
        clickText(groupChat, name);
        Activity details = open(nextStarted());
        waitUntil(() -> size.equals(text(details, R.id.tv_group_num)));
        return details;
    }

    @Test
    public void aGroupNeedsTwoMembersThenOpensItsChatAndIsListedAsMine() {
        Activity chat = createGroup("项目群");
        type(chat, R.id.et_message, "明天开会");
        tap(chat, R.id.btn_send);
        ListView lines = chat.findViewById(R.id.lv_message);
        assertEquals(1, lines.getCount());
        assertEquals(true, ((String) lines.getItemAtPosition(0)).endsWith("明天开会"));

        Activity details = details("项目群", "2人");
        tap(details, R.id.tv_group_name);
        Activity rename = open(nextStarted());
        type(rename, R.id.et_name, "三号楼项目群");
        tap(rename, R.id.tv_right);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(rename::isFinishing);
        Activity again = old("我的群组");
        waitUntil(() -> find(again.getWindow().getDecorView(), "三号楼项目群") != null);
    }

    @Test
    public void theOwnerAddsAMemberThenRemovesOne() {
        createGroup("材料群");
        Activity details = details("材料群", "2人");
        RecyclerView members = details.findViewById(R.id.rv_group_member);
        members.getChildAt(2).performClick(); // the cell after the members adds
        Activity add = open(nextStarted());
        ListView friends = add.findViewById(R.id.lv);
        waitUntil(() -> friends.getCount() > 0);
        friends.performItemClick(null, 0, 0); // 王工, the one friend
        tap(add, R.id.tv_right);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> "3人".equals(text(details, R.id.tv_group_num)));

        members.getChildAt(4).performClick(); // and the next one removes
        Activity remove = open(nextStarted());
        ListView list = remove.findViewById(R.id.lv);
        for (int i = 0; i < list.getCount(); i++) {
            if ("13800000002".equals(((SelectGroupFriendsBean) list.getItemAtPosition(i)).hxName)) list.performItemClick(null, i, i);
        }
        clickText(remove, "删除(1)");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> "2人".equals(text(details, R.id.tv_group_num)));
    }
}
