/*
 * Shows a list of SendUserBean people as rows inflated from item_people, each with the person's
 * name and an avatar. The avatar is either a head image loaded through GlideUtil from attach_id
 * or, when attach_id is empty, the first character of real_name in a text view. ViewHolder looks
 * up the three views once per inflated row, and onBindViewHolder only sets text and visibility on
 * them.
 */
package com.rallanix.ui.oa.approval;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.SendUserBean;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.CircleImageView;

import java.util.List;

public class PeopleAdapter2 extends BaseRecyclerAdapter<SendUserBean, PeopleAdapter2.ViewHolder> {
	public PeopleAdapter2(Context context, List<SendUserBean> lists) {
		super(context, lists);
	}

	public PeopleAdapter2(Context context) {
		super(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_people, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
	super.onBindViewHolder(holder, position);
		SendUserBean bean = lists.get(position);
		// Concatenating with "" turns a null real_name into the text "null" instead of passing
		// null to setText.
		holder.tv_name.setText("" + bean.real_name);
		if (TextUtil.isNullOrEmply(bean.attach_id)) {
			// Both branches set both visibilities because rows are recycled, so a row last bound
			// with an image would otherwise keep showing it.
			holder.head_image.setVisibility(View.GONE);
			holder.tv_first.setVisibility(View.VISIBLE);
			if (!TextUtil.isNullOrEmply(bean.real_name) && bean.real_name.length() > 0) {
				// Takes the first UTF-16 char, e.g. "Zhang" gives "Z".
				String key = bean.real_name.substring(0, 1);
				holder.tv_first.setText(key);
			} else {
				// Clears the letter so a recycled row does not keep the previous person's initial.
				holder.tv_first.setText("");
			}

		} else {
			holder.head_image.setVisibility(View.VISIBLE);
			holder.tv_first.setVisibility(View.GONE);
			GlideUtil.loadHeadImage(bean.attach_id, holder.head_image);
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private TextView tv_name;
		private TextView tv_first;
		private CircleImageView head_image;

		public ViewHolder(@NonNull View view) {
			super(view);
			tv_name = view.findViewById(R.id.tv_name);
			// The initial text view is the one with id tv_pic.
			tv_first = view.findViewById(R.id.tv_pic);
			head_image = view.findViewById(R.id.head_image);
		}
	}
}
