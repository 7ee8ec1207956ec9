/*
 * Checks the purchasing screens against seeded data and against records entered here. Orders,
 * plans and deliveries open with their materials, and a contract entered on one list also appears
 * on another. A supplier is found by search, and a requisition and a quote each pass through their
 * forms. MarketTest.shows waits for a shown view whose whole text equals the string, so each
 * expected text must match exactly, full-width colons included. Form helpers are called through
 * ResTest by name, since this class extends MarketTest instead.
 */
package com.rallanix.ui.oa.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.widget.EditText;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.module.materialmanage.demand.MaterialDemandDetailActivity;
import com.rallanix.ui.oa.resource.ResTest;

import com.rallanix.ui.oa.resource.MarketTest;

import org.junit.Test;

public class PurchaseTest extends MarketTest {
    @Test
    public void aPurchaseOrderAndAPlanOpenWithTheirMaterials() {
        Activity orders = openMenu("办公", "物资采购单");
        shows(orders, "采购编号:CG20261012001");
        clickText(orders, "采购编号:CG20261012001");
        Activity detail = open(nextStarted());
        shows(detail, "采购单编号：CG20261012001");
        shows(detail, "螺纹钢(HRB400)");
        shows(detail, "采购量:9t");

        Activity plans = openMenu("办公", "采购计划");
        shows(plans, "JH20261016001");
        clickText(plans, "JH20261016001");
        Activity plan = open(nextStarted());
        shows(plan, "采购计划单编号：JH20261016001");
        shows(plan, "商品混凝土(C30)");
        shows(plan, "计划采购数量:80");
    }

    @Test
    public void aDeliveryOpensWithItsMaterials() {
        Activity deliveries = openMenu("办公", "发货管理");
        shows(deliveries, "FH20261020001");
        clickText(deliveries, "FH20261020001");
        Activity detail = open(nextStarted());
        shows(detail, "发货单编号：FH20261020001");
        shows(detail, "发货数量:18");
    }

    /** A project purchase contract entered with its project picked shows the project and the payment method in its detail. */
    @Test
    public void aProjectPurchaseContractIsEnteredAndShownWithItsProject() {
        Activity list = openMenu("办公", "项目采购合同");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        // Each pair is a row title and its text. ResTest.fill waits for that row, then sets its
        // input.
        for (String[] f : new String[][]{{"合同编号", "HT-8001"}, {"合同名称", "水泥采购合同"}, {"合同金额(元)", "7200"}, {"供应商", "示例建材供应有限公司"},
                {"物资名称", "水泥"}, {"我方签约人", "张工"}, {"对方签约人", "李经理"}, {"联系电话", "13900000003"}, {"备注", "十一月用"}}) ResTest.fill(form, f[0], f[1]);
        // pickIn opens the project row's picker, taps 示例工程 there and hands the pick back to the
        // form.
        pickIn(form, "所属项目", "示例工程");
        // No date is given, so the day the picker shows is confirmed.
        ResTest.pickDate(form, "合同签订日期");
        ResTest.choose(form, "付款方式", "银行转账");
        ResTest.choose(form, "付款状态", "未付");
        // save clears lastClickTime first, so the tap is not ignored as coming too soon after the
        // form opened.
        ResTest.save(form);
        waitUntil(form::isFinishing);
        shows(list, "合同金额：7200(元)");
        clickText(list, "水泥采购合同");
        Activity detail = open(nextStarted());
        shows(detail, "示例工程");
        shows(detail, "银行转账");

        // The same contract must also be listed under 采购合同, and its detail there must show the
        // 合同编号 entered above.
        Activity contracts = openMenu("办公", "采购合同");
        shows(contracts, "水泥采购合同");
        clickText(contracts, "水泥采购合同");
        shows(open(nextStarted()), "HT-8001");
    }

    @Test
    public void aSupplierIsFoundByNameAndOpened() {
        Activity suppliers = openMenu("办公", "供应商");
        type(suppliers, R.id.et_all_search, "城东建材");
        // The search runs on tapping 搜索, after the name has been typed into the search field.
        clickText(suppliers, "搜索");
        shows(suppliers, "城东建材有限公司");
        clickText(suppliers, "城东建材有限公司");
        shows(open(nextStarted()), "13900000004");
    }

