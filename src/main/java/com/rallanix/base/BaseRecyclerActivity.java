package com.rallanix.base;

import android.os.Bundle;

import com.rallanix.R;

/**
 * Shows the fragment from getFragment in base_ll_container.
 */
public abstract class BaseRecyclerActivity<T extends BaseFragment> extends BaseMvpActivity{
    private T fragment;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (savedInstanceState != null) {
            // The restored fragment is swapped for a new one, so the subclass keeps the one shown.
            replace();
            return;
        }
        fragment = getFragment();
        // add is used only on first init. Later swaps, and a restore, must go through replace, or
        // fragments stack in the container.
        getSupportFragmentManager().beginTransaction().add(R.id.base_ll_container, fragment).commit();
    }
    protected void replace() {
        fragment = getFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.base_ll_container, fragment).commit();
    }

    protected abstract T getFragment() ;

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
