/*
 * Hosts MaterialReceiverTimeDetailFragment for one receipt record, whose id arrives as the "pid"
 * extra from MaterialReceiverTimeFragment. onCreate stores pid in a public field for the fragment
 * to read through getActivity, and keeps the extras bundle as the fragment's arguments. The save
 * menu item opens ApplyForMaterialDetailActivity with pid and TAG_DETAIL.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.utils.LogUtil;

public class MaterialReceiverTimeDetailActivity extends BaseRecyclerActivity<MaterialReceiverTimeDetailFragment> {
    /**
     * Read by MaterialReceiverTimeDetailFragment.getJsonParam through a cast of its host.
     */
    public String pid;
    Bundle bundle;

    @Override
    protected MaterialReceiverTimeDetailFragment getFragment() {
        MaterialReceiverTimeDetailFragment elseReceiveFragment = new MaterialReceiverTimeDetailFragment();
        elseReceiveFragment.setArguments(bundle);
        return elseReceiveFragment;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        return "物质接收记录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras, since getExtras returns null otherwise.
        pid = getIntent().getExtras().getString("pid");
        bundle = getIntent().getExtras();
        bundle.putString("pid", pid);
        LogUtil.w("----:pid:" + pid + bundle.toString());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than save goes to the base handler.
        if (item.getItemId() == R.id.save) {
            Bundle detailExtras = new Bundle();
            detailExtras.putString("pid", pid);
            detailExtras.putInt("tag", TAG_DETAIL);
            Intent intent = new Intent(this.activity, ApplyForMaterialDetailActivity.class);
            intent.putExtras(detailExtras);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
