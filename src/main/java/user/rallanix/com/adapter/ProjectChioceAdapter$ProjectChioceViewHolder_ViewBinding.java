/*
 * Connects the four views of a ProjectChioceViewHolder to the child views of its row and later
 * detaches them. The constructor looks up each id in the source view and writes the result
 * straight into the holder's package-visible fields. unbind clears those fields and the link to
 * the holder.
 */
package user.rallanix.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class ProjectChioceAdapter$ProjectChioceViewHolder_ViewBinding implements Unbinder {
	private ProjectChioceAdapter.ProjectChioceViewHolder target;
	/**
	 * Runs on the UI thread. Each lookup throws if the id is absent from source or holds another
	 * view type, and the quoted field name goes into that error.
	 */
	@UiThread
	public ProjectChioceAdapter$ProjectChioceViewHolder_ViewBinding(ProjectChioceAdapter.ProjectChioceViewHolder target, View source) {
		this.target = target;
		target.mIv_pic=Utils.findRequiredViewAsType(source, R.id.iv_project, "field 'mIv_pic'", ImageView.class);
		target.mTv_projectName=Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTv_projectName'", TextView.class);
		target.mTv_projectManager=Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'mTv_projectManager'", TextView.class);
		target.mIv_projectStatus=Utils.findRequiredViewAsType(source, R.id.iv_project_status, "field 'mIv_projectStatus'", ImageView.class);
	}


	@CallSuper
	@Override
	public void unbind() {
		ProjectChioceAdapter.ProjectChioceViewHolder target = this.target;
		// A second unbind finds the target already null and throws here, so each binding can be
		// released only once.
		if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
		this.target = null;

		target.mIv_pic = null;
		target.mTv_projectName = null;
		target.mTv_projectManager =null;
		target.mIv_projectStatus = null;


	}
}
