package user.rallanix.com.activity.contacts.adapter;

import android.content.Context;

import java.util.List;

import user.rallanix.com.activity.contacts.bean.SelectGroupFriendsBean;

/**
 * Members of a group, each marked when picked for removal.
 */
public class DeleteGroupFriendsAdapter extends SelectGroupFriendsAdapter {
    public DeleteGroupFriendsAdapter(Context mContext, List<SelectGroupFriendsBean> datas) {
        super(mContext, datas);
    }
}
