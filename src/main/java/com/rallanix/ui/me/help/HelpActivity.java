/*
 * Help screen that shows a HelpFragment inside BaseRecyclerActivity, titled 新手帮助.
 */
package com.rallanix.ui.me.help;

import com.rallanix.base.BaseRecyclerActivity;

public class HelpActivity extends BaseRecyclerActivity<HelpFragment> {
    @Override
    protected HelpFragment getFragment() {
        return new HelpFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "新手帮助";
    }


}
