package com.sydarel.devicesdk;

/**
 * Automatically generated file. DO NOT MODIFY.
 * Constants for this library's package.
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String LIBRARY_PACKAGE_NAME = "com.sydarel.devicesdk";
    public static final String BUILD_TYPE = "debug";
}
