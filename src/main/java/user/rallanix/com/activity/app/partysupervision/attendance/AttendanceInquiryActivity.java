/*
 * Menu screen titled "考勤查询" that opens one of three attendance screens. Butter Knife's @OnClick
 * routes taps on the three layouts to onClick(View). That method maps the clicked id to its target
 * activity and starts it with a plain intent carrying no extras. The BaseActivity hooks initData
 * and the no-argument onClick are left empty.
 */
package user.rallanix.com.activity.app.partysupervision.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseActivity;

public class AttendanceInquiryActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.projectManagerAttendance)
    LinearLayout projectManagerAttendance;
    @BindView(R.id.projectManagerField)
    LinearLayout projectManagerField;
    @BindView(R.id.projectLaborAttendance)
    LinearLayout projectLaborAttendance;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_inquiry;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("考勤查询");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClick() {

    }

    /**
     * An overload separate from BaseActivity's no-argument onClick(); only this one receives the
     * clicked view.
     */
    @OnClick({R.id.projectManagerAttendance, R.id.projectManagerField, R.id.projectLaborAttendance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.projectManagerAttendance:
                // Declared in the first case and reused by the later ones, since all cases of a
                // switch share one scope.
                Intent intent = new Intent(AttendanceInquiryActivity.this, ProjectManagerAttendanceActivity.class);
                startActivity(intent);
                break;
            case R.id.projectManagerField:
                intent = new Intent(AttendanceInquiryActivity.this, ProjectManagerFieldActivity.class);
                startActivity(intent);
                break;
            case R.id.projectLaborAttendance:
                intent = new Intent(AttendanceInquiryActivity.this, ProjectLaborAttendanceActivity.class);
                startActivity(intent);
                break;

        }
    }
}
