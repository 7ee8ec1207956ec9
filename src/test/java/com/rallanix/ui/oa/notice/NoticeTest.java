package com.rallanix.ui.oa.notice;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rallanix.R;
import com.rallanix.ui.oa.OaTest;

import org.junit.Test;

public class NoticeTest extends OaTest {
    @Test
    public void aPublishedNoticeIsListedReadAndPassedByTheApprover() {
        Activity form = openMenu("办公", "公告");
        click(form, R.id.tv_add);
        Activity publish = open(nextStarted());
        fill(publish, "公告标题", "元旦放假");
        fill(publish, "公告内容", "一月一日放假一天");
        pickMe(publish, "审核人");
        click(publish, R.id.btn_commit);
        waitUntil(publish::isFinishing);

        AppCompatActivity list = openMenu("办公", "公告");
        waitUntil(() -> shows(list, "元旦放假"));
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1);
        View toApprove = list.getSupportFragmentManager().getFragments().get(1).getView();
        waitUntil(() -> find(toApprove, "待审") != null);
        View row = find(toApprove, "待审");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Activity check = open(nextStarted());
        waitUntil(() -> shows(check, "一月一日放假一天"));
        click(check, R.id.ok);
        waitUntil(check::isFinishing);

        Activity after = openMenu("办公", "公告");
        waitUntil(() -> shows(after, "通过"));
    }
}
