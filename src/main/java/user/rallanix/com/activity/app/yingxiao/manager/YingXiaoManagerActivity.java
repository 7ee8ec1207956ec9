/*
 * Shows the marketing-management menu: a back button, a title, and rows that each open their own
 * screen through an explicit Intent. initView sets the title and gives six text views a 70-pixel
 * square icon. initData shows or hides six of the rows depending on whether the shared
 * GlobalVariable.permissionsIdList holds a matching id. onClick wires every row and the back
 * button. When that list exists but is still empty, initData asks GlobalVariable.getPermission to
 * load it and runs itself again from the callback, so the rows are re-evaluated once the ids
 * arrive.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.utils.GlobalVariable;

/**
 * 营销管理界面
 */

public class YingXiaoManagerActivity extends BaseActivity {

    @BindView(R.id.rl_xiangmuxinxi)//项目信息
    AutoRelativeLayout rl_xiangmuxinxi;

    @BindView(R.id.rl_yingxiao_renwu)//营销任务
    AutoRelativeLayout rl_yingxiao_renwu;

    @BindView(R.id.rl_yeji_pk)//业绩Pk
    AutoRelativeLayout rl_yeji_pk;

    @BindView(R.id.rL_toubiao_guanli)//投标管理
    AutoRelativeLayout rL_toubiao_guanli;

    @BindView(R.id.rl_tonghang_fenxi)//同行分析
    AutoRelativeLayout rl_tonghang_fenxi;

    @BindView(R.id.rl_kehukanban)//客户看板
    AutoRelativeLayout rl_kehukanban;

    /**
     * Back arrow; its listener only finishes this activity, returning to whatever screen lies
     * below it on the back stack.
     */
    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;

    /**
     * No permission id governs this row here; it keeps whatever visibility the layout gives it.
     */
    @BindView(R.id.rl_zhaobiao_xinxi)
    AutoRelativeLayout rl_zhaobiao_xinxi;
    @BindView(R.id.tv_project_info)
    TextView tv_project_info;

    /**
     * tv_project_info and these five text views each receive a left icon in initView.
     */
    @BindView(R.id.tv_task)
    TextView mTvTask;

    @BindView(R.id.tv_pk)
    TextView mTvPk;

    @BindView(R.id.tv_manager)
    TextView mTvManager;

    @BindView(R.id.tv_analyze)
    TextView mTvAnalyze;

    @BindView(R.id.tv_customer)
    TextView mTvCustomer;

