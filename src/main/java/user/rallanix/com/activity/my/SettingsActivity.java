package user.rallanix.com.activity.my;

import android.os.Bundle;

import com.rallanix.module.saas.me.SaasSettingActivity;

/**
 * The settings screen; mSetting is the one open, for closing it on logout.
 */
public class SettingsActivity extends SaasSettingActivity {
    public static SettingsActivity mSetting;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mSetting = this;
    }

    @Override
    protected void onDestroy() {
        if (mSetting == this) {
            mSetting = null;
        }
        super.onDestroy();
    }
}
