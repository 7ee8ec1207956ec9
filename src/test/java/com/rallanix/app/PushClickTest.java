/*
 * Simulates taps on push notifications and checks which screen each one opens and with which
 * extras. tap builds a UMessage whose custom JSON carries a type, an mkType, pid 7 and busi_id 8,
 * passes it to the push agent's click handler, and returns the intent that the handler started.
 */
package com.rallanix.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.rallanix.ui.oa.OaTest;
import com.rallanix.ui.oa.approval.LeaveDetailActivity;
import com.rallanix.ui.oa.notice.receive.CreateNoticeReceiveActivity;
import com.rallanix.ui.oa.task.publish.CreateTaskPublishActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushClickTest extends OaTest {
    private static Intent tap(int type, int mkType) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        String custom = "{\"type\":" + type + ",\"mkType\":" + mkType + ",\"pid\":\"7\",\"busi_id\":\"8\"}";
        PushAgent.getInstance(c).getNotificationClickHandler()
                .dealWithCustomAction(c, new UMessage(new JSONObject().put("custom", custom)));
        return nextStarted();
    }

    @Test
    public void aPushOpensTheApprovalTaskOrNoticeItNames() throws Exception {
        login();
        Intent approval = tap(1, 1);
        assertEquals(LeaveDetailActivity.class.getName(), approval.getComponent().getClassName());
        // For an approval the two ids swap: the pid extra carries busi_id 8 and SPID carries pid
        // 7. The task keeps pid 7, and the notice gets busi_id 8.
        assertEquals("8", approval.getStringExtra("pid"));
        assertEquals("7", approval.getStringExtra("SPID"));
        Intent task = tap(2, 5);
        assertEquals(CreateTaskPublishActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("7", task.getStringExtra("pid"));
        Intent notice = tap(3, 2);
        assertEquals(CreateNoticeReceiveActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("8", notice.getStringExtra("busi_id"));
    }
}
