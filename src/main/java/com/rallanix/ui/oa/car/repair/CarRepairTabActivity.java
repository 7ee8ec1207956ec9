package com.rallanix.ui.oa.car.repair;

import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.oa.car.repair.Insurance.CarLnsuranceFragment;
import com.rallanix.ui.oa.car.repair.maintain.CarMaintainFragment;

import java.util.ArrayList;

/**
 * Vehicle maintenance details, shown as tabs.
 */
public class CarRepairTabActivity extends TabViewPagerActivity {

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        // List order is tab order: vehicle details first, then maintenance, then insurance.
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(new CarRepairDetailFragment());
        list.add(new CarMaintainFragment());
        list.add(new CarLnsuranceFragment());

        return list;
    }

    @Override
    protected String getToolbarTitle() {
        return "维保信息";
    }
}
