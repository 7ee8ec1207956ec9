/*
 * Shows ProcessPeopleBean approval steps as rows inflated from item_process_people, each with the
 * checker's avatar, name, check time, reason text and an audit-state icon. The avatar logic
 * matches PeopleAdapter2, except that the initial comes from check_user_name. audit_state picks
 * one of three looks: "pass" gives the success icon with green text, and "reject" gives the fail
 * icon with red text. Any other value, including null, gives the in-progress icon with yellow text
 * and replaces the reason with a fixed in-progress label.
 */
package com.rallanix.ui.oa.approval;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.ProcessPeopleBean;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.CircleImageView;

import org.jetbrains.annotations.NotNull;

public class ProcessPeopleAdapter extends BaseRecyclerAdapter<ProcessPeopleBean, ProcessPeopleAdapter.ViewHolder> {
	public ProcessPeopleAdapter(Context context) {
		super(context);
	}

	@NotNull
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_process_people, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		ProcessPeopleBean bean = lists.get(position);
		// Each avatar branch sets both visibilities so a recycled row cannot show the image and
		// the initial together.
		if (TextUtil.isNullOrEmply(bean.attach_id)) {
			holder.head_image.setVisibility(View.GONE);
			holder.tv_first.setVisibility(View.VISIBLE);
			if (!TextUtil.isNullOrEmply(bean.check_user_name) && bean.check_user_name.length() > 0) {
				String key = bean.check_user_name.substring(0, 1);
				holder.tv_first.setText(key);
			} else {
				// Clears the letter so a recycled row does not keep the previous checker's
				// initial.
				holder.tv_first.setText("");
			}
			
		} else {
			holder.head_image.setVisibility(View.VISIBLE);
			holder.tv_first.setVisibility(View.GONE);
			GlideUtil.loadHeadImage(bean.attach_id, holder.head_image);
		}
		// The name, time and reason are set whichever avatar branch ran.
		holder.tv_name.setText(bean.check_user_name);
		holder.tv_time.setText(bean.check_time);
		// The reason is set before the state check so that the last branch can overwrite it with
		// the in-progress label.
		holder.tv_status.setText(bean.audit_reason);
		// Calling equals on the literal keeps a null audit_state from throwing; null falls through
		// to the in-progress branch.
		if ("pass".equals(bean.audit_state)) {
			//审核通过
			holder.iv_pic.setImageResource(R.mipmap.ic_audit_success);
			holder.tv_status.setTextColor(context.getResources().getColor(R.color.colorgreen));
		} else if ("reject".equals(bean.audit_state)) {
			//审核拒绝
			holder.iv_pic.setImageResource(R.mipmap.ic_audit_fail);
			holder.tv_status.setTextColor(context.getResources().getColor(R.color.colorRed));
		} else {
			holder.iv_pic.setImageResource(R.mipmap.ic_auditing);
			holder.tv_status.setText("审核中");
			holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_Yellow));
		}
	}
	
	/**
	 * The holder's private fields are still read directly by the adapter, because Java allows
	 * access to private members of a nested class from its enclosing class.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		private CircleImageView head_image;
		private TextView tv_status;
		private ImageView iv_pic;
		private TextView tv_first;
		private TextView tv_name;
		private TextView tv_time;
		
		public ViewHolder(@NonNull View view) {
			super(view);
			head_image = view.findViewById(R.id.head_image);
			tv_name = view.findViewById(R.id.tv_name);
			tv_first = view.findViewById(R.id.tv_pic);
			tv_time = view.findViewById(R.id.tv_time);
			tv_status = view.findViewById(R.id.tv_status);
			iv_pic = view.findViewById(R.id.iv_pic);
		}
	}
}
