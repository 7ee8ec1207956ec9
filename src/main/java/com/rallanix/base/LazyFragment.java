package com.rallanix.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Defers work to the first time the fragment is visible: onFragmentFirstVisible runs once, when
 * the view exists and the user visible hint is true (a page of a ViewPager becomes visible when it
 * is selected; a fragment added directly is visible at once).
 */
public abstract class LazyFragment extends Fragment {

    protected View rootView;
    private Bundle savedInstanceState;
    private boolean isFirstVisible = true;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        this.savedInstanceState = savedInstanceState;
        if (getUserVisibleHint()) {
            firstVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rootView != null) {
            firstVisible();
        }
    }

    private void firstVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible(savedInstanceState);
        }
    }

    protected void onFragmentFirstVisible(@Nullable Bundle savedInstanceState) {
    }

    /**
     * True while the view exists and the user visible hint is set.
     */
    public boolean isFragmentVisible() {
        return rootView != null && getUserVisibleHint();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        isFirstVisible = true;
    }
}
