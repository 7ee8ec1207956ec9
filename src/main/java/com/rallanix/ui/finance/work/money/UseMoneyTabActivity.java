/*
 * Hosts the tabbed detail view of one spending request and an options-menu action that depends on
 * the task stage. initParams copies the ids and loan fields from the intent extras. initFragments
 * reads is_re_apply, so it needs initParams to have run first, and adds a fourth history tab only
 * when that value is "1". The menu action is shown only for stage "5" when the stored company type
 * is "1", or for stage "6". An event-bus message with what 111 moves the screen from stage 5 to
 * stage 6.
 */
package com.rallanix.ui.finance.work.money;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.rallanix.R;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.ui.finance.owner.LoanInfoActivity;
import com.rallanix.ui.finance.owner.LoanTimeActivity;
import com.rallanix.ui.finance.owner.data.UseMoneyDataHistoryListFragment;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UseMoneyTabActivity extends TabViewPagerActivity {
    String credit_id;
    String spend_detail_id;
    String task_id;
    String loan_money;
    String loan_duration;
    //0代表已申请 1.已申请，重新申请
    String is_re_apply;
    /**
     * Saved in onCreateOptionsMenu so that onMessage can retitle the action later. The menu must
     * exist before such a message arrives.
     */
    MenuItem item;

    @Override
    protected String getToolbarTitle() {
        return "项目用款详情";
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(new UseMoneyDetailFragment());
        list.add(new UseMoneyDataListFragment());
        list.add(new UseMoneyOpinionListFragment());
        if ("1".equals(is_re_apply)) {
            list.add(new UseMoneyDataHistoryListFragment());
        }

        return list;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        credit_id = intent.getExtras().getString("CREDIT_ID", "");
        spend_detail_id = intent.getExtras().getString("pid", "");
        task_id = intent.getExtras().getString("task_id", "");
        loan_money = intent.getExtras().getString("loan_money", "");
        loan_duration = intent.getExtras().getString("loan_duration", "");
        // No default is given here, so this is null when the extra is missing; the "1".equals
        // check in initFragments accepts null.
        is_re_apply = intent.getExtras().getString("is_re_apply");
        LogUtil.f("====is_re_apply===" + is_re_apply);
    }

    /**
     * 放款时间更新后，菜单切换为查看放款凭证
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message message) {
        // 111 matches the update_list_event value passed to LoanInfoActivity. After the loan time
        // is updated, the stage becomes "6", so the next tap opens LoanTimeActivity.
        if (message.what == 111) {
            task_id = "6";
            item.setTitle("查看放款凭证");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // Both conditions must hold: task stage "5" and a stored company type of "1".
            if ("5".equals(task_id) && "1".equals(SPUtil.get("key_company_type", ""))) {
                Bundle bundle = new Bundle();
                bundle.putString("spend_detail_id", spend_detail_id);
                bundle.putString("loan_duration", loan_duration);
                bundle.putString("loan_money", loan_money);
                bundle.putInt("update_list_event", 111);
                // This activity registers on the event bus only when it opens LoanInfoActivity,
                // which is the point where it starts expecting the 111 message.
                EventBusUtil.register(this);

                Intent intent = new Intent(activity, LoanInfoActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if ("6".equals(task_id)) {
                Bundle bundle = new Bundle();
                bundle.putString("spend_detail_id", spend_detail_id);
                bundle.putInt("tag", TAG_DETAIL);
                Intent intent = new Intent(activity, LoanTimeActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            // The save action is reported as handled even when neither branch applies.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        item = menu.findItem(R.id.save);
        // Uses the same conditions as onOptionsItemSelected, so the title shown always matches the
        // action a tap performs. In every other stage the action is hidden.
        if ("5".equals(task_id) && "1".equals(SPUtil.get("key_company_type", ""))) {
            menu.findItem(R.id.save).setTitle("更新放款时间");
            menu.findItem(R.id.save).setVisible(true);
        } else if ("6".equals(task_id)) {
            menu.findItem(R.id.save).setTitle("查看放款凭证");
            menu.findItem(R.id.save).setVisible(true);
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }
}
