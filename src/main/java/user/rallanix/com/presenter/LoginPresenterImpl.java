/*
 * Connects a LoginView to a LoginMode: login hands the credentials to the mode and forwards its
 * success or failure message to the view.
 */
package user.rallanix.com.presenter;

import user.zhuku.com.activity.other.interfaces.LoginView;
import user.rallanix.com.mode.LoginMode;

public class LoginPresenterImpl implements LoginPresenter {
    private final LoginView loginView;
    private final LoginMode loginMode;

    public LoginPresenterImpl(LoginView loginView, LoginMode loginMode) {
        this.loginView = loginView;
        this.loginMode = loginMode;
    }

    @Override
    public void login(String userName, String userPwd) {
        // The view is called on whatever thread the mode's callback uses; nothing here switches
        // threads.
        loginMode.login(userName, userPwd, new LoginMode.Callback() {
            @Override
            public void onSuccess(String msg) {
                loginView.showLoginSuccess(msg);
            }

            @Override
            public void onFail(String msg) {
                loginView.showLoginFail(msg);
            }
        });
    }
}
