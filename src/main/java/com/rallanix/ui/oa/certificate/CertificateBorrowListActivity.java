/*
 * Hosts the certificate borrow list screen: the base recycler activity gets its fragment from
 * getFragment and its toolbar title from getToolbarTitle.
 */
package com.rallanix.ui.oa.certificate;

import com.rallanix.base.BaseRecyclerActivity;

public class CertificateBorrowListActivity extends BaseRecyclerActivity<CertificateBorrowListFragment> {

    @Override
    protected CertificateBorrowListFragment getFragment() {
        return new CertificateBorrowListFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return "证书借阅列表";
    }
}
