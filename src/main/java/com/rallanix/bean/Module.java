/*
 * A menu module for display: title, unread-count text, icon resource and child menu entries. It
 * can be built from a title and an icon, from a code, url and child list, or from a MenuListBean.
 * The last two look up the icon from the menu code through MapConstants.getMenuModule.
 */
package com.rallanix.bean;

import android.support.annotation.IdRes;

import com.rallanix.app.MapConstants;

import java.util.ArrayList;

public class Module {
    /**
     * Sets only title and icon; code, url, menu and count stay null.
     */
    public Module(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String code;
    public String url;
    private String title;//标题
    private String count;//未读条数
    public ArrayList<MenuListBean> menu;//子目录
    @IdRes
    private int icon;//小图标
    /**
     * The icon is not passed in here but looked up from code, so a code with no mapping yields
     * whatever getMenuModule returns for it.
     */
    public Module(String title, String code, String url, ArrayList<MenuListBean> menu) {
        this.title = title;
        this.code = code;
        this.url = url;
        this.menu = menu;
        this.icon = MapConstants.getMenuModule(code);
    }

    /**
     * menu takes the same list object as module.childMenuList, not a copy, so changes through one
     * show in the other.
     */
    public Module(MenuListBean module) {
        code = module.menu_code;
        title = module.menu_name;
        icon = MapConstants.getMenuModule(module.menu_code);
        url = module.android_url;
        menu = module.childMenuList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "Module{" +
                "code='" + code + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", menu='" + menu + '\'' +
                ", icon=" + icon +
                '}';
    }
}
