/*
 * A click listener that calls onNoMultiClick only when more than 2000 ms have passed since the
 * last forwarded click on the same view id, keeping the times per id in this listener instance.
 */
package com.rallanix.click;

import android.util.SparseArray;
import android.view.View;

public abstract class NoMultiClickListener implements View.OnClickListener {
    private SparseArray<Long> lastClickViewArray = new SparseArray<>();

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // An unseen id yields -1, so the first click on each id passes.
        if (currentTime - lastClickViewArray.get(view.getId(), -1L) > 2000) {
            lastClickViewArray.put(view.getId(), currentTime);
            onNoMultiClick(view);
        }
    }

    public abstract void onNoMultiClick(View v);
}
