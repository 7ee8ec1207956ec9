/*
 * Hosts AuthorMemberFragment as its list under the project authorization toolbar title.
 */
package com.rallanix.module.saas.projectmanage.author;

import com.rallanix.base.BaseRecyclerActivity;

public class AuthorMemberActivity extends BaseRecyclerActivity<AuthorMemberFragment> {
    @Override
    protected AuthorMemberFragment getFragment() {
        return new AuthorMemberFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "项目授权";
    }
}
