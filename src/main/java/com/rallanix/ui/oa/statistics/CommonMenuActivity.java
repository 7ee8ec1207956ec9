/*
 * Shows one level of a menu tree that arrives through intent extras, and opens the screen each
 * entry names. initParams reads the entries and the title. init then does one of three things: it
 * opens the only entry directly, lists every entry as a tappable row, or closes when there is
 * nothing to show. onItemClick either starts the activity class named by the entry's android_url
 * or, when the entry has children, reopens this activity one level deeper with those children.
 */
package com.rallanix.ui.oa.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.MenuListBean;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;

import java.util.ArrayList;

/**
 * <p>
 * 名称：CommonMenuActivity.java
 * 描述：通用页面
 * </p>
 */

public class CommonMenuActivity extends BaseMvpActivity {

    /**
     * Entries of this level, taken from the "data" extra; stays null when the intent carries no
     * extras, which makes init close the screen.
     */
    ArrayList<MenuListBean> menuListBeans;

    /**
     * Toolbar title from the "key" extra, "" when that key is absent and null when there are no
     * extras at all.
     */
    String name;

    LinearLayout root;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            menuListBeans = bundle.getParcelableArrayList("data");
            name = bundle.getString("key", "");
        }
    }

    @Override
    protected String getToolbarTitle() {
        return name;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        root = (LinearLayout) findView(R.id.root);
        if (!TextUtil.isNullOrEmply(menuListBeans)) {
            if (menuListBeans.size() == 1) {
                onItemClick(menuListBeans.get(0));
                // With exactly one entry the menu is skipped: the entry is opened and this screen
                // finishes, so going back does not land on a menu with a single choice.
                finish();
            } else {
                addMeItems(root);

            }
        } else {
            finish();
        }
    }

    /**
     * 渲染item
     */
    private void addMeItems(LinearLayout root) {
        LayoutInflater layoutInflater = getLayoutInflater();
        for (int i = 0; i < menuListBeans.size(); i++) {
            final MenuListBean bean = menuListBeans.get(i);
            View rootMe = layoutInflater.inflate(R.layout.item_simple_text_layout, root, false);
            TextView title = (TextView) rootMe.findViewById(R.id.title);
            title.setText(bean.menu_name);
            // Each row captures its own final bean, so a tap opens the entry that row displays.
            rootMe.setOnClickListener(view -> onItemClick(bean));
            root.addView(rootMe);
        }
    }

    public void onItemClick(MenuListBean bean) {
        if (bean == null) return;
        // This check comes before the children check, so a parent entry with an empty android_url
        // also only gets the toast.
        if (TextUtil.isNullOrEmply(bean.android_url)) {
            ToastUtil.show("该功能正在开发中");
            return;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", bean.childMenuList);
            bundle.putString("key", bean.menu_name);
            if (TextUtil.isNullOrEmply(bean.childMenuList)) {
                // A leaf entry's android_url is used as a fully qualified class name; surrounding
                // spaces are trimmed before the lookup.
                Class<?> cls = Class.forName(bean.android_url.trim());
                // A leaf that names this menu class itself is not opened and gets the same toast
                // as an empty url.
                if (cls != CommonMenuActivity.class) {
                    readyGo(cls);
                } else {
                    ToastUtil.show("该功能正在开发中");
                }
            } else {
                // Example: an entry with three children opens a new CommonMenuActivity whose
                // toolbar shows that entry's menu_name and which lists those three rows.
                readyGo(CommonMenuActivity.class, bundle);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            LogUtil.f("---------跳转失败--------");
        }
        // Logged for every entry that passes the two early returns, whether or not navigation
        // succeeded.
        LogUtil.f("模块", bean.toString());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_menu;
    }

}
