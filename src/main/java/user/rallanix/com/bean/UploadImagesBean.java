/*
 * Carries the images to upload as a list of strings, each one encoding an image's bytes.
 */
package user.rallanix.com.bean;

import java.util.List;

/**
 * Payload Schema : {"type":"object","required":false,"title":"UploadImagesBean","properties":{"tokenCode":{"required":false,"title":"验证码","type":"string"},"byteStrList":{"required":false,"title":"图片的字节数组","type":"array"}}}
 * 上传图片
 */

public class UploadImagesBean extends BaseBeans {

    /**
     * tokenCode	String	Y
     * byteStrList	ArrayList<String>	Y
     */

    public String tokenCode;

    /**
     * May be null. Each entry holds one whole image, so the list can be large.
     */
    public List<String> byteStrList;

    /**
     * Prints the whole list, so logging it can output every image string in full.
     */
    @Override
    public String toString() {
        return "UploadImagesBean{" +
                "tokenCode='" + tokenCode + '\'' +
                ", byteStrList=" + byteStrList +
                '}';
    }
}
