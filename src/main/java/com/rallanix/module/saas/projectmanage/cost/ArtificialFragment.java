/*
 * A direct-cost tab page that lists items through a DirectCostAdapter built on the host activity.
 * newInstance attaches an empty argument bundle, and getPageTitle supplies the tab title.
 */
package com.rallanix.module.saas.projectmanage.cost;

import android.os.Bundle;

import com.rallanix.base.BaseRecyclerFragment;

public class ArtificialFragment extends BaseRecyclerFragment<DirectCostAdapter> {

    @Override
    public DirectCostAdapter getAdapter() {
        return new DirectCostAdapter(activity);
    }

    public static ArtificialFragment newInstance() {
        Bundle bundle = new Bundle();
        ArtificialFragment fragment = new ArtificialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageTitle() {
        return "人工";
    }
}
