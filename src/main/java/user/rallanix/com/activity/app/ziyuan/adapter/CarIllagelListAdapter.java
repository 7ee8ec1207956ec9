/*
 * Shows traffic-violation records as RecyclerView rows. Each row has a vehicle image, the plate,
 * the responsible person, a name and the fee taken from illegalAmount. Binding tags each row view
 * with its position, and the adapter's single onClick reads that tag to tell the registered
 * listener which row was clicked. The list passed in is used directly: add appends to it, setDatas
 * empties and replaces it, and both redraw every row.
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
import user.rallanix.com.activity.app.ziyuan.bean.CarIllagelListBean;
import user.rallanix.com.utils.Utils;

public class CarIllagelListAdapter extends RecyclerView.Adapter<CarIllagelListAdapter.CarllagelViewholder> implements View.OnClickListener{


    public interface CarIllageItemListener{
        /**
         * Receives the clicked row view and the position read from its tag.
         */
        void onItemClickListener(View view, int position);
    }

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Public and shared with the caller. getItemCount treats null as an empty list.
     */
    public List<CarIllagelListBean.ReturnDataBean> datas;

    private CarIllageItemListener carIllageItemListener;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public CarIllagelListAdapter(Context mContext, List<CarIllagelListBean.ReturnDataBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);


        imageLoader = ImageLoader.getInstance();
        // One set of display options, built once and reused for each row's image.
        options = Utils.getDisplayOptions(R.drawable.default_head_portrait);
    }

    @Override
    public CarllagelViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.layout_car_records_item, parent, false);
        CarllagelViewholder viewholder = new CarllagelViewholder(convertView);
        // The listener is attached when the view is created, not on each bind, so recycled views
        // keep it.
        convertView.setOnClickListener(this);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(CarllagelViewholder holder, int position) {
        // Direct index into the list. The list must not be shortened without a following notify
        // call.
        CarIllagelListBean.ReturnDataBean item = datas.get(position);
        imageLoader.displayImage(item.vehImageUrl,holder.iv_car_records_img,options);
        holder.tv_car_records_plate.setText(item.licenseNumber);
        holder.tv_car_records_applicant.setText("责任人:" + item.responsible);
        holder.tv_car_records_type.setText(item.celiaName);
        // The fee reads illegalAmount, while the other records adapters read different amount
        // fields into this same view.
        holder.tv_car_records_cost.setText("费用:" + item.illegalAmount + "元");
        // The position is re-tagged on each bind, so a recycled view reports the item it now
        // shows.
        holder.itemView.setTag(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Zero rows when no list has been set.
        return datas == null ? 0 : datas.size();
    }


    @Override
    public void onClick(View v) {
        if(null != carIllageItemListener){
            // The tag is unboxed from the Integer stored during binding.
            carIllageItemListener.onItemClickListener(v, (Integer) v.getTag());
        }
    }

    public void setCarIllageItemListener(CarIllageItemListener carIllageItemListener ) {
        this.carIllageItemListener = carIllageItemListener;
    }

    public void add(List<CarIllagelListBean.ReturnDataBean> datas){
        // Adds the new items after the existing ones and refreshes every row.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * clear() empties a different old list object before the field is swapped, so other holders
     * of that list see it empty.
     */
    public void setDatas(List<CarIllagelListBean.ReturnDataBean> datas){
        // Skips the clear when the same list is passed back, so refreshing an edited list does not
        // wipe it.
        if (this.datas != datas) {
            this.datas.clear();
        }
        this.datas = datas;
        notifyDataSetChanged();
    }


    class CarllagelViewholder extends RecyclerView.ViewHolder{
        ImageView iv_car_records_img;
        TextView tv_car_records_plate;
        TextView tv_car_records_applicant;
        TextView tv_car_records_type;
        TextView tv_car_records_cost;
        public CarllagelViewholder(View itemView) {
            super(itemView);
            // Runs once per inflated row, before the child views are cached in the fields.
            AutoUtils.autoSize(itemView);
            iv_car_records_img = (ImageView) itemView.findViewById(R.id.iv_car_records_img);
            tv_car_records_plate = (TextView) itemView.findViewById(R.id.tv_car_records_plate);
            tv_car_records_applicant = (TextView) itemView.findViewById(R.id.tv_car_records_applicant);
            tv_car_records_type = (TextView) itemView.findViewById(R.id.tv_car_records_type);
            tv_car_records_cost = (TextView) itemView.findViewById(R.id.tv_car_records_cost);

        }
    }
}
