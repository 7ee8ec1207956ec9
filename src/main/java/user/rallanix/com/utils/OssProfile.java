/*
 * OSS settings: the endpoint, production base URL and credential URL read JVM system properties
 * once at class load and fall back to the built-in defaults.
 */
package user.rallanix.com.utils;

public class OssProfile {

    public static final String ENDPOINT = System.getProperty("oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com");
    public static final String BUCKET_TEST = "test-bucket";
    public static final String BUCKET_PRODUCTION = "uploads-bucket";
    public static final String BASE_FILEPATH = "http://test-bucket.demo-app.example/";//测试环境
    public static final String BASE_FILEPATH_PRODUCTION = System.getProperty("oss.base_url", "http://uploads-bucket.demo-app.example/");//正式环境
    public static final String UPLOAD_PATH = System.getProperty("oss.sts_url", "https://upd.api.demo-app.example/");

}
