/*
 * Maps Project objects to rows of the SQLite table PROJECT through greenDAO's AbstractDao, keyed
 * by the text column PID. Properties fixes each field's ordinal and column name. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity's fields into a
 * prepared statement at position ordinal + 1, and readKey and both readEntity methods read them
 * back from a cursor at column offset + ordinal. All fifty columns are TEXT and every value
 * travels as a Java String, with SQL NULL and Java null standing for each other in both
 * directions, so ordinals, DDL column order, bind positions and cursor indexes must stay in step.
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
 * DAO for table "PROJECT".
 */
public class ProjectDao extends AbstractDao<Project, String> {

    /**
     * Table name as the DDL below uses it; createTable and dropTable repeat it as a quoted literal
     * instead of reading this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "PROJECT";

    /**
     * Properties of entity Project.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order, the ordinal, the Java type, the field name, the
         * primary-key flag and the column name. Ordinal n is read from cursor column offset + n
         * and bound at statement position n + 1. Pid is the only Property flagged as primary key,
         * matching the PRIMARY KEY NOT NULL declaration of PID in createTable.
         */
        public final static Property Pid = new Property(0, String.class, "pid", true, "PID");
        public final static Property Company_id = new Property(1, String.class, "company_id", false, "COMPANY_ID");
        public final static Property Creator = new Property(2, String.class, "creator", false, "CREATOR");
        /**
         * Times and dates such as create_time, operate_time, project_start_date and check_time are
         * TEXT, so conditions built on these Properties compare them as strings; ordering is
         * chronological only if every stored value uses the same fixed-width format.
         */
        public final static Property Create_time = new Property(3, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Operator = new Property(4, String.class, "operator", false, "OPERATOR");
        public final static Property Operate_time = new Property(5, String.class, "operate_time", false, "OPERATE_TIME");
        public final static Property Operate_ip = new Property(6, String.class, "operate_ip", false, "OPERATE_IP");
        /**
         * Is_valid is a TEXT column, not a boolean or integer one, so a QueryBuilder condition on
         * it has to compare against the exact stored string.
         */
        public final static Property Is_valid = new Property(7, String.class, "is_valid", false, "IS_VALID");
        public final static Property Project_name = new Property(8, String.class, "project_name", false, "PROJECT_NAME");
        public final static Property Project_area = new Property(9, String.class, "project_area", false, "PROJECT_AREA");
        /**
         * Province, city and county each come with a matching _name column; the two are
         * independent nullable TEXT columns and nothing in this DAO keeps a name in line with its
         * partner.
         */
        public final static Property Province = new Property(10, String.class, "province", false, "PROVINCE");
        public final static Property Province_name = new Property(11, String.class, "province_name", false, "PROVINCE_NAME");
        public final static Property City = new Property(12, String.class, "city", false, "CITY");
        public final static Property City_name = new Property(13, String.class, "city_name", false, "CITY_NAME");
        public final static Property County = new Property(14, String.class, "county", false, "COUNTY");
        public final static Property County_name = new Property(15, String.class, "county_name", false, "COUNTY_NAME");
        public final static Property Project_type_id = new Property(16, String.class, "project_type_id", false, "PROJECT_TYPE_ID");
        public final static Property Project_type_name = new Property(17, String.class, "project_type_name", false, "PROJECT_TYPE_NAME");
        public final static Property Build_org = new Property(18, String.class, "build_org", false, "BUILD_ORG");
        public final static Property Build_org_name = new Property(19, String.class, "build_org_name", false, "BUILD_ORG_NAME");
        /**
         * Field names stay snake_case, matching getters such as getProject_address, and each
         * column name is the same words upper-cased.
         */
        public final static Property Project_address = new Property(20, String.class, "project_address", false, "PROJECT_ADDRESS");
        public final static Property Project_start_date = new Property(21, String.class, "project_start_date", false, "PROJECT_START_DATE");
        public final static Property Project_end_date = new Property(22, String.class, "project_end_date", false, "PROJECT_END_DATE");
        /**
         * X_coord and Y_coord are strings as well, so any numeric use needs parsing by the caller,
         * and an ordering or range condition on them compares characters: "10.5" sorts before
         * "9.2".
         */
        public final static Property X_coord = new Property(23, String.class, "x_coord", false, "X_COORD");
        public final static Property Y_coord = new Property(24, String.class, "y_coord", false, "Y_COORD");
        public final static Property Project_status = new Property(25, String.class, "project_status", false, "PROJECT_STATUS");
        public final static Property Project_status_name = new Property(26, String.class, "project_status_name", false, "PROJECT_STATUS_NAME");
        public final static Property Project_manager_id = new Property(27, String.class, "project_manager_id", false, "PROJECT_MANAGER_ID");
        public final static Property Project_manager_name = new Property(28, String.class, "project_manager_name", false, "PROJECT_MANAGER_NAME");
        public final static Property Build_org_linkman = new Property(29, String.class, "build_org_linkman", false, "BUILD_ORG_LINKMAN");
        /**
         * The phone number is stored as TEXT, so leading zeros and symbols such as '+' are kept
         * exactly as bound.
         */
        public final static Property Build_org_linkman_phonenum = new Property(30, String.class, "build_org_linkman_phonenum", false, "BUILD_ORG_LINKMAN_PHONENUM");
        public final static Property Kt_org = new Property(31, String.class, "kt_org", false, "KT_ORG");
        public final static Property Jl_org = new Property(32, String.class, "jl_org", false, "JL_ORG");
        public final static Property Sj_org = new Property(33, String.class, "sj_org", false, "SJ_ORG");
        public final static Property Depart_id = new Property(34, String.class, "depart_id", false, "DEPART_ID");
        public final static Property Depart_name = new Property(35, String.class, "depart_name", false, "DEPART_NAME");
        /**
         * User_id and User_name are ordinary nullable columns, not keys; any number of rows may
         * share the same values because only PID is unique.
         */
        public final static Property User_id = new Property(36, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(37, String.class, "user_name", false, "USER_NAME");
        /**
         * Money, bid and budget values (project_money, bid_security, bid_cost, budget_total,
         * budget_direct, budget_indirect) are TEXT, so ORDER BY on them is lexical unless the
         * query casts: "100" orders before "99".
         */
        public final static Property Project_money = new Property(38, String.class, "project_money", false, "PROJECT_MONEY");
        public final static Property Check_user = new Property(39, String.class, "check_user", false, "CHECK_USER");
        public final static Property Check_user_name = new Property(40, String.class, "check_user_name", false, "CHECK_USER_NAME");
        public final static Property Check_time = new Property(41, String.class, "check_time", false, "CHECK_TIME");
        public final static Property Company_name = new Property(42, String.class, "company_name", false, "COMPANY_NAME");
        public final static Property Bid_way = new Property(43, String.class, "bid_way", false, "BID_WAY");
        public final static Property Bid_security = new Property(44, String.class, "bid_security", false, "BID_SECURITY");
        public final static Property Bid_cost = new Property(45, String.class, "bid_cost", false, "BID_COST");
        public final static Property Budget_total = new Property(46, String.class, "budget_total", false, "BUDGET_TOTAL");
        public final static Property Budget_direct = new Property(47, String.class, "budget_direct", false, "BUDGET_DIRECT");
        public final static Property Budget_indirect = new Property(48, String.class, "budget_indirect", false, "BUDGET_INDIRECT");
        /**
         * Save_status carries the last ordinal, 49, so a Project spans 50 columns: readEntity
         * reads offset + 0 through offset + 49 and bindValues fills positions 1 through 50.
         */
        public final static Property Save_status = new Property(49, String.class, "save_status", false, "SAVE_STATUS");
    }


    /**
     * Builds the DAO without a session; all table metadata comes from the DaoConfig handed to
     * AbstractDao.
     */
    public ProjectDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-aware variant: daoSession is passed to AbstractDao together with config, with no
     * further setup in this class.
     */
    public ProjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS "PROJECT" (...), which does nothing
        // when the table already exists; with false the statement fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PID is the only column declared NOT NULL. Every other column is nullable TEXT with no
        // default, so a field left null in the entity is stored as SQL NULL. Columns are listed in
        // the same order as the Property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"PROJECT\" (" +
                "\"PID\" TEXT PRIMARY KEY NOT NULL ," + // 0: pid
                "\"COMPANY_ID\" TEXT," + // 1: company_id
                "\"CREATOR\" TEXT," + // 2: creator
                "\"CREATE_TIME\" TEXT," + // 3: create_time
                "\"OPERATOR\" TEXT," + // 4: operator
                "\"OPERATE_TIME\" TEXT," + // 5: operate_time
                "\"OPERATE_IP\" TEXT," + // 6: operate_ip
                "\"IS_VALID\" TEXT," + // 7: is_valid
                "\"PROJECT_NAME\" TEXT," + // 8: project_name
                "\"PROJECT_AREA\" TEXT," + // 9: project_area
                "\"PROVINCE\" TEXT," + // 10: province
                "\"PROVINCE_NAME\" TEXT," + // 11: province_name
                "\"CITY\" TEXT," + // 12: city
                "\"CITY_NAME\" TEXT," + // 13: city_name
                "\"COUNTY\" TEXT," + // 14: county
                "\"COUNTY_NAME\" TEXT," + // 15: county_name
                "\"PROJECT_TYPE_ID\" TEXT," + // 16: project_type_id
                "\"PROJECT_TYPE_NAME\" TEXT," + // 17: project_type_name
                "\"BUILD_ORG\" TEXT," + // 18: build_org
                "\"BUILD_ORG_NAME\" TEXT," + // 19: build_org_name
                "\"PROJECT_ADDRESS\" TEXT," + // 20: project_address
                "\"PROJECT_START_DATE\" TEXT," + // 21: project_start_date
                "\"PROJECT_END_DATE\" TEXT," + // 22: project_end_date
                "\"X_COORD\" TEXT," + // 23: x_coord
                "\"Y_COORD\" TEXT," + // 24: y_coord
                "\"PROJECT_STATUS\" TEXT," + // 25: project_status
                "\"PROJECT_STATUS_NAME\" TEXT," + // 26: project_status_name
                "\"PROJECT_MANAGER_ID\" TEXT," + // 27: project_manager_id
                "\"PROJECT_MANAGER_NAME\" TEXT," + // 28: project_manager_name
                "\"BUILD_ORG_LINKMAN\" TEXT," + // 29: build_org_linkman
                "\"BUILD_ORG_LINKMAN_PHONENUM\" TEXT," + // 30: build_org_linkman_phonenum
                "\"KT_ORG\" TEXT," + // 31: kt_org
                "\"JL_ORG\" TEXT," + // 32: jl_org
                "\"SJ_ORG\" TEXT," + // 33: sj_org
                "\"DEPART_ID\" TEXT," + // 34: depart_id
                "\"DEPART_NAME\" TEXT," + // 35: depart_name
                "\"USER_ID\" TEXT," + // 36: user_id
                "\"USER_NAME\" TEXT," + // 37: user_name
                "\"PROJECT_MONEY\" TEXT," + // 38: project_money
                "\"CHECK_USER\" TEXT," + // 39: check_user
                "\"CHECK_USER_NAME\" TEXT," + // 40: check_user_name
                "\"CHECK_TIME\" TEXT," + // 41: check_time
                "\"COMPANY_NAME\" TEXT," + // 42: company_name
                "\"BID_WAY\" TEXT," + // 43: bid_way
                "\"BID_SECURITY\" TEXT," + // 44: bid_security
                "\"BID_COST\" TEXT," + // 45: bid_cost
                "\"BUDGET_TOTAL\" TEXT," + // 46: budget_total
                "\"BUDGET_DIRECT\" TEXT," + // 47: budget_direct
                "\"BUDGET_INDIRECT\" TEXT," + // 48: budget_indirect
                "\"SAVE_STATUS\" TEXT);"); // 49: save_status
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped without error; with false the statement
        // fails when PROJECT does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJECT\"";
        // Dropping the table also deletes every stored Project row; nothing here copies data out
        // first.
        db.execSQL(sql);
    }

    /**
     * Writes one entity into an insert or update statement through greenDAO's DatabaseStatement
     * type; the SQLiteStatement overload below repeats the same mapping for the platform
     * statement, so the two must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Project entity) {
        // A prepared statement can be reused for many entities. Without this reset, a field that
        // is null now would keep the value bound for the previous entity, whereas a cleared,
        // unbound parameter is read by SQLite as NULL.
        stmt.clearBindings();

        // Positions are 1-based, so each field goes to its Property ordinal plus one; pid, ordinal
        // 0, goes to position 1. A null pid is left unbound and becomes NULL, which the NOT NULL
        // constraint on PID rejects when inserting.
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(1, pid);
        }

        String company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindString(2, company_id);
        }

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(3, creator);
        }

        // create_time, ordinal 3, lands at position 4; the string is stored as given, with no date
        // parsing or formatting in this DAO.
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(4, create_time);
        }

        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(5, operator);
        }

        String operate_time = entity.getOperate_time();
        if (operate_time != null) {
            stmt.bindString(6, operate_time);
        }

        String operate_ip = entity.getOperate_ip();
        if (operate_ip != null) {
            stmt.bindString(7, operate_ip);
        }

        String is_valid = entity.getIs_valid();
        if (is_valid != null) {
            stmt.bindString(8, is_valid);
        }

        String project_name = entity.getProject_name();
        if (project_name != null) {
            stmt.bindString(9, project_name);
        }

        // Worked case: project_area has ordinal 9 in Properties and is therefore bound at position
        // 10.
        String project_area = entity.getProject_area();
        if (project_area != null) {
            stmt.bindString(10, project_area);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(11, province);
        }

        String province_name = entity.getProvince_name();
        if (province_name != null) {
            stmt.bindString(12, province_name);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(13, city);
        }

        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(14, city_name);
        }

        String county = entity.getCounty();
        if (county != null) {
            stmt.bindString(15, county);
        }

        String county_name = entity.getCounty_name();
        if (county_name != null) {
            stmt.bindString(16, county_name);
        }

        String project_type_id = entity.getProject_type_id();
        if (project_type_id != null) {
            stmt.bindString(17, project_type_id);
        }

        String project_type_name = entity.getProject_type_name();
        if (project_type_name != null) {
            stmt.bindString(18, project_type_name);
        }

        String build_org = entity.getBuild_org();
        if (build_org != null) {
            stmt.bindString(19, build_org);
        }

        String build_org_name = entity.getBuild_org_name();
        if (build_org_name != null) {
            stmt.bindString(20, build_org_name);
        }

        String project_address = entity.getProject_address();
        if (project_address != null) {
            stmt.bindString(21, project_address);
        }

        String project_start_date = entity.getProject_start_date();
        if (project_start_date != null) {
            stmt.bindString(22, project_start_date);
        }

        String project_end_date = entity.getProject_end_date();
        if (project_end_date != null) {
            stmt.bindString(23, project_end_date);
        }

        String x_coord = entity.getX_coord();
        if (x_coord != null) {
            stmt.bindString(24, x_coord);
        }

        String y_coord = entity.getY_coord();
        if (y_coord != null) {
            stmt.bindString(25, y_coord);
        }

        String project_status = entity.getProject_status();
        if (project_status != null) {
            stmt.bindString(26, project_status);
        }

        String project_status_name = entity.getProject_status_name();
        if (project_status_name != null) {
            stmt.bindString(27, project_status_name);
        }

        String project_manager_id = entity.getProject_manager_id();
        if (project_manager_id != null) {
            stmt.bindString(28, project_manager_id);
        }

        String project_manager_name = entity.getProject_manager_name();
        if (project_manager_name != null) {
            stmt.bindString(29, project_manager_name);
        }

        String build_org_linkman = entity.getBuild_org_linkman();
        if (build_org_linkman != null) {
            stmt.bindString(30, build_org_linkman);
        }

        // Every field follows the same null check: a null string is skipped instead of passed to
        // bindString, which does not accept null, and skipping leaves the NULL produced by
        // clearBindings in place.
        String build_org_linkman_phonenum = entity.getBuild_org_linkman_phonenum();
        if (build_org_linkman_phonenum != null) {
            stmt.bindString(31, build_org_linkman_phonenum);
        }

        String kt_org = entity.getKt_org();
        if (kt_org != null) {
            stmt.bindString(32, kt_org);
        }

        String jl_org = entity.getJl_org();
        if (jl_org != null) {
            stmt.bindString(33, jl_org);
        }

        String sj_org = entity.getSj_org();
        if (sj_org != null) {
            stmt.bindString(34, sj_org);
        }

        String depart_id = entity.getDepart_id();
        if (depart_id != null) {
            stmt.bindString(35, depart_id);
        }

        String depart_name = entity.getDepart_name();
        if (depart_name != null) {
            stmt.bindString(36, depart_name);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(37, user_id);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(38, user_name);
        }

        // project_money is bound with bindString like every other field, so a numeric amount must
        // already be a String in the entity, and the TEXT column keeps it as text.
        String project_money = entity.getProject_money();
        if (project_money != null) {
            stmt.bindString(39, project_money);
        }

        String check_user = entity.getCheck_user();
        if (check_user != null) {
            stmt.bindString(40, check_user);
        }

        String check_user_name = entity.getCheck_user_name();
        if (check_user_name != null) {
            stmt.bindString(41, check_user_name);
        }

        String check_time = entity.getCheck_time();
        if (check_time != null) {
            stmt.bindString(42, check_time);
        }

        String company_name = entity.getCompany_name();
        if (company_name != null) {
            stmt.bindString(43, company_name);
        }

        String bid_way = entity.getBid_way();
        if (bid_way != null) {
            stmt.bindString(44, bid_way);
        }

        String bid_security = entity.getBid_security();
        if (bid_security != null) {
            stmt.bindString(45, bid_security);
        }

        String bid_cost = entity.getBid_cost();
        if (bid_cost != null) {
            stmt.bindString(46, bid_cost);
        }

        String budget_total = entity.getBudget_total();
        if (budget_total != null) {
            stmt.bindString(47, budget_total);
        }

        String budget_direct = entity.getBudget_direct();
        if (budget_direct != null) {
            stmt.bindString(48, budget_direct);
        }

        String budget_indirect = entity.getBudget_indirect();
        if (budget_indirect != null) {
            stmt.bindString(49, budget_indirect);
        }

        // save_status, the last field, lands at position 50, which has to equal the number of
        // placeholders greenDAO prepares from the 50 Properties.
        String save_status = entity.getSave_status();
        if (save_status != null) {
            stmt.bindString(50, save_status);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, taking an Android SQLiteStatement directly;
     * positions 1 through 50 and the skip-on-null rule are identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Project entity) {
        // Required for the same reason as in the other overload: a reused statement would
        // otherwise carry bindings over from the previous entity.
        stmt.clearBindings();

        // pid again goes to position 1; for an insert it must be set by the caller, because the
        // key is not assigned by the database.
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(1, pid);
        }

        String company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindString(2, company_id);
        }

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(3, creator);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(4, create_time);
        }

        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(5, operator);
        }

        String operate_time = entity.getOperate_time();
        if (operate_time != null) {
            stmt.bindString(6, operate_time);
        }

        String operate_ip = entity.getOperate_ip();
        if (operate_ip != null) {
            stmt.bindString(7, operate_ip);
        }

        String is_valid = entity.getIs_valid();
        if (is_valid != null) {
            stmt.bindString(8, is_valid);
        }

        String project_name = entity.getProject_name();
        if (project_name != null) {
            stmt.bindString(9, project_name);
        }

        String project_area = entity.getProject_area();
        if (project_area != null) {
            stmt.bindString(10, project_area);
        }

        // province, ordinal 10, is bound at position 11, the same index as in the
        // DatabaseStatement overload.
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(11, province);
        }

        String province_name = entity.getProvince_name();
        if (province_name != null) {
            stmt.bindString(12, province_name);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(13, city);
        }

        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(14, city_name);
        }

        String county = entity.getCounty();
        if (county != null) {
            stmt.bindString(15, county);
        }

        String county_name = entity.getCounty_name();
        if (county_name != null) {
            stmt.bindString(16, county_name);
        }

        String project_type_id = entity.getProject_type_id();
        if (project_type_id != null) {
            stmt.bindString(17, project_type_id);
        }

        String project_type_name = entity.getProject_type_name();
        if (project_type_name != null) {
            stmt.bindString(18, project_type_name);
        }

        String build_org = entity.getBuild_org();
        if (build_org != null) {
            stmt.bindString(19, build_org);
        }

        String build_org_name = entity.getBuild_org_name();
        if (build_org_name != null) {
            stmt.bindString(20, build_org_name);
        }

        String project_address = entity.getProject_address();
        if (project_address != null) {
            stmt.bindString(21, project_address);
        }

        String project_start_date = entity.getProject_start_date();
        if (project_start_date != null) {
            stmt.bindString(22, project_start_date);
        }

        String project_end_date = entity.getProject_end_date();
        if (project_end_date != null) {
            stmt.bindString(23, project_end_date);
        }

        String x_coord = entity.getX_coord();
        if (x_coord != null) {
            stmt.bindString(24, x_coord);
        }

        String y_coord = entity.getY_coord();
        if (y_coord != null) {
            stmt.bindString(25, y_coord);
        }

        String project_status = entity.getProject_status();
        if (project_status != null) {
            stmt.bindString(26, project_status);
        }

        String project_status_name = entity.getProject_status_name();
        if (project_status_name != null) {
            stmt.bindString(27, project_status_name);
        }

        String project_manager_id = entity.getProject_manager_id();
        if (project_manager_id != null) {
            stmt.bindString(28, project_manager_id);
        }

        String project_manager_name = entity.getProject_manager_name();
        if (project_manager_name != null) {
            stmt.bindString(29, project_manager_name);
        }

        String build_org_linkman = entity.getBuild_org_linkman();
        if (build_org_linkman != null) {
            stmt.bindString(30, build_org_linkman);
        }

        String build_org_linkman_phonenum = entity.getBuild_org_linkman_phonenum();
        if (build_org_linkman_phonenum != null) {
            stmt.bindString(31, build_org_linkman_phonenum);
        }

        String kt_org = entity.getKt_org();
        if (kt_org != null) {
            stmt.bindString(32, kt_org);
        }

        String jl_org = entity.getJl_org();
        if (jl_org != null) {
            stmt.bindString(33, jl_org);
        }

        String sj_org = entity.getSj_org();
        if (sj_org != null) {
            stmt.bindString(34, sj_org);
        }

        String depart_id = entity.getDepart_id();
        if (depart_id != null) {
            stmt.bindString(35, depart_id);
        }

        String depart_name = entity.getDepart_name();
        if (depart_name != null) {
            stmt.bindString(36, depart_name);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(37, user_id);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(38, user_name);
        }

        // project_money, ordinal 38, is bound at position 39; a change to its index must be made
        // in both overloads and both readEntity methods.
        String project_money = entity.getProject_money();
        if (project_money != null) {
            stmt.bindString(39, project_money);
        }

        String check_user = entity.getCheck_user();
        if (check_user != null) {
            stmt.bindString(40, check_user);
        }

        String check_user_name = entity.getCheck_user_name();
        if (check_user_name != null) {
            stmt.bindString(41, check_user_name);
        }

        String check_time = entity.getCheck_time();
        if (check_time != null) {
            stmt.bindString(42, check_time);
        }

        String company_name = entity.getCompany_name();
        if (company_name != null) {
            stmt.bindString(43, company_name);
        }

        String bid_way = entity.getBid_way();
        if (bid_way != null) {
            stmt.bindString(44, bid_way);
        }

        String bid_security = entity.getBid_security();
        if (bid_security != null) {
            stmt.bindString(45, bid_security);
        }

        String bid_cost = entity.getBid_cost();
        if (bid_cost != null) {
            stmt.bindString(46, bid_cost);
        }

        String budget_total = entity.getBudget_total();
        if (budget_total != null) {
            stmt.bindString(47, budget_total);
        }

        String budget_direct = entity.getBudget_direct();
        if (budget_direct != null) {
            stmt.bindString(48, budget_direct);
        }

        String budget_indirect = entity.getBudget_indirect();
        if (budget_indirect != null) {
            stmt.bindString(49, budget_indirect);
        }

        // Position 50 closes the list; adding a column means a new index here, in the other
        // overload, in both readEntity methods and in createTable.
        String save_status = entity.getSave_status();
        if (save_status != null) {
            stmt.bindString(50, save_status);
        }
    }

    /**
     * Reads only the primary key of the current row, from the same column offset that readEntity
     * uses for pid, and returns null for SQL NULL instead of calling getString on it.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway through a wider row; with offset 5 the
        // key is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Project readEntity(Cursor cursor, int offset) {
        // Arguments go to the Project constructor positionally in column order 0 through 49, so
        // its parameter order must match the Property ordinals; because every argument is a
        // String, a swap would compile and silently put values in the wrong fields. Worked case:
        // with offset 3, pid comes from column 3 and save_status from column 52.
        Project entity = new Project(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // company_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // creator
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // create_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // operator
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // operate_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // operate_ip
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // is_valid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // project_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // project_area
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // province
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // province_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // city
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // city_name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // county
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // county_name
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // project_type_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // project_type_name
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // build_org
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // build_org_name
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // project_address
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // project_start_date
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // project_end_date
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // x_coord
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // y_coord
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // project_status
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // project_status_name
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // project_manager_id
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // project_manager_name
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // build_org_linkman
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // build_org_linkman_phonenum
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // kt_org
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // jl_org
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // sj_org
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // depart_id
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // depart_name
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // user_id
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // user_name
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // project_money
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // check_user
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // check_user_name
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // check_time
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // company_name
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // bid_way
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // bid_security
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // bid_cost
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // budget_total
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // budget_direct
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // budget_indirect
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49) // save_status
        );
        // The cursor is neither moved nor closed here; positioning it on the row and closing it
        // are left to the caller.
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Project entity, int offset) {
        // Fills an existing instance instead of allocating one, setting all 50 fields including
        // pid. A NULL column sets the field to null rather than keeping its earlier value, so
        // afterwards the object mirrors the row exactly.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompany_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreator(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOperator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOperate_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOperate_ip(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_valid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Indexes here must equal those in the constructor call of the other readEntity: ordinal n
        // is read from offset + n in both.
        entity.setProject_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProject_area(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProvince(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProvince_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCity(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCity_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCounty(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCounty_name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setProject_type_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setProject_type_name(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBuild_org(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBuild_org_name(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setProject_address(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setProject_start_date(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // project_end_date comes from offset + 22; with offset 0 that is the 23rd column of the
        // row.
        entity.setProject_end_date(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setX_coord(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setY_coord(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setProject_status(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setProject_status_name(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setProject_manager_id(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setProject_manager_name(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setBuild_org_linkman(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setBuild_org_linkman_phonenum(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setKt_org(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setJl_org(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setSj_org(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setDepart_id(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setDepart_name(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setUser_id(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setUser_name(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // project_money is read back as the same String that was bound at position 39, with no
        // numeric conversion.
        entity.setProject_money(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setCheck_user(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setCheck_user_name(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setCheck_time(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setCompany_name(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setBid_way(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setBid_security(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setBid_cost(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setBudget_total(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setBudget_direct(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setBudget_indirect(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        // Like the constructor path, this relies on the cursor already sitting on the row and on
        // the same 50-column layout starting at offset.
        entity.setSave_status(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
    }

    /**
     * The rowId SQLite reports after an insert is ignored, because the key is the text PID
     * supplied by the caller rather than the SQLite rowid; the entity's own pid is returned
     * unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(Project entity, long rowId) {
        return entity.getPid();
    }

    /**
     * Returns the primary key of an entity. A null entity and an entity with no pid both produce
     * null, so the result alone cannot tell those two cases apart.
     */
    @Override
    public String getKey(Project entity) {
        if (entity != null) {
            return entity.getPid();
        }
        else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads entity.getPid() without checking entity, so the argument must be
     * non-null; true means a pid is set, not that a matching row exists.
     */
    @Override
    public boolean hasKey(Project entity) {
        return entity.getPid() != null;
    }

    /**
     * Returning true lets AbstractDao's update operations run for Project, matching rows by the
     * PID key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
