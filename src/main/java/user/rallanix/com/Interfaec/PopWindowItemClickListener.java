/*
 * Callback interface receiving the clicked view, its position and its text from a popup item.
 */
package user.rallanix.com.Interfaec;

import android.view.View;

/**
 * Item点击接口
 */

public interface PopWindowItemClickListener {
    void OnPopClick(View view,int position, String text);

}
