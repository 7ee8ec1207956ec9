/*
 * Drives the old purchase section: purchase contracts are listed, opened and added, a contract is
 * decided in 公共审核, project and sporadic orders show their goods in their details, and a supplier's
 * dealings are summed from a new contract and order. Screens are reached through old with a
 * section name, and forms open from iv_three. Each save is confirmed by waiting for the form to
 * finish and then finding the row in a freshly opened list. enterSupplier first files a supplier
 * in 供应商入库 wherever a test needs one to pick by name.
 */
package user.rallanix.com.activity.app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.OldSectionTest;

public class PurchaseTest extends OldSectionTest {
    @Test
    public void aListedContractShowsItsDetailAndANewOneWantsItsProjectThenOpensFromTheList() {
        Activity list = old("采购合同");
        // The list fills after it opens, so the test waits for the seeded contract row before
        // clicking it.
        waitUntil(() -> find(list.getWindow().getDecorView(), "钢材采购合同") != null);
        clickText(list, "钢材采购合同");
        Intent detail = nextStarted();
        // The intent is checked before it is opened: it must target PurchaseContractDetail and
        // carry the listed contract's id, 902, as the htId extra.
        assertEquals(PurchaseContractDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("902", detail.getStringExtra("htId"));
        Activity shown = open(detail);
        waitUntil(() -> find(shown.getWindow().getDecorView(), "示例钢材公司") != null);
        assertNotNull(find(shown.getWindow().getDecorView(), "CG-001"));
        click(list, R.id.iv_three);
        Activity add = open(nextStarted());
        click(add, R.id.commit);
        // An empty form is refused with the project prompt and stays open.
        assertEquals("请选择项目名称", toast());
        click(add, R.id.projectName);
        pick(add, "滨河小区一期");
        type(add, R.id.contractNo, "CG-002");
        type(add, R.id.contractTitle, "水泥采购合同");
        click(add, R.id.supplierId);
        pick(add, "滨江五金");
        type(add, R.id.contractAmount, "8000");
        // The pay type spinner is set by position (1), not by label.
        select(add.findViewById(R.id.payType), 1);
        type(add, R.id.ourContractor, "张工");
        type(add, R.id.partnerContractor, "赵经理");
        type(add, R.id.contactPhone, "13900000004");
        pickDate(add, R.id.contractDate);
        click(add, R.id.contractState);
        // The contract state is chosen from a popup the field opens.
        clickPopup("执行中");
        staff(add, add.findViewById(R.id.audit), "张工");
        click(add, R.id.commit);
        waitUntil(add::isFinishing);
        Activity again = old("采购合同");
        waitUntil(() -> shows(again, "水泥采购合同"));
        clickText(again, "水泥采购合同");
        Activity opened = open(nextStarted());
        waitUntil(() -> shows(opened, "CG-002"));
        assertTrue(shows(opened, "滨江五金") && shows(opened, "滨河小区一期"));
        // The auditor picked on the form, 张工, is read back from auditList.
        assertEquals("张工", text(opened, R.id.auditList));
    }

    @Test
    public void aContractAgreedInItsDetailLeavesTheAuditList() {
        Activity list = old("公共审核");
        waitUntil(() -> shows(list, "钢材采购合同待审核"));
        clickText(list, "钢材采购合同待审核");
        Activity detail = open(nextStarted());
        waitUntil(() -> shows(detail, "同意"));
        click(detail, R.id.agree);
        // Agreeing and replying are separate submits, and each waits for its own toast.
        waitUntil(() -> "提交审核成功".equals(toast()));
        type(detail, R.id.remark, "按合同付款");
        click(detail, R.id.commit);
        waitUntil(() -> "提交回复成功".equals(toast()));
        Activity again = old("公共审核");
        // Waits for another pending row, 设计变更待审核, so the list has reloaded before the decided row
        // is checked as gone.
        waitUntil(() -> shows(again, "设计变更待审核"));
        assertFalse(shows(again, "钢材采购合同待审核"));
        Activity contracts = old("采购合同"); // the contract's detail lists the reply under the decision
        waitUntil(() -> shows(contracts, "钢材采购合同"));
        clickText(contracts, "钢材采购合同");
        Activity opened = open(nextStarted());
        waitUntil(() -> shows(opened, "按合同付款"));
    }

    @Test
    public void aListedProjectOrderShowsItsRowsInItsDetail() {
        Activity list = old("物资采购单");
        waitUntil(() -> shows(list, "滨江建材"));
        clickText(list, "滨江建材");
        Activity detail = open(nextStarted());
        waitUntil(() -> shows(detail, "WZ-14510"));
        // Besides its number, the detail shows the order's goods row (盘螺) and its payment (现金).
        assertTrue(shows(detail, "盘螺") && shows(detail, "现金"));
    }

    /** Enters a supplier in 供应商入库, with the auditor it wants. */
    private static void enterSupplier(String name) {
        Activity hub = old("采购管理");
        // 供应商入库 is reached as a row of the 采购管理 hub.
        tapRow(hub, "供应商入库");
        click(open(nextStarted()), R.id.iv_three);
        Activity form = open(nextStarted());
        int[] fields = {R.id.supplierName, R.id.address, R.id.registeredCapital, R.id.legalRepresentative, R.id.contacts, R.id.post,
                R.id.contactPhone, R.id.brand, R.id.productTypeName, R.id.productName, R.id.loaningLines, R.id.bank, R.id.bankAccount};
        String[] values = {name, "城北路2号", "500", "周厂长", "吴经理", "销售经理", "13900000009", "海螺", "建材", "水泥", "10", "城北银行", "6222000011112222"};
        // Fields and values are paired by index, so both arrays must keep the same length and
        // order.
        for (int i = 0; i < fields.length; i++) type(form, fields[i], values[i]);
        pickDate(form, R.id.settlementPeriod);
        click(form, R.id.tv_commit);
        // The first commit has no auditor and is refused with the auditor prompt; the second
        // commit, after 张工 is picked, saves the supplier.
        assertEquals("请选择审核人", toast());
        staff(form, form.findViewById(R.id.auditUserName), "张工");
        click(form, R.id.tv_commit);
        waitUntil(form::isFinishing);
    }

    @Test
    public void aSporadicOrderWantsItsSupplierThenIsSavedFromOneEnteredAndItsDetailListsItsGoodsAndTotal() {
        enterSupplier("城北建材");
        Activity list = old("零星采购单");
        click(list, R.id.iv_three);
        Activity form = open(nextStarted());
        click(form, R.id.commit);
        // An empty order is refused with the supplier prompt and stays open.
        assertEquals("请选择供货单位", toast());
        click(form, R.id.supplierName);
        pick(form, "城北建材");
        click(form, R.id.tvapplyDept);
        // The applying side is chosen first as 部门, then the department row; the project test below
        // picks 项目 instead.
        clickPopup("部门");
        pick(form, "工程部");
        select(form.findViewById(R.id.payType), 1);
        goods(form, 0, "铁锤", "2磅", "把", "5", "20");
        // The second goods row only exists once 添加明细 adds it, so it is filled after the click.
        clickText(form, "添加明细");
        goods(form, 1, "安全帽", "ABS", "顶", "10", "30");
        staff(form, form.findViewById(R.id.audit), "张工");
        click(form, R.id.commit);
        waitUntil(form::isFinishing);
        Activity again = old("零星采购单");
        waitUntil(() -> shows(again, "城北建材"));
        clickText(again, "城北建材");
        Activity detail = open(nextStarted());
        waitUntil(() -> shows(detail, "铁锤"));
        // The total 400.00 is 5 × 20 + 10 × 30 = 100 + 300 over the two goods rows.
        assertTrue(shows(detail, "安全帽") && shows(detail, "400.00") && shows(detail, "往来") && shows(detail, "工程部") && shows(detail, "张工"));
    }

    @Test
    public void aSporadicOrderAppliedByAProjectNamesItInItsDetail() {
        Activity list = old("零星采购单");
        click(list, R.id.iv_three);
        Activity form = open(nextStarted());
        click(form, R.id.supplierName);
        pick(form, "滨江五金");
        click(form, R.id.tvapplyDept);
        clickPopup("项目");
        pick(form, "滨河小区一期");
        select(form.findViewById(R.id.payType), 1);
        goods(form, 0, "水泥", "P.O42.5", "袋", "20", "25");
        staff(form, form.findViewById(R.id.audit), "张工");
        click(form, R.id.commit);
        waitUntil(form::isFinishing);
        Activity again = old("零星采购单");
        waitUntil(() -> shows(again, "滨江五金"));
        clickText(again, "滨江五金");
        Activity detail = open(nextStarted());
        waitUntil(() -> shows(detail, "水泥"));
        // With 项目 picked as the applying side, applyDept reads the project's name.
        assertEquals("滨河小区一期", text(detail, R.id.applyDept));
    }

    /** Types the goods into the order's row at the position: name, model, unit, quantity and price. */
    private static void goods(Activity form, int row, String... values) {
        shows(form, "添加明细");
        // Rows are read from the ListView by child position, so the row must already be laid out;
        // row 1 appears only after 添加明细.
        View r = ((ListView) form.findViewById(R.id.listView)).getChildAt(row);
        int[] fields = {R.id.productName, R.id.specificationModel, R.id.units, R.id.purchasingQuantity, R.id.unitPrice};
        for (int i = 0; i < fields.length; i++) ((EditText) r.findViewById(fields[i])).setText(values[i]);
    }

    @Test
    public void aSuppliersDealingsSumItsContractsAndOrders() {
        enterSupplier("城南建材");
        Activity list = old("采购合同");
        click(list, R.id.iv_three);
        Activity add = open(nextStarted());
        click(add, R.id.projectName);
        pick(add, "滨河小区一期");
        type(add, R.id.contractNo, "CG-003");
        type(add, R.id.contractTitle, "砂石采购合同");
        click(add, R.id.supplierId);
        pick(add, "城南建材");
        type(add, R.id.contractAmount, "6000");
        select(add.findViewById(R.id.payType), 1);
        type(add, R.id.ourContractor, "张工");
        type(add, R.id.partnerContractor, "吴经理");
        type(add, R.id.contactPhone, "13900000009");
        pickDate(add, R.id.contractDate);
        click(add, R.id.contractState);
        clickPopup("执行中");
        staff(add, add.findViewById(R.id.audit), "张工");
        click(add, R.id.commit);
        waitUntil(add::isFinishing);
        click(old("零星采购单"), R.id.iv_three);
        Activity form = open(nextStarted());
        click(form, R.id.supplierName);
        pick(form, "城南建材");
        click(form, R.id.tvapplyDept);
        clickPopup("部门");
        pick(form, "工程部");
        select(form.findViewById(R.id.payType), 1);
        // Ten units at 50 make an order of 500 for this supplier.
        goods(form, 0, "砂", "中砂", "吨", "10", "50");
        staff(form, form.findViewById(R.id.audit), "张工");
        click(form, R.id.commit);
        waitUntil(form::isFinishing);
        Activity hub = old("采购管理");
        tapRow(hub, "供应商往来");
        Activity dealings = open(nextStarted());
        waitUntil(() -> shows(dealings, "城南建材"));
        // The row is two parents up from the name text, so the amounts are looked up inside this
        // supplier's row only.
        View row = (View) find(dealings.getWindow().getDecorView(), "城南建材").getParent().getParent();
        // The supplied amount 6,500.00 is the 6000 contract plus the 500 order (10 × 50); nothing
        // is paid, so all 6,500.00 is unpaid.
        assertTrue(find(row, "供货金额(元):6,500.00") != null && find(row, "已付账款(元):0.00") != null && find(row, "未付账款(元):6,500.00") != null);
        clickText(dealings, "城南建材");
        Activity detail = open(nextStarted());
        waitUntil(() -> "城南建材".equals(text(detail, R.id.supplierName)));
        // The detail repeats the supplied and unpaid totals and shows the contact entered in
        // 供应商入库.
        assertTrue("6,500.00".equals(text(detail, R.id.ghje)) && "6,500.00".equals(text(detail, R.id.wfzk)) && "吴经理".equals(text(detail, R.id.contacts)));
        clickText(dealings, "滨江五金"); // a supplier paid 800 and invoiced 1,200 shows each as it is
        Activity invoiced = open(nextStarted());
        waitUntil(() -> "滨江五金".equals(text(invoiced, R.id.supplierName)));
        // yfzk and ykfp are the paid and invoiced amounts, joined with a space.
        assertEquals("800.00 1,200.00", text(invoiced, R.id.yfzk) + " " + text(invoiced, R.id.ykfp));
    }

    @Test
    public void theContractListShowsTheSigningDateAndTheSupplierPickerTheProductAndContact() {
        Activity list = old("采购合同");
        // The contract row shows the signing date after its 签订日期 label.
        waitUntil(() -> shows(list, "签订日期 2026-11-20"));
        Activity orders = old("零星采购单");
        click(orders, R.id.iv_three);
        Activity form = open(nextStarted());
        click(form, R.id.supplierName);
        Activity suppliers = open(nextStarted());
        // Each supplier picker row shows its product name and its contact person.
        waitUntil(() -> shows(suppliers, "产品名称:五金工具") && shows(suppliers, "联系人:赵经理"));
    }
}