    /**
     * Registers one listener per clickable view; each row listener builds an explicit Intent with
     * no extras and starts the target screen, leaving this one on the back stack. It reads the
     * bound fields directly, so it must run after binding or it throws NullPointerException.
     */
    @Override
    protected void onClick() {
        ivAppexaBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rl_xiangmuxinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YingXiaoManagerActivity.this, XiangMuXinXiActivity.class);
                startActivity(intent);
            }
        });

        rl_yingxiao_renwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YingXiaoManagerActivity.this, YingXiaoTaskActivity.class);
                startActivity(intent);

            }
        });
        rl_yeji_pk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YingXiaoManagerActivity.this, YeJiPkAcivity.class);
                startActivity(intent);
            }
        });
        rL_toubiao_guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YingXiaoManagerActivity.this, TouBiaoGuanliActivity.class);
                startActivity(intent);
            }
        });
        rl_tonghang_fenxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YingXiaoManagerActivity.this, TongHangFenXiActivity.class);
                startActivity(intent);
            }
        });
        rl_kehukanban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YingXiaoManagerActivity.this, KeHuKanBanActivity.class);
                startActivity(intent);
            }
        });
        rl_zhaobiao_xinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YingXiaoManagerActivity.this, BiddingInformationActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Maps permission ids to rows: 16 rl_xiangmuxinxi, 17 rl_yingxiao_renwu, 20 rl_yeji_pk, 19
     * rL_toubiao_guanli, 18 rl_tonghang_fenxi, 21 rl_kehukanban. A present id makes the row
     * VISIBLE and a missing one makes it GONE. A null list changes nothing, so the layout's own
     * visibility stands.
     */
    @Override
    protected void initData() {
        // The menu opens this screen directly: the user's permitted ids may not have come yet.
        if (GlobalVariable.permissionsIdList != null && GlobalVariable.permissionsIdList.isEmpty()) {
            // The request is asynchronous, so execution falls through at once: with the list still
            // empty, the block below hides all six rows, and the Runnable later calls initData
            // again to show the permitted ones. If the list is still empty when that happens, the
            // same request is made again.
            GlobalVariable.getPermission(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            });
        }
        // Each view is null-checked because the Runnable can run after the binding's unbind has
        // set these fields to null.
        if (GlobalVariable.permissionsIdList != null) {
            if (GlobalVariable.permissionsIdList.contains(16)) {
                if (rl_xiangmuxinxi != null) {
                    rl_xiangmuxinxi.setVisibility(View.VISIBLE);
                }
            } else {
                if (rl_xiangmuxinxi != null) {
                    rl_xiangmuxinxi.setVisibility(View.GONE);
                }
            }
            if (GlobalVariable.permissionsIdList.contains(17)) {
                if (rl_yingxiao_renwu != null) {
                    rl_yingxiao_renwu.setVisibility(View.VISIBLE);
                }
            } else {
                if (rl_yingxiao_renwu != null) {
                    rl_yingxiao_renwu.setVisibility(View.GONE);
                }
            }
            if (GlobalVariable.permissionsIdList.contains(20)) {
                if (rl_yeji_pk != null) {
                    rl_yeji_pk.setVisibility(View.VISIBLE);
                }
            } else {
                if (rl_yeji_pk != null) {
                    rl_yeji_pk.setVisibility(View.GONE);
                }
            }
            if (GlobalVariable.permissionsIdList.contains(19)) {
                if (rL_toubiao_guanli != null) {
                    rL_toubiao_guanli.setVisibility(View.VISIBLE);
                }
            } else {
                if (rL_toubiao_guanli != null) {
                    rL_toubiao_guanli.setVisibility(View.GONE);
                }
            }
            if (GlobalVariable.permissionsIdList.contains(18)) {
                if (rl_tonghang_fenxi != null) {
                    rl_tonghang_fenxi.setVisibility(View.VISIBLE);
                }
            } else {
                if (rl_tonghang_fenxi != null) {
                    rl_tonghang_fenxi.setVisibility(View.GONE);
                }
            }
            if (GlobalVariable.permissionsIdList.contains(21)) {
                if (rl_kehukanban != null) {
                    rl_kehukanban.setVisibility(View.VISIBLE);
                }
            } else {
                if (rl_kehukanban != null) {
                    rl_kehukanban.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yingxiaolayout_marketing_management;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvProjectTitle.setText("营销管理");
        // setCompoundDrawables draws a drawable at its current bounds, and a freshly loaded one
        // has empty bounds, so setBounds to 70 by 70 pixels (35 * 2) must come first or the icon
        // would not show. The same two steps repeat for the five text views below.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_header_project);
        drawable.setBounds(0, 0, 35 * 2, 35 * 2);
        tv_project_info.setCompoundDrawables(drawable, null, null, null);

        Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_header_task);
        drawable2.setBounds(0, 0, 35 * 2, 35 * 2);
        mTvTask.setCompoundDrawables(drawable2, null, null, null);

        Drawable drawable3 = getResources().getDrawable(R.mipmap.icon_header_pk);
        drawable3.setBounds(0, 0, 35 * 2, 35 * 2);
        mTvPk.setCompoundDrawables(drawable3, null, null, null);

        Drawable drawable4 = getResources().getDrawable(R.mipmap.icon_header_manager);
        drawable4.setBounds(0, 0, 35 * 2, 35 * 2);
        mTvManager.setCompoundDrawables(drawable4, null, null, null);

        Drawable drawable5 = getResources().getDrawable(R.mipmap.icon_header_tonghangfenxi);
        drawable5.setBounds(0, 0, 35 * 2, 35 * 2);
        mTvAnalyze.setCompoundDrawables(drawable5, null, null, null);

        Drawable drawable6 = getResources().getDrawable(R.mipmap.icon_header_kanban);
        drawable6.setBounds(0, 0, 35 * 2, 35 * 2);
        mTvCustomer.setCompoundDrawables(drawable6, null, null, null);
    }
}
