/*
 * Carries attachment uploads as a token plus a list of strings, one per file.
 */
package user.rallanix.com.domain;

import java.util.ArrayList;

public class UploadAttaBean {


    /**
     * byteStrList : ["byte[]","byte[]"]
     */

    public String tokenCode;
    public ArrayList<String> byteStrList;

}
