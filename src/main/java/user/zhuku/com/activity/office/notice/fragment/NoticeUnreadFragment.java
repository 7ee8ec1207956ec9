package user.zhuku.com.activity.office.notice.fragment;

/**
 * The notices the user has not read yet.
 */
public class NoticeUnreadFragment extends NoticeReadFragment {
    {
        readState = 0;
    }
}
