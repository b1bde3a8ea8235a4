/*
 * Unchecked exception that carries the DrmManager.LicenseState explaining why a DRM operation
 * failed. Its string form also records the device clock and the DRM secure clock, so the two times
 * can be compared in logs.
 */
package com.nhn.android.navertv.base.drm;

import com.nhn.android.navertv.base.utils.DateTimeUtils;

import org.joda.time.DateTime;

public class DrmException extends RuntimeException {

    private final DrmManager.LicenseState licenseState;

    public DrmException(DrmManager.LicenseState licenseState) {
        this(licenseState, null);
    }

    public DrmException(DrmManager.LicenseState licenseState, String message) {
        super(message);
        this.licenseState = licenseState;
    }

    public DrmManager.LicenseState getLicenseState() {
        return licenseState;
    }

    @Override
    public String toString() {
        // Both times are read when toString runs, not when the exception was created. The secure
        // time shows "unknown" when DrmManager cannot supply one.
        return getClass().getSimpleName() +
                ", licenseState : " + licenseState +
                ", message : " + getMessage() +
                ", currentDeviceTime : " + DateTimeUtils.convertMcmsDateTimeToString(DateTime.now()) +
                ", currentSecureTime : " + DrmManager.INSTANCE.getFormattedSecureTime();
    }
}
