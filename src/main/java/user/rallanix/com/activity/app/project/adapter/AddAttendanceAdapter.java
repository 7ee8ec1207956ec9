/*
 * Shows an editable list of GroupBean rows, each with a group name field and a leader name field,
 * and writes every edit straight back into the list item at that row's position. Add and delete
 * taps are not handled here. They go, with the row position, to a TeamChangeListener set through
 * setTeamListener. Each bind removes the holder's previous text watchers, loads the row's text and
 * then attaches new watchers, so a recycled holder never writes into the row it showed before.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.GroupBean;
import user.rallanix.com.adapter.BaseRecyclerView;
import user.rallanix.com.adapter.BaseRecyclerViewHolder;

public class AddAttendanceAdapter extends BaseRecyclerView<GroupBean, AddAttendanceAdapter.AddAttendanceViewHolder> {

    /**
     * Receives add and delete taps; while it is null those taps do nothing.
     */
    private TeamChangeListener mListener;

    public interface TeamChangeListener {
        void teamAdd(int postion);

        void teamRemove(int postion);
    }

    public void setTeamListener(TeamChangeListener listener) {
        mListener = listener;
    }

    /**
     * The list goes to the base class along with the row layout, and binding reads and writes its
     * items through mList.
     */
    public AddAttendanceAdapter(List mList, Context mContext) {
        super(mList, mContext, R.layout.lv_item_addgroup);
    }

    @Override
    public AddAttendanceViewHolder createViewHolder(View view, int viewType) {
        return new AddAttendanceViewHolder(view);
    }

    @Override
    public void baseOnBingViewHolder(AddAttendanceViewHolder holder, final int position, GroupBean data) {
        // The first group cannot be deleted; only the last row shows the "add" button
        if (position == 0) {
            holder.mDel_autoLayout.setVisibility(View.GONE);
        } else {
            holder.mDel_autoLayout.setVisibility(View.VISIBLE);
        }
        // With a single row, both checks hold for position 0, so that row shows the add section
        // but no delete control.
        if (position == mList.size() - 1) {
            holder.mAuto_linearlayout.setVisibility(View.VISIBLE);
        } else {
            holder.mAuto_linearlayout.setVisibility(View.GONE);
        }
        holder.mTv_addMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.teamAdd(position);
                }
            }
        });
        holder.mDel_autoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.teamRemove(position);
                }
            }
        });
        // The old watchers must come off before setText below. Otherwise, loading this row's text
        // would fire watchers still tied to the holder's previous position and overwrite that
        // item's fields.
        if (holder.mGroupNameWatcher != null) {
            holder.mEd_groupName.removeTextChangedListener(holder.mGroupNameWatcher);
        }
        if (holder.mLeaderNameWatcher != null) {
            holder.mEd_leaderName.removeTextChangedListener(holder.mLeaderNameWatcher);
        }
        holder.mEd_groupName.setText(data.groupName);
        holder.mEd_leaderName.setText(data.groupLeader);
        // Attached only after setText, so loading the stored value does not write it back. Input
        // is trimmed and blank input becomes null: "  Team A " is stored as "Team A", and "   " is
        // stored as null.
        holder.mGroupNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mList.get(position).groupName = null;
                } else {
                    mList.get(position).groupName = s.toString().trim();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.mEd_groupName.addTextChangedListener(holder.mGroupNameWatcher);
        // Same trim-or-null rule for the leader field, stored in groupLeader.
        holder.mLeaderNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mList.get(position).groupLeader = null;
                } else {
                    mList.get(position).groupLeader = s.toString().trim();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.mEd_leaderName.addTextChangedListener(holder.mLeaderNameWatcher);

    }

    class AddAttendanceViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ll_delete)
        AutoLinearLayout mDel_autoLayout;

        @BindView(R.id.tv_add)
        TextView mTv_addMore;

        @BindView(R.id.ll_add)
        AutoLinearLayout mAuto_linearlayout;

        @BindView(R.id.et_groupName)
        EditText mEd_groupName;

        @BindView(R.id.et_leadername)
        EditText mEd_leaderName;

        /**
         * These are the watchers currently attached to the two fields, kept so the next bind can
         * remove them.
         */
        TextWatcher mGroupNameWatcher;

        TextWatcher mLeaderNameWatcher;

        public AddAttendanceViewHolder(View itemView) {
            super(itemView);
        }
    }

}
