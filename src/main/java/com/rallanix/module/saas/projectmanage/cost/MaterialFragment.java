/*
 * A direct-cost tab page for materials, backed by a DirectCostAdapter built on the host activity.
 * Only its title sets it apart from the artificial and device pages.
 */
package com.rallanix.module.saas.projectmanage.cost;

import android.os.Bundle;

import com.rallanix.base.BaseRecyclerFragment;

public class MaterialFragment extends BaseRecyclerFragment<DirectCostAdapter> {

    @Override
    public DirectCostAdapter getAdapter() {
        return new DirectCostAdapter(activity);
    }

    public static MaterialFragment newInstance() {
        Bundle bundle = new Bundle();
        MaterialFragment fragment = new MaterialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageTitle() {
        return "材料";
    }
}
