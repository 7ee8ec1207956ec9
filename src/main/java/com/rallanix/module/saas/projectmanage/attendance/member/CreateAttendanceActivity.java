/*
 * Hosts CreateAttendanceFragment for one group's attendance day. The toolbar title depends on the
 * intent's "tag" extra. The menu has one item labelled as details, hidden until the fragment calls
 * setItemVisible(true). Selecting it opens CreateAttendanceCommitActivity in detail mode with the
 * record id, date, attachment id and checker name held by the fragment. setResult posts event 1001
 * and closes the screen.
 */
package com.rallanix.module.saas.projectmanage.attendance.member;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.EventBusUtil;

public class CreateAttendanceActivity extends BaseRecyclerActivity<CreateAttendanceFragment> {

    @Override
    protected String getToolbarTitle() {
        // When the intent has no "tag", the screen counts as a create screen.
        int tag = getIntent().getExtras().getInt("tag", TAG_CREATE);
        if (tag == TAG_DETAIL)
            return "考勤详情";
        else
            return "新增考勤";
    }

    CreateAttendanceFragment attendanceFragment;

    @Override
    protected CreateAttendanceFragment getFragment() {
        // The fragment is created lazily and kept, and onOptionsItemSelected reads its fields, so
        // getFragment must have run before the menu is used.
        if (attendanceFragment == null)
            attendanceFragment = new CreateAttendanceFragment();
        return attendanceFragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem item = menu.findItem(R.id.save);
        item.setTitle("详情");
        // visible starts false, so the item stays hidden until setItemVisible(true) is called.
        item.setVisible(visible);
        return true;
    }

    boolean visible;

    public void setItemVisible(boolean visible) {
        this.visible = visible;
        // Invalidating the menu makes onCreateOptionsMenu run again and apply the new visibility.
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.save) {
            // The detail screen opens only when isNotFastClick returns true.
            if (ClickUtil.isNotFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putInt("tag", TAG_DETAIL);
                bundle.putString("pid", attendanceFragment.checkPid);
                bundle.putString("check_in_date", attendanceFragment.check_in_date);
                bundle.putString("attach_id", attendanceFragment.attach_id);
                bundle.putString("check_user_name", attendanceFragment.check_user_name);
                readyGo(CreateAttendanceCommitActivity.class, bundle);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setResult() {
        // Event 1001 is posted with no payload before the activity finishes.
        EventBusUtil.post(1001, null);
        finish();
    }
}
