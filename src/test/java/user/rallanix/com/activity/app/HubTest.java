/*
 * Tests of the old hubs opened from the menu. hub clears the static list of permitted menu ids
 * before opening, so each hub loads the ids itself. entries flattens the hub's expandable list
 * into one string: a group with entries x and y gives "A:x,y, ", and a group with none gives "A:
 * ". One test compares those strings exactly; the other waits until the permitted ids arrive and
 * every expected tile is visible.
 */
package user.rallanix.com.activity.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import org.junit.Test;

import java.util.ArrayList;

import user.rallanix.com.R;
import user.rallanix.com.utils.GlobalVariable;

/** The old hubs, opened straight from the menu, load the user's permitted menu ids and list the entries they allow. */
public class HubTest extends OldSectionTest {
    /** Opens the hub as a new process would: no permitted ids loaded yet. */
    static Activity hub(String section, String leaf) {
        // The list is static and would otherwise carry ids from an earlier test into this one.
        GlobalVariable.permissionsIdList = new ArrayList<>();
        return old(section, leaf);
    }

    /** The hub's groups, each with its entries. */
    static String entries(Activity hub) {
        ExpandableListAdapter a = ((ExpandableListView) hub.findViewById(R.id.expandableListView)).getExpandableListAdapter();
        StringBuilder s = new StringBuilder();
        // A null adapter yields an empty string, so a wait on entries keeps polling until the list
        // is set.
        for (int g = 0; a != null && g < a.getGroupCount(); g++) {
            s.append(a.getGroup(g)).append(':');
            for (int c = 0; c < a.getChildrenCount(g); c++) s.append(a.getChild(g, c)).append(',');
            s.append(' ');
        }
        return s.toString();
    }

    @Test
    public void resourceAndPurchaseHubsListThePermittedEntries() {
        Activity resources = hub("资源、采购与监管（旧版）", "资源管理");
        waitUntil(() -> !entries(resources).isEmpty());
        // Order matters: groups and their entries are compared in adapter order, and 资产管理 has no
        // entries.
        assertEquals("证书管理:证书查看,证书借出,证书归还, 印章管理:印章查看,印章借出,印章归还, 车辆管理:车辆查看,用车申请,车辆归还,用车记录,"
                + "维修记录,违章记录,事故记录, 资产管理: ", entries(resources));
        Activity purchase = hub("资源、采购与监管（旧版）", "采购管理");
        waitUntil(() -> !entries(purchase).isEmpty());
        assertEquals("供应商入库: 物资采购:采购合同,物资采购单,零星采购单,调拨接收,调拨发出, 供应商往来: 供应商评价: ", entries(purchase));
    }

    @Test
    public void marketingAndStatisticsHubsShowThePermittedTiles() {
        int[][] tiles = {{R.id.rl_xiangmuxinxi, R.id.rl_yingxiao_renwu, R.id.rl_yeji_pk, R.id.rL_toubiao_guanli, R.id.rl_tonghang_fenxi,
                R.id.rl_kehukanban}, {R.id.rl_tongji_yuangong, R.id.rl_tongji_yingxiao, R.id.rl_xiangmujingdu, R.id.rl_tongji_xiangmucailiao,
                R.id.rl_tongji_gongchengguanli, R.id.rl_tongji_xiangmuguanli, R.id.rl_tongji_xiangmujingying, R.id.rl_tongji_gongyingshang,
                R.id.rl_tongji_zhengzhao, R.id.rl_tongji_yunying, R.id.rl_tongji_zhuangtai}};
        String[] leaves = {"营销管理", "统计分析"};
        for (int i = 0; i < 2; i++) {
            Activity hub = hub("营销与统计（旧版）", leaves[i]);
            // The tiles are checked only once the permitted ids have loaded.
            waitUntil(() -> !GlobalVariable.permissionsIdList.isEmpty());
            for (int id : tiles[i]) waitUntil(() -> hub.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }
}
