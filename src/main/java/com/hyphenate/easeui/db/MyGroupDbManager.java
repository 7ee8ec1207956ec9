/*
 * Reads and writes group records in the SQLite table named by MyGroupDao, through the shared
 * MyGroupDbHelper. Most save and update methods first ask hasGroupRow whether the group id already
 * has a row. They then either insert through replace or update every row with that id. The NoQuery
 * variants skip that check and write directly. All public methods are synchronized on the single
 * manager, so calls made through getInstance run one at a time.
 */
package com.hyphenate.easeui.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.easeui.MyEaseApplication;
import com.hyphenate.easeui.domain.MyEaseGroupInfo;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class MyGroupDbManager {
    /**
     * Shared helper taken from MyGroupDbHelper.getInstance. closeDB closes it along with the
     * helper's static instance.
     */
    private MyGroupDbHelper mDbHelper;
    /**
     * Built when the class loads, so MyEaseApplication.init must already have stored a Context
     * before this class is first touched. closeDB sets it to null, and getInstance then builds a
     * new one.
     */
    private static MyGroupDbManager mDbManager = new MyGroupDbManager();
    private String Tag = "app-MyGroupDbManager";
    private MyGroupDbManager(){
        mDbHelper = MyGroupDbHelper.getInstance(MyEaseApplication.mContext);
    }

    /**
     * Returns the existing manager. After closeDB has cleared it, this builds a new manager, which
     * also makes a new helper.
     */
    public static synchronized MyGroupDbManager getInstance(){
        if(mDbManager == null){
            mDbManager = new MyGroupDbManager();
        }
        return mDbManager;
    }

    /**
     * save contact list
     *
     * @param contactList
     */
    public synchronized void saveGroupList(List<MyEaseGroupInfo> contactList) {
        // A null list is ignored. An entry is inserted when no row has its id, and updated
        // otherwise.
        if(contactList != null){
            Log.w(Tag,"saveGroupList(List<MyEaseGroupInfo> contactList)"+contactList.toString());
            // This handle is only checked for being open. Each write helper fetches its own
            // writable database.
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            if(db.isOpen()){
                for (MyEaseGroupInfo user : contactList) {
                    // Each entry costs one lookup query before its write. An entry with an empty
                    // id is always sent to the insert path, because hasGroupRow reports no row for
                    // it.
                    if(!hasGroupRow(user.groupId)){
                        saveContactNoQuery(user);
                    }else{
                        updateGroupNoQuery(user);
                    }
                }
            }
        }
    }

    /**
     * get contact list
     *
     * @return
     */
    public synchronized Map<String, MyEaseGroupInfo> getGroupList() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Keyed by group id. When several rows share an id, the row read last replaces the earlier
        // ones in the map.
        Map<String, MyEaseGroupInfo> users = new Hashtable<String, MyEaseGroupInfo>();
        if(db.isOpen()){
            Cursor cursor = db.rawQuery("select * from " + MyGroupDao.TABLE_NAME, null);
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so their order in the table does not matter here.
                String groupId = cursor.getString(cursor.getColumnIndex(MyGroupDao.COLUMN_NAME_GROUP_ID));
                String groupName = cursor.getString(cursor.getColumnIndex(MyGroupDao.COLUMN_NAME_GROUP_NAME));
                String groupAvatar = cursor.getString(cursor.getColumnIndex(MyGroupDao.COLUMN_NAME_GROUP_AVATAR));
                String groupDesc = cursor.getString(cursor.getColumnIndex(MyGroupDao.COLUMN_NAME_GROUP_DESCRIPTION));
                int grouPublic = cursor.getInt(cursor.getColumnIndex(MyGroupDao.COLUMN_NAME_GROUP_PUBLIC));
                int groupMemb = cursor.getInt(cursor.getColumnIndex(MyGroupDao.COLUMN_NAME_GROUP_MEMBERSONLY));
                int groupAllow = cursor.getInt(cursor.getColumnIndex(MyGroupDao.COLUMN_NAME_GROUP_ALLOWINVITES));
                int groupMax = cursor.getInt(cursor.getColumnIndex(MyGroupDao.COLUMN_NAME_GROUP_MAXUSERS));
                int groupCount = cursor.getInt(cursor.getColumnIndex(MyGroupDao.COLUMN_NAME_GROUP_AFFILIATIONS_COUNT));
                String groupOwner = cursor.getString(cursor.getColumnIndex(MyGroupDao.COLUMN_NAME_GROUP_OWNER));

                // Each row's values are copied onto a new MyEaseGroupInfo built from the id. The
                // avatar column fills groupAvater.
                MyEaseGroupInfo user = new MyEaseGroupInfo(groupId);
                user.groupName = groupName;
                user.groupDescription = groupDesc;
                user.groupPublic = grouPublic;
                user.groupMembersonly = groupMemb;
                user.groupMaxusers = groupMax;
                user.groupAllowinvites = groupAllow;
                user.groupAffiliations_count = groupCount;
                user.groupOwner = groupOwner;
                user.groupAvater = groupAvatar;

                users.put(groupId, user);
            }
            // If the database is not open, the loop is skipped and an empty map is returned.
            cursor.close();
        }
        Log.w(Tag,"getGroupList()"+users.keySet().toString());
        return users;
    }

    /**
     * 根据group的Id删除这个group
     *
     * @param groupId
     */
    public synchronized void deleteGroup(String groupId) {
        // Since ids are not unique in the table, every row with this id is removed. A null or
        // empty id writes nothing.
        if(!TextUtils.isEmpty(groupId)){
            Log.w(Tag,"deleteGroup(String groupId)"+groupId);
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            if(db.isOpen()){
                db.delete(MyGroupDao.TABLE_NAME, MyGroupDao.COLUMN_NAME_GROUP_ID + " = ?", new String[] { groupId });
            }
        }
    }

    /**
     * save a contact
     *
     * @param user
     */
    public synchronized void saveContact(MyEaseGroupInfo user) {
        if(user != null){
            Log.w(Tag,"saveContact(MyEaseGroupInfo user)"+user.toString());
            // Follows the same insert-or-update choice as saveGroupList, for a single group. A
            // null user is ignored.
            if(!hasGroupRow(user.groupId)){
                saveContactNoQuery(user);
            }else{
                updateGroupNoQuery(user);
            }
        }
    }

    /**
     * save a contact
     *
     * @param user
     */
    public synchronized void saveContactNoQuery(MyEaseGroupInfo user) {
        if(user != null){
            Log.w(Tag,"saveContactNoQuery(MyEaseGroupInfo user)"+user.toString());
            SQLiteDatabase db = mDbHelper.getWritableDatabase();

            // Empty text fields are left out, so those columns stay NULL in the new row. The
            // integer fields are always written, including zero values, and a null owner is left
            // out.
            ContentValues values = new ContentValues();

            values.put(MyGroupDao.COLUMN_NAME_GROUP_ID, user.groupId);
            if (!TextUtils.isEmpty(user.groupName))
                values.put(MyGroupDao.COLUMN_NAME_GROUP_NAME, user.groupName);
            if (!TextUtils.isEmpty(user.groupDescription))
                values.put(MyGroupDao.COLUMN_NAME_GROUP_DESCRIPTION, user.groupDescription);
            if (!TextUtils.isEmpty(user.groupAvater))
                values.put(MyGroupDao.COLUMN_NAME_GROUP_AVATAR, user.groupAvater);

            values.put(MyGroupDao.COLUMN_NAME_GROUP_PUBLIC, user.groupPublic);
            values.put(MyGroupDao.COLUMN_NAME_GROUP_MEMBERSONLY, user.groupMembersonly);
            values.put(MyGroupDao.COLUMN_NAME_GROUP_ALLOWINVITES, user.groupAllowinvites);
            values.put(MyGroupDao.COLUMN_NAME_GROUP_MAXUSERS, user.groupMaxusers);
            values.put(MyGroupDao.COLUMN_NAME_GROUP_AFFILIATIONS_COUNT, user.groupAffiliations_count);
            if(user.groupOwner != null){
                values.put(MyGroupDao.COLUMN_NAME_GROUP_OWNER, user.groupOwner);
            }

            if(db.isOpen()){
                // replace only resolves conflicts on unique keys, and the only one is _id, which
                // is not set here. So this always adds a new row. Called for an id that already
                // has a row, it adds a second row with that id.
                db.replace(MyGroupDao.TABLE_NAME, null, values);
            }
        }
    }

    /**
     * 添加这条群组信息
     * @param groupId
     * @param groupName
     */
    public synchronized void saveContactById(String groupId, String groupName) {
        // Both id and name must be non-empty, otherwise nothing is written. When the id exists,
        // only the name of its rows is rewritten.
        if(!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(groupName)){
            Log.w(Tag,"saveContactById(String groupId, String groupName)"+groupId+"   -- "+groupName);
            if(!hasGroupRow(groupId)){
                saveContactByIdNoQuery(groupId,groupName);
            }else{
                updateGroupNameByIdNoQuery(groupId,groupName);
            }
        }
    }

    /**
     * 添加这条群组信息
     * @param groupId
     * @param groupName
     */
    public synchronized void saveContactByIdNoQuery(String groupId, String groupName) {
        if(!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(groupName)) {
            Log.w(Tag,"saveContactByIdNoQuery(String groupId, String groupName)"+groupId+"   -- "+groupName);
            SQLiteDatabase db = mDbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            // Only id and name are set, so every other column of the new row stays NULL.
            values.put(MyGroupDao.COLUMN_NAME_GROUP_ID, groupId);
            values.put(MyGroupDao.COLUMN_NAME_GROUP_NAME, groupName);

            if (db.isOpen()) {
                db.replace(com.hyphenate.easeui.db.MyGroupDao.TABLE_NAME, null, values);
            }
        }
    }

    /**
     * 添加这条群组信息
     * @param groupId
     * @param groupAvator
     */
    public synchronized void saveGroupAvatorNoQuery(String groupId, String groupAvator) {
        // Adds a row holding only the id and avatar. Its name stays NULL until a later save of
        // this id updates the row.
        if(!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(groupAvator)) {
            Log.w(Tag,"saveGroupAvatorNoQuery(String groupId, String groupAvator)"+groupId+"   -- "+groupAvator);
            SQLiteDatabase db = mDbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(MyGroupDao.COLUMN_NAME_GROUP_ID, groupId);
            values.put(MyGroupDao.COLUMN_NAME_GROUP_AVATAR, groupAvator);

            if (db.isOpen()) {
                // Like the other NoQuery inserts, this adds a row even when rows with this id
                // already exist.
                db.replace(MyGroupDao.TABLE_NAME, null, values);
            }
        }
    }

    /**
     * Inserts when no row has the id. Otherwise it updates every row with this id.
     * Empty text fields keep their stored values, while the integer fields are always overwritten.
     */
    public synchronized void updateGroup(MyEaseGroupInfo user) {
        if(user != null){
            Log.w(Tag,"updateGroup(MyEaseGroupInfo user)"+user.toString());
            // An empty id makes hasGroupRow return false, so such a user goes to the insert path
            // instead of an update.
            if(!hasGroupRow(user.groupId)) {
                saveContactNoQuery(user);
            }else{
                SQLiteDatabase db = mDbHelper.getWritableDatabase();
                if(db.isOpen()){
                    if(user != null){
                        ContentValues values = new ContentValues();

                        // Writing the id back leaves it unchanged, since only rows that already
                        // have this id match the where clause.
                        values.put(MyGroupDao.COLUMN_NAME_GROUP_ID, user.groupId);
                        if (!TextUtils.isEmpty(user.groupName))
                            values.put(MyGroupDao.COLUMN_NAME_GROUP_NAME, user.groupName);
                        if (!TextUtils.isEmpty(user.groupDescription))
                            values.put(MyGroupDao.COLUMN_NAME_GROUP_DESCRIPTION, user.groupDescription);
                        if (!TextUtils.isEmpty(user.groupAvater))
                            values.put(MyGroupDao.COLUMN_NAME_GROUP_AVATAR, user.groupAvater);

                        values.put(MyGroupDao.COLUMN_NAME_GROUP_PUBLIC, user.groupPublic);
                        values.put(MyGroupDao.COLUMN_NAME_GROUP_MEMBERSONLY, user.groupMembersonly);
                        values.put(MyGroupDao.COLUMN_NAME_GROUP_ALLOWINVITES, user.groupAllowinvites);
                        values.put(MyGroupDao.COLUMN_NAME_GROUP_MAXUSERS, user.groupMaxusers);
                        values.put(MyGroupDao.COLUMN_NAME_GROUP_AFFILIATIONS_COUNT, user.groupAffiliations_count);
                        if(user.groupOwner != null){
                            values.put(MyGroupDao.COLUMN_NAME_GROUP_OWNER, user.groupOwner);
                        }
                        db.update(MyGroupDao.TABLE_NAME, values, MyGroupDao.COLUMN_NAME_GROUP_ID + " = ?", new String[] { user.groupId });
                    }
                }
            }
        }
    }

    /**
     * Writes the same column set as updateGroup but skips the existence check. If no row has the
     * id, the update matches nothing and no row is added.
     */
    public synchronized void updateGroupNoQuery(MyEaseGroupInfo user) {
        if(user != null){
            Log.w(Tag,"updateGroupNoQuery(MyEaseGroupInfo user)"+user.toString());
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            if(db.isOpen()){
                if(user != null){
                    ContentValues values = new ContentValues();

                    values.put(MyGroupDao.COLUMN_NAME_GROUP_ID, user.groupId);
                    // An empty name, description or avatar keeps the stored value, and a null
                    // owner keeps the stored owner.
                    if (!TextUtils.isEmpty(user.groupName))
                        values.put(MyGroupDao.COLUMN_NAME_GROUP_NAME, user.groupName);
                    if (!TextUtils.isEmpty(user.groupDescription))
                        values.put(MyGroupDao.COLUMN_NAME_GROUP_DESCRIPTION, user.groupDescription);
                    if (!TextUtils.isEmpty(user.groupAvater))
                        values.put(MyGroupDao.COLUMN_NAME_GROUP_AVATAR, user.groupAvater);

                    values.put(MyGroupDao.COLUMN_NAME_GROUP_PUBLIC, user.groupPublic);
                    values.put(MyGroupDao.COLUMN_NAME_GROUP_MEMBERSONLY, user.groupMembersonly);
                    values.put(MyGroupDao.COLUMN_NAME_GROUP_ALLOWINVITES, user.groupAllowinvites);
                    values.put(MyGroupDao.COLUMN_NAME_GROUP_MAXUSERS, user.groupMaxusers);
                    values.put(MyGroupDao.COLUMN_NAME_GROUP_AFFILIATIONS_COUNT, user.groupAffiliations_count);
                    if(user.groupOwner != null){
                        values.put(MyGroupDao.COLUMN_NAME_GROUP_OWNER, user.groupOwner);
                    }
                    db.update(MyGroupDao.TABLE_NAME, values, MyGroupDao.COLUMN_NAME_GROUP_ID + " = ?", new String[] { user.groupId });
                }
            }
        }
    }


    /**
     * Sets the name of every row with this id. If the id has no row, nothing is created.
     */
    public synchronized void updateGroupNameByIdNoQuery(String groupId, String groupName) {
        if(!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(groupName)){
            Log.w(Tag," updateGroupNameByIdNoQuery(String groupId, String groupName)"+groupId+" -- "+groupName);
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            if(db.isOpen()){

                ContentValues values = new ContentValues();
                values.put(MyGroupDao.COLUMN_NAME_GROUP_ID, groupId);
                values.put(MyGroupDao.COLUMN_NAME_GROUP_NAME, groupName);

                db.update(MyGroupDao.TABLE_NAME, values, MyGroupDao.COLUMN_NAME_GROUP_ID + " = ?", new String[] { groupId });
            }
        }
    }

    /**
     * The existence check looks up groupId, while the insert or update uses user.groupId. For
     * example, groupId "a" with user.groupId "b", when "a" has a row, updates the rows of "b".
     */
    public synchronized void updateGroup(String groupId, MyEaseGroupInfo user) {
        if(!TextUtils.isEmpty(groupId) && user != null){
            Log.w(Tag,"updateGroup(String groupId, MyEaseGroupInfo user)"+groupId+"   -- "+ user.toString());
            if(!hasGroupRow(groupId)) {
                saveContactNoQuery(user);
            }else{
                updateGroupNoQuery(user);
            }
        }
    }

    /**
     * Inserts an id and name row when no row has the id. Otherwise it rewrites only the name
     * column of every row with this id.
     */
    public synchronized void updateGroup(String groupId, String groupName) {
        if(!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(groupName)){
            Log.w(Tag,"updateGroup(String groupId, String groupName) "+groupId+"   -- "+groupName);
            if(!hasGroupRow(groupId)) {
                saveContactByIdNoQuery(groupId,groupName);
            }else{
                SQLiteDatabase db = mDbHelper.getWritableDatabase();
                if(db.isOpen()){
                    if(!TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(groupId)){
                        ContentValues values = new ContentValues();

                        // Only the name is written here. Unlike updateGroupNameByIdNoQuery, the id
                        // column is not rewritten, which gives the same result, since only rows
                        // with this id match.
                        values.put(MyGroupDao.COLUMN_NAME_GROUP_NAME, groupName);

                        db.update(MyGroupDao.TABLE_NAME, values, MyGroupDao.COLUMN_NAME_GROUP_ID + " = ?", new String[] { groupId });
                    }
                }
            }
        }
    }

    /**
     * When no row has this id, a new avatar-only row is added. Otherwise the avatar of every row
     * with this id is updated.
     */
    public synchronized void updateGroupAvatar(String groupId, String groupAvatar) {
        if(!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(groupAvatar)){
            Log.w(Tag,"updateGroupAvatar(String groupId, String groupAvatar) "+groupId+"   -- "+groupAvatar);
            if(!hasGroupRow(groupId)) {
                saveGroupAvatorNoQuery(groupId,groupAvatar);
            }else{
                updateGroupAvatarNoQuery(groupId,groupAvatar);
            }
        }
    }

    /**
     * Changes only the avatar column of the rows with this id. If the id has no row, nothing is
     * written.
     */
    public synchronized void updateGroupAvatarNoQuery(String groupId, String groupAvatar) {
        if(!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(groupAvatar)){
            Log.w(Tag,"updateGroupAvatarNoQuery(String groupId, String groupAvatar) "+groupId+"   -- "+groupAvatar);
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            if(db.isOpen()){
                if(!TextUtils.isEmpty(groupAvatar)){
                    ContentValues values = new ContentValues();

                    values.put(MyGroupDao.COLUMN_NAME_GROUP_AVATAR, groupAvatar);

                    db.update(MyGroupDao.TABLE_NAME, values, MyGroupDao.COLUMN_NAME_GROUP_ID + " = ?", new String[] { groupId });
                }
            }
        }
    }

    /**
     * Not synchronized itself, but every caller in this class is a synchronized method, so it runs
     * under the manager's lock.
     */
    private boolean hasGroupRow(String groupId) {
        // A null or empty id counts as absent, so callers fall through to their insert path.
        if(TextUtils.isEmpty(groupId)){
            return false;
        }
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // The id is bound as a query argument rather than joined into the SQL text, so quotes in
        // an id cannot change the query.
        Cursor cursor = db.rawQuery("select "+MyGroupDao.COLUMN_NAME_GROUP_ID+" from "+MyGroupDao.TABLE_NAME+" where "+MyGroupDao.COLUMN_NAME_GROUP_ID+"=?",new String[]{groupId});
        // True when at least one row matches, however many rows share the id.
        boolean found = cursor.moveToNext();
        cursor.close();
        return found;
    }

    /**
     * get a group name by groupId
     *
     * @param groupId
     * @return
     */
    public synchronized String queryGroupNameById(String groupId) {
        // Returns "" for an empty id or when no row matches. When several rows match, the last one
        // read wins. A matched row whose name is NULL yields null.
        String result = "";
        if(!TextUtils.isEmpty(groupId)){
            Log.w(Tag,"queryGroupNameById(String groupId) "+groupId);
            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            if(db.isOpen()){
                if(!TextUtils.isEmpty(groupId)){
                    Cursor cursor = db.rawQuery("select "+MyGroupDao.COLUMN_NAME_GROUP_NAME+" from "+MyGroupDao.TABLE_NAME+" where "+MyGroupDao.COLUMN_NAME_GROUP_ID+"=?",new String[]{groupId});
                    while(cursor.moveToNext()){
                        // Each matching row overwrites result, so with duplicates the last row the
                        // cursor returns decides the name.
                        result = cursor.getString(cursor.getColumnIndex(MyGroupDao.COLUMN_NAME_GROUP_NAME));
                    }
                    cursor.close();
                }
            }
        }
        return result;
    }

    /**
     * get a group avatar by groupId
     *
     * @param groupId
     * @return
     */
    public synchronized String queryGroupAvatarById(String groupId) {
        // Returns "" for an empty id, for no match, or for a NULL avatar. With several matching
        // rows, the last one read wins.
        String result = "";
        if(TextUtils.isEmpty(groupId)){
            Log.w(Tag,"queryGroupAvatarById(String groupId) result"+result);
        }else{
            Log.w(Tag,"queryGroupAvatarById(String groupId)"+groupId);
            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            if(db.isOpen()){
                if(!TextUtils.isEmpty(groupId)){
                    Cursor cursor = db.rawQuery("select "+ MyGroupDao.COLUMN_NAME_GROUP_AVATAR+" from "+MyGroupDao.TABLE_NAME+" where "+MyGroupDao.COLUMN_NAME_GROUP_ID+"=?",new String[]{groupId});
                    while(cursor.moveToNext()){
                        result = cursor.getString(cursor.getColumnIndex(MyGroupDao.COLUMN_NAME_GROUP_AVATAR));
                    }
                    cursor.close();
                }
            }
            // Turns a NULL avatar column into "", so this method never returns null, unlike
            // queryGroupNameById.
            if(result == null){
                result = "";
            }else{
                Log.w(Tag,"queryGroupAvatarById(String groupId) result: "+result);
            }
        }

        return result;
    }



    public synchronized void deleteAllGroup() {
        Log.w(Tag,"deleteAllGroup() ");
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // A null where clause removes every row. The table remains, and because of AUTOINCREMENT
        // the _id counter is not reset.
        db.delete(MyGroupDao.TABLE_NAME,null,null);
    }

    /**
     * Closes the database through the helper, which also clears the helper's static instance. It
     * then clears the manager, so the next getInstance call builds a new manager and helper.
     */
    public synchronized void closeDB(){
        if(mDbHelper != null){
            mDbHelper.closeDB();
        }
        mDbManager = null;
    }
}
