/*
 * Static methods that read and write ErrorResult's package-private ageOver and redirectUrl fields
 * directly, one getter and one setter each; the public responseCode has none here.
 */
package com.nhn.android.navertv.network.client.model;

public class ErrorResult$$PackageHelper {
    public static int accessErrorResult$FG$ageOver(ErrorResult result) {
        return result.ageOver;
    }

    public static String accessErrorResult$FG$redirectUrl(ErrorResult result) {
        return result.redirectUrl;
    }

    public static void accessErrorResult$FS$ageOver(ErrorResult result, int ageOver) {
        result.ageOver = ageOver;
    }

    public static void accessErrorResult$FS$redirectUrl(ErrorResult result, String redirectUrl) {
        result.redirectUrl = redirectUrl;
    }
}
