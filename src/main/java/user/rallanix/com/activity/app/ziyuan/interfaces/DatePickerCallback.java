/*
 * Callback handing back a pair of date strings when selection completes.
 */
package user.rallanix.com.activity.app.ziyuan.interfaces;

public interface DatePickerCallback {
    void onSelectedComplete(String firstData, String endDate);
}
