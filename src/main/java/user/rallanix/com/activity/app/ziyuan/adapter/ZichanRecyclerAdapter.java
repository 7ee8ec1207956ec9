/*
 * Lists asset records, each row showing name, department, type, place of use and an image that
 * Universal Image Loader loads from asetImageUrl. Besides single-row removal, the adapter takes
 * whole lists: add appends a batch, clear empties the held list, and setDatas swaps it, each
 * ending with notifyDataSetChanged. Taps follow the same scheme as the other adapters: the
 * position is stored in the row tag at bind time and passed to OnRecyclerViewItemListener by
 * onClick.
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
import user.rallanix.com.activity.app.ziyuan.bean.ZiChanListBean;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.Utils;

public class ZichanRecyclerAdapter extends RecyclerView.Adapter<ZichanRecyclerAdapter.ZiChanViewholder>  implements View.OnClickListener{
    private OnRecyclerViewItemListener onRecyclerViewItemListener;
    private Context mContext;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private LayoutInflater inflater;
    /**
     * Shared with the caller. add and clear change this list in place.
     */
    public List<ZiChanListBean.ReturnDataBean> datas;

    public ZichanRecyclerAdapter(Context mContext,List<ZiChanListBean.ReturnDataBean> datas) {
        this.mContext=mContext;
        this.datas=datas;
        this.inflater=LayoutInflater.from(mContext);
        // Uses the library's single ImageLoader instance. The options come from
        // Utils.getDisplayOptions with the default head-portrait drawable; they are built once
        // here and reused for every row.
        this.imageLoader= ImageLoader.getInstance();
        this.options= Utils.getDisplayOptions(R.drawable.default_head_portrait);
    }
    @Override
    public ZiChanViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.layout_zichan_item,parent, false);
        ZiChanViewholder viewholder=new ZiChanViewholder(view);
        view.setOnClickListener(this);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(ZiChanViewholder holder, int position) {
        // Items are read without a null check, so every entry in the list must be non-null.
        ZiChanListBean.ReturnDataBean item=datas.get(position);
        holder.tv_zichan_name.setText(item.assets);
        holder.tv_zichan_dept.setText(item.deptName);
        holder.tv_zichan_type.setText(item.assetsType);
        holder.tv_zichan_username.setText(item.usePlace);
        // A recycled row is handed the new URL on each bind, so its image follows the record now
        // shown.
        imageLoader.displayImage(item.asetImageUrl,holder.iv_zichan,options);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas==null ? 0 :datas.size();
    }

    @Override
    public void onClick(View v) {
        if (onRecyclerViewItemListener!=null){
            onRecyclerViewItemListener.onItemClickListener(v, (Integer) v.getTag());
        }
    }
    public interface OnRecyclerViewItemListener{
        void onItemClickListener(View view,int pos);
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.onRecyclerViewItemListener = onRecyclerViewItemListener;
    }
    /**
     * The rows after the removed one are rebound, so their position tags follow the shift. Valid
     * positions are 0 to size-1.
     */
    public void remove(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
        // Removing the last of six rows (position 5) leaves a range count of zero, so only the
        // removal animates.
        notifyItemRangeChanged(position, datas.size() - position);
    }
    public void add(List<ZiChanListBean.ReturnDataBean> datas){
        L.i("add");
        // Appends to the held list, which may be the caller's list. Existing rows keep their
        // indexes, so their tags stay valid after the full refresh.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }
    /**
     * Clears the old list before switching to a different one, so the list handed in earlier ends
     * up empty. Passing the list already held keeps its rows.
     */
    public void setDatas(List<ZiChanListBean.ReturnDataBean> datas){
        L.i("setDatas");
        if (this.datas != datas) {
            this.datas.clear();
        }
        // From here on, add and clear act on this new list.
        this.datas=datas;
        notifyDataSetChanged();
    }
    public void clear(){
        // Empties the shared list in place, so the caller's list is emptied too.
        datas.clear();
        notifyDataSetChanged();
    }
    public class ZiChanViewholder extends RecyclerView.ViewHolder{
        ImageView iv_zichan;
        TextView tv_zichan_name,tv_zichan_dept,tv_zichan_type,tv_zichan_username;
        /**
         * The child views are looked up once per holder, so binding only sets values on stored
         * references.
         */
        public ZiChanViewholder(View itemView){
            super(itemView);
            AutoUtils.autoSize(itemView);
            iv_zichan=(ImageView)itemView.findViewById(R.id.iv_zichan);
            tv_zichan_name=(TextView)itemView.findViewById(R.id.tv_zichan_name);
            tv_zichan_dept=(TextView) itemView.findViewById(R.id.tv_zichan_dept);
            tv_zichan_type=(TextView)itemView.findViewById(R.id.tv_zichan_type);
        tv_zichan_username=(TextView)itemView.findViewById(R.id.tv_zichan_username);
        }
    }
}
