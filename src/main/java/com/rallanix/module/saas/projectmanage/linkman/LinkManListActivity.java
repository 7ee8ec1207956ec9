/*
 * Shows project contacts in tabs, one tab per company type. onCreate requests the company-type
 * dictionary list. When the answer reaches dataSuccess, each entry becomes a LinkManListFragment
 * built from its id and name, and the name becomes the tab title. The pager adapter is set only at
 * that point, so tabs appear after the response. dataSuccess relies on init having created the
 * fragment list and found the pager.
 */
package com.rallanix.module.saas.projectmanage.linkman;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.base.TabViewPagerAdapter;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.ProjectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LinkManListActivity extends BaseMvpActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    public ViewPager viewPager;
    private ArrayList<BaseFragment> fragments;
    /**
     * Marks the company-type request so dataSuccess can pick out its response.
     */
    private final static int TAG_COMPANY_TYPE = 0x0B;
    private List<ProjectType> companyTypes;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        viewPager = findViewById(R.id.view_pager);
        fragments = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_view_pager;
    }

    @Override
    protected String getToolbarTitle() {
        return "项目联系人";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, Object> param = MapConstants.getEmptyMap();
        // The fixed dict_type_id selects which dictionary the server lists. The TypeToken makes
        // the result parse as a list of ProjectType.
        param.put("dict_type_id", "34d4607472d2471b8a7ed877de43da8b");
        presenter.fetchData(TAG_COMPANY_TYPE,
                "dict/list.json",
                param, true,
                new TypeToken<List<ProjectType>>() {
                }.getType());
    }


    @Override
    public <D> void dataSuccess(int tag, String msg, HttpResponse<D> response) {
        super.dataSuccess(tag, msg, response);
        switch (tag) {
            case TAG_COMPANY_TYPE:
                // This unchecked cast relies on the TypeToken passed with the request in onCreate.
                companyTypes = (List<ProjectType>) response.getResult();
                ArrayList<String> titles = new ArrayList<>();

                // Fragment i and title i come from the same entry, so each tab label matches its
                // page.
                for (int i = 0; i < companyTypes.size(); i++) {
                    fragments.add(LinkManListFragment.newInstance(companyTypes.get(i).getDict_id(), companyTypes.get(i).getDict_name()));
                    titles.add(companyTypes.get(i).getDict_name());
                }
                if (fragments.size() < 0) {
                    return;
                }
                viewPager.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
                tabLayout.setupWithViewPager(viewPager);
                break;

        }

    }

}
