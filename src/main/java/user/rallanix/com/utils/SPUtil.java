package user.rallanix.com.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The old classes' stored settings, kept as text in the app's store (com.rallanix.utils.SPUtil) and
 * read back as the type of the default. The values that the login stores under its own names are
 * read and written under those names.
 */
public class SPUtil {
    private static final Map<String, String> LOGIN_KEYS = new HashMap<>();

    static {
        LOGIN_KEYS.put("SP_TOKENCODE", com.rallanix.utils.SPUtil.HEADER_TOKEN);
        LOGIN_KEYS.put("SP_USERID", "KEY_USER_ID");
        LOGIN_KEYS.put("SP_USERNAME", "KEY_USER_REAL_NAME");
        LOGIN_KEYS.put("SP_USER_ACCOUNTS", "KEY_USERNAME");
        LOGIN_KEYS.put("SP_HX_USER_NAME", "KEY_USERNAME");
        LOGIN_KEYS.put("SP_OWNER_COMPANY_ID", "key_company_id");
        LOGIN_KEYS.put("SP_COMPANYNAME", "KEY_COMPANY_NAME");
        LOGIN_KEYS.put("SP_USER_DEPARTMENT", "key_org_name");
        LOGIN_KEYS.put("SP_USER_DEPARTMENT_ID", "key_org_id");
    }

    private static String key(String key) {
        return LOGIN_KEYS.containsKey(key) ? LOGIN_KEYS.get(key) : key;
    }

    public static void put(String key, Object value) {
        com.rallanix.utils.SPUtil.save(key(key), String.valueOf(value));
    }

    public static Object get(String key, Object defaultValue) {
        String value = com.rallanix.utils.SPUtil.get(key(key), (String) null);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        } else if (defaultValue instanceof Integer) {
            return Integer.valueOf(value);
        } else if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(value);
        }
        return value;
    }

    public void clear() {
        com.rallanix.utils.SPUtil.clearAll();
    }
}
