/*
 * Fills each staff row with a letter header, the name, the department and the avatar, and shows
 * the header only on the first row of its letter. A row's section is the char value of the first
 * character of its firstLetter. A header shows when the first row with that section is the row
 * itself. Rows with the same letter should therefore be adjacent, or a later group of that letter
 * gets no header.
 */
package user.rallanix.com.activity.other.adater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.other.bean.OSStaffBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.utils.Utils;

/**
 * Staff sorted by the first letter of their names; the first of each letter shows the letter.
 */
public class OSStaffAdapter extends DefaultBaseAdapter<OSStaffBean.ReturnDataBean> {
    private final Context mContext;

    public OSStaffAdapter(Context mContext, List<OSStaffBean.ReturnDataBean> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.item_contact_letter, position);
        OSStaffBean.ReturnDataBean item = datas.get(position);
        TextView tvLetter = holder.getView(R.id.tv_letter);
        // Example: for letters A, A, B, row 1 has section 65, whose first row is 0, so its header
        // is GONE. Row 2 has section 66, whose first row is 2, so its header is VISIBLE.
        tvLetter.setVisibility(position == getPositionForSection(getSectionForPosition(position)) ? View.VISIBLE : View.GONE);
        tvLetter.setText(item.firstLetter);
        ((TextView) holder.getView(R.id.tv_name)).setText(getContent(item.staffName));
        ((TextView) holder.getView(R.id.tv_dept)).setText(getContent(item.deptName));
        // Loads the avatar from staffIcon through the shared ImageLoader instance, using display
        // options built with default_head_portrait.
        ImageLoader.getInstance().displayImage(item.staffIcon, (ImageView) holder.getView(R.id.iv_avatar),
                Utils.getDisplayOptions(R.drawable.default_head_portrait));
        return holder.getConvertView();
    }

    /**
     * The first row whose letter is the given one, or -1.
     */
    public int getPositionForSection(int section) {
        // A linear scan, run once per getView call. firstLetter must be non-empty on every row
        // scanned, since charAt(0) is read.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).firstLetter.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public int getSectionForPosition(int position) {
        // Returns the char as an int, so 'B' gives 66. The matching check is done in
        // getPositionForSection.
        return datas.get(position).firstLetter.charAt(0);
    }
}
