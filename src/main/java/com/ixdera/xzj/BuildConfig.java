package com.ixdera.xzj;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixdera.xzj";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "2.0.9";
  // Fields from build type: release
  public static final String URL_IMG = "http://pic.appcloud.example";
  public static final String URL_OPER = "http://www.appcloud.example";
  public static final String URL_UPLOADE = "http://upload.appcloud.example";
  public static final String URL_SYS = "http://sys.appcloud.example";
  public static final String URL_IDACCESS = "http://idaccess.appcloud.example";
  public static final String URL_WEB = "http://web.appcloud.example";
  public static final String URL_ENTERPRISE = "http://ent.appcloud.example";
  public static final String URL_DOWNLOAD = "http://upload.appcloud.example/downloadFile?filepath=/app/install/androidapp.apk&filename=app-release.apk";
}
