/*
 * Static wrappers run create, read, update and delete operations on AppOnceUseBean rows. Each call
 * gets the DaoSession cached in DBManager, so every method here shares that one session and its
 * database. The table key is a String, as deleteByKeyData and queryForId show.
 */
package com.rallanix.model.db;

import android.content.Context;

import com.rallanix.bean.AppOnceUseBean;
import com.rallanix.bean.AppOnceUseBeanDao;

import java.util.List;

public class AppOnceUseDao {
    public static void insert(Context context, AppOnceUseBean AppOnceUseBean) {
        DBManager.getDaoSession(context).getAppOnceUseBeanDao().insert(AppOnceUseBean);
    }

    /**
     * Batch insert runs in one transaction through insertInTx; a null or empty list returns before
     * the session is touched.
     */
    public static void insert(Context context, List<AppOnceUseBean> AppOnceUseBean) {
        if (AppOnceUseBean == null || AppOnceUseBean.size() <= 0) {
            return;
        }
        DBManager.getDaoSession(context).getAppOnceUseBeanDao().insertInTx(AppOnceUseBean);
    }

    /**
     * With greenDAO, save inserts the entity when its key is null and updates it otherwise.
     */
    public static void save(Context context, AppOnceUseBean AppOnceUseBean) {
        DBManager.getDaoSession(context).getAppOnceUseBeanDao().save(AppOnceUseBean);
    }

    public static void deleteData(Context context, AppOnceUseBean AppOnceUseBean) {
        DBManager.getDaoSession(context).getAppOnceUseBeanDao().delete(AppOnceUseBean);
    }

    /**
     * Removes the row whose primary key equals key.
     */
    public static void deleteByKeyData(Context context, String key) {
        DBManager.getDaoSession(context).getAppOnceUseBeanDao().deleteByKey(key);
    }

    public static void deleteAll(Context context) {
        DBManager.getDaoSession(context).getAppOnceUseBeanDao().deleteAll();
    }

    public static void update(Context context, AppOnceUseBean AppOnceUseBean) {
        DBManager.getDaoSession(context).getAppOnceUseBeanDao().update(AppOnceUseBean);
    }

    public static List<AppOnceUseBean> queryAll(Context context) {
        return DBManager.getDaoSession(context).getAppOnceUseBeanDao().queryBuilder().build().list();
    }

    /**
     * Matches on the Pid property and returns every hit, so the list is empty when no row has that
     * pid.
     */
    public static List<AppOnceUseBean> queryForId(Context context, String pid) {
        return DBManager.getDaoSession(context).getAppOnceUseBeanDao().queryBuilder()
                .where(AppOnceUseBeanDao.Properties.Pid.eq(pid)).list();
    }
}
