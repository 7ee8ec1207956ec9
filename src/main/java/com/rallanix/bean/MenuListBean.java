/*
 * Describes one menu entry, and through childMenuList the entries beneath it, so a list of roots
 * forms a tree. It is Parcelable so a whole tree can travel in a Parcel. writeToParcel and the
 * Parcel constructor handle the flat fields in one fixed order and recurse into the children
 * through CREATOR. getAndroid_pic turns the stored android_pic string into an int for callers.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rallanix.utils.TextUtil;

import java.util.ArrayList;

/**
 * 目录列表
 */
public class MenuListBean implements Parcelable {
    /**
     * The Parcel constructor also passes this to createTypedArrayList, so nested children come
     * back as MenuListBean objects at every level.
     */
    public static final Creator<MenuListBean> CREATOR = new Creator<MenuListBean>() {
        @Override
        public MenuListBean createFromParcel(Parcel source) {
            return new MenuListBean(source);
        }

        @Override
        public MenuListBean[] newArray(int size) {
            return new MenuListBean[size];
        }
    };
    public String pid; //主键id
    public String menu_name; //目录名称
    public String android_pic; //目录android_pic
    public String android_url; //目录android_url
    public String menu_code; //目录menu_code
    public String menu_level; //目录menu_level
    public String parent_id; //上级目录id
    public String parent_name; //上级目录名称
    public int order_no; //排序
    public String url; //地址
    public String top_parent_id;
    public int child_num;
    public String menu_route; //上级目录节点
    public String create_time; //创建时间，格式为yyyy-MM-dd HH:mm:ss
    public String creator; //创建人id
    public String operator; //操作人id
    public String operate_time; //异动时间，格式为yyyy-MM-dd HH:mm:ss
    public String is_valid; //是否有效
    //子集目录
    public ArrayList<MenuListBean> childMenuList;

    public MenuListBean() {
    }

    /**
     * Returns 0 when TextUtil.isNullOrEmply(android_pic) is true; otherwise parses the string as a
     * decimal int, so "12" gives 12. A non-numeric value such as "a" makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getAndroid_pic() {
        return !TextUtil.isNullOrEmply(android_pic) ? Integer.parseInt(android_pic) : 0;
    }

    /**
     * Prints only name, url, code and children. Children print through this same method, so a deep
     * tree produces long nested text.
     */
    @Override
    public String toString() {
        return "MenuListBean{" +
                "menu_name='" + menu_name + '\'' +
                ", android_url='" + android_url + '\'' +
                ", menu_code='" + menu_code + '\'' +
                ", childMenuList=" + childMenuList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seventeen strings and two ints in a fixed order and puts childMenuList last.
     * writeTypedList writes each child with its own writeToParcel, so the full subtree is written
     * recursively.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pid);
        dest.writeString(this.menu_name);
        dest.writeString(this.android_pic);
        dest.writeString(this.android_url);
        dest.writeString(this.menu_code);
        dest.writeString(this.menu_level);
        dest.writeString(this.parent_id);
        dest.writeString(this.parent_name);
        dest.writeInt(this.order_no);
        dest.writeString(this.url);
        dest.writeString(this.top_parent_id);
        dest.writeInt(this.child_num);
        dest.writeString(this.menu_route);
        dest.writeString(this.create_time);
        dest.writeString(this.creator);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.is_valid);
        dest.writeTypedList(this.childMenuList);
    }

    /**
     * Reads in exactly the order of writeToParcel: order_no and child_num as ints and the rest as
     * strings, then rebuilds the child list last.
     */
    protected MenuListBean(Parcel in) {
        this.pid = in.readString();
        this.menu_name = in.readString();
        this.android_pic = in.readString();
        this.android_url = in.readString();
        this.menu_code = in.readString();
        this.menu_level = in.readString();
        this.parent_id = in.readString();
        this.parent_name = in.readString();
        this.order_no = in.readInt();
        this.url = in.readString();
        this.top_parent_id = in.readString();
        this.child_num = in.readInt();
        this.menu_route = in.readString();
        this.create_time = in.readString();
        this.creator = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.is_valid = in.readString();
        this.childMenuList = in.createTypedArrayList(MenuListBean.CREATOR);
    }
}
