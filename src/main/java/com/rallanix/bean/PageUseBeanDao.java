/*
 * Maps PageUseBean objects to rows of the PAGE_USE_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by the text pid column. createTable and dropTable manage the schema.
 * bindValues copies an entity's fields into an insert or update statement, and readKey and the
 * readEntity methods rebuild fields from a cursor. The column order must agree everywhere it
 * appears: in Properties, in the CREATE TABLE text, in the 1-based bind indices and in the cursor
 * offsets, so adding or moving a column means editing all of them together. Keys come from the
 * entity's own pid, not from SQLite row ids.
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
* DAO for table "PAGE_USE_BEAN".
*/
public class PageUseBeanDao extends AbstractDao<PageUseBean, String> {

    /**
     * Must stay equal to the quoted table name in createTable and dropTable, which repeat it as a
     * literal instead of using this constant.
     */
    public static final String TABLENAME = "PAGE_USE_BEAN";

    /**
     * Properties of entity PageUseBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal and equals its column position: bindValues
         * binds it at ordinal + 1 and readEntity reads it at offset + ordinal. Pid is the only
         * property with the primary-key flag set to true.
         */
        public final static Property Pid = new Property(0, String.class, "pid", true, "PID");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Terminal_type = new Property(2, String.class, "terminal_type", false, "TERMINAL_TYPE");
        public final static Property Page_eng_name = new Property(3, String.class, "page_eng_name", false, "PAGE_ENG_NAME");
        public final static Property Page_chi_name = new Property(4, String.class, "page_chi_name", false, "PAGE_CHI_NAME");
        public final static Property Start_time = new Property(5, String.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(6, String.class, "end_time", false, "END_TIME");
        /**
         * Operating_time and Insert_time are primitive long and match NOT NULL INTEGER columns, so
         * neither side has a null state for them.
         */
        public final static Property Operating_time = new Property(7, long.class, "operating_time", false, "OPERATING_TIME");
        public final static Property Operating_date = new Property(8, String.class, "operating_date", false, "OPERATING_DATE");
        public final static Property Module_code = new Property(9, String.class, "module_code", false, "MODULE_CODE");
        public final static Property Module_name = new Property(10, String.class, "module_name", false, "MODULE_NAME");
        public final static Property Company_id = new Property(11, String.class, "company_id", false, "COMPANY_ID");
        public final static Property Insert_time = new Property(12, long.class, "insert_time", false, "INSERT_TIME");
    }


