/*
 * Flat item with an int signetId and the strings signetNum and signetName, but no token field.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

public class SignetBorrowDetailsBean extends BaseBeans {

    public int signetId;
    public String signetNum;
    public String signetName;

}
