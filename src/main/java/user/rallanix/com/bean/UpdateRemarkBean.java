/*
 * Carries a request to rename a friend's remark, or bzName.
 */
package user.rallanix.com.bean;

/**
 * 修改备注名称Bean
 */
public class UpdateRemarkBean {
    public String tokenCode;
    public int id;
    public String bzName;

}
