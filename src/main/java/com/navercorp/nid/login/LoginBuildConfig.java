/*
 * Build-time constants for the login module: debug off, release build type, application id and
 * version name.
 */
package com.navercorp.nid.login;

public final class LoginBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.navercorp.nid.login";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "7.13.4";
}
