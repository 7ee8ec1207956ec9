/*
 * Adds a bank account through the management form, then checks that both the management list and
 * the query screen show it.
 */
package com.rallanix.ui.oa.resource.bank;

import android.app.Activity;

import com.rallanix.R;
import com.rallanix.ui.oa.resource.ResTest;

import org.junit.Test;

public class BankTest extends ResTest {
    @Test
    public void anAccountAddedUnderManagementIsFoundByTheQuery() {
        Activity list = openMenu("办公", "银行账户管理");
        click(list, R.id.tv_add);
        Activity form = open(nextStarted());
        fill(form, "开户行", "建设银行");
        fill(form, "账户名", "示例建设有限公司");
        fill(form, "账号", "6227000011112222");
        choose(form, "是否默认", "是");
        save(form);
        waitUntil(form::isFinishing);
        waitFor(list, "6227000011112222");
        // The query screen is a separate menu entry, so finding 建设银行 there shows that the saved
        // account reaches it too.
        waitFor(openMenu("办公", "银行账户查询"), "建设银行");
    }
}
