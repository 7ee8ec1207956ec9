package user.zhuku.com.activity.office.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

import user.zhuku.com.R;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.zhuku.com.activity.office.notice.fragment.NoticeReadStatusFragment;
import user.zhuku.com.activity.office.notice.fragment.NoticeUnreadStatusFragment;
import user.rallanix.com.bean.TabInfo;
import user.zhuku.com.utils.LogPrint;

/**
 * Read-status tabs for one notice. announcementId comes from the detail screen and is 0 if absent.
 */
public class CompanyNoticeReadStatusActivity extends IndicatorFragmentActivity {
    public static final int FRAGMENT_ONE = 0;
    public static final int FRAGMENT_TWO = 1;

    /**
     * Set in initView and cleared in onDestroy.
     */
    public static CompanyNoticeReadStatusActivity mCompanyNoticeReadStatusActivity;
    public int mAnnouncementId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mCompanyNoticeReadStatusActivity = this;
        Intent intent = getIntent();
        if (intent != null) {
            mAnnouncementId = intent.getIntExtra("announcementId", 0);
        }
        ((TextView) findViewById(R.id.tv_project_title)).setText("公告阅读情况");
    }

    /**
     * 加载导航栏菜单
     */
    @Override protected int supplyTabs(List<TabInfo> tabs) {
        // Position 0 is the "未读" tab, held in mTabInfoReaded. Position 1 is the "已读" tab, held in
        // mTabInfoUnread.
        mTabInfoReaded = new TabInfo(0, "未读", NoticeUnreadStatusFragment.class);
        mTabInfoUnread = new TabInfo(1, "已读", NoticeReadStatusFragment.class);
        tabs.add(mTabInfoReaded);
        tabs.add(mTabInfoUnread);
        return 0;
    }

    private TabInfo mTabInfoReaded;
    private TabInfo mTabInfoUnread;

    /**
     * 设置未读,已读多少个
     */
    public void setTabName(String unReadTabName, String readTabName) {
        if (mTabInfoUnread != null && !TextUtils.isEmpty(unReadTabName)) {
            mTabInfoUnread.setName(unReadTabName);
            LogPrint.w("修改名称--未读22");
        }
        if (mTabInfoReaded != null && !TextUtils.isEmpty(readTabName)) {
            mTabInfoReaded.setName(readTabName);
            LogPrint.w("修改名称--已读22");
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (mCompanyNoticeReadStatusActivity == this) {
            mCompanyNoticeReadStatusActivity = null;
        }
    }
}