    @Test
    public void aProjectMaterialDemandIsListedAndOpened() {
        Activity demands = openMenu("办公", "项目物资需求");
        shows(demands, "城东学校水泥需求");
        clickText(demands, "城东学校水泥需求");
        // Only the class of the started screen is checked; that screen is never opened.
        assertEquals(MaterialDemandDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A requisition made on the project tab with two of the project's materials is listed under 物资需求单 with both. */
    @Test
    public void aRequisitionMadeOnTheProjectTabListsItsMaterials() {
        // pickProject logs in and picks 示例工程. Its 物资信息 item opens the tabbed screen whose save
        // menu item starts a requisition.
        Activity tabs = item(pickProject(), "物资信息");
        shadowOf(tabs).clickMenuItem(R.id.save);
        Activity form = open(nextStarted());
        TextView code = ResTest.row(form, "物资申请编号").findViewById(R.id.input);
        // The application code arrives after the form opens. Waiting until it is non-empty lets
        // the test find the new requisition by that code in 物资需求单 later.
        waitUntil(() -> code.getText().length() > 0);
        pickIn(form, "审核人", "张工");
        click(form, R.id.btn_commit);
        Activity materials = open(nextStarted());
        shadowOf(materials).clickMenuItem(R.id.save);
        Activity picker = open(parcelled(nextStarted()));
        // For each material, rowOf climbs from its text up to the list row, and that row's add
        // button selects it.
        for (String m : new String[]{"螺纹钢", "水泥"}) tap(rowOf(picker, m).findViewById(R.id.tv_add));
        click(picker, R.id.btn_commit);
        pickedFrom(picker, materials);
        ((EditText) rowOf(materials, "螺纹钢(HRB400)").findViewById(R.id.et_num)).setText("20");
        ((EditText) rowOf(materials, "水泥(P.O42.5)").findViewById(R.id.et_num)).setText("50");
        click(materials, R.id.btn_commit);
        waitUntil(materials::isFinishing);

        Activity demands = openMenu("办公", "物资需求单");
        shows(demands, "申请编号:" + code.getText());
        clickText(demands, "申请编号:" + code.getText());
        TabViewPagerActivity detail = open(nextStarted());
        // page(detail, 1) taps the second tab and waits for its page. Its list must hold exactly
        // the two materials picked.
        rows(page(detail, 1), 2);
        // The quantities typed as 20 and 50 are listed as 20.0 and 50.0 吨.
        shows(detail, "需求数量:20.0吨");
        shows(detail, "需求数量:50.0吨");
    }

    @Test
    public void quotedSuppliersAreChosenIntoTheCartAndOrdered() throws Exception {
        Activity demands = openMenu("办公", "物资需求单");
        shows(demands, "申请编号:XQ20261101001");
        clickText(demands, "申请编号:XQ20261101001");
        TabViewPagerActivity detail = open(nextStarted());
        // The seeded demand's second tab holds one material, and its quotes open from the 报价供应商
        // line.
        rows(page(detail, 1), 1);
        clickText(detail, "报价供应商：1家");
        Activity quotes = open(nextStarted());
        rows(quotes, 1);
        // Selecting all quotes totals them. The single quote listed must come to 8000.0.
        click(quotes, R.id.all);
        shows(quotes, "采购总价(元)：8000.0");
        click(quotes, R.id.ok);
        waitUntil(quotes::isFinishing);

        // A fresh detail is opened. Its third tab (index 2) must now list the chosen item with 采购量
        // 20.0吨.
        shows(demands, "申请编号:XQ20261101001");
        clickText(demands, "申请编号:XQ20261101001");
        TabViewPagerActivity again = open(nextStarted());
        rows(page(again, 2), 1);
        shows(again, "采购量：20.0吨");
        click(again, R.id.next);
        Activity order = open(nextStarted());
        // Each of the six company and bank fields is given 1 before the order is committed.
        for (String t : new String[]{"单位名称", "纳税人识别号", "单位地址", "单位电话", "开户行", "开户行账号"}) ResTest.fill(order, t, "1");
        click(order, R.id.btn_commit);
        waitUntil(order::isFinishing);
        // stored reads the server's enquirylist record whose pid is 8001. The order must leave
        // that record's list_status at "3".
        assertEquals("3", stored("enquirylist", "pid", "8001").get("list_status").getAsString());
    }
}
