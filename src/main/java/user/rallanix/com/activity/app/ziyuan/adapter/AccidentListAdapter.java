/*
 * Shows accident records as RecyclerView rows and reports which row was tapped. Each row shows a
 * vehicle image loaded through the shared ImageLoader, plus the plate, the responsible person, a
 * name and the accident amount. Binding stores the row's position as its view tag, and onClick
 * reads that tag back to tell the registered listener which row was clicked. The adapter works on
 * the caller's own list object: add appends to it, setDatas replaces it, and both redraw every
 * row.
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
import user.rallanix.com.activity.app.ziyuan.bean.AccidentListBean;
import user.rallanix.com.utils.Utils;

public class AccidentListAdapter extends RecyclerView.Adapter<AccidentListAdapter.AccidentViewholder> implements View.OnClickListener {

    /**
     * Receives the clicked row view and the position read from that view's tag.
     */
    public interface AccidentItemListener{
        void onItemClickListener(View view, int postion);
    }

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list by reference, with no copy, so add and setDatas change a list the
     * caller can also see.
     */
    public List<AccidentListBean.ReturnDataBean> datas;

    private AccidentItemListener accidentItemListener;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public AccidentListAdapter(Context mContext, List<AccidentListBean.ReturnDataBean> datas){
        this.mContext = mContext;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);


        imageLoader = ImageLoader.getInstance();
        // Built once and reused for every row's image load.
        options = Utils.getDisplayOptions(R.drawable.default_head_portrait);
    }

    @Override
    public AccidentViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.layout_car_records_item, parent, false);
        AccidentViewholder viewholder = new AccidentViewholder(convertView);
        // The adapter is set as the row's click listener once, when the view is created, so
        // recycled views keep it without being set again on each bind.
        convertView.setOnClickListener(this);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(AccidentViewholder holder, int position) {
        // The position indexes the list directly, so the list must not shrink unless a notify call
        // follows, or get throws.
        AccidentListBean.ReturnDataBean item = datas.get(position);
        imageLoader.displayImage(item.vehImageUrl,holder.iv_car_records_img,options);
        holder.tv_car_records_plate.setText(item.licenseNumber);
        holder.tv_car_records_applicant.setText("责任人:" + item.responsible);
        holder.tv_car_records_type.setText(item.celiaName);
        holder.tv_car_records_cost.setText("事故金额:" + item.accidenAmount + "元");
        // The tag is set again on every bind, so a recycled view always carries the position of
        // the item it now shows. For example, a view rebound from position 1 to position 6 then
        // reports 6 when clicked.
        holder.itemView.setTag(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, not a crash.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View v) {
        if(null != accidentItemListener){
            // The cast unboxes the Integer set during binding. A view that was never bound would
            // have no such tag.
            accidentItemListener.onItemClickListener(v, (Integer) v.getTag());
        }

    }

    public void setAccidentItemListener(AccidentItemListener accidentItemListener){
        this.accidentItemListener = accidentItemListener;
    }


    /**
     * Appends the new items, in order, to the end of the current list object and then redraws all
     * rows.
     */
    public void add(List<AccidentListBean.ReturnDataBean> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * A different old list is emptied in place before the field points at the new one. Any other
     * reference to the old list also sees it empty.
     */
    public void setDatas(List<AccidentListBean.ReturnDataBean> datas){
        // If the current list is passed in again, the clear is skipped, so a caller can edit the
        // list in place and call this just to refresh.
        if (this.datas != datas) {
            this.datas.clear();
        }
        this.datas = datas;
        notifyDataSetChanged();
    }

    class AccidentViewholder extends RecyclerView.ViewHolder{
        ImageView iv_car_records_img;
        TextView tv_car_records_plate;
        TextView tv_car_records_applicant;
        TextView tv_car_records_type;
        TextView tv_car_records_cost;
        public AccidentViewholder(View itemView) {
            super(itemView);
            // Applied once per inflated row, before the child views are looked up and cached.
            AutoUtils.autoSize(itemView);
            iv_car_records_img = (ImageView) itemView.findViewById(R.id.iv_car_records_img);
            tv_car_records_plate = (TextView) itemView.findViewById(R.id.tv_car_records_plate);
            tv_car_records_applicant = (TextView) itemView.findViewById(R.id.tv_car_records_applicant);
            tv_car_records_type = (TextView) itemView.findViewById(R.id.tv_car_records_type);
            tv_car_records_cost = (TextView) itemView.findViewById(R.id.tv_car_records_cost);

        }
    }
}
