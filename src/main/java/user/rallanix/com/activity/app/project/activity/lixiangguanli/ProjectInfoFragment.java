package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseFragment;

/**
 * Supplies an empty layout and an empty initView.
 */
public class ProjectInfoFragment extends BaseFragment {

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_project_info;
    }


    @Override
    protected void initView() {

    }
}
