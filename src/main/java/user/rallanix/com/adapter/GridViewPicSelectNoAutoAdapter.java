/*
 * Drives the same kind of picture grid, but cells are not scaled and there is no cancel icon.
 * Cells show the paths in datas, plus an extra trailing add cell when isShowAddButton is true. In
 * both modes, each path goes through the same scheme routing, and each chosen URI is also passed
 * to L.i. The constructors keep the caller's list by reference, and no method here changes it.
 * Binding is skipped while the parent GridViewPicSelect reports isOnMeasure.
 */
package user.rallanix.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import user.rallanix.com.R;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

public class GridViewPicSelectNoAutoAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private Context mContext;

	public ArrayList<String> datas = new ArrayList<>();

	/**
	 * The two-argument constructor leaves this true, which makes the count datas.size() + 1.
	 */
	private boolean isShowAddButton = true;

	/**
	 * 拍照/选择图片
	 * 
	 * @param mContext
	 * @param datas
	 */
	public GridViewPicSelectNoAutoAdapter(Context mContext, ArrayList<String> datas) {
		this.mContext = mContext;
		this.datas = datas;
	    inflater = LayoutInflater.from(mContext);
		imageLoader = ImageLoader.getInstance();
		imageOptions = Utils.getDisplayOptions(R.drawable.default_head_portrait);
	}

	public GridViewPicSelectNoAutoAdapter(Context mContext, ArrayList<String> datas, boolean isShowAddButton) {
		this.mContext = mContext;
		this.datas = datas;
		inflater = LayoutInflater.from(mContext);
		imageLoader = ImageLoader.getInstance();
		imageOptions = Utils.getDisplayOptions(R.drawable.default_head_portrait);
		this.isShowAddButton = isShowAddButton;
	}

	@Override
	public int getCount() {
		// For example, two paths give a count of 3 with the add button and 2 without it.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
	        convertView = inflater.inflate(R.layout.layout_gridview_picselect_item, parent, false);
	        holder.iv_picselect_item = (ImageView)convertView.findViewById(R.id.iv_picselect_item);
	        convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag(); 
		}

		// The cast requires the parent to be a GridViewPicSelect. During its measuring pass, the
		// new or recycled cell is returned with no image requested.
		if(!((GridViewPicSelect)parent).isOnMeasure){
			//存上传显示的路径
			if (isShowAddButton) {
				//初始化时图片的路径
				if (datas != null && position < datas.size()) {
					String itemPicUrl = datas.get(position);
					if (itemPicUrl.contains("drawable://")){
						imageLoader.displayImage(itemPicUrl.trim(), holder.iv_picselect_item, imageOptions);
						L.i("imagePath : " + itemPicUrl);
					}else {
						if (itemPicUrl.contains("http://") || itemPicUrl.contains("https://")){
							imageLoader.displayImage(
									itemPicUrl.trim(), holder.iv_picselect_item, imageOptions);
							L.i("imagePath : " + itemPicUrl);
						}else {
							imageLoader.displayImage(
									"file://" + itemPicUrl.trim(), holder.iv_picselect_item, imageOptions);
							// The logged text uses the untrimmed path, so it can differ from the
							// loaded URI by surrounding spaces.
							L.i("imagePath : file://" + itemPicUrl);
						}
					}
				}else{
					// The position one past the list always shows the add picture as the add cell.
					String imagePath = "drawable://" + R.mipmap.em_add;
					imageLoader.displayImage(imagePath.trim(), holder.iv_picselect_item, imageOptions);
				}
			}else {
				// Without the add cell, every position maps to an entry, and the same scheme
				// routing applies as in the add-button branch.
				String itemPicUrl = datas.get(position);
				if (itemPicUrl.contains("drawable://")){
					imageLoader.displayImage(itemPicUrl.trim(), holder.iv_picselect_item, imageOptions);
					L.i("imagePath : " + itemPicUrl);
				}else {
					if (itemPicUrl.contains("http://") || itemPicUrl.contains("https://")){
						imageLoader.displayImage(
								itemPicUrl.trim(), holder.iv_picselect_item, imageOptions);
						L.i("imagePath : " + itemPicUrl);
					}else {
						imageLoader.displayImage(
								"file://" + itemPicUrl.trim(), holder.iv_picselect_item, imageOptions);
						L.i("imagePath : file://" + itemPicUrl);
					}
				}
			}
		}
		return convertView;
	}

	private class ViewHolder{
		ImageView iv_picselect_item;
	}
}
