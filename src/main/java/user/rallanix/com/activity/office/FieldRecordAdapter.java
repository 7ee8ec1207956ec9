/*
 * Binds a list of field sign records to RecyclerView rows. Each row shows the customer, sign-in
 * and sign-out time, site and remark, plus two picture grids. onBindViewHolder splits each
 * comma-separated picture-URL string into a list and hides a section when its data is empty.
 * Tapping a picture opens CheckPictureActivity through the host activity with request code 40,
 * passing the whole list and the index that was tapped. setDatas swaps in a new list, and clear
 * empties the current list in place.
 */
package user.rallanix.com.activity.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.attendance.bean.PersonalAttendanceRecordsListBean;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

public class FieldRecordAdapter extends RecyclerView.Adapter<FieldRecordAdapter.FieldRecordViewHolder> {

    /**
     * May be null, which getItemCount treats as zero rows; clear and onBindViewHolder need it
     * non-null.
     */
    public List<PersonalAttendanceRecordsListBean.ReturnDataBean> datas;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Used to open the picture viewer for a result; when it is null, a tap only logs a warning.
     */
    public Activity activity;

    public FieldRecordAdapter(Context mContext, List<PersonalAttendanceRecordsListBean.ReturnDataBean> datas,Activity activity) {
        this.mContext = mContext;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);
        this.activity = activity;
    }

    @Override
    public FieldRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.layout_field_record_list_item, parent, false);
        FieldRecordViewHolder viewHolder = new FieldRecordViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FieldRecordViewHolder holder, int position) {
        // Each bind reads the record at this position, so the list must not shrink without a
        // notify call, or get throws.
        PersonalAttendanceRecordsListBean.ReturnDataBean item = datas.get(position);
        L.i("item : "+item.toString());
        holder.tv_customer_name.setText(item.getCustomerName());
        holder.tv_in_time.setText(item.getAddDateTime());
        holder.tv_in_site.setText(item.getSignInSiteName());
        holder.tv_out_time.setText(item.getLastTime());
        holder.tv_out_site.setText(item.getLastSignInSiteName());
        holder.tv_field_explain1.setText(item.getRemark());
        holder.tv_field_explain2.setText(item.getLastRemark());

        // Sign-in picture URLs; lastpicDatas below holds the sign-out ones.
        final ArrayList<String> picDatas = new ArrayList<>();
        ArrayList<String> lastpicDatas = new ArrayList<>();
        // The whole sign-out block is shown only when the record has a non-empty last sign type.
        if (TextUtils.isEmpty(item.getLastSignType())) {
            holder.ll_SignOut.setVisibility(View.GONE);
        } else {
            holder.ll_SignOut.setVisibility(View.VISIBLE);
        }

        // Splitting "a.jpg,b.jpg" gives two entries; an empty string skips the split, so the list
        // stays empty. Java's split drops trailing empty parts, so "a.jpg," also gives one entry.
        if (item.getSignOutUrl() != null) { //下班图片
            if (item.getSignOutUrl().length() > 0) {
                String s[] = item.getSignOutUrl().split(",");
                for (int i = 0; i < s.length; i++) {
                    lastpicDatas.add(s[i]);
                }
            }
        }


        if (item.getSignUrl() != null) {//上班图片
            if (item.getSignUrl().length() > 0) {
                String ss[] = item.getSignUrl().split(",");
                for (int i = 0; i < ss.length; i++) {
                    picDatas.add(ss[i]);
                }
            }
        }


        // Uses the same emptiness test as the split guard, so a hidden picture section always
        // matches an empty list.
        if (TextUtils.isEmpty(item.getSignUrl())){
            holder.ll_SignInPic.setVisibility(View.GONE);
        }else{
            holder.ll_SignInPic.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getSignOutUrl())){
            holder.ll_SignOutPic.setVisibility(View.GONE);
        }else{
            holder.ll_SignOutPic.setVisibility(View.VISIBLE);
        }



        // Each bind builds a fresh grid adapter and click listener, so a recycled row never keeps
        // the previous record's pictures.
        initPictureChoose(holder.gvp_field_atta1, picDatas);
        initPictureChoose(holder.gvp_field_atta2, lastpicDatas);
        holder.itemView.setTag(position);

    }


    /**
     * Looks up every row view once per holder; AutoUtils.autoSize scales the inflated item before
     * the lookups.
     */
    class FieldRecordViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_customer_name;
        private TextView tv_in_time;
        private TextView tv_in_site;
        private TextView tv_out_time;
        private TextView tv_out_site;
        private TextView tv_field_explain1;
        private TextView tv_field_explain2;
        private GridViewPicSelect gvp_field_atta1;
        private GridViewPicSelect gvp_field_atta2;
        private AutoLinearLayout ll_SignOut;
        private AutoLinearLayout ll_SignOutPic, ll_SignInPic;

        public FieldRecordViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_customer_name = (TextView) itemView.findViewById(R.id.tv_customer_name);
            tv_in_time = (TextView) itemView.findViewById(R.id.tv_in_time);
            tv_in_site = (TextView) itemView.findViewById(R.id.tv_in_site);
            tv_out_time = (TextView) itemView.findViewById(R.id.tv_out_time);
            tv_out_site = (TextView) itemView.findViewById(R.id.tv_out_site);
            tv_field_explain1 = (TextView) itemView.findViewById(R.id.tv_field_explain1);
            tv_field_explain2 = (TextView) itemView.findViewById(R.id.tv_field_explain2);
            ll_SignOut = (AutoLinearLayout) itemView.findViewById(R.id.ll_SignOut);
            ll_SignOutPic = (AutoLinearLayout) itemView.findViewById(R.id.ll_SignOutPic);
            ll_SignInPic = (AutoLinearLayout) itemView.findViewById(R.id.ll_SignInPic);
            gvp_field_atta1 = (GridViewPicSelect) itemView.findViewById(R.id.gvp_field_atta1);
            gvp_field_atta2 = (GridViewPicSelect) itemView.findViewById(R.id.gvp_field_atta2);

        }

    }

    /**
     * Shows the list as read-only thumbnails (the false flag), and the click listener captures
     * this list for the viewer.
     */
    private void initPictureChoose(GridViewPicSelect view, final ArrayList<String> picDatas) {
        GridViewPicSelectAdapter gridViewPicSelectAdapter = new GridViewPicSelectAdapter(mContext, picDatas, false);
        view.setAdapter(gridViewPicSelectAdapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CheckPictureActivity.class);
                // Passes the full list plus the tapped index so the viewer can open at that
                // picture; isShowDelete false means the pictures cannot be removed there.
                intent.putStringArrayListExtra("list", picDatas);
                intent.putExtra("position", position);
                intent.putExtra("isShowDelete", false);

                if (activity != null){
                    // The result, request code 40, comes back to the host activity's
                    // onActivityResult, not to this adapter.
                    activity.startActivityForResult(intent, 40);
                }else{
                    LogPrint.w("----- activity==null");
                }

            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so ids are not stable when rows move.
        return position;
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    /**
     * Stores the caller's list by reference, so later changes to that list show up after the next
     * notify call.
     */
    public void setDatas(List<PersonalAttendanceRecordsListBean.ReturnDataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, which also empties the caller's list given to the constructor or
     * to setDatas.
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

}
