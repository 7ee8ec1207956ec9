/*
 * Popup that lists project records in a RecyclerView and forwards taps to a
 * PopWindowItemClickListener as a source view, an int and a label. The two-argument constructor
 * only inflates the layout and sets window behaviour. The three-argument one chains to it and then
 * binds the list and the "more" link, so the RecyclerView is set up only when a list is passed.
 */
package user.rallanix.com.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.Interfaec.PopWindowItemClickListener;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.PMListNotStartedBean;
import user.rallanix.com.adapter.BaseRecyclerView;
import user.rallanix.com.adapter.ProjectChioceAdapter;
import user.rallanix.com.widget.MyItemDivider;

public class ProjectChiocePopWindow extends PopupWindow {

    private View mCommonView;
    private RecyclerView mListView;
    private TextView mTv_more;
    private PopWindowItemClickListener mListener;
    private ProjectChioceAdapter mAdapter;

    public ProjectChiocePopWindow(Context context, PopWindowItemClickListener listener) {
        super(context);
        mListener = listener;
        LayoutInflater infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //填充布局文件列表
        mCommonView = infalter.inflate(R.layout.popupwindow_project, null);
        this.setContentView(mCommonView);
        //设置窗口宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置获取焦点，Back键则为隐藏该窗口，不设置则相反
        this.setFocusable(true);
        // Alpha 0xb0 (176 of 255) gives a semi-transparent black behind the content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
    }

    public ProjectChiocePopWindow(Context context, PopWindowItemClickListener listener, List<PMListNotStartedBean.ReturnDataBean> list) {
        this(context, listener);
        mListView = (RecyclerView) mCommonView.findViewById(R.id.recy_project);
        mListView.setLayoutManager(new LinearLayoutManager(context));
        mListView.addItemDecoration(new MyItemDivider(context, MyItemDivider.ORIENTATION_H, 10, 0));


        mTv_more = (TextView) mCommonView.findViewById(R.id.tv_project_more);

        // The list must be non-null. The "more" link appears only with 5 or more items (4 items
        // hide it), and its click reports the link view, the fixed value 6 and "更多", unlike item
        // clicks.
        if (list.size() >= 5) {
            mTv_more.setVisibility(View.VISIBLE);
            mTv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnPopClick(mTv_more, 6, "更多");
                    }
                }
            });
        } else {
            mTv_more.setVisibility(View.GONE);
        }

        mAdapter = new ProjectChioceAdapter(list, context);
        mListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener<PMListNotStartedBean.ReturnDataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position, PMListNotStartedBean.ReturnDataBean pTechicalListItemBean) {
                if (listener != null) {
                    listener.OnPopClick(mListView, position, "项目");
                }
            }
        });
    }


}
