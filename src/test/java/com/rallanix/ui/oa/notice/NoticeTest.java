package com.rallanix.ui.oa.notice;

import android.app.Activity;

import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;

public class NoticeTest extends OaTest {
    @Test
    public void aPublishedNoticeIsListedAndReadBack() {
        Activity notices = openMenu("办公", "公告");
        click(notices, R.id.tv_add);
        Activity form = open(nextStarted());
        fill(form, "公告标题", "元旦放假");
        fill(form, "公告内容", "一月一日放假一天");
        pickMe(form, "审核人");
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);

        Activity list = openMenu("办公", "公告");
        waitUntil(() -> shows(list, "元旦放假"));
        clickText(list, "元旦放假");
        Activity notice = open(nextStarted());
        waitUntil(() -> shows(notice, "一月一日放假一天"));
    }
}
