/*
 * Shows vehicle records as rows with an image, plate, status text and name/type, and an optional
 * checkbox. The checkbox works as a single selection: checking one row clears isCheck on every
 * item, posts a redraw for any row that was checked, and then marks the clicked item. Selection is
 * kept in each bean's isCheck, so a recycled view gets its checkbox state back from the data on
 * every bind. Row clicks are reported by the position stored in the view tag. Whether the checkbox
 * is visible is fixed by the constructor flag.
 */
package user.rallanix.com.activity.app.ziyuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallanix.user.reydesign.widget.CheckBox;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.bean.CarCheckListBean;
import user.rallanix.com.utils.Utils;

public class CarCheckListAdapter extends RecyclerView.Adapter<CarCheckListAdapter.CarCheckViewHolder> implements View.OnClickListener {

    public interface CarCheckItemClickListener {
        void onItemClickListener(View view, int position);
    }

    private Context mContext;
    private LayoutInflater inflater;
    public List<CarCheckListBean.ReturnDataBean> datas;

    private CarCheckItemClickListener carCheckItemClickListener;

    /**
     * False unless the three-argument constructor sets it. It is read only when a holder is
     * created, so changing it later would not affect existing rows.
     */
    private boolean isShowCheckBox = false;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public CarCheckListAdapter(Context mContext, List<CarCheckListBean.ReturnDataBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);

        imageLoader = ImageLoader.getInstance();
        options = Utils.getDisplayOptions(R.drawable.default_head_portrait);
    }

    public CarCheckListAdapter(Context mContext, List<CarCheckListBean.ReturnDataBean> datas, boolean isShowCheckBox) {
        this.mContext = mContext;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);
        this.isShowCheckBox = isShowCheckBox;

        imageLoader = ImageLoader.getInstance();
        options = Utils.getDisplayOptions(R.drawable.default_head_portrait);
    }

    @Override
    public CarCheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.lv_item_cheliangchakan, parent, false);
        CarCheckViewHolder viewHolder = new CarCheckViewHolder(convertView);
        convertView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CarCheckViewHolder holder, final int position) {
        // A new listener is installed on every bind. It captures this bind's position, so a
        // recycled holder acts on the item it now shows and not on the one it showed before.
        holder.checkbox_list.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Clears isCheck on every item, and posts a redraw for each item that was
                    // checked so its visible box unticks. For example, if item 2 is checked and
                    // item 5 is then ticked, a redraw is posted for 2, every flag is cleared, and
                    // 5 is set below.
                    for (int i = 0; i < datas.size(); i++) {
                        boolean state = datas.get(i).isCheck;
                        if (state) {
                            specialUpdate(i);
                        }
                        datas.get(i).isCheck = false;
                    }
                    // Runs after the loop, so the clicked item ends up as the only checked item.
                    datas.get(position).isCheck = true;
                } else {
                    // Unchecking changes only this item. No other row is touched.
                    datas.get(position).isCheck = false;
                }
            }
        });
        CarCheckListBean.ReturnDataBean item = datas.get(position);
        imageLoader.displayImage(item.vehImageUrl, holder.iv_car_img, options);
        holder.iv_car_number_plate.setText(item.licenseNumber);
        // Only states 0 and 1 set the status. Any other value leaves the text and color from the
        // item this recycled view showed before.
        if (item.celiaState == 0) {
            holder.tv_car_status.setText("使用中");
            holder.tv_car_status.setTextColor(Color.BLUE);
        } else if (item.celiaState == 1) {
            holder.tv_car_status.setText("未使用");
            holder.tv_car_status.setTextColor(Color.GRAY);
        }
        holder.tv_car_type.setText(item.celiaName + "    " + item.celiaType);
        // The box is set from the bean on every bind, so selection comes from the data and not
        // from the reused view.
        if (item.isCheck) {
            holder.checkbox_list.setChecked(true);
        } else {
            holder.checkbox_list.setChecked(false);
        }
        // Gives onClick the position of the item this view currently shows.
        holder.itemView.setTag(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View v) {
        if (null != carCheckItemClickListener) {
            carCheckItemClickListener.onItemClickListener(v, (Integer) v.getTag());
        }
    }

    public void setCarCheckItemClickListener(CarCheckItemClickListener carCheckItemClickListener) {
        this.carCheckItemClickListener = carCheckItemClickListener;
    }

    /**
     * Posting runs notifyItemChanged later on this thread's looper, outside the check-change
     * callback. That callback can run while RecyclerView is binding, and change notifications are
     * not allowed then. The Handler is created on the calling thread, so that thread needs a
     * Looper.
     */
    private void specialUpdate(final int position) {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(position);
            }
        };
        handler.post(r);
    }

    /**
     * A different old list is emptied in place before the field is swapped. Passing the current
     * list skips the clear and only redraws.
     */
    public void setDatas(List<CarCheckListBean.ReturnDataBean> datas) {
        if (this.datas != datas) {
            this.datas.clear();
        }
        this.datas = datas;
        notifyDataSetChanged();
    }


    /**
     * Appends the items to the shared list and redraws all rows.
     */
    public void add(List<CarCheckListBean.ReturnDataBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Empties the list object the caller also holds, not a copy.
     */
    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }


    class CarCheckViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox_list;
        ImageView iv_car_img;
        TextView iv_car_number_plate;
        TextView tv_car_status;
        TextView tv_car_type;

        public CarCheckViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            checkbox_list = (CheckBox) itemView.findViewById(R.id.checkbox_list);
            iv_car_img = (ImageView) itemView.findViewById(R.id.iv_car_img);
            iv_car_number_plate = (TextView) itemView.findViewById(R.id.iv_car_number_plate);
            tv_car_status = (TextView) itemView.findViewById(R.id.tv_car_status);
            tv_car_type = (TextView) itemView.findViewById(R.id.tv_car_type);

            // Visibility is decided once per holder from the constructor flag. GONE also removes
            // the space the box would take.
            if (isShowCheckBox) {
                checkbox_list.setVisibility(View.VISIBLE);
            } else {
                checkbox_list.setVisibility(View.GONE);
            }
        }
    }
}
