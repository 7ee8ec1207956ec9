package user.rallanix.com;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Hashtable;
import java.util.Map;

import user.rallanix.com.utils.GlobalVariable;

/**
 * The chat contacts known to the app, by chat user name, with the user's own profile.
 */
public class DemoHelper {
    private static final DemoHelper instance = new DemoHelper();
    private final Map<String, EaseUser> contactList = new Hashtable<>();
    private final UserProfileManager userProfileManager = new UserProfileManager();

    public static DemoHelper getInstance() {
        return instance;
    }

    public Map<String, EaseUser> getContactList() {
        return contactList;
    }

    public void saveContact(EaseUser user) {
        contactList.put(user.getUsername(), user);
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public class UserProfileManager {
        /**
         * Shows the new nickname on the user's own chat contact.
         */
        public void updateCurrentUserNickName(String nickName) {
            EaseUser me = contactList.get(GlobalVariable.getHxUsername());
            if (me != null) {
                me.setNick(nickName);
            }
        }
    }
}
