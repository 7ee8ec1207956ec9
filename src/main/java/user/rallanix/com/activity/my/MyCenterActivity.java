package user.rallanix.com.activity.my;

import com.rallanix.module.saas.me.SaasPersonalCenterActivity;

/**
 * The user's own profile.
 */
public class MyCenterActivity extends SaasPersonalCenterActivity {
}
