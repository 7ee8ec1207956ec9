/*
 * A direct-cost tab page for devices, backed by a DirectCostAdapter on the host activity. It takes
 * no arguments beyond an empty bundle, and only its title differs from its sibling pages.
 */
package com.rallanix.module.saas.projectmanage.cost;

import android.os.Bundle;

import com.rallanix.base.BaseRecyclerFragment;

public class DeviceFragment extends BaseRecyclerFragment<DirectCostAdapter> {

    @Override
    public DirectCostAdapter getAdapter() {
        return new DirectCostAdapter(activity);
    }

    public static DeviceFragment newInstance() {
        Bundle bundle = new Bundle();
        DeviceFragment fragment = new DeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageTitle() {
        return "设备";
    }
}