    /**
     * Builds the DAO from the table config alone; the two-argument form below also attaches it to
     * a DaoSession.
     */
    public PageUseBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PageUseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "PAGE_USE_BEAN",
        // so calling it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PID is TEXT PRIMARY KEY NOT NULL, so each row needs a distinct, non-null pid. Apart from
        // it, only the two INTEGER columns are NOT NULL; every TEXT column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PAGE_USE_BEAN\" (" + //
                "\"PID\" TEXT PRIMARY KEY NOT NULL ," + // 0: pid
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"TERMINAL_TYPE\" TEXT," + // 2: terminal_type
                "\"PAGE_ENG_NAME\" TEXT," + // 3: page_eng_name
                "\"PAGE_CHI_NAME\" TEXT," + // 4: page_chi_name
                "\"START_TIME\" TEXT," + // 5: start_time
                "\"END_TIME\" TEXT," + // 6: end_time
                "\"OPERATING_TIME\" INTEGER NOT NULL ," + // 7: operating_time
                "\"OPERATING_DATE\" TEXT," + // 8: operating_date
                "\"MODULE_CODE\" TEXT," + // 9: module_code
                "\"MODULE_NAME\" TEXT," + // 10: module_name
                "\"COMPANY_ID\" TEXT," + // 11: company_id
                "\"INSERT_TIME\" INTEGER NOT NULL );"); // 12: insert_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; with true, the
        // call is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAGE_USE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PageUseBean entity) {
        // Clears values left by a previous entity, since the same statement may be reused. After
        // this, each null field below is skipped and its parameter stays NULL.
        stmt.clearBindings();
 
        String pid = entity.getPid();
        // A null pid leaves parameter 1 as NULL, which the NOT NULL primary key rejects on insert,
        // so pid must be set before the entity is saved.
        if (pid != null) {
            stmt.bindString(1, pid);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String terminal_type = entity.getTerminal_type();
        if (terminal_type != null) {
            stmt.bindString(3, terminal_type);
        }
 
        String page_eng_name = entity.getPage_eng_name();
        if (page_eng_name != null) {
            stmt.bindString(4, page_eng_name);
        }
 
        String page_chi_name = entity.getPage_chi_name();
        if (page_chi_name != null) {
            stmt.bindString(5, page_chi_name);
        }
 
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(6, start_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(7, end_time);
        }
        // Primitive longs are bound without a null check; an entity that never set operating_time
        // stores 0.
        stmt.bindLong(8, entity.getOperating_time());
 
        String operating_date = entity.getOperating_date();
        if (operating_date != null) {
            stmt.bindString(9, operating_date);
        }
 
        String module_code = entity.getModule_code();
        if (module_code != null) {
            stmt.bindString(10, module_code);
        }
 
        String module_name = entity.getModule_name();
        if (module_name != null) {
            stmt.bindString(11, module_name);
        }
 
        String company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindString(12, company_id);
        }
        // Index 13 is the last of the thirteen columns; every bind index here is one above its
        // Properties ordinal.
        stmt.bindLong(13, entity.getInsert_time());
    }

    /**
     * Binds the same values as the DatabaseStatement version, but for a raw Android
     * SQLiteStatement; the two methods must stay identical, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PageUseBean entity) {
        stmt.clearBindings();
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(1, pid);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String terminal_type = entity.getTerminal_type();
        if (terminal_type != null) {
            stmt.bindString(3, terminal_type);
        }
 
        String page_eng_name = entity.getPage_eng_name();
        if (page_eng_name != null) {
            stmt.bindString(4, page_eng_name);
        }
 
        String page_chi_name = entity.getPage_chi_name();
        if (page_chi_name != null) {
            stmt.bindString(5, page_chi_name);
        }
 
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(6, start_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(7, end_time);
        }
        stmt.bindLong(8, entity.getOperating_time());
 
        String operating_date = entity.getOperating_date();
        if (operating_date != null) {
            stmt.bindString(9, operating_date);
        }
 
        String module_code = entity.getModule_code();
        if (module_code != null) {
            stmt.bindString(10, module_code);
        }
 
        String module_name = entity.getModule_name();
        if (module_name != null) {
            stmt.bindString(11, module_name);
        }
 
        String company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindString(12, company_id);
        }
        stmt.bindLong(13, entity.getInsert_time());
    }

    /**
     * offset is the cursor column where this entity's columns start, so the key is read from
     * offset + 0 and is null when that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PageUseBean readEntity(Cursor cursor, int offset) {
        // Passes columns to the constructor in column order. For example, with offset 3, pid comes
        // from cursor column 3, operating_time from column 10 and insert_time from column 15. Only
        // the text columns are null-checked, because the two long columns are NOT NULL.
        PageUseBean entity = new PageUseBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // terminal_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // page_eng_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // page_chi_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // start_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // end_time
            cursor.getLong(offset + 7), // operating_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // operating_date
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // module_code
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // module_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // company_id
            cursor.getLong(offset + 12) // insert_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PageUseBean entity, int offset) {
        // Overwrites every field of an existing entity, pid included, reading the same column
        // positions as the constructor path.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTerminal_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPage_eng_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPage_chi_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStart_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEnd_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOperating_time(cursor.getLong(offset + 7));
        entity.setOperating_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setModule_code(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setModule_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCompany_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInsert_time(cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PageUseBean entity, long rowId) {
        // The key is the entity's own text pid, so the SQLite rowId from the insert is ignored.
        return entity.getPid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PageUseBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getPid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PageUseBean entity) {
        // An entity counts as keyed as soon as its pid is non-null; no check is made that a row
        // with that pid exists.
        return entity.getPid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true for every entity, so AbstractDao treats this entity class as updatable.
        return true;
    }
    
}
