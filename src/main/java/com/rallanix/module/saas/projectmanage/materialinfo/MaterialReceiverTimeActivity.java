/*
 * Hosts MaterialReceiverTimeFragment for one order's receipt records. onCreate reads "pid" from
 * the launch extras into the public pid field, which the fragment reads back through getActivity,
 * and keeps the extras bundle to pass on as the fragment's arguments. Choosing the menu item with
 * id save opens ApplyForMaterialDetailActivity with pid and TAG_DETAIL.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerActivity;
import com.rallanix.utils.LogUtil;

public class MaterialReceiverTimeActivity extends BaseRecyclerActivity<MaterialReceiverTimeFragment> {
    /**
     * Public so the fragment can read it by casting its host activity.
     */
    public String pid;
    Bundle bundle;


    @Override
    protected MaterialReceiverTimeFragment getFragment() {
        MaterialReceiverTimeFragment elseReceiveFragment = new MaterialReceiverTimeFragment();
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
        // getExtras returns null when the intent carries none, so this screen must be started with
        // extras.
        pid = getIntent().getExtras().getString("pid");
        bundle = getIntent().getExtras();
        bundle.putString("pid", pid);
        LogUtil.w("----:pid:" + pid + bundle.toString());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here; every other item goes to the base.
        if (item.getItemId() == R.id.save) {
            Bundle detailExtras = new Bundle();
            detailExtras.putString("pid", pid);
            // TAG_DETAIL is inherited and tells the detail screen what this launch is for.
            detailExtras.putInt("tag", TAG_DETAIL);
            Intent intent = new Intent(this.activity, ApplyForMaterialDetailActivity.class);
            intent.putExtras(detailExtras);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
