package user.rallanix.com.bean;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * One tab of a pager: its title, the fragment class shown in it with its arguments, and the
 * fragment once made.
 */
public class TabInfo {
    public int id;
    private String name;
    public Class fragmentClass;
    public Bundle args;
    public Fragment fragment;

    public TabInfo(int id, String name, Class fragmentClass) {
        this(id, name, fragmentClass, null);
    }

    public TabInfo(int id, String name, Class fragmentClass, Bundle args) {
        this.id = id;
        this.name = name;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
