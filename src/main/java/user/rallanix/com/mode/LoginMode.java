/*
 * Contract for a user-name and password login that reports a message through Callback.
 */
package user.rallanix.com.mode;

public interface LoginMode {
    void login(String userName, String userPwd, Callback callback);

    interface Callback {
        void onSuccess(String msg);

        void onFail(String msg);
    }

}
