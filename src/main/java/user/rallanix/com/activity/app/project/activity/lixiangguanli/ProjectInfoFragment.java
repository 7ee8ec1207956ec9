package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import user.rallanix.com.base.BaseFragment;

/**
 * Supplies layout id 0 and an empty initView.
 */
public class ProjectInfoFragment extends BaseFragment {

    @Override
    protected int getContentLayout() {
        return 0;
    }


    @Override
    protected void initView() {

    }
}
