/*
 * Saves lists as JSON strings in the private SharedPreferences file RallaNix_SP and reads them
 * back as typed bean lists. One static SharedPreferences and editor are created when the class
 * loads, from SampleApplicationLike.mContext, so that context must be set before any method here
 * is first used. Each reader parses a fixed bean type, so a list must be read back with the getter
 * matching what was stored under its tag.
 */
package com.rallanix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallanix.app.SampleApplicationLike;
import com.rallanix.bean.MenuListBean;
import com.rallanix.bean.OrgListBean;
import com.rallanix.bean.ProjectMenuBean;

import java.util.ArrayList;
import java.util.List;

public class MenuDataSave { //把菜单等列表用gson转为json，并保存到本地缓存。

    private static SharedPreferences preferences = SampleApplicationLike.mContext.getSharedPreferences("RallaNix_SP", Context.MODE_PRIVATE);
    private static SharedPreferences.Editor editor = preferences.edit();

    public static <T> void setDataList(String tag, List<T> datalist) {
        // A null or empty list removes the tag instead of storing "[]", so readers then get a new
        // empty list.
        if (null == datalist || datalist.size() <= 0) {
            editor.remove(tag);
            // commit writes the change on the calling thread before returning.
            editor.commit();
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        editor.putString(tag, strJson);
        editor.commit();
    }

    public static <T> ArrayList<T> getDataList(String tag) {
        ArrayList<T> datalist = new ArrayList<T>();
        String strJson = preferences.getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        // Elements are always parsed as MenuListBean, whatever T the caller expects.
        datalist = gson.fromJson(strJson, new TypeToken<List<MenuListBean>>() {
        }.getType());
        return datalist;
    }


    public static <T> ArrayList<T> getProjectMenu(String tag) {
        ArrayList<T> datalist = new ArrayList<T>();
        String strJson = preferences.getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<ProjectMenuBean>>() {
        }.getType());
        return datalist;
    }

    public static <T> ArrayList<T> getOrgList(String tag) {
        ArrayList<T> datalist = new ArrayList<T>();
        String strJson = preferences.getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<OrgListBean>>() {
        }.getType());
        return datalist;
    }


    public static void clearAll() {
        // Clears every key in RallaNix_SP, not only the menu lists.
        editor.clear().commit();
    }
}
