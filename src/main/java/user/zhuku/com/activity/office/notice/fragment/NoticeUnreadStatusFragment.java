package user.zhuku.com.activity.office.notice.fragment;

/**
 * The people who have not read the notice yet.
 */
public class NoticeUnreadStatusFragment extends NoticeReadStatusFragment {
    {
        readState = 0;
    }
}
