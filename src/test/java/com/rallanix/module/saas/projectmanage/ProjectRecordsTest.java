/*
 * Robolectric tests that drive the project's record screens as a user does, through the
 * ProjectTest helpers. pickProject logs in and selects the seeded project, and item opens a menu
 * entry. add taps a list's add button and returns the form; fill, pick and fillRequired populate
 * it; commit submits it and waits for it to finish. After every tap that starts a screen,
 * open(nextStarted()) takes that screen, so the calls must follow the order screens are started
 * in. Results are checked by waiting for texts or row counts in the lists.
 */
package com.rallanix.module.saas.projectmanage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.base.FormActivity;

import org.junit.Test;

/** The project's records: each is written in its form, listed, and read back. */
public class ProjectRecordsTest extends ProjectTest {
    @Test
    public void aConstructionLogIsWrittenListedAndRead() {
        Activity list = item(pickProject(), "施工日志");
        FormActivity form = add(list.getWindow().getDecorView());
        components(form);
        // The date field is required, so committing before it is picked must leave the form open.
        tap(form.findViewById(R.id.btn_commit));
        assertFalse("the date is required", form.isFinishing());
        pick(form, "施工日期");
        pick(form, "上午天气", "晴");
        pick(form, "下午天气", "小雨");
        fill(form, "当日施工内容", "浇筑二层楼板");
        commit(form);
        waitShows(list, "浇筑二层楼板");
        clickText(list, "浇筑二层楼板");
        FormActivity detail = open(nextStarted());
        // The date was picked by accepting the dialog's default day, which is expected to be
        // today. DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes
        // 日一二三四五六; a Tuesday, 3, gives 二.
        waitShows(detail, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        // the picked day's weekday, in the phone's Chinese
        waitShows(detail, "星期" + "日一二三四五六".charAt(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1));
        // the weather picked, by its name
        assertNotNull(showing(field(detail, "上午天气").getRootView(), "晴"));
        assertNotNull(showing(field(detail, "下午天气").getRootView(), "小雨"));
    }

    @Test
    public void safetyRecordsOfEachKindAreListedUnderTheirTab() {
        MainActivity main = pickProject();
        Activity groups = item(main, "班组考勤");
        FormActivity group = add(tab(groups, 1));
        fillRequired(group, "木工班");
        commit(group);
        Activity tabs = item(main, "安全管理");
        // Each of the four tabs gets one record, named 安全记录0 to 安全记录3. Only tab 1 has 检查人 typed
        // first, and fillRequired skips fields that already hold a value, so that name is kept.
        for (int tab = 0; tab < 4; tab++) {
            FormActivity form = add(tab(tabs, tab));
            if (tab == 1) fill(form, "检查人", "王五");
            fillRequired(form, "安全记录" + tab);
            commit(form);
        }
        // Each tab must hold exactly one row, so a record listed under a second tab would fail the
        // count there.
        for (int tab = 0; tab < 4; tab++) {
            View list = tab(tabs, tab);
            waitUntil(() -> rows(list) == 1);
        }
        View inspections = tab(tabs, 1);
        waitUntil(() -> showing(inspections, "检查人：王五") != null, "检查人");
    }

    @Test
    public void documentsContactsAndContractsAreListed() {
        MainActivity main = pickProject();
        for (String name : new String[]{"项目资料", "项目联系人"}) {
            Activity list = item(main, name);
            // 项目资料 adds through a dialog that chooses the document kind 开工报告, while 项目联系人 adds
            // from its first tab.
            if (name.equals("项目资料")) {
                tap(shown(list.getWindow().getDecorView(), R.id.tv_add));
                clickInDialog("开工报告");
            } else {
                tap(shown(tab(list, 0), R.id.tv_add));
            }
            FormActivity form = open(nextStarted());
            fillRequired(form, name + "一");
            commit(form);
            // a 承建方 contact is picked among the company's people, and listed by name
            waitShows(list, name.equals("项目资料") ? name + "一" : "张工");
        }
        Activity tabs = item(main, "项目合同");
        FormActivity form = add(tab(tabs, 0));
        fillRequired(form, "收入合同一");
        commit(form);
        waitShows(tabs, "收入合同一");
        // Tab 1's add button opens a popup of outlay kinds, and 分包合同 is chosen there before the
        // form opens.
        tap(shown(tab(tabs, 1), R.id.tv_add));
        clickInPopup("分包合同");
        form = open(nextStarted());
        fillRequired(form, "支出合同一");
        commit(form);
        waitShows(tabs, "支出合同一");
        Activity cost = item(main, "成本信息");
        waitShows(cost, "间接成本");
        waitShows(cost, "人工");
    }

    @Test
    public void aSpendContractRowOpensItsContract() {
        MainActivity main = pickProject();
        // A subcontract saved under 分包管理 is expected as a row in the contracts screen's second
        // tab, and tapping it opens the outlay contract's detail.
        FormActivity sub = add(tab(item(main, "分包管理"), 0));
        fillRequired(sub, "砌体分包合同");
        commit(sub);
        Activity tabs = item(main, "项目合同");
        tapText(tab(tabs, 1), "砌体分包合同");
        FormActivity contract = open(nextStarted());
        // the subcontract's own form (its outlay sub-type), read from the record
        waitShows(contract, "支出合同详情");
        waitShows(contract, "分包负责人");
        waitShows(contract, "砌体分包合同");
    }

    @Test
    public void subcontractsDeductionsAndFinesAreListed() {
        Activity tabs = item(pickProject(), "分包管理");
        for (int tab = 0; tab < 3; tab++) {
            // The count is read per tab before adding, so the check holds whatever seeded rows
            // exist; for example, a tab with 2 rows must reach 3.
            final int before = rows(tab(tabs, tab));
            FormActivity form = add(tab(tabs, tab));
            fillRequired(form, "分包" + tab);
            commit(form);
            View list = tab(tabs, tab);
            waitUntil(() -> rows(list) == before + 1);
        }
    }

    @Test
    public void aMaterialRequisitionIsSavedAndListed() {
        MainActivity main = pickProject();
        Activity tabs = item(main, "物资信息");
        shadowOf(tabs).clickMenuItem(R.id.save);
        FormActivity form = open(nextStarted());
        // The first field is a generated code that arrives later; once it starts with PROJECT it
        // is kept, to find the requisition in the list.
        waitUntil(() -> components(form).get(0).getValue().toString().startsWith("PROJECT"));
        String code = components(form).get(0).getValue().toString();
        fillRequired(form, "一号楼");
        tap(form.findViewById(R.id.btn_commit));
        // Committing here starts the receiver screen instead of closing the form. The greedy
        // replaceFirst strips everything up to the last dot, leaving the bare class name.
        assertEquals("NewMaterialReceiver2Activity", nextStarted().getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        Activity again = item(main, "物资信息");
        tab(again, 0);
        waitShows(again, code);
    }

    @Test
    public void aDeliveryIsReceivedAndTheOrderListsTheReceipt() {
        Activity tabs = item(pickProject(), "物资信息");
        tab(tabs, 1);
        // The seeded order number is expected on the second tab.
        waitShows(tabs, "CG20261012001");
        clickText(tabs, "CG20261012001");
        Activity order = open(nextStarted());
        View sends = tab(order, 1);
        waitUntil(() -> rows(sends) == 1);
        clickRow(sends, 0);
        Activity receive = open(nextStarted());
        waitUntil(() -> rows(receive.getWindow().getDecorView()) == 1);
        tap(receive.findViewById(R.id.btn_commit));
        // Without a quantity the commit is refused with this toast. The quantity is then typed
        // into the row's et_num field.
        assertEquals("未输入接收数量", toastText());
        ((EditText) shown(receive.getWindow().getDecorView(), R.id.et_num)).setText("10");
        tap(receive.findViewById(R.id.btn_commit));
        // The second commit opens a further form; once it is committed, the order's third tab must
        // list one receipt.
        FormActivity form = open(nextStarted());
        fillRequired(form, "王五");
        commit(form);
        View records = tab(order, 2);
        waitUntil(() -> rows(records) == 1);
    }
}
