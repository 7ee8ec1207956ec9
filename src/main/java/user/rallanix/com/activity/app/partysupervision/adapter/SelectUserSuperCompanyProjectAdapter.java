/*
 * Shows each project row with its title, a status badge driven by monitorState, and an icon whose
 * job depends on edit mode. In switch mode, tapping the badge of an enabled project sends result
 * 966 back through MyBusinessProjectActivity. That result carries every monitorState 1 project
 * plus the tapped one, and then the activity finishes. In edit mode the badge is hidden and the
 * icon deletes its row, calls activity.update() and refreshes the list. Both flags are read on
 * every bind, so a change shows only after the list redraws.
 */
package user.rallanix.com.activity.app.partysupervision.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.MyBusinessProjectActivity;
import user.rallanix.com.activity.app.partysupervision.bean.SelectUserSuperCompanyProjectBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;

public class SelectUserSuperCompanyProjectAdapter extends DefaultBaseAdapter<SelectUserSuperCompanyProjectBean.ReturnDataBean> {


    /**
     * Set from outside the adapter; rows already on screen keep their old look until
     * notifyDataSetChanged rebinds them.
     */
    public boolean isEdit;
    /**
     * Fixed by the constructor: true gives tappable "选择" badges, false gives read-only "已开启"/"未开启"
     * badges.
     */
    public boolean isSwitch;
    MyBusinessProjectActivity activity;

    /**
     * datas is a raw List, and each getView treats its elements as ReturnDataBean, so any other
     * element type fails when it is read.
     */
    public SelectUserSuperCompanyProjectAdapter(MyBusinessProjectActivity activitys, List datas, boolean isSwitchs) {
        super(datas);
        isSwitch = isSwitchs;
        this.activity = activitys;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A reused row keeps what the previous item set, so the branches below reset text,
        // background, visibility and the icon listener on every bind.
        final ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), view, viewGroup, R.layout.lv_item_selectenerpriseall, i);

        ImageView icon = viewHolder.getView(R.id.icon);
        TextView title = viewHolder.getView(R.id.tv_title);
        TextView tv_selected = viewHolder.getView(R.id.tv_selected);

        icon.setVisibility(View.VISIBLE);
        title.setText(getContent(datas.get(i).projectTitle));

        if (isSwitch) {
            if (datas.get(i).monitorState == 0) {
                tv_selected.setText("未开启");
                tv_selected.setBackgroundResource(R.color.color_e6e6e6);
                // Clears any handler left by an item that was selectable in this recycled row, so
                // a disabled project cannot be picked.
                tv_selected.setOnClickListener(null);
            } else {
                tv_selected.setText("选择");
                tv_selected.setBackgroundResource(R.color.common_blue);
                tv_selected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collects from the whole list, not just the tapped row; for example,
                        // states [0, 1, 1] give a list of two projects.
                        ArrayList<SelectUserSuperCompanyProjectBean.ReturnDataBean> projectListBean = new ArrayList<>();
                        for (int i1 = 0; i1 < datas.size(); i1++) {
                            if (datas.get(i1).monitorState == 1)
                                projectListBean.add(datas.get(i1));
                        }
                        // The list is never null, so this only checks that it is non-empty; with
                        // no monitorState 1 entries the tap does nothing.
                        if (projectListBean != null && projectListBean.size() > 0) {
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("projectListBean", projectListBean);
                            intent.putExtra("projectBean", datas.get(i));
                            // The caller must check for result code 966 to read the
                            // "projectListBean" and "projectBean" extras.
                            activity.setResult(966, intent);
                            activity.finish();
                        }
                    }
                });
            }

        } else {
            if (datas.get(i).monitorState == 0) {
                tv_selected.setText("未开启");
                tv_selected.setBackgroundResource(R.color.color_e6e6e6);
            } else {
                tv_selected.setText("已开启");
                tv_selected.setBackgroundResource(R.color.common_blue);
            }
        }


        if (isEdit) {
            tv_selected.setVisibility(View.GONE);
            icon.setImageResource(R.mipmap.delete_picker);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // i is the position captured when this row was bound; removing it shifts later
                    // items down, and notifyDataSetChanged rebinds them so their captured
                    // positions match again.
                    datas.remove(i);
                    activity.update();
                    notifyDataSetChanged();
                }
            });

        } else {
            tv_selected.setVisibility(View.VISIBLE);
            icon.setImageResource(R.mipmap.supervision_enterprise);
            // Cleared so a recycled row that was bound in edit mode cannot still delete items.
            icon.setOnClickListener(null);
        }

        return viewHolder.getConvertView();
    }
}
