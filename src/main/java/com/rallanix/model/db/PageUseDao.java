/*
 * Static wrappers run create, read, update and delete operations on PageUseBean rows through the
 * DaoSession that DBManager caches. Every method resolves that shared session on each call, so all
 * of them work on the same database. Keys and the pid filter are Strings.
 */
package com.rallanix.model.db;

import android.content.Context;

import com.rallanix.bean.PageUseBean;
import com.rallanix.bean.PageUseBeanDao;

import java.util.List;

public class PageUseDao {
    public static void insert(Context context, PageUseBean PageUseBean) {
        DBManager.getDaoSession(context).getPageUseBeanDao().insert(PageUseBean);
    }

    /**
     * A null or empty list is ignored; otherwise all rows are inserted in a single transaction.
     */
    public static void insert(Context context, List<PageUseBean> PageUseBean) {
        if (PageUseBean == null || PageUseBean.size() <= 0) {
            return;
        }
        DBManager.getDaoSession(context).getPageUseBeanDao().insertInTx(PageUseBean);
    }

    /**
     * greenDAO's save inserts when the key is null and updates otherwise.
     */
    public static void save(Context context, PageUseBean PageUseBean) {
        DBManager.getDaoSession(context).getPageUseBeanDao().save(PageUseBean);
    }

    public static void delete(Context context, PageUseBean PageUseBean) {
        DBManager.getDaoSession(context).getPageUseBeanDao().delete(PageUseBean);
    }

    public static void deleteByKeyData(Context context, String key) {
        DBManager.getDaoSession(context).getPageUseBeanDao().deleteByKey(key);
    }

    public static void deleteAll(Context context) {
        DBManager.getDaoSession(context).getPageUseBeanDao().deleteAll();
    }

    public static void update(Context context, PageUseBean PageUseBean) {
        DBManager.getDaoSession(context).getPageUseBeanDao().update(PageUseBean);
    }

    public static List<PageUseBean> queryAll(Context context) {
        return DBManager.getDaoSession(context).getPageUseBeanDao().queryBuilder().build().list();
    }

    /**
     * Returns all rows whose Pid equals pid, or an empty list when none match.
     */
    public static List<PageUseBean> queryForId(Context context, String pid) {
        return DBManager.getDaoSession(context).getPageUseBeanDao().queryBuilder()
                .where(PageUseBeanDao.Properties.Pid.eq(pid)).list();
    }
}
