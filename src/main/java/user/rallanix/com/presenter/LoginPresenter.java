/*
 * Presenter contract that starts a login from a user name and password.
 */
package user.rallanix.com.presenter;

public interface LoginPresenter {
    void login(String userName, String userPwd);
}
