package com.belbeto.dispatch;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belbeto.dispatch";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10505;
  public static final String VERSION_NAME = "1.5.5";
  public static final String BASE_URL = "https://apis.dispatch-service.example/";
  public static final String BASE_URL_H5 = "https://h5.dispatch-service.example/prod/#";
  public static final String COMMON_PUSH_ALIAS = "delivery_prod_";
  public static final Boolean COMMON_DEBUG = false;
  public static final Integer WECHAT_MINI_PROGRAM_TYPE = 0;
}
