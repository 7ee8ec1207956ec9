/*
 * Host screen for SelectProjectPlanFragment that takes its toolbar title from the intent extras.
 * It wires the back arrow to save the fragment's state and then close, and the save menu item to
 * commit.
 */
package com.rallanix.widget.auditor;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.utils.TextUtil;

public class SelectProjectPlanActivity extends BaseRecyclerActivity<SelectProjectPlanFragment>{
    /**
     * Set only by getFragment, so the navigation and save handlers act on the instance that
     * getFragment returned.
     */
    SelectProjectPlanFragment fragment;
    @Override
    protected String getToolbarTitle() {
        // Without extras the title is 计划节点. With extras, a non-empty "title" wins, otherwise
        // plan_name is used, e.g. only plan_name "X" gives "X", and neither key gives "".
        Bundle bundle = getIntent().getExtras();
        String title="计划节点";
        if(bundle!=null){
            title= bundle.getString("title", "");
            String plan_name=bundle.getString("plan_name", "");
            if(TextUtil.isNullOrEmply(title)){
                title=plan_name;
            }
        }
        return title;
    }

    @Override
    protected SelectProjectPlanFragment getFragment() {
        if(fragment==null){
            fragment=new SelectProjectPlanFragment();
        }
        return fragment;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The back arrow calls saveToLast before finishing, so leaving this way still saves the
        // fragment's state.
        toolbar.setNavigationOnClickListener(v -> {
            fragment.saveToLast();
            finish();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {// 获取菜单填充器
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {// 选中菜单
        // Only the save item is handled here and commits the fragment, and every other item goes
        // to the default handling.
        if(item.getItemId()==R.id.save){
            fragment.commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
