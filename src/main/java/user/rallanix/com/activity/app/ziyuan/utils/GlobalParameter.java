/*
 * Holds shared constants: lowercase string keys, task status codes given as the strings "0", "1"
 * and "2", and numeric limits on how many auditors and images may be chosen. Every key has a
 * distinct value, so code that compares a string against them can tell them apart.
 */
package user.rallanix.com.activity.app.ziyuan.utils;

public class GlobalParameter {
    public static final String LICENSES = "licenses";
    public static final String MYAPPROVE = "myapprove";
    public static final String WITEMYAPPROVE = "witemyapprove";
    public static final String PROJECTOWNER = "projectowner";
    public static final String PROJECTUSER = "projectuser";
    public static final String STARTUSETIME = "startusetime";
    public static final String STOPUSETIME = "stopusetime";
    public static final String ENDTIME = "endtime";
    public static final String ACCIDENTTIME = "accidenttime";
    public static final String INSURANCETIME = "insurancetime";
    public static final String REPAIRTIME = "repairtime";
    public static final String BUYDATETIME = "buydatetime";
    public static final String ADDSIGNETDATE = "addsignetdate";
    public static final String APPEALDATE = "appealdate";
    public static final String APPEALLISTDATE = "appeallistdate";
    public static final String DATEOFISSUE = "dateofissue";
    public static final String LICENSEDATEOFISSUE = "licensedateofissue";
    public static final String LICENSEENDTIME = "licenseendtime";
    public static final String ASSETADDTIME = "assetaddtime";
    public static final String YEARSURVEYTIME = "yearsurveytime";
    public static final String CONTINUALEDUCATIONDATE = "continualeducationdate";
    /**
     * The value is "licensenianjian", which does not match the constant's name; code that compares
     * strings must use this value.
     */
    public static final String LICENSENIANJIANRIQI = "licensenianjian";

    public static final String RETESTDATE = "retestdate";
    public static final String CONTRACTENDDATE = "contractenddate";
    public static final String CERTIFICATES = "certificates";
    //最大审核个数
    public static final int MAX_AUDITOR_CHOOSE = 999;

    /**
     * The status codes are strings, not ints, so compare them with equals.
     */
    public static final String PROCESSINGTASK = "0";/*进行中的任务*/
    public static final String ENDTASK = "1";/*已结束的任务*/
    public static final String TIMEOUTTASK = "2";/*已超时的任务*/

    //允许选择的最大图片数量
    public static final int MAX_IMAGE_PICSELECT = 3;
}
