/*
 * Callback interface receiving the int position of a clicked item.
 */
package user.rallanix.com.activity.app.ziyuan.interfaces;

public interface AuditorChooseItemListener {
    void onItemClickListener(int position);
}
