/*
 * Shows a bottom popup picker for province, city and county, built from nested Province lists. One
 * RecyclerView shows whichever level currentGrade selects, and the adapter reads the same fields
 * (bean, the three positions, currentGrade) that the click handlers change. Picking a row records
 * that level's name and code, clears the deeper levels and moves down one level; tapping a header
 * returns to that level. Done passes the result arrays to the callback, and dismissing resets the
 * positions and undims the window. The context must be an Activity because of the window casts.
 */
package com.rallanix.utils.city;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.bean.Province;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class ChooseCityUtil {

    //声明布局中的控件
    TextView tv_done, tv_cancel, tv_address1, tv_address2, tv_address3;
    /**
     * Indicators under the three headers; only the current level's one is shown.
     */
    View view1, view2, view3;
    RecyclerView recycler_view;
    //接口
    ChooseCityInterface cityInterface;

    //地址集合
    List<Province> bean;

    /**
     * Index 0 is the province, 1 the city and 2 the county; "" means not picked yet. The same
     * array objects are handed to sure, so a later createDialog on this instance overwrites them.
     */
    String[] newCityArray = new String[3];//返回的地区
    String[] newCityCodeArray = new String[3];//返回的地区编码

    //当前位置
    int firstPosition = -1, secondPosition = -1, thirdPosition = -1, currentGrade = 0;

    //上下文对象
    Context context;

    //弹出式窗口
    PopupWindow checkOutWindow;


    /**
     * @param bean            地区数据
     * @param cityInterface   回调函数
     */
    public void createDialog(Context context, @NonNull List<Province> bean, ChooseCityInterface cityInterface) {
        // Stored for the adapter, the inflaters and the Activity casts in backgroundAlpha and
        // getWinHeight.
        this.context = context;
        this.cityInterface = cityInterface;
        this.bean = bean;

        // Clears any result left over from an earlier dialog; the positions are instead reset when
        // the popup is dismissed.
        newCityArray[0] = "";
        newCityArray[1] = "";
        newCityArray[2] = "";

        newCityCodeArray[0] = "";
        newCityCodeArray[1] = "";
        newCityCodeArray[2] = "";


        showCheckOutPopWindow();
    }

    /**
     * 初始化DIALOG内的控件
     */
    private void showCheckOutPopWindow() {
        View content = View.inflate(context, R.layout.dialog_city, null);


        tv_done = (TextView) content.findViewById(R.id.tv_done);
        // Dismiss runs first, which resets the positions, but the result arrays keep their values
        // for the callback.
        tv_done.setOnClickListener((view) -> {
            checkOutWindow.dismiss();
            cityInterface.sure(newCityArray, newCityCodeArray);
        });

        tv_cancel = (TextView) content.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener((view) -> {
            checkOutWindow.dismiss();
            cityInterface.cancel();
        });

        tv_address1 = (TextView) content.findViewById(R.id.tv_address1);
        tv_address2 = (TextView) content.findViewById(R.id.tv_address2);
        tv_address3 = (TextView) content.findViewById(R.id.tv_address3);

        view1 = content.findViewById(R.id.view1);
        view2 = content.findViewById(R.id.view2);
        view3 = content.findViewById(R.id.view3);

        recycler_view = (RecyclerView) content.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        //创建适配器
        MyAdapter adapter = new MyAdapter();

        recycler_view.setAdapter(adapter);

        // Example at grade 0: tapping row 3 sets firstPosition=3 and stores bean.get(3)'s name and
        // pid in slot 0. It then shows the second header as "--", hides the third, moves to grade
        // 1 and clears slots 1 and 2, so the list redraws with bean.get(3)'s cities.
        adapter.setOnItemClickListener(position -> {
            if (currentGrade == 0) {
                firstPosition = position;
                tv_address1.setText(bean.get(position).getArea_name());
                newCityArray[0] = bean.get(position).getArea_name();
                newCityCodeArray[0] = bean.get(position).getPid();

                view1.setVisibility(View.GONE);

                tv_address2.setVisibility(View.VISIBLE);
                tv_address2.setText("--");
                view2.setVisibility(View.VISIBLE);

                tv_address3.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);

                currentGrade = 1;
                secondPosition = -1;
                thirdPosition = -1;
                newCityArray[1] = "";
                newCityArray[2] = "";
                newCityCodeArray[1] = "";
                newCityCodeArray[2] = "";

            } else if (currentGrade == 1) {
                // secondPosition indexes into the chosen province's city list, so firstPosition
                // must already be set.
                secondPosition = position;
                tv_address2.setText(bean.get(firstPosition).getList().get(position).getArea_name());
                newCityArray[1] = bean.get(firstPosition).getList().get(position).getArea_name();
                newCityCodeArray[1] = bean.get(firstPosition).getList().get(position).getPid();

                view2.setVisibility(View.GONE);

                tv_address3.setVisibility(View.VISIBLE);
                tv_address3.setText("--");
                view3.setVisibility(View.VISIBLE);

                currentGrade = 2;
                // Picking a new city invalidates any county picked before.
                thirdPosition = -1;
                newCityArray[2] = "";
                newCityCodeArray[2] = "";

            } else if (currentGrade == 2) {
                thirdPosition = position;
                // A city with no counties shows the placeholder 无, matching the single row the
                // adapter shows for it.
                if(bean.get(firstPosition).getList().get(secondPosition).getList().size()==0){
                    tv_address3.setText("无");
                }else{
                    tv_address3.setText(bean.get(firstPosition).getList().get(secondPosition).getList().get(position).getArea_name());
                }
                // With an empty county list get(position) throws, and the catch stores 无 with an
                // empty code.
                try {
                    newCityArray[2] = bean.get(firstPosition).getList().get(secondPosition).getList().get(position).getArea_name();
                    newCityCodeArray[2] = bean.get(firstPosition).getList().get(secondPosition).getList().get(position).getPid();
                } catch (Exception e) {
                    newCityArray[2] = "无";
                    newCityCodeArray[2] = "";
                }

            }
            // Needed because the item count and row contents depend on currentGrade and the
            // positions just changed.
            adapter.notifyDataSetChanged();
        });

        // Returning to the provinces keeps the deeper picks until a new province is tapped, which
        // clears them.
        tv_address1.setOnClickListener((v) -> {
            currentGrade = 0;
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            recycler_view.scrollToPosition(firstPosition);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recycler_view.getLayoutManager();
            // The offset of 0 puts the chosen row at the top of the list.
            mLayoutManager.scrollToPositionWithOffset(firstPosition, 0);
        });

        // This header is only visible after a province is picked, so firstPosition is valid here.
        tv_address2.setOnClickListener((v) -> {
            currentGrade = 1;
            view2.setVisibility(View.VISIBLE);
            view1.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            recycler_view.scrollToPosition(secondPosition);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recycler_view.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(secondPosition, 0);
        });

        // Shown only after a city is picked; the -1 of an unpicked county is passed to the scroll
        // calls.
        tv_address3.setOnClickListener((v) -> {
            currentGrade = 2;
            view3.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            recycler_view.scrollToPosition(thirdPosition);

            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recycler_view.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(thirdPosition, 0);

        });


        // Passing true makes the popup focusable; the fully transparent drawable gives it a
        // background without showing any colour.
        checkOutWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        checkOutWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // tv_address1 only supplies the window token; the popup sits at the bottom of the screen.
        checkOutWindow.showAtLocation(tv_address1, Gravity.BOTTOM, 0, 0);

        // Dims the Activity window to half alpha while the picker is open.
        backgroundAlpha(0.5f);//0.0-1.0
        // Restores full alpha and resets the navigation state; the name and code arrays are left
        // as they are.
        checkOutWindow.setOnDismissListener(() -> {
            firstPosition = -1;
            secondPosition = -1;
            thirdPosition = -1;
            currentGrade = 0;
            backgroundAlpha(1f);
        });
        checkOutWindow.setAnimationStyle(R.style.popwindow_anim_style);
        checkOutWindow.update();
    }

    //此方法用于改变背景的透明度，从而达到“变暗”的效果
    public void backgroundAlpha(float bgAlpha) {
        // Throws ClassCastException if the context given to createDialog was not an Activity.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        // The attributes must be set back for the alpha change to take effect.
        activity.getWindow().setAttributes(lp);
    }


    /**
     * 获取屏幕高度
     */
    public int getWinHeight(){
        // Returns the default display's height in pixels.
        Activity activity = (Activity) context;
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        return display.getHeight();
    }

    /**
     * 获取控件的测量高度
     */
    public int getViewHeight(View view){
        // UNSPECIFIED lets the view report its natural height; the 0 size is ignored in that mode.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return (view.getMeasuredHeight());
    }


    /*-------------------------------------------------------------- 适配器 --------------------------------------------------- */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        /**
         * Set once by showCheckOutPopWindow before any row is bound.
         */
        OnItemClickListener listener;

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Passing the parent with attachToRoot false keeps the row's layout params without
            // adding it twice.
            View view = LayoutInflater.from(context).inflate(R.layout.item_textview, parent,false);

            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.item = (TextView) view.findViewById(R.id.tv_item);

            viewHolder.chosen = (ImageView) view.findViewById(R.id.iv_chosen);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, int position) {

            // Row text comes from the level chosen by currentGrade; the row matching that level's
            // position is red and shows the check icon.
            if (currentGrade == 0) {
                holder.item.setText(bean.get(position).getArea_name());
                if (firstPosition == position) {
                    holder.item.setTextColor(context.getResources().getColor(R.color.colorRed));
                    holder.chosen.setVisibility(View.VISIBLE);
                } else {
                    holder.item.setTextColor(context.getResources().getColor(R.color.color666666));
                    holder.chosen.setVisibility(View.GONE);
                }
            } else if (currentGrade == 1) {
                holder.item.setText(bean.get(firstPosition).getList().get(position).getArea_name());
                if (secondPosition == position) {
                    holder.item.setTextColor(context.getResources().getColor(R.color.colorRed));
                    holder.chosen.setVisibility(View.VISIBLE);
                } else {
                    holder.item.setTextColor(context.getResources().getColor(R.color.color666666));
                    holder.chosen.setVisibility(View.GONE);
                }
            } else if (currentGrade == 2) {
                // An empty county list binds one 无 row, to match getItemCount returning 1.
                if(bean.get(firstPosition).getList().get(secondPosition).getList().size()==0){
                    holder.item.setText("无");
                }else{
                    holder.item.setText(bean.get(firstPosition).getList().get(secondPosition).getList().get(position).getArea_name());
                }
                if (thirdPosition == position) {
                    holder.item.setTextColor(context.getResources().getColor(R.color.colorRed));
                    holder.chosen.setVisibility(View.VISIBLE);
                } else {
                    holder.item.setTextColor(context.getResources().getColor(R.color.color666666));
                    holder.chosen.setVisibility(View.GONE);
                }
            }
            //设置监听事件
            holder.itemView.setOnClickListener((v) -> {
                // The position captured at bind time is passed on, and the click handler reads it
                // at the current grade.
                listener.onItemClick(position);
            });
        }

        @Override
        public int getItemCount() {

            // Example: at grade 2 with a city that has no counties the count is 1; with five
            // counties it is 5.
            if (currentGrade == 0) {
                return bean.size();
            } else if (currentGrade == 1) {
                return bean.get(firstPosition).getList().size();
            } else if (currentGrade == 2) {
                if(bean.get(firstPosition).getList().get(secondPosition).getList().size()==0){
                    return 1;
                }else {
                    return bean.get(firstPosition).getList().get(secondPosition).getList().size();
                }
            }
            // Reached only when currentGrade is outside 0–2, which shows an empty list.
            return 0;
        }

        /**
         * Its fields are filled by onCreateViewHolder right after construction.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            //声明布局中的控件
            TextView item;
            ImageView chosen;

            public ViewHolder(View itemView) {
                super(itemView);

            }
        }

    }

    //declare Interface
    public interface OnItemClickListener {
        /**
         * Receives the row position within the list currently shown.
         */
        void onItemClick(int position);
    }
}
