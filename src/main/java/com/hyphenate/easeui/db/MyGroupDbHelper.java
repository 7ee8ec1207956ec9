/*
 * Creates and opens the SQLite database that stores group rows, building its single table from the
 * column names in MyGroupDao. One shared helper is handed out through getInstance. closeDB closes
 * that helper's database and clears it, so the next getInstance call creates a fresh helper.
 */
package com.hyphenate.easeui.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyGroupDbHelper extends SQLiteOpenHelper {

    /**
     * onUpgrade is empty, so raising this number would open an existing table unchanged rather
     * than rebuild it.
     */
    private static final int DATABASE_VERSION = 1;
    private static MyGroupDbHelper instance;
    private static final String DATABASE_GROUP_NAME = "my_group_database_rallanix";

    private static final String GROUP_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS "
            + MyGroupDao.TABLE_NAME + " ("
            + MyGroupDao.COLUMN_NAME_GROUP_ID + " TEXT, "
            + MyGroupDao.COLUMN_NAME_GROUP_NAME + " TEXT, "
            + MyGroupDao.COLUMN_NAME_GROUP_AVATAR + " TEXT, "
            + MyGroupDao.COLUMN_NAME_GROUP_DESCRIPTION + " TEXT, "
            + MyGroupDao.COLUMN_NAME_GROUP_PUBLIC + " INTEGER, "
            + MyGroupDao.COLUMN_NAME_GROUP_MEMBERSONLY + " INTEGER, "
            + MyGroupDao.COLUMN_NAME_GROUP_ALLOWINVITES + " INTEGER, "
            + MyGroupDao.COLUMN_NAME_GROUP_MAXUSERS + " INTEGER, "
            + MyGroupDao.COLUMN_NAME_GROUP_AFFILIATIONS_COUNT + " INTEGER, "
            + MyGroupDao.COLUMN_NAME_GROUP_OWNER + " TEXT, "
            + MyGroupDao.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT);";

    /**
     *
     * @param context the app context
     */
    public MyGroupDbHelper(Context context) {
        super(context, DATABASE_GROUP_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(GROUP_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static MyGroupDbHelper getInstance(Context context){
        if(instance == null){
            // The application context is kept rather than the caller's, so the static helper does
            // not hold on to an activity.
            instance = new MyGroupDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 关闭数据库
     */
    public void closeDB(){
        if(instance != null){
            try {
                // Acts on the static instance, not on this object. A failure while closing is
                // printed, and the instance is still cleared afterwards.
                SQLiteDatabase db = instance.getWritableDatabase();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
            }
            instance = null;
        }
    }
}
