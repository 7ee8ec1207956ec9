package user.rallanix.com.part11;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

    @Test
    public void aGroupNeedsTwoMembersThenOpensItsChatAndIsListedAsMine() {
        Activity create = old("创建群组");
        type(create, R.id.tv_group_name, "项目群");
        tap(create, R.id.tv_creat_group);
        assertEquals("不能小于两位成员", toast());
        // What the contacts picker leaves for this screen.
        GlobalVariable.selectedGroupMemberBeanList.add(member("13800000001"));
        GlobalVariable.selectedGroupMemberBeanList.add(member("13800000002"));
        tap(create, R.id.tv_creat_group);
        Activity chat = open(nextStarted());
        type(chat, R.id.et_message, "明天开会");
        tap(chat, R.id.btn_send);
        ListView lines = chat.findViewById(R.id.lv_message);
        assertEquals(1, lines.getCount());
        assertEquals(true, ((String) lines.getItemAtPosition(0)).endsWith("明天开会"));
        GlobalVariable.selectedGroupMemberBeanList.clear();

        Activity groups = old("我的群组");
        waitUntil(() -> find(groups.getWindow().getDecorView(), "项目群") != null);
        clickText(groups, "项目群");
        Activity groupChat = open(nextStarted());
        clickText(groupChat, "项目群");
        Activity details = open(nextStarted());
        tap(details, R.id.tv_group_name);
        Activity rename = open(nextStarted());
        type(rename, R.id.et_name, "三号楼项目群");
        tap(rename, R.id.tv_right);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(rename::isFinishing);
        Activity again = old("我的群组");
        waitUntil(() -> find(again.getWindow().getDecorView(), "三号楼项目群") != null);
    }
}
