/*
 * Stores app key-value data in one encrypted MMKV instance that is opened the first time this
 * class is used. The static block runs in a fixed order: it initializes MMKV with the application
 * object, loads the native library, then opens the store using the key from the native cryptKey.
 * The typed save and get overloads pass straight through to MMKV's encode and decode calls. The
 * grouped helpers write company, organisation and user fields under fixed key strings, so reads
 * must use those same keys.
 */
package com.rallanix.utils;

import com.tencent.mmkv.MMKV;
import com.rallanix.app.SampleApplicationLike;
import com.rallanix.bean.CompanyListBean;
import com.rallanix.bean.OrgListBean;
import com.rallanix.bean.User;

import java.util.List;

/**
 * 使用加密的 MMKV 存储键值数据
 */
public final class SPUtil {
    //储存文件名称
    private static final String SP_NAME = "RallaNix";

    /**
     * saveUser stores the user's ticket under this key.
     */
    public static final String HEADER_TOKEN = "token";

    /**
     * One store shared by every static method; it exists only once the static block has finished.
     */
    private static final MMKV rallaNixKV;

    static {
        //初始化MMKV
        MMKV.initialize(SampleApplicationLike.app);
        //加载提供 cryptKey 的本地库
        System.loadLibrary("native-lib");
        // cryptKey is native, so it can only be called after the library load above; the store is
        // opened in single-process mode.
        rallaNixKV = MMKV.mmkvWithID(SP_NAME, MMKV.SINGLE_PROCESS_MODE, cryptKey());
    }

    public static void remove(String key) {
        rallaNixKV.removeValueForKey(key);
    }

    public static void clearAll() {
        rallaNixKV.clearAll();
    }

    public static void save(String key, String vale) {
        // A null string is stored as "", so a later get returns "" rather than the caller's
        // default.
        if (vale == null) {
            vale = "";
        }
        rallaNixKV.encode(key, vale);
    }

    public static void save(String key, boolean vale) {
        rallaNixKV.encode(key, vale);
    }

    public static void save(String key, float vale) {
        rallaNixKV.encode(key, vale);
    }

    public static void save(String key, int vale) {
        rallaNixKV.encode(key, vale);
    }

    public static void save(String key, long vale) {
        rallaNixKV.encode(key, vale);
    }

    /**
     * The second argument is returned only when the key is absent; a key that was saved with null
     * comes back as "".
     */
    public static String get(String key, String vale) {
        return rallaNixKV.decodeString(key, vale);
    }

    public static boolean get(String key, boolean vale) {
        return rallaNixKV.decodeBool(key, vale);
    }

    public static long get(String key, long vale) {
        return rallaNixKV.decodeLong(key, vale);
    }

    public static int get(String key, int vale) {
        return rallaNixKV.decodeInt(key, vale);
    }

    public static float get(String key, float vale) {
        return rallaNixKV.decodeFloat(key, vale);
    }

    public static final String FIRST_LAUNCHER = "first_launcher";
    public static final String LOGIN_METHOD = "login_method";   // 登录方式

    //企业相关
    public static void saveCurrentCompany(CompanyListBean currentCompany) {
        // Each field goes through whichever save overload matches its declared type, and the keys
        // mix letter case, so readers must match them exactly.
        save("key_company_id", currentCompany.company_id);
        save("KEY_COMPANY_NAME", currentCompany.company_name);
        save("KEY_USER_AUDIT_STATUS", currentCompany.audit_status);
        save("key_company_type", currentCompany.company_type);
        save("KEY_COMPANY_PROVINCE", currentCompany.province);
        save("KEY_COMPANY_PROVINCE_NAME", currentCompany.province_name);
        save("KEY_COMPANY_CITY", currentCompany.city);
        save("KEY_COMPANY_COUNTY", currentCompany.county);
    }


    //组织相关
    public static void saveCurrentOrg(List<OrgListBean> orgList, String orgId, String orgName) {
        // The organisation list is handed to MenuDataSave under its own key, while the id and name
        // go into this store.
        MenuDataSave.setDataList("KEY_MENU_ORG_LIST", orgList);
        save("key_org_id", orgId);
        save("key_org_name", orgName);
    }


    //用户信息相关
    public static void saveUser(User user) {
        save("KEY_USER_ID", user.getUser_id());
        save("KEY_USER_SHOW_NAME", user.getShow_name());
        // The ticket goes under HEADER_TOKEN, not under a KEY_USER_ key.
        save(HEADER_TOKEN, user.ticket);
    }

    public static void saveUserInfo(String realName, String attachId) {
        save("KEY_USER_REAL_NAME", realName);
        save("KEY_USER_ATTACH_ID", attachId);
    }


    /**
     * Resolved from native-lib; it supplies the key the store is opened with.
     */
    private native static String cryptKey();
}
