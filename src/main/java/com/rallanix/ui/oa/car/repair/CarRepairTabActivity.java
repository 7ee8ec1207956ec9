/*
 * Builds the maintenance screen opened from CarRepairFragment. initFragments returns seven
 * fragments for TabViewPagerActivity to page through, starting with the vehicle detail form, and
 * the toolbar gets a fixed title.
 */
package com.rallanix.ui.oa.car.repair;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.car.repair.Insurance.CarLnsuranceFragment;
import com.rallanix.ui.oa.car.repair.maintain.CarMaintainFragment;

import java.util.ArrayList;

public class CarRepairTabActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        // List order is tab order: vehicle details, maintenance, insurance, then bills, service, scratch and violation.
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(new CarRepairDetailFragment());
        list.add(new CarMaintainFragment());
        list.add(new CarLnsuranceFragment());
        list.add(new com.rallanix.ui.oa.car.repair.bill.CarBillFragment());
        list.add(new com.rallanix.ui.oa.car.repair.service.CarServiceFragment());
        list.add(new com.rallanix.ui.oa.car.repair.scratch.CarScratchFragment());
        list.add(new com.rallanix.ui.oa.car.repair.violation.CarViolationFragment());

        // Each call creates new fragment instances and a new list rather than reusing earlier
        // ones.
        return list;
    }

    @Override
    protected String getToolbarTitle() {
        return "维保信息";
    }
}
