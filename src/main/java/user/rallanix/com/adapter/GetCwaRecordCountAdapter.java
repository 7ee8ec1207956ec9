/*
 * Fills the attendance statistics list. Each row asks the shared ImageLoader for the member's head
 * image, using options built from the default head portrait drawable. It also shows the member's
 * name, sign-in count, cumulative attendance days and pending attendance count. The rows come from
 * the datas list held by DefaultBaseAdapter.
 */
package user.rallanix.com.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.office.attendance.bean.CwaRecordCountListBean;
import user.rallanix.com.utils.Utils;

/**
 * 考勤统计列表适配器
 */
public class GetCwaRecordCountAdapter extends DefaultBaseAdapter<CwaRecordCountListBean.ReturnDataBean> {


    public GetCwaRecordCountAdapter(List datas) {
        super(datas);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, R.layout.lv_item_attendancestatistica_layout, position);
        TextView contractTitle = viewHolder.getView(R.id.tv_name);
        TextView addDateTime = viewHolder.getView(R.id.tv_day);
        TextView contractAmount = viewHolder.getView(R.id.tv_signin);
        TextView hasPaidAmount = viewHolder.getView(R.id.tv_absence);
        ImageView iv_icon = viewHolder.getView(R.id.iv_icon);
        // The image is requested again on every bind, so a recycled row is pointed at the current
        // member's head image rather than the previous one.
        ImageLoader.getInstance().displayImage(
                datas.get(position).userHeadImg
                , iv_icon, Utils.getDisplayOptions(R.drawable.default_head_portrait));
        contractTitle.setText(datas.get(position).userName);
        // The local names do not match what they show: addDateTime holds the sign-in times,
        // contractAmount the cumulative attendance days and hasPaidAmount the pending count.
        addDateTime.setText("签到：" + datas.get(position).signTimes);
        contractAmount.setText("累计出勤：" + datas.get(position).cwaDays);
        hasPaidAmount.setText("待出勤：" + datas.get(position).unWorkTimes);
        return viewHolder.getConvertView();
    }


}
