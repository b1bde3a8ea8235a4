/*
 * Exposes one static method that accepts a license update task.
 */
package com.nhn.android.navertv.base.drm;

public final class LicenseUpdateHelper {

    public static void runLicenseUpdate(final LicenseUpdateTask licenseUpdateTask) {
    }
}
