/*
 * Callback interface through which a login attempt reports its success or failure message to the
 * screen.
 */
package user.zhuku.com.activity.other.interfaces;

public interface LoginView{

    void showLoginSuccess(String msg);

    void showLoginFail(String msg);

}
