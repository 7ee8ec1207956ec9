/*
 * Maps AppOnceUseBean to the APP_ONCE_USE_BEAN SQLite table through greenDAO, with the string Pid
 * as primary key. Properties, the CREATE TABLE text, both bindValues methods and both readEntity
 * methods list the same nine columns in one order. That order serves as cursor offsets 0 to 8 and
 * as statement bind indices 1 to 9. A column change has to be made in all of them together, or
 * reads and writes land in the wrong fields.
 */
package com.rallanix.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_ONCE_USE_BEAN".
*/
public class AppOnceUseBeanDao extends AbstractDao<AppOnceUseBean, String> {

    public static final String TABLENAME = "APP_ONCE_USE_BEAN";

    /**
     * Properties of entity AppOnceUseBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal is the column's offset when reading a cursor.
         */
        public final static Property Pid = new Property(0, String.class, "pid", true, "PID");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Start_time = new Property(2, String.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(3, String.class, "end_time", false, "END_TIME");
        public final static Property Terminal_type = new Property(4, String.class, "terminal_type", false, "TERMINAL_TYPE");
        /**
         * long.class marks a primitive field, matching the NOT NULL INTEGER columns in
         * createTable.
         */
        public final static Property Operating_time = new Property(5, long.class, "operating_time", false, "OPERATING_TIME");
        public final static Property Operating_date = new Property(6, String.class, "operating_date", false, "OPERATING_DATE");
        public final static Property Company_id = new Property(7, String.class, "company_id", false, "COMPANY_ID");
        public final static Property Insert_time = new Property(8, long.class, "insert_time", false, "INSERT_TIME");
    }


    public AppOnceUseBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also receives the DaoSession.
     */
    public AppOnceUseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_ONCE_USE_BEAN\" (" + //
                "\"PID\" TEXT PRIMARY KEY NOT NULL ," + // 0: Pid
                "\"USER_ID\" TEXT," + // 1: User_id
                "\"START_TIME\" TEXT," + // 2: Start_time
                "\"END_TIME\" TEXT," + // 3: End_time
                "\"TERMINAL_TYPE\" TEXT," + // 4: Terminal_type
                "\"OPERATING_TIME\" INTEGER NOT NULL ," + // 5: Operating_time
                "\"OPERATING_DATE\" TEXT," + // 6: Operating_date
                "\"COMPANY_ID\" TEXT," + // 7: Company_id
                "\"INSERT_TIME\" INTEGER NOT NULL );"); // 8: Insert_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_ONCE_USE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings resets every parameter to NULL, so a null field skipped below is stored as
     * NULL rather than keeping the previous entity's value in a reused statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppOnceUseBean entity) {
        stmt.clearBindings();
 
        // Bind indices are 1-based: column ordinal 0 binds at 1.
        String Pid = entity.getPid();
        if (Pid != null) {
            stmt.bindString(1, Pid);
        }
 
        String User_id = entity.getUser_id();
        if (User_id != null) {
            stmt.bindString(2, User_id);
        }
 
        String Start_time = entity.getStart_time();
        if (Start_time != null) {
            stmt.bindString(3, Start_time);
        }
 
        String End_time = entity.getEnd_time();
        if (End_time != null) {
            stmt.bindString(4, End_time);
        }
 
        String Terminal_type = entity.getTerminal_type();
        if (Terminal_type != null) {
            stmt.bindString(5, Terminal_type);
        }
        // A primitive long, bound unconditionally; an unset value stores 0.
        stmt.bindLong(6, entity.getOperating_time());
 
        String Operating_date = entity.getOperating_date();
        if (Operating_date != null) {
            stmt.bindString(7, Operating_date);
        }
 
        String Company_id = entity.getCompany_id();
        if (Company_id != null) {
            stmt.bindString(8, Company_id);
        }
        stmt.bindLong(9, entity.getInsert_time());
    }

    /**
     * Same binding for a raw SQLiteStatement; keep it in step with the DatabaseStatement version.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppOnceUseBean entity) {
        stmt.clearBindings();
 
        String Pid = entity.getPid();
        if (Pid != null) {
            stmt.bindString(1, Pid);
        }
 
        String User_id = entity.getUser_id();
        if (User_id != null) {
            stmt.bindString(2, User_id);
        }
 
        String Start_time = entity.getStart_time();
        if (Start_time != null) {
            stmt.bindString(3, Start_time);
        }
 
        String End_time = entity.getEnd_time();
        if (End_time != null) {
            stmt.bindString(4, End_time);
        }
 
        String Terminal_type = entity.getTerminal_type();
        if (Terminal_type != null) {
            stmt.bindString(5, Terminal_type);
        }
        stmt.bindLong(6, entity.getOperating_time());
 
        String Operating_date = entity.getOperating_date();
        if (Operating_date != null) {
            stmt.bindString(7, Operating_date);
        }
 
        String Company_id = entity.getCompany_id();
        if (Company_id != null) {
            stmt.bindString(8, Company_id);
        }
        stmt.bindLong(9, entity.getInsert_time());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column sits at the row's offset, so offset + 0 reads Pid.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * The key is not taken from rowId; the entity's existing Pid is returned, so it must be set
     * before insert because the column is NOT NULL.
     */
    @Override
    protected final String updateKeyAfterInsert(AppOnceUseBean entity, long rowId) {
        return entity.getPid();
    }
    
    @Override
    public String getKey(AppOnceUseBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getPid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppOnceUseBean entity) {
        // Dereferences entity directly, so it expects a non-null argument.
        return entity.getPid() != null;
    }

    /**
     * true lets greenDAO update existing rows for this entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public AppOnceUseBean readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull so that NULL becomes null; the two integer
        // columns are read straight with getLong.
        AppOnceUseBean entity = new AppOnceUseBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Pid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // User_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Start_time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // End_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Terminal_type
            cursor.getLong(offset + 5), // Operating_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Operating_date
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Company_id
            cursor.getLong(offset + 8) // Insert_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppOnceUseBean entity, int offset) {
        // Overwrites every field of the given instance in place from the same column offsets.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStart_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnd_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTerminal_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOperating_time(cursor.getLong(offset + 5));
        entity.setOperating_date(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompany_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInsert_time(cursor.getLong(offset + 8));
     }
    
}
