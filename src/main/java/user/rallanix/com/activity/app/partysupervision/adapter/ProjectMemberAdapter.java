/*
 * Fills each row of a member list with a letter header, name, department and avatar. The header
 * letter shows only on the first row that carries that letter. The caller must pass members
 * already grouped by first letter, or a letter can show more than once. getSectionForPosition and
 * getPositionForSection turn a row into a letter's char code and back; getView uses them together
 * to decide the header.
 */
package user.rallanix.com.activity.app.partysupervision.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.bean.ProjectMemberListBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.utils.Utils;

/**
 * Members of a project sorted by the first letter of their names.
 */
public class ProjectMemberAdapter extends DefaultBaseAdapter<ProjectMemberListBean.ReturnDataBean> {
    private final Context mContext;

    public ProjectMemberAdapter(Context mContext, List<ProjectMemberListBean.ReturnDataBean> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get may hand back a recycled row, so every view below is set on each call to
        // avoid stale text or images.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.item_contact_letter, position);
        ProjectMemberListBean.ReturnDataBean item = datas.get(position);
        TextView tvLetter = holder.getView(R.id.tv_letter);
        // For letters A, A, B, row 1 has section 65, whose first position is 0, not 1, so its
        // header is hidden; row 2 with section 66 first appears at 2, so it shows.
        tvLetter.setVisibility(position == getPositionForSection(getSectionForPosition(position)) ? View.VISIBLE : View.GONE);
        tvLetter.setText(item.firstLetter);
        ((TextView) holder.getView(R.id.tv_name)).setText(getContent(item.userName));
        ((TextView) holder.getView(R.id.tv_dept)).setText(getContent(item.deptName));
        ImageLoader.getInstance().displayImage(item.userHeadImage, (ImageView) holder.getView(R.id.iv_avatar),
                Utils.getDisplayOptions(R.drawable.default_head_portrait));
        return holder.getConvertView();
    }

    /**
     * Scans from the top for the first member whose firstLetter starts with the given char code,
     * returning -1 if none does; each call costs up to one pass over the list.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).firstLetter.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public int getSectionForPosition(int position) {
        // The section is the char code of the first letter, so "B" gives 66. An empty firstLetter
        // throws StringIndexOutOfBoundsException.
        return datas.get(position).firstLetter.charAt(0);
    }
}
