/*
 * Holds the reply to an image upload. On success, returnData lists the stored file paths as
 * strings.
 */
package user.rallanix.com.bean;

import java.util.List;

/**
 * "title":"UploadImagesCallbackBean","properties":{"statusCode":{"required":false,"title":"处理结果状态码","type":"string"},
 * "statusDesc":{"required":false,"title":"异常处理结果描述","type":"string"},
 * "tokenCode":{"required":false,"title":"返回的验证码","type":"string"},"returnData":{"required":false,"title":"返回后台图片的地址","type":"array"},
 * 上传图片类返回Bean
 */
public class UploadImagesCallbackBean extends BaseBeans {

    /**
     * statusCode : 0000
     * statusDesc : 文件上传成功
     * tokenCode :
     * returnData : ["2019-08-03/472461a7-9e4f-4265-9318-a69b10230f1c.png"]
     */

    public String statusCode;
    /**
     * In the sample, statusCode 0000 goes with a success description. Callers should check
     * statusCode before they use returnData.
     */
    public String statusDesc;
    public String tokenCode;
    public List<String> returnData;


}
