/*
 * Checks the contacts tab. The people list opens a person's detail with their phone, and the
 * organisation tree opens a department and then a person. A user of two companies who picks the
 * second one sees only that company's people. Lists fill from the server, so each check waits for
 * its text first.
 */
package com.rallanix.module.oa.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.rallanix.MainActivity;
import com.rallanix.module.main.ShellTest;

import org.junit.Test;

public class ContactsTest extends ShellTest {
    @Test
    public void theAddressBookListsTheCompanysPeopleAndTheOrganisationTreeLeadsToAPerson() {
        MainActivity main = login();
        clickText(main, "通讯录");
        waitFor(main, "李工");
        clickText(main, "李工");
        Activity detail = open(nextStarted());
        assertEquals(ContactsDetailActivity.class, detail.getClass());
        waitFor(detail, "13800000002");

        clickText(main, "组织架构");
        Activity tree = open(nextStarted());
        waitFor(tree, "工程部");
        tap(tree, "工程部");
        waitFor(tree, "张工");
        tap(tree, "张工");
        waitFor(open(nextStarted()), "13800000001");
    }

    @Test
    public void aMemberOfTwoCompaniesInTheSecondSeesItsPeople() {
        Activity jump = open(loginAs("13800000002", "123456"));
        clickText(jump, "示例路桥有限公司");
        MainActivity main = open(nextStarted());
        clickText(main, "通讯录");
        waitFor(main, "李工");
        // The expected name has already shown, so the list is loaded and the missing second name
        // is a real absence.
        assertFalse(shows(main, "张工"));
        clickText(main, "组织架构");
        waitFor(open(nextStarted()), "李工");
    }
}
