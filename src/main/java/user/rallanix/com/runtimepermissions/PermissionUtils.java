/*
 * Static helpers for Android runtime permissions. checkPermissions passes the requested names
 * through findDeniedPermissions and asks the system only for the names it returns, using the
 * caller's request code. checkSelfPermission reports whether any name is still missing.
 * checkSelfResult reads the grant array that the Activity's permission-result callback receives
 * for that code.
 */
package user.rallanix.com.runtimepermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * 权限申请
     */
    public static void checkPermissions(Activity mContext,int permissRequestCode, String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(mContext,permissions);
        // An empty list sends no request, so no permission-result callback arrives for
        // permissRequestCode when everything is already granted.
        if (needRequestPermissonList != null && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(mContext,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    permissRequestCode);
        }
    }

    /**
     * 获取请求权限中需要授权的权限
     */
    public static List<String> findDeniedPermissions(Activity mContext,String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // ContextCompat.checkSelfPermission compares against PERMISSION_GRANTED, so any other
            // result counts as missing.
            if (ContextCompat.checkSelfPermission(mContext,
                    perm) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissonList.add(perm);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(mContext,
                    perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否有权限尚未授权
     */
    public static boolean checkSelfPermission(Context mContext, String[] permissions) {
        boolean checkFlag = false;
        // The loop stops at the first missing permission; an empty array leaves the flag false,
        // which means nothing is missing.
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, perm) != PackageManager.PERMISSION_GRANTED) {
                checkFlag = true;
                break;
            }
        }
        return checkFlag;
    }

    /**
     * 检测是否所有权限都已经授权
     */
    public static boolean checkSelfResult(int[] grantResults) {
        boolean flag = false;
        // Any non-granted entry returns false at once; only when every entry is granted, an empty
        // array included, does the method return true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return flag;
            }
        }
        flag = true;
        return flag;
    }

}
