package user.rallanix.com.activity.app.tongjifenxi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;

import user.rallanix.com.activity.app.OldSectionTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import user.rallanix.com.R;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends OldSectionTest {

    /** Job 2: marketing and staff statistics, reached from the statistics screen, list the rows of the picked year. */
    @Test
    public void marketingAndStaffStatisticsFollowTheYearFilter() {
        Activity home = openMenu("办公", "统计分析");
        for (String[] screen : new String[][]{{"市场一部", "市场二部"}, {"统计甲", "统计乙"}}) {
            Activity stats = tile(home, screen[0].equals("市场一部") ? R.id.rl_tongji_yingxiao : R.id.rl_tongji_yuangong);
            Spinner year = stats.findViewById(R.id.sp);
            select(year, 9);
            waitUntil(() -> shows(stats, screen[1]));
            assertFalse(shows(stats, screen[0]));
            select(year, 10);
            waitUntil(() -> shows(stats, screen[0]));
            assertFalse(shows(stats, screen[1]));
        }
    }

    /** Job 2: marketing and staff statistics open on a year that lists nothing; a search by name lists the row found. */
    @Test
    public void marketingAndStaffStatisticsFindByNameOnAnEmptyYear() {
        Activity home = openMenu("办公", "统计分析");
        for (String[] screen : new String[][]{{"市场一部", "市场二部"}, {"统计甲", "统计乙"}}) {
            Activity stats = tile(home, screen[0].equals("市场一部") ? R.id.rl_tongji_yingxiao : R.id.rl_tongji_yuangong);
            waitUntil(() -> !shows(stats, screen[0]) && !shows(stats, screen[1]));
            EditText search = stats.findViewById(R.id.et_search);
            search.setText(screen[0].substring(2)); // 一部, 甲
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            waitUntil(() -> shows(stats, screen[0]));
            assertFalse(shows(stats, screen[1]));
        }
    }

    /** Job 2: the project, supplier and certificate statistics (engineering, schedule, state, operation, fees, materials,
     * operations, suppliers, certificate use) list their rows, find one by its name and open its details. */
    @Test
    public void listStatisticsShowTheirRowsAndFindOneByName() {
        Activity home = openMenu("办公", "统计分析");
        for (int row : new int[]{R.id.rl_tongji_gongchengguanli, R.id.rl_xiangmujingdu, R.id.rl_tongji_zhuangtai,
                R.id.rl_tongji_xiangmujingying, R.id.rl_tongji_xiangmuguanli, R.id.rl_tongji_xiangmucailiao,
                R.id.rl_tongji_yunying, R.id.rl_tongji_gongyingshang, R.id.rl_tongji_zhengzhao}) {
            String first = row == R.id.rl_tongji_gongyingshang ? "甲方建材" : row == R.id.rl_tongji_zhengzhao ? "统计甲证" : "统计甲楼";
            String second = first.replace("甲", "乙");
            Activity list = tile(home, row);
            waitUntil(() -> shows(list, first));
            if (row == R.id.rl_tongji_zhengzhao) assertTrue(shows(list, "使用状态 归档") && !shows(list, "使用状态 借出")); // none is out
            EditText search = list.findViewById(R.id.et_search);
            search.setText("乙");
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            waitUntil(() -> shows(list, second) && !shows(list, first)); // both show until the search's reply
            clickText(list, second);
            Activity detail = open(nextStarted());
            boolean ratios = row == R.id.rl_tongji_zhuangtai; // the state detail shows the row's ratios, not its name
            waitUntil(() -> shows(detail, ratios ? "2.5 %" : second));
            assertFalse(shows(detail, ratios ? "1.5 %" : first));
            if (row == R.id.rl_tongji_zhengzhao) assertTrue(shows(detail, "李工") && shows(detail, "ZJ-13022") && !shows(detail, "null"));
            if (row == R.id.rl_tongji_zhengzhao) { // its 证照 tab lists the licences, each opening its detail
                touch(find(list.getWindow().getDecorView(), "证照"));
                waitUntil(() -> shows(list, "统计甲照"));
                clickText(list, "统计甲照");
                Activity licence = open(nextStarted());
                waitUntil(() -> shows(licence, "建安许字13031"));
                assertTrue(shows(licence, "ZZ-13031") && shows(licence, "工程部") && shows(licence, "有效") && !shows(licence, "null"));
                assertTrue(shows(licence, "甲级")); // its 证照等级
            }
            if (row == R.id.rl_tongji_gongchengguanli) assertTrue(shows(detail, "乙经理") && shows(detail, "未开工") && shows(detail, "2026-09-01"));
        }
    }

    /** Job 2: 项目经营's 成本利润 tab weighs the project's budget heads, management costs and deposits against its contract. */
    @Test
    public void projectOperationCostTabShowsTheProjectsCostsAndProfit() {
        Activity home = openMenu("办公", "统计分析");
        Activity list = tile(home, R.id.rl_tongji_xiangmujingying);
        waitUntil(() -> shows(list, "统计丙楼"));
        clickText(list, "统计丙楼");
        Activity detail = open(nextStarted());
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(2); // 成本利润
        waitUntil(() -> shows(detail, "33.68%"));
        for (String s : new String[]{"丙经理", "500,000.00元", "450,000.00元", "200,000.00元", "180,000.00元", "300,000.00元",
                "320,000.00元", "30.00%", "50,000.00元", "30,000.00元"}) assertTrue(s, shows(detail, s));
    }

    /** Opens the statistics of the tile, once the user's permitted menu shows it. */
    private static Activity tile(Activity home, int id) {
        waitUntil(() -> home.findViewById(id).isShown());
        click(home, id);
        return open(nextStarted());
    }
}
