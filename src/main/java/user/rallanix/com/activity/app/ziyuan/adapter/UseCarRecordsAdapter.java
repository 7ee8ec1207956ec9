/*
 * Lists vehicle usage records, loading each row's vehicle photo through a shared image loader and
 * showing the plate, applicant, model and a total cost. The cost is the sum of four fee fields,
 * formatted to two decimals. Each row view is created with the adapter as its click listener and
 * is tagged with its position at bind time. onClick reads that tag and passes it to an optional
 * item listener. setDatas replaces the list, add appends a page to it, and both refresh all rows.
 */
package user.rallanix.com.activity.app.ziyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.bean.UseCarRecordsBean;
import user.rallanix.com.utils.Utils;

public class UseCarRecordsAdapter extends RecyclerView.Adapter<UseCarRecordsAdapter.UseRecordViewholder> implements View.OnClickListener {
    private Context mContext;
    /**
     * The caller's list. add appends to it in place, and setDatas clears it when a different list
     * arrives.
     */
    public List<UseCarRecordsBean.ReturnDataBean> datas;
    private LayoutInflater inflater;

    /**
     * Optional. When null, row clicks are ignored.
     */
    private UseCarrecordItemListener useCarrecordItemListener;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public UseCarRecordsAdapter(Context mContext,List<UseCarRecordsBean.ReturnDataBean> datas){
        this.mContext = mContext;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);

        // One process-wide loader instance, plus display options that use the default head
        // portrait image while a photo is missing or loading.
        imageLoader = ImageLoader.getInstance();
        options = Utils.getDisplayOptions(R.drawable.default_head_portrait);
    }

    @Override
    public UseRecordViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.layout_car_records_item,parent,false);
        UseRecordViewholder viewholder = new UseRecordViewholder(convertView);
        // The adapter is the single click listener for every row. The row's identity comes from
        // the tag set in onBindViewHolder, not from the listener.
        convertView.setOnClickListener(this);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(UseRecordViewholder holder, int position) {
        UseCarRecordsBean.ReturnDataBean item = datas.get(position);
        //车辆照片
        imageLoader.displayImage(item.vehImageUrl,holder.iv_car_records_img,options);
        //车牌
        holder.tv_car_records_plate.setText(item.licenseNumber);
        //申请人
        holder.tv_car_records_applicant.setText("申请人:"+item.applyUserName);
        //车辆型号
        holder.tv_car_records_type.setText(item.celiaName);
        //费用
        double sum = item.oilCost+item.roadToll+item.repairCost+item.maintenanceFee;
        // "#0.00" always prints two decimals and at least one integer digit: oilCost 100.5,
        // roadToll 20, repairCost 0 and maintenanceFee 9.499 give a sum of 129.999, printed as
        // 130.00, and a sum of 0.5 prints as 0.50.
        DecimalFormat df = new DecimalFormat("#0.00");
        holder.tv_car_records_cost.setText("总费用:"+df.format(sum)+"元");

        // The tag carries the bound position that onClick later casts back to int. It must be an
        // Integer for that cast.
        holder.itemView.setTag(position);
        holder.itemView.setTag(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    @Override
    public void onClick(View v) {
        if(useCarrecordItemListener != null){
            // The position is the one stored at the last bind, so it holds only until the list
            // changes without a rebind.
            useCarrecordItemListener.onItemClickListener(v,(int)v.getTag());
        }
    }

    class UseRecordViewholder extends RecyclerView.ViewHolder{

        ImageView iv_car_records_img;
        TextView tv_car_records_plate,tv_car_records_applicant,tv_car_records_type,tv_car_records_cost;
        public UseRecordViewholder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            iv_car_records_img = (ImageView) itemView.findViewById(R.id.iv_car_records_img);
            tv_car_records_plate = (TextView) itemView.findViewById(R.id.tv_car_records_plate);
            tv_car_records_applicant = (TextView) itemView.findViewById(R.id.tv_car_records_applicant);
            tv_car_records_type = (TextView) itemView.findViewById(R.id.tv_car_records_type);
            tv_car_records_cost = (TextView) itemView.findViewById(R.id.tv_car_records_cost);
        }
    }

    public void setUseCarrecordItemListener(UseCarrecordItemListener useCarrecordItemListener) {
        this.useCarrecordItemListener = useCarrecordItemListener;
    }

    public interface UseCarrecordItemListener{
        void onItemClickListener(View view,int pos);
    }

    /**
     * When a different list is passed, the current list must be non-null, and it is emptied before
     * the swap. Passing the same list only refreshes.
     */
    public void setDatas(List<UseCarRecordsBean.ReturnDataBean> datas){
        if (this.datas != datas) {
            this.datas.clear();
        }
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, which must be non-null. That list is shared with the caller,
     * so the caller's list grows too.
     */
    public void add(List<UseCarRecordsBean.ReturnDataBean> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }
}
