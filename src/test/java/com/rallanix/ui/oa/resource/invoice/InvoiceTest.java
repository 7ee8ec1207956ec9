/*
 * Writes an invoice title through 发票抬头管理 and checks that 发票抬头 shows its tax number. It then edits
 * that number from the management screen and checks that the read screen shows the new one.
 */
package com.rallanix.ui.oa.resource.invoice;

import android.app.Activity;

import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class InvoiceTest extends ResTest {
    @Test
    public void theTitleWrittenUnderManagementIsRead() {
        Activity view = openMenu("办公", "发票抬头管理");
        row(view, "公司名称");
        // Here save on the management screen is the way to reach the form, which is opened from
        // the next started intent.
        save(view);
        Activity form = open(nextStarted());
        fill(form, "公司名称", "示例建设有限公司");
        fill(form, "纳税人识别号", "91110000123456789X");
        fill(form, "单位地址", "北京市东城区");
        fill(form, "单位电话", "010-12345678");
        fill(form, "开户行", "建设银行");
        fill(form, "开户行账号", "6227000011112222");
        save(form);
        waitUntil(form::isFinishing);
        waitFor(openMenu("办公", "发票抬头"), "91110000123456789X");
        // the title written is edited
        Activity again = openMenu("办公", "发票抬头管理");
        // Waiting for the first tax number ensures the screen has loaded the title written before
        // its edit form is opened.
        waitFor(again, "91110000123456789X");
        save(again);
        Activity edit = open(nextStarted());
        fill(edit, "纳税人识别号", "91110000987654321Y");
        save(edit);
        waitUntil(edit::isFinishing);
        waitFor(openMenu("办公", "发票抬头"), "91110000987654321Y");
    }
}
