package com.dravanex.golearningbus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quizmine.sevengradeccmath_01";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "AloneApp";
  public static final int VERSION_CODE = 82;
  public static final String VERSION_NAME = "25.1.1";
}
