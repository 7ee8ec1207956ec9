package user.rallanix.com;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "user.rallanix.com";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "env_product";
  public static final int VERSION_CODE = 3291;
  public static final String VERSION_NAME = "1.6.0.1";
  public static final boolean MY_DEBUG = false;
  public static final String ENVIRONMENT_URL = "https://api.erp-service.example/app/";
}
