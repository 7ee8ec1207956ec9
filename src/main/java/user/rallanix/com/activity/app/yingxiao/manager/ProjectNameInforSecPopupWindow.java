/*
 * Lists the titles of the projects handed in through the intent, and returns the tapped one's full
 * record to the caller with RESULT_OK. initData reads the list, builds a title array in the same
 * order and sets up the list view and its tap handler together. Because of that, mList is always
 * set before any tap can reach it.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.PeerSelectProBean;
import user.rallanix.com.base.ZKBaseActivity;

/**
 * Picks one of the peers' projects passed under "list"; the picked one goes back under "bean".
 */
public class ProjectNameInforSecPopupWindow extends ZKBaseActivity {
    /**
     * Kept so a tapped row's position maps back to its record. Row i shows the title of entry i.
     */
    private List<PeerSelectProBean.ReturnDataBean> mList;

    @Override
    public int setLayoutResID() {
        return R.layout.popuwindow_addyingxiao1;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title)).setText("选择竞争项目");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // The caller must put the list under "list". Without it, mList is null and the size call
        // below throws.
        mList = (List<PeerSelectProBean.ReturnDataBean>) getIntent().getSerializableExtra("list");
        String[] titles = new String[mList.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = mList.get(i).projectTitle;
        }
        ListView lv = (ListView) findViewById(R.id.listView2);
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList directly, because the titles were built from it in
                // the same order. For example, tapping the third row returns mList.get(2).
                setResult(Activity.RESULT_OK, new Intent().putExtra("bean", mList.get(position)));
                finish();
            }
        });
    }
}
