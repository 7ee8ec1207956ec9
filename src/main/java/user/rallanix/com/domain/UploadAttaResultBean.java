/*
 * Holds the reply to an attachment upload: status, token and the stored file paths.
 */
package user.rallanix.com.domain;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class UploadAttaResultBean extends BaseBeans {

    /**
     * statusCode : 0000
     * statusDesc :
     * tokenCode :
     * returnData : ["c10c7610f66a44ffa8b8bbb2942543f9/b9b21ccdf5044d6f9c831682f77c6d32.mp4","16860b39f14d40f0938de05ddf54a4ae/16860b39f14d40f0938de05ddf54a4ae.jpg","f8a7b50ef4224dfabb8424064a890537/f8a7b50ef4224dfabb8424064a890537.jpg"]
     */

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    /**
     * One path string per returned file. The sample shows three, with different file types.
     */
    public List<String> returnData;

    /**
     * Prints every field and the whole path list. A null field prints as null.
     */
    @Override
    public String toString() {
        return "UploadAttaResultBean{" +
                "statusCode='" + statusCode + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", tokenCode='" + tokenCode + '\'' +
                ", returnData=" + returnData +
                '}';
    }
}
