/*
 * Static holder that gives older code a context and shared preference helpers. Loading the class
 * reads the running application and builds the one instance. It then initialises the chat UI
 * library with that context.
 */
package user.rallanix.com;

import android.content.Context;

import com.hyphenate.easeui.MyEaseApplication;
import com.rallanix.app.SampleApplicationLike;

import user.rallanix.com.utils.MyLogSpUtil;
import user.rallanix.com.utils.SPUtil;

/**
 * What the old classes ask of their application. The running application is the app's
 * (SampleApplicationLike.app).
 */
public class MyApplication {
    /**
     * Must stay above the static block, which runs after it in text order and passes this value to
     * MyEaseApplication.init.
     */
    public static Context applicationContext = SampleApplicationLike.app;
    private static final MyApplication instance = new MyApplication();
    private final SPUtil spUtil = new SPUtil();
    private final MyLogSpUtil myLogSpUtil = new MyLogSpUtil();

    static {
        MyEaseApplication.init(applicationContext);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public SPUtil getSPUtils() {
        return spUtil;
    }

    public MyLogSpUtil getMyLogSpUtil() {
        return myLogSpUtil;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
