package com.rallanix.module.saas.projectmanage;

import static org.junit.Assert.assertFalse;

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
        form.findViewById(R.id.btn_commit).performClick();
        assertFalse("the date is required", form.isFinishing());
        fill(form, "施工日期", "2024-05-01");
        fill(form, "当日施工内容", "浇筑二层楼板");
        commit(form);
        waitShows(list, "浇筑二层楼板");
        clickText(list, "浇筑二层楼板");
        FormActivity detail = open(nextStarted());
        waitShows(detail, "2024-05-01");
    }

    @Test
    public void safetyRecordsOfEachKindAreListedUnderTheirTab() {
        Activity tabs = item(pickProject(), "安全管理");
        for (int tab = 0; tab < 4; tab++) {
            FormActivity form = add(tab(tabs, tab));
            fillRequired(form, "安全记录" + tab);
            commit(form);
        }
        for (int tab = 0; tab < 4; tab++) {
            View list = tab(tabs, tab);
            waitUntil(() -> rows(list) == 1);
        }
    }

    @Test
    public void documentsContactsAndContractsAreListed() {
        MainActivity main = pickProject();
        for (String name : new String[]{"项目资料", "项目联系人"}) {
            Activity list = item(main, name);
            if (name.equals("项目资料")) {
                clickable(list.getWindow().getDecorView(), R.id.tv_add).performClick();
                clickInDialog("开工报告");
            } else {
                clickable(tab(list, 0), R.id.tv_add).performClick();
            }
            FormActivity form = open(nextStarted());
            fillRequired(form, name + "一");
            commit(form);
            if (name.equals("项目资料")) waitShows(list, name + "一");
            else waitUntil(() -> rows(tab(list, 0)) == 1);
        }
        Activity tabs = item(main, "项目合同");
        FormActivity form = add(tab(tabs, 0));
        fillRequired(form, "收入合同一");
        commit(form);
        waitShows(tabs, "收入合同一");
        clickable(tab(tabs, 1), R.id.tv_add).performClick();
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
    public void subcontractsDeductionsAndFinesAreListed() {
        Activity tabs = item(pickProject(), "分包管理");
        for (int tab = 0; tab < 3; tab++) {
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
        waitUntil(() -> components(form).get(0).getValue().toString().startsWith("PROJECT"));
        String code = components(form).get(0).getValue().toString();
        fillRequired(form, "一号楼");
        form.findViewById(R.id.btn_commit).performClick();
        assertEquals("NewMaterialReceiver2Activity", nextStarted().getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        Activity again = item(main, "物资信息");
        tab(again, 0);
        waitShows(again, code);
    }

    @Test
    public void aDeliveryIsReceivedAndTheOrderListsTheReceipt() {
        Activity tabs = item(pickProject(), "物资信息");
        tab(tabs, 1);
        waitShows(tabs, "CG20261012001");
        clickText(tabs, "CG20261012001");
        Activity order = open(nextStarted());
        View sends = tab(order, 1);
        waitUntil(() -> rows(sends) == 1);
        clickRow(sends, 0);
        Activity receive = open(nextStarted());
        waitUntil(() -> rows(receive.getWindow().getDecorView()) == 1);
        receive.findViewById(R.id.btn_commit).performClick();
        assertEquals("未输入接收数量", toastText());
        ((EditText) receive.findViewById(R.id.et_num)).setText("10");
        receive.findViewById(R.id.btn_commit).performClick();
        FormActivity form = open(nextStarted());
        fillRequired(form, "王五");
        commit(form);
        View records = tab(order, 2);
        waitUntil(() -> rows(records) == 1);
    }
}
