/*
 * List adapter for friend applications: each row shows the applicant's avatar, name and remark,
 * plus buttons that depend on the request state. Rows are recycled, so every bind resets the
 * button state. The layout's first text and background for the state button are saved when the row
 * is created and put back for pending requests. Taps are forwarded with the row position to an
 * optional ApplyMessageAgreeOnclick set by the owning screen.
 */
package user.zhuku.com.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.zhuku.com.R;
import user.rallanix.com.activity.contacts.bean.ApplyFriendListBean;
import user.rallanix.com.utils.Utils;

public class ApplyMessageListAdapter extends BaseAdapter {

    /**
     * The adapter keeps this list reference, so the caller's changes show after
     * notifyDataSetChanged; it must not be null, because getCount reads its size directly.
     */
    public List<ApplyFriendListBean.ReturnDataBean> data;
    private Context mContext;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public ApplyMessageListAdapter(Context mContext, List<ApplyFriendListBean.ReturnDataBean> data) {
        this.mContext = mContext;
        this.data = data;
        this.imageLoader = ImageLoader.getInstance();
        // Display options for Universal Image Loader, built from the default head portrait
        // drawable.
        options = Utils.getDisplayOptions(R.drawable.default_head_portrait);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when there is no view to recycle; otherwise the holder is
        // taken from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_apply_message_list, parent, false);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.message = (TextView) convertView.findViewById(R.id.message);
            holder.user_state = (Button) convertView.findViewById(R.id.user_state);
            holder.agree = (Button) convertView.findViewById(R.id.agree);
            // Saves the button's original text and background from the freshly inflated layout,
            // because later binds overwrite them for accepted, refused or timed-out requests. A
            // recycled row that becomes pending again uses these saved values to restore its
            // pending look.
            holder.pendingText = holder.user_state.getText();
            holder.pendingBackground = holder.user_state.getBackground();
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ApplyFriendListBean.ReturnDataBean returnDataBean = data.get(position);
        imageLoader.displayImage(returnDataBean.userHeadImage, holder.avatar, options);
        //申请状态 0未确定，1已接受，2已拒绝，4系统处理超时
        if (returnDataBean.state == 0) {
            holder.user_state.setVisibility(View.VISIBLE);
            holder.agree.setVisibility(View.VISIBLE);
            holder.user_state.setText(holder.pendingText);
            holder.user_state.setBackgroundDrawable(holder.pendingBackground);
            // Clickable and enabled must be set back to true here, because a recycled row may have
            // been disabled by one of the finished states below.
            holder.user_state.setClickable(true);
            holder.user_state.setEnabled(true);
        } else if (returnDataBean.state == 1) {
            holder.user_state.setVisibility(View.VISIBLE);
            holder.agree.setVisibility(View.GONE);
            holder.user_state.setText("已接受");
            holder.user_state.setBackgroundResource(R.drawable.shape_btn_unclick);
            holder.user_state.setClickable(false);
            holder.user_state.setEnabled(false);
        } else if (returnDataBean.state == 2) {
            holder.user_state.setVisibility(View.VISIBLE);
            holder.agree.setVisibility(View.GONE);
            holder.user_state.setBackgroundResource(R.drawable.shape_btn_unclick);
            holder.user_state.setText("已拒绝");
            holder.user_state.setClickable(false);
            holder.user_state.setEnabled(false);
        }else if (returnDataBean.state==4){
            holder.user_state.setVisibility(View.VISIBLE);
            holder.agree.setVisibility(View.GONE);
            holder.user_state.setText("已超时");
            holder.user_state.setBackgroundResource(R.drawable.shape_btn_unclick);
            holder.user_state.setClickable(false);
            holder.user_state.setEnabled(false);
        }
        // Listeners are set again on every bind so that they capture this row's position. The
        // state button reports cancelOnClick and the agree button reports agreeOnClick, each
        // passing its own Button so the callback can change it.
        holder.user_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (applyMessageAgreeOnclick != null) {
                    applyMessageAgreeOnclick.cancelOnClick(position, holder.user_state);
                }
            }
        });

        holder.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyMessageAgreeOnclick != null) {
                    applyMessageAgreeOnclick.agreeOnClick(position, holder.agree);
                }
            }
        });
        holder.name.setText(returnDataBean.userName);
        holder.message.setText(returnDataBean.remark);

        return convertView;
    }

    /**
     * Optional callback; while it is null, taps on either button do nothing.
     */
    public ApplyMessageAgreeOnclick applyMessageAgreeOnclick;

    public void setApplyMessageAgreeOnclick(ApplyMessageAgreeOnclick applyMessageAgreeOnclick) {
        this.applyMessageAgreeOnclick = applyMessageAgreeOnclick;
    }

    public interface ApplyMessageAgreeOnclick {
        void agreeOnClick(int position, Button agree);

        void cancelOnClick(int position, Button user_state);
    }

    /**
     * Holder cached in the row's tag; pendingText and pendingBackground belong to each row, taken
     * from that row's own inflation.
     */
    private class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView message;
        Button agree, user_state;
        CharSequence pendingText;
        Drawable pendingBackground;
    }
}
