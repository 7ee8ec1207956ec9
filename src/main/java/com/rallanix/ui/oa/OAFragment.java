/*
 * Shows the office OA app center as a grid of module tiles and opens the matching screen when a
 * tile is tapped. A caller builds it with newInstance, which stores whether the fragment is
 * embedded in an activity. init reads that flag to hide or show the header, fills the grid with
 * four modules and registers this fragment as the click listener. Taps come back through
 * onGridItemClick, which chooses the target screen by the module title.
 */
package com.rallanix.ui.oa;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseMvpFragment;
import com.rallanix.bean.Module;
import com.rallanix.ui.oa.approval.ApprovalActivity;
import com.rallanix.ui.oa.attendance.AttendanceActivity;
import com.rallanix.ui.oa.certificate.CertificateBorrowListActivity;
import com.rallanix.ui.oa.log.LogManagerActivity;
import com.rallanix.ui.oa.task.TaskActivity;
import com.rallanix.widget.GridLayout;

import java.util.ArrayList;

/**
 * 办公OA应用中心
 */
public class OAFragment extends BaseMvpFragment implements GridLayout.OnGirdItemClickListener {
    /**
     * The flag is kept in the arguments Bundle so it survives if the system recreates the
     * fragment. setTitle reads it back, so create instances through this method rather than the
     * bare constructor.
     */
    public static OAFragment newInstance(boolean isActivity) {
        OAFragment fragment = new OAFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isActivity", isActivity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oa;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        setTitle(view);
        GridLayout gridHead = (GridLayout) view.findViewById(R.id.gl_oa);
        ArrayList<Module> items = new ArrayList<>();
        items.add(new Module("日志管理", R.mipmap.ic_saas_oa_log));
        items.add(new Module("考勤管理", R.mipmap.ic_saas_project_kaoqin));
        items.add(new Module("任务管理", R.mipmap.icon_oa_renwu));
        items.add(new Module("审批管理", R.mipmap.ic_saas_oa_approval));
        // The titles given above are the keys that onGridItemClick switches on, so a renamed tile
        // must be renamed in the switch too.
        gridHead.setOnGirdItemClickListener(this);
        gridHead.setItems(items);
    }

    private void setTitle(View view) {
        // getArguments() is non-null here only when newInstance has set the arguments.
        boolean isActivity = getArguments().getBoolean("isActivity");
        if (isActivity) {
            view.findViewById(R.id.header).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.header).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.title)).setText("办公OA");
        }
    }

    @Override
    public void onGridItemClick(Module item) {
        // A tapped title with no case, or with an empty case, does nothing.
        switch (item.getTitle()) {
            case "证书管理":
                readyGo(CertificateBorrowListActivity.class);
                break;
            case "印章管理":
                break;
            case "车辆管理":
                break;
            case "资产管理":
                break;
            case "日志管理":
                readyGo(LogManagerActivity.class);
                break;
            case "审批管理":
                readyGo(ApprovalActivity.class);
                break;
            case "考勤管理":
                readyGo(AttendanceActivity.class);
                break;
            case "任务管理":
                readyGo(TaskActivity.class);
                break;
        }
    }

}
