/*
 * Names the group table and its columns, and passes every group operation straight to the
 * MyGroupDbManager singleton without logic of its own. MyGroupDbHelper builds the table from these
 * same constants, and MyGroupDbManager uses them in all its queries. The two must stay in step,
 * because onUpgrade does nothing and a table already created keeps the columns it was built with.
 */
package com.hyphenate.easeui.db;

import com.hyphenate.easeui.domain.MyEaseGroupInfo;

import java.util.List;
import java.util.Map;

public class MyGroupDao {

    public static final String TABLE_NAME = "my_group_rallanix";
    /**
     * _id is the autoincrement primary key. The group id column is plain text with no unique
     * constraint, so one group id can end up in more than one row.
     */
    public static final String COLUMN_NAME_ID = "_id";
    public static final String COLUMN_NAME_GROUP_ID = "id";
    public static final String COLUMN_NAME_GROUP_NAME = "name";
    public static final String COLUMN_NAME_GROUP_AVATAR = "avatar";
    public static final String COLUMN_NAME_GROUP_DESCRIPTION = "description";
    public static final String COLUMN_NAME_GROUP_PUBLIC = "public";
    public static final String COLUMN_NAME_GROUP_MEMBERSONLY = "membersonly";
    public static final String COLUMN_NAME_GROUP_ALLOWINVITES = "allowinvites";
    public static final String COLUMN_NAME_GROUP_MAXUSERS = "maxusers";
    public static final String COLUMN_NAME_GROUP_AFFILIATIONS_COUNT = "affiliations_count";
    public static final String COLUMN_NAME_GROUP_OWNER = "owner";


    /**
     * Each entry is inserted or updated by its group id, and a null list does nothing.
     */
    public void saveContactList(List<MyEaseGroupInfo> contactList) {
        MyGroupDbManager.getInstance().saveGroupList(contactList);
    }


    public Map<String, MyEaseGroupInfo> getGroupList() {
        return MyGroupDbManager.getInstance().getGroupList();
    }

    /**
     * The argument is used as a group id, and every row with that id is removed. An empty id is
     * ignored.
     */
    public void deleteContact(String username) {
        MyGroupDbManager.getInstance().deleteGroup(username);
    }

    public void saveContact(MyEaseGroupInfo user) {
        MyGroupDbManager.getInstance().saveContact(user);
    }

    public void updateGroup(String groupId, MyEaseGroupInfo user) {
        MyGroupDbManager.getInstance().updateGroup(groupId, user);
    }

    /**
     * Changes only the name column, or inserts an id-and-name row when the id has no row yet.
     */
    public void updateGroup(String groupId, String groupName) {
        MyGroupDbManager.getInstance().updateGroup(groupId, groupName);
    }

    public void updateGroupAvatar(String groupId, String groupAvatar) {
        MyGroupDbManager.getInstance().updateGroupAvatar(groupId, groupAvatar);
    }

    /**
     * Yields an empty string for an empty id or when no row matches.
     */
    public String queryGroupNameById(String groupId) {
        return MyGroupDbManager.getInstance().queryGroupNameById(groupId);
    }

    public String queryGroupAvatarById(String groupId) {
        return MyGroupDbManager.getInstance().queryGroupAvatarById(groupId);
    }

    /**
     * Closes the database and clears both the helper and manager singletons. The next getInstance
     * call builds them again.
     */
    public void closeDB() {
        MyGroupDbManager.getInstance().closeDB();
    }

    public void deleteAllGroup() {
        MyGroupDbManager.getInstance().deleteAllGroup();
    }
}
