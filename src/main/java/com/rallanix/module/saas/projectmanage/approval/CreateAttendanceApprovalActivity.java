/*
 * Hosts the attendance sheet list fragment and shows a "下一步" menu item whose visibility the
 * fragment controls through setItemVisible. When that item is tapped, it copies the fragment's
 * loaded sheet fields, tag and update_list_event into the incoming extras and opens
 * CreateAttendanceCommitApprovalActivity. It registers itself on EventBus just before that launch,
 * so the 1001 message the commit screen posts after a successful submit reaches onMessage.
 * onMessage then re-posts updateListEvent so the caller's list refreshes, and finishes.
 */
package com.rallanix.module.saas.projectmanage.approval;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateAttendanceApprovalActivity extends BaseRecyclerActivity<CreateAttendanceApprovalFragment> {

    CreateAttendanceApprovalFragment attendanceFragment;
    int tag;
    int updateListEvent;
    boolean visible;//是否显示下一步

    /**
     * Creates the fragment once and caches it, so onOptionsItemSelected later reads the fields of
     * the same instance that was shown.
     */
    @Override
    protected CreateAttendanceApprovalFragment getFragment() {
        if (attendanceFragment == null)
            attendanceFragment = new CreateAttendanceApprovalFragment();
        return attendanceFragment;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Defaults to 1007 when the intent has no tag; the value is only forwarded to the commit
        // screen.
        tag = getIntent().getIntExtra("tag", 1007);
        // Event id re-posted after a successful commit; -1 when the caller gave none.
        updateListEvent = getIntent().getIntExtra("update_list_event", -1);
    }

    /**
     * 提交完成后通知列表更新并关闭
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message msg) {
        // Only 1001, the code CreateAttendanceCommitApprovalActivity posts after its commit
        // succeeds, is handled; any other code is ignored.
        switch (msg.what) {
            case 1001:
                EventBusUtil.post(updateListEvent, null);
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 显示下一步
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem item = menu.findItem(R.id.save);
        item.setTitle("下一步");
        // visible starts false, so the item stays hidden until the fragment has decided the
        // sheet's edit state.
        item.setVisible(visible);
        return true;
    }

    public void setItemVisible(boolean visible) {
        this.visible = visible;
        // Makes Android call onCreateOptionsMenu again, which is what applies the new flag.
        supportInvalidateOptionsMenu();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            if (ClickUtil.isNotFastClick()) {
                // The incoming extras are reused, so the pid, busi_id and flow_id values the
                // commit screen reads come straight from this screen's own launch intent.
                Bundle extras = getIntent().getExtras();
                extras.putInt("tag", tag);
                extras.putString("check_in_date", attendanceFragment.check_in_date);
                extras.putString("attach_id", attendanceFragment.attach_id);
                extras.putString("check_user_name", attendanceFragment.check_user_name);
                extras.putString("audit_reason", attendanceFragment.audit_reason);
                extras.putInt("update_list_event", updateListEvent);
                // Registration happens here rather than on create, so onMessage only receives
                // events after a commit screen has been opened.
                EventBusUtil.register(this);
                readyGo(CreateAttendanceCommitApprovalActivity.class, extras);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //标题显示为考勤表详情
    @Override
    protected String getToolbarTitle() {
        return "考勤表详情";
    }

}
