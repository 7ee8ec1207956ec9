/*
 * Menu screen of the attendance module. Each tile starts its own activity without extras, and the
 * back arrow finishes this one. Nothing is loaded or stored here, so the screen only sets its
 * title and routes clicks.
 */
package user.rallanix.com.activity.office.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseActivity;

public class AttendanceManagement extends BaseActivity {
    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.ll_waiqinqiandao)
    AutoLinearLayout llWaiqinqiandao;//外勤签到
    @BindView(R.id.ll_kaoqinjilu)
    AutoLinearLayout llKaoqinjilu;//考勤记录
    @BindView(R.id.ll_waiqinjilu)
    AutoLinearLayout llWaiqinjilu;//外勤记录
    @BindView(R.id.ll_kaoqintongji)
    AutoLinearLayout llKaoqintongji;//考勤统计
    @BindView(R.id.ll_kaoqinguiji)
    AutoLinearLayout llKaoqinguiji;
    @BindView(R.id.ll_GPS)
    AutoLinearLayout llGPS;
    @Override
    protected void onClick() {


    }

    @Override
    protected void initData() {

    }

    /**
     * Only calls super, since this screen starts no requests or subscriptions that would need
     * releasing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendancemanagement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvProjectTitle.setText("考勤管理");
    }

    /**
     * Each id listed here needs a matching case below; a click on a listed id that has no case
     * does nothing.
     */
    @OnClick({R.id.iv_appexa_back, R.id.ll_waiqinqiandao, R.id.ll_kaoqinjilu, R.id.ll_kaoqintongji,
            R.id.ll_waiqinjilu, R.id.ll_kaoqinguiji,R.id.ll_GPS})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_waiqinqiandao://外勤签到
                // The target is started on top of this screen, which stays in the back stack, so
                // pressing back there returns here.
                startActivity(new Intent(AttendanceManagement.this, FieldSignActivity.class));
                break;
            case R.id.ll_kaoqinjilu://考勤记录
                startActivity(new Intent(AttendanceManagement.this, AttendanceRecordActivity.class));
                break;
            case R.id.ll_waiqinjilu://外勤记录
                startActivity(new Intent(AttendanceManagement.this, FieldRecordingActivity.class));
                break;
            case R.id.ll_kaoqintongji://考勤统计
                startActivity(new Intent(AttendanceManagement.this, AttendanceStatisticsActivity.class));
                break;
            case R.id.ll_kaoqinguiji://考勤轨迹
                startActivity(new Intent(AttendanceManagement.this, TrackAttendanceActivity.class));
                break;
            case R.id.ll_GPS:
                startActivity(new Intent(AttendanceManagement.this, GPSChaGangActivity.class));
                break;
            case R.id.iv_appexa_back:
                finish();
                break;
        }
    }
}
