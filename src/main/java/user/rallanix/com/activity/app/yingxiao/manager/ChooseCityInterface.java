/*
 * Callback interface that receives the newly chosen array of city strings.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

public interface ChooseCityInterface {
    void sure(String[] newCityArray);
}
