/*
 * Shows one row per search result with the user's name, head image and an add button, and reports
 * button taps by row position to an optional listener. The adapter reads straight from the public
 * data list on every call, so edits to that list show once the adapter is told to refresh. Head
 * images are loaded through the shared ImageLoader.
 */
package user.rallanix.com.activity.contacts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.bean.SearchFriendCallbackBean;
import user.rallanix.com.utils.Utils;

/**
 * People found by the friend search, each with a button to ask them as friend.
 */
public class AddContactListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Public and read on each getCount and getView call, so a caller can change it and then notify
     * the adapter.
     */
    public List<SearchFriendCallbackBean.ReturnDataBean> data;
    /**
     * May stay null, in which case taps on the add button do nothing.
     */
    private AddButtonOnclickListener addButtonOnclickListener;

    public AddContactListAdapter(Context mContext, List<SearchFriendCallbackBean.ReturnDataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setAddButtonOnclickListener(AddButtonOnclickListener addButtonOnclickListener) {
        this.addButtonOnclickListener = addButtonOnclickListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The click listener below is set again on every call, so a recycled button reports the
        // position it now shows rather than its old one.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.item_add_contact, position);
        ((TextView) holder.getView(R.id.tv_name)).setText(data.get(position).userName);
        // The image is loaded by the library into this row's image view, with display options
        // built around the default head picture.
        ImageLoader.getInstance().displayImage(data.get(position).userHeadImage, (ImageView) holder.getView(R.id.iv_avatar),
                Utils.getDisplayOptions(R.drawable.default_head_portrait));
        holder.getView(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the rows were drawn still
                // receives taps.
                if (addButtonOnclickListener != null) {
                    addButtonOnclickListener.addBtnOnclick(position);
                }
            }
        });
        return holder.getConvertView();
    }

    /**
     * Receives the tapped row's position, which indexes data.
     */
    public interface AddButtonOnclickListener {
        void addBtnOnclick(int position);
    }
}
