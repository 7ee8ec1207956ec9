/*
 * Builds, without showing it, a modal dropdown list of strings that reports row clicks to the
 * given listener.
 */
package user.rallanix.com.utils;

import android.content.Context;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import user.rallanix.com.R;

public class DefaultListPopupWindow {

    /**
     * Each string becomes a row laid out by spinner_item_textview. The caller must still set an
     * anchor view before show(), and modal mode makes the list take focus while it is open.
     */
    public static ListPopupWindow getListPopupWindow(Context context, String[] list, AdapterView.OnItemClickListener onItemClickListener){
        ListPopupWindow mListPop = new ListPopupWindow(context);
        mListPop.setAdapter( new ArrayAdapter<String>(context, R.layout.spinner_item_textview,list));
        mListPop.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mListPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mListPop.setModal(true);
        mListPop.setOnItemClickListener(onItemClickListener);
         return mListPop;

    }

}
