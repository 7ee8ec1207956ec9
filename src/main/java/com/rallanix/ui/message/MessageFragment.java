/*
 * Fragment that only supplies its layout resource to the base MVP fragment, which handles the
 * rest.
 */
package com.rallanix.ui.message;

import com.rallanix.R;
import com.rallanix.base.BaseMvpFragment;

public class MessageFragment extends BaseMvpFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

}
