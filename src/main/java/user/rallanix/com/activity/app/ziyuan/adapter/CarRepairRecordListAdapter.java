/*
 * Shows vehicle repair records as rows built from the shared records layout. Each row has an
 * image, the plate, the repairer, a name and a fee from invoiceAmount. Each bound view is tagged
 * with its position, and onClick hands that position to the registered listener. The caller's list
 * is used in place: add appends to it, setDatas clears and swaps it, and both redraw all rows.
 * Unlike the sibling adapters, setDatas here tolerates a null current list.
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

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.bean.CarRepairRecordBean;
import user.rallanix.com.utils.Utils;

public class CarRepairRecordListAdapter extends RecyclerView.Adapter<CarRepairRecordListAdapter.CarRepairViewholder> implements View.OnClickListener{


    public interface CarRepairItemListener{
        /**
         * Callback for row clicks, given the view and its tagged position.
         */
        void onItemClickListener(View view, int position);
    }

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The same object the caller passed in. getItemCount counts a null list as zero rows.
     */
    public List<CarRepairRecordBean.ReturnDataBean> datas;

    private CarRepairItemListener carRepairItemListener;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public CarRepairRecordListAdapter(Context mContext, List<CarRepairRecordBean.ReturnDataBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);


        imageLoader = ImageLoader.getInstance();
        // Built once, so every image load uses the same display options.
        options = Utils.getDisplayOptions(R.drawable.default_head_portrait);
    }

    @Override
    public CarRepairViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.layout_car_records_item, parent, false);
        CarRepairViewholder viewholder = new CarRepairViewholder(convertView);
        // The adapter handles clicks for every row, registered once when each view is created.
        convertView.setOnClickListener(this);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(CarRepairViewholder holder, int position) {
        // Indexes the list directly, so its size must match what the RecyclerView was last told.
        CarRepairRecordBean.ReturnDataBean item = datas.get(position);
        imageLoader.displayImage(item.vehImageUrl,holder.iv_car_records_img,options);
        holder.tv_car_records_plate.setText(item.licenseNumber);
        // This adapter fills the applicant slot of the shared layout with the repairer field.
        holder.tv_car_records_applicant.setText("维修人:" + item.repairor);
        holder.tv_car_records_type.setText(item.celiaName);
        // The cost comes from invoiceAmount, shown as the fee label followed by the currency
        // suffix.
        holder.tv_car_records_cost.setText("费用:" + item.invoiceAmount + "元");
        // The position tag is refreshed on every bind so that clicks on recycled rows report the
        // right item.
        holder.itemView.setTag(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // No list means no rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View v) {
        if(null != carRepairItemListener){
            // Unboxes the Integer tag that onBindViewHolder stored.
            carRepairItemListener.onItemClickListener(v, (Integer) v.getTag());
        }
    }

    public void setCarRepairItemListener(CarRepairItemListener carRepairItemListener) {
        this.carRepairItemListener = carRepairItemListener;
    }


    public void add(List<CarRepairRecordBean.ReturnDataBean> datas){
        // Appends to the end of the current list and redraws all rows.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * When a different list is given, emptying comes before the swap, so the old list object
     * ends up empty for anyone still holding it. The new list is used as given, not copied.
     */
    public void setDatas(List<CarRepairRecordBean.ReturnDataBean> datas){
        // The null check lets this run even when the adapter was built with a null list. In that
        // case there is nothing to clear and the new list is simply taken.
        if (this.datas != null && this.datas != datas) {
            this.datas.clear();
        }
        this.datas = datas;
        notifyDataSetChanged();
    }
    class CarRepairViewholder extends RecyclerView.ViewHolder{
        ImageView iv_car_records_img;
        TextView tv_car_records_plate;
        TextView tv_car_records_applicant;
        TextView tv_car_records_type;
        TextView tv_car_records_cost;
        public CarRepairViewholder(View itemView) {
            super(itemView);
            // Called once per inflated row, before the child views are looked up.
            AutoUtils.autoSize(itemView);
            iv_car_records_img = (ImageView) itemView.findViewById(R.id.iv_car_records_img);
            tv_car_records_plate = (TextView) itemView.findViewById(R.id.tv_car_records_plate);
            tv_car_records_applicant = (TextView) itemView.findViewById(R.id.tv_car_records_applicant);
            tv_car_records_type = (TextView) itemView.findViewById(R.id.tv_car_records_type);
            tv_car_records_cost = (TextView) itemView.findViewById(R.id.tv_car_records_cost);

        }
    }
}
