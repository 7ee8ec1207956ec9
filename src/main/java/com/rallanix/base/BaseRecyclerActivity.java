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
        fragment = getFragment();
        // add is used only on first init. Later swaps must go through replace, or fragments stack
        // in the container.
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
