package user.rallanix.com.activity.other.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * class UpImageBean extends BaseBeans {
 * <p>
 * tokenCode ) token byte2HexStr ) 需要上传的图片
 */

public class UpImageBean extends BaseBeans {


    /**
     * The image to upload travels as the string in byte2HexStr.
     */
    public String byte2HexStr;
    public String tokenCode;
}
