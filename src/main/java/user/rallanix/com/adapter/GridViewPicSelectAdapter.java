package user.rallanix.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import user.rallanix.com.R;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

public class GridViewPicSelectAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private Context mContext;

	public ArrayList<String> datas = new ArrayList<>();

	/**
	 * This defaults to true, so the two-argument constructor always produces the trailing add
	 * cell.
	 */
	private boolean isShowAddButton = true;

	/**
	 * 拍照/选择图片
	 * 
	 * @param mContext
	 * @param datas
	 */
	public GridViewPicSelectAdapter(Context mContext, ArrayList<String> datas) {
		this.mContext = mContext;
		this.datas = datas;
	    inflater = LayoutInflater.from(mContext);
		imageLoader = ImageLoader.getInstance();
		imageOptions = Utils.getDisplayOptions(R.drawable.default_head_portrait);
	}

	public GridViewPicSelectAdapter(Context mContext, ArrayList<String> datas, boolean isShowAddButton) {
		this.mContext = mContext;
		this.datas = datas;
		inflater = LayoutInflater.from(mContext);
		imageLoader = ImageLoader.getInstance();
		imageOptions = Utils.getDisplayOptions(R.drawable.default_head_portrait);
		this.isShowAddButton = isShowAddButton;
	}

	@Override
	public int getCount() {
		// For example, three paths with the add button give a count of 4, and position 3 is the
		// add cell.
		return isShowAddButton  ?  datas.size() + 1  :  datas.size()  ;
	}

	@Override
	public Object getItem(int position) {
		return  datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
	        convertView = inflater.inflate(R.layout.layout_gridview_picselect_item, parent, false);
	        holder.iv_picselect_item = (ImageView)convertView.findViewById(R.id.iv_picselect_item);
	        holder.iv_cancel_icon = (ImageView) convertView.findViewById(R.id.iv_cancel_icon);
	        convertView.setTag(holder);
			// Scaling runs only when a cell is first inflated; a reused cell was already scaled.
			AutoUtils.autoSize(convertView);
		}else {
			holder = (ViewHolder) convertView.getTag(); 
		}

		// The parent must be a GridViewPicSelect or this cast throws. While isOnMeasure is true,
		// the cell is returned without any image being requested.
		if(!((GridViewPicSelect)parent).isOnMeasure){
			//存上传显示的路径
			if (isShowAddButton) {
				//初始化时图片的路径
				if (datas != null && position < datas.size()) {
					holder.iv_cancel_icon.setVisibility(View.GONE);
					holder.iv_cancel_icon.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// This removes the entry at the position captured when the cell was
							// bound.
							datas.remove(position);
							notifyDataSetChanged();
						}
					});
					String itemPicUrl = datas.get(position);
					if (itemPicUrl.contains("drawable://")){
						imageLoader.displayImage(itemPicUrl.trim(), holder.iv_picselect_item, imageOptions);
					}else {
						if (itemPicUrl.contains("http://") || itemPicUrl.contains("https://")){
							imageLoader.displayImage(
									itemPicUrl.trim(), holder.iv_picselect_item, imageOptions);
						}else {
							imageLoader.displayImage(
									"file://" + itemPicUrl.trim(), holder.iv_picselect_item, imageOptions);
						}
					}
				}else{
					holder.iv_cancel_icon.setVisibility(View.GONE);
					// The add cell always shows the add picture.
					String imagePath = "drawable://" + R.mipmap.em_add;
					imageLoader.displayImage(imagePath.trim(), holder.iv_picselect_item, imageOptions);
				}
			}else {
				holder.iv_cancel_icon.setVisibility(View.GONE);
				String itemPicUrl = datas.get(position);
				imageLoader.displayImage(
						itemPicUrl.trim(), holder.iv_picselect_item, imageOptions);
			}
		}
		return convertView;
	}


	public void add(String url) {
		datas.add(url);
		notifyDataSetChanged();
	}

	public void clear() {
		datas.clear();
		notifyDataSetChanged();
	}

	private class ViewHolder{
		ImageView iv_picselect_item;
		ImageView iv_cancel_icon;
	}
}
