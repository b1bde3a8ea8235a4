package com.nhn.android.navertv;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nhn.android.navertv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "real";
  public static final int VERSION_CODE = 1091000;
  public static final String VERSION_NAME = "1.9.10";
  public static final String BASE64_ENCODED_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAp90UBcygYYmgTX2nfe902is+hJihk2byfGHYVBBRJb3zuRK/UrhBw+UlUZyHw18JrVJjubAhgwMZElAcwqK/7eQOTqKyZk9F5YPSC6qcyUcPCGKMrrcSbgokT+DvUCS0jrY1L9ahp2z6FhSw6WIKsD0mh7GUmXaYUGmfz/YSS/c2m2E2famMV1IjDdZB9V5ooWTZOjAL9VDndqzdm5qIfQljC8de2AEmq03Dy35DQuhJ50mG0N6eujp6H+qyUVsgZHowqJX6CapnAPBkNcV2a6U6wYaZQGdZaIC12iIM54H5hewoLBs8GxOKi86tF65T0OneJsB7rXlZlGjAKrXseQIDAQAB";
}
