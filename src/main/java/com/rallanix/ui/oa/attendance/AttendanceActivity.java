/*
 * Hosts an attendance screen whose two buttons switch one container between a clock-in fragment
 * and a personal statistics fragment by hiding and showing them. Each fragment's tag is its
 * position in mFragments ("0" or "1"), so fragments restored with the activity are found again
 * rather than duplicated. currentPosition, btns and mFragments share one index order, and the
 * button selection always follows the shown fragment. The options item opens
 * AttendanceListInfoActivity with the statistics fragment's current month and the stored user id
 * and name. The toolbar title falls back to the company name read from preferences in initParams.
 */
package com.rallanix.ui.oa.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.ui.oa.statistics.attendance.AttendanceListInfoActivity;
import com.rallanix.utils.SPUtil;

import java.util.ArrayList;

public class AttendanceActivity extends BaseMvpActivity {
    String COMPANY_NAME;
    @BindView(R.id.btn_0)
    Button btn0;
    @BindView(R.id.btn_1)
    Button btn1;
    private int currentPosition;
    private ArrayList<Button> btns;
    private int index;
    StatisticsMeFragment statisticsMeFragment;

    @Override
    protected String getToolbarTitle() {
        return COMPANY_NAME;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The item starts hidden; its visibility is left to setToolbarRightTextVisible and the
        // base activity.
        menu.findItem(R.id.save).setTitle("明细").setVisible(false);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            Bundle bundle = new Bundle();
            // check_in_date is read at tap time, so the detail screen gets whatever month the
            // statistics fragment currently shows.
            bundle.putString("kaoqin_month",statisticsMeFragment.check_in_date);
            bundle.putString("user_id",SPUtil.get("KEY_USER_ID",""));
            bundle.putString("user_name",SPUtil.get("KEY_USER_REAL_NAME",""));
            readyGo(AttendanceListInfoActivity.class,bundle);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initButton();
        initFragment();
    }

    private ArrayList<Fragment> mFragments;


    private void initButton() {
        btns = new ArrayList<>();
        btns.add(btn0);
        btns.add(btn1);
        // Button 0 starts selected, matching currentPosition's default of 0 and the fragment
        // initFragment shows.
        btns.get(0).setSelected(true);
    }

    private void initFragment() {
        // Fragments restored with the activity state are found by tag and reused.
        Fragment clockInFragment = getSupportFragmentManager().findFragmentByTag("0");
        // Tag "1" matches String.valueOf(1), which showCurrentFragment uses when it first adds
        // this fragment.
        statisticsMeFragment = (StatisticsMeFragment) getSupportFragmentManager().findFragmentByTag("1");
        if (statisticsMeFragment == null) {
            statisticsMeFragment = new StatisticsMeFragment();
        }
        mFragments = new ArrayList<>();
        mFragments.add(clockInFragment != null ? clockInFragment : new ClockInFragment());
        mFragments.add(statisticsMeFragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only position 0 is added at startup; the statistics fragment is added the first time it
        // is selected.
        if (!mFragments.get(0).isAdded()) {
            transaction.add(R.id.container, mFragments.get(0), "0");
        }
        // After a restore the statistics fragment may still be attached and visible, but
        // currentPosition has reset to 0, so it is hidden to keep one fragment on screen.
        if (statisticsMeFragment.isAdded()) {
            transaction.hide(statisticsMeFragment);
        }
        transaction.show(mFragments.get(0)).commitAllowingStateLoss();
    }
    private void showCurrentFragment(int position) {
        // Tapping the already selected button does nothing, so the same fragment is never hidden
        // and re-shown.
        if (currentPosition != position) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(mFragments.get(currentPosition));
            if (!mFragments.get(position).isAdded()) {
                // For example, the first tap on btn_1 hides fragment 0, adds the statistics
                // fragment with tag "1", shows it, then moves the selection from btn0 to btn1.
                fragmentTransaction.add(R.id.container, mFragments.get(position), String.valueOf(position));
            }
            fragmentTransaction.show(mFragments.get(position)).commitAllowingStateLoss();
            btns.get(currentPosition).setSelected(false);
            btns.get(position).setSelected(true);
            currentPosition = position;
        }
    }

    @OnClick({R.id.btn_0, R.id.btn_1})
    public void onViewClicked(View view) {
        // index takes the button's position in btns, which is also the fragment's position in
        // mFragments.
        switch (view.getId()) {
            case R.id.btn_0:
                index = 0;
                setToolbarRightTextVisible(false);
                setToolbarTitle(COMPANY_NAME);
                break;
            case R.id.btn_1:
                index = 1;
                setToolbarTitle("我的考勤统计");
                setToolbarRightTextVisible(true);
                break;
        }
        showCurrentFragment(index);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        COMPANY_NAME = SPUtil.get("KEY_COMPANY_NAME","");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance;
    }

}
