/*
 * Binds a list of task records to rows of layout_process_task_item, using a ViewHolder kept in
 * each row's tag so recycled rows skip the findViewById lookups. The status string, fixed at
 * construction, decides how every row's time label is drawn: "0" shows remaining days, "2" shows
 * days overdue in red, and "1" shows the finish time or hides the label. The datas list is public
 * and read on every getView, so after swapping or editing it the widget must be told the data
 * changed.
 */
package user.rallanix.com.activity.office.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.task.bean.MyManageTaskListBean;

public class MyManageTaskListAdapter extends BaseAdapter {

    private Context mContext;
    public List<MyManageTaskListBean.ReturnDataBean> datas;
    private LayoutInflater inflater;
    /**
     * Compared with "0", "1" and "2" in getView; equals is called on it there, so it must be
     * non-null whenever a row is drawn.
     */
    private String status;

    public MyManageTaskListAdapter(Context mContext, List<MyManageTaskListBean.ReturnDataBean> datas, String status) {
        this.mContext = mContext;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);
        this.status=status;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn; getItem and getView index datas
        // directly and rely on only being asked for positions below this count.
        return datas==null?0:datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_process_task_item, parent, false);
            holder.tv_process_task_name = (TextView) convertView.findViewById(R.id.tv_process_task_name);
            holder.tv_process_task_time = (TextView) convertView.findViewById(R.id.tv_process_task_time);
            holder.tv_process_task_user = (TextView) convertView.findViewById(R.id.tv_process_task_user);
            holder.tv_process_task_endtime = (TextView) convertView.findViewById(R.id.tv_process_task_endtime);
            convertView.setTag(holder);
            // Runs only for newly inflated rows, so each row view is scaled once and recycled rows
            // keep that sizing.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyManageTaskListBean.ReturnDataBean item=datas.get(position);
        holder.tv_process_task_name.setText(item.taskTitle);
        holder.tv_process_task_user.setText("发起人:"+item.operatorName);
        // endTime must be non-null and at least 10 characters; taking the first 10 keeps the
        // "yyyy-MM-dd" part of a "yyyy-MM-dd HH:mm:ss" value and drops the time.
        holder.tv_process_task_endtime.setText("到期时间:"+item.endTime.substring(0,10));
        int day=item.remainingDays;
        if (status.equals("0")){
            holder.tv_process_task_time.setBackgroundResource(R.drawable.shape_task_time_bg);
            holder.tv_process_task_time.setTextColor(ContextCompat.getColor(mContext, R.color.task_time_color));
            // Visibility is reset in every branch because a recycled row may have been hidden by
            // the "1" branch for an item without a finish time.
            holder.tv_process_task_time.setVisibility(View.VISIBLE);
            holder.tv_process_task_time.setText(""+day+"天");
        } else if (status.equals("2")){
            holder.tv_process_task_time.setBackgroundResource(R.drawable.shape_task_time_red_bg);
            holder.tv_process_task_time.setTextColor(Color.RED);
            holder.tv_process_task_time.setVisibility(View.VISIBLE);
            // The sign is dropped for display: a remainingDays of -3 shows 逾期3天, and +3 would show
            // the same text.
            day = Math.abs(day);
            holder.tv_process_task_time.setText("逾期"+day+"天");
        } else if (status.equals("1")){
            holder.tv_process_task_time.setBackgroundResource(R.drawable.shape_task_time_bg);
            holder.tv_process_task_time.setTextColor(ContextCompat.getColor(mContext, R.color.task_time_color));
            holder.tv_process_task_time.setVisibility(View.VISIBLE);
            String finishT = item.finishTime;
            // The label appears only for a non-empty finishTime of at least 10 characters, and
            // then the whole string is printed, time included; otherwise it is hidden.
            if (item.finishTime != null && !item.finishTime.equals("") && finishT.length() >= 10){
                finishT = item.finishTime;
                holder.tv_process_task_time.setText("已完成:"+finishT);
            } else {
                holder.tv_process_task_time.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Holds the four label views of one row; it is stored as the row's tag so getView finds them
     * again on reuse.
     */
    private class ViewHolder {
        TextView tv_process_task_name;
        TextView tv_process_task_time;
        TextView tv_process_task_user;
        TextView tv_process_task_endtime;
    }

    /**
     * str转date
     *
     * @param str 日期string类型
     * @throws ParseException 抛出异常
     */
    private Date str2Date(String str) throws ParseException {
        // A new formatter is made on each call; text whose start does not match "yyyy-MM-dd
        // HH:mm:ss" raises ParseException.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = df.parse(str);
        return date;
    }
}
