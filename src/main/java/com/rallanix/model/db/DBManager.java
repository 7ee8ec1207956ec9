/*
 * Opens the greenDAO database named rallanix_db and holds a DaoMaster and DaoSession in static
 * fields that the DAO wrappers share. The static getters create these objects lazily in a fixed
 * order: open helper, then writable database, then DaoMaster, then DaoSession. Each getter checks
 * for null under the class lock. The instance methods keep a single Project row, and each call
 * opens a fresh session from the static DaoMaster.
 */
package com.rallanix.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.rallanix.bean.DaoMaster;
import com.rallanix.bean.DaoSession;
import com.rallanix.bean.Project;
import com.rallanix.bean.ProjectDao;

import java.util.List;

public class DBManager {

    private Context context;
    private static final String dbName = "rallanix_db";
    private static DBManager mInstance;

    /**
     * Every constructor call reassigns the static openHelper. mDaoMaster and mDaoSession are
     * filled only if still null, so an earlier lazy call keeps its objects.
     */
    public DBManager(Context context) {
        this.context = context.getApplicationContext();
        openHelper = new DaoMaster.DevOpenHelper(context, dbName);
        mDaoMaster = getDaoMaster(context);
        mDaoSession = getDaoSession(context);
    }

    /**
     * Double-checked creation under the class lock, so concurrent first callers still build one
     * instance.
     */
    public static DBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 数据库
     */
    private static DaoMaster.DevOpenHelper openHelper;
    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;

    public static SQLiteDatabase getReadableDatabase(Context context) {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getReadableDatabase();
    }

    public static SQLiteDatabase getWritableDatabase(Context context) {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getWritableDatabase();
    }

    public static DaoMaster getDaoMaster(Context context) {
        if (mDaoMaster == null) {
            synchronized (DBManager.class) {
                if (mDaoMaster == null) {
                    mDaoMaster = new DaoMaster(getWritableDatabase(context));
                }
            }
        }
        return mDaoMaster;
    }

    public static DaoSession getDaoSession(Context context) {
        if (mDaoSession == null) {
            synchronized (DBManager.class) {
                if (mDaoSession == null) {
                    mDaoSession = getDaoMaster(context).newSession();
                }
            }
        }
        return mDaoSession;
    }

    public void insertProject(Project project) {
        // Uses a new session for each call rather than the shared mDaoSession.
        ProjectDao projectDao = mDaoMaster.newSession().getProjectDao();
        // 先清除表在插入，保证表里只有一条数据
        projectDao.deleteAll();
        // The table is cleared first, so after this call it holds exactly this project.
        projectDao.insertOrReplace(project);

    }

    public void deleteProject(Project project) {
        if (project == null) {
            return;
        }
        mDaoMaster.newSession().getProjectDao()
                .delete(project);
    }

    /**
     * Returns the first stored project, or null when the table is empty.
     */
    public Project queryProject() {
        List<Project> projects = mDaoMaster.newSession().getProjectDao()
                .queryBuilder()
                .list();
        if (projects != null && !projects.isEmpty()) {
            return projects.get(0);
        } else {
            return null;
        }
    }

    /**
     * Empties the Project table through the private no-argument overload.
     */
    public void clear() {

        deleteProject();
    }

    private void deleteProject() {
        mDaoMaster.newSession().getProjectDao().deleteAll();
    }

}
