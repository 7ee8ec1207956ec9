/*
 * Fragment that returns layout id 0 from getContentLayout and does nothing in initView.
 */
package user.rallanix.com.activity.app.project.activity.anquanjiancha;

import user.rallanix.com.base.BaseFragment;

/**
 * 事故
 */
public class SecurityAccidentFragment extends BaseFragment {


    @Override
    protected int getContentLayout() {
        return 0;
    }

    @Override
    protected void initView() {

    }


}
