/*
 * Unchecked exception that carries the DRM LicenseState behind a failure, with an optional
 * message. Its toString adds both the device clock and the DRM secure clock, so a logged failure
 * shows the two times side by side.
 */
package com.nhn.android.navertv.drm;

import com.nhn.android.navertv.drm.DrmManager.LicenseState;
import com.nhn.android.navertv.utils.DateTimeUtils;

import org.joda.time.DateTime;

public class DrmException extends RuntimeException {
    private final LicenseState licenseState;

    public DrmException(LicenseState licenseState) {
        this(licenseState, null);
    }

    public LicenseState getLicenseState() {
        return licenseState;
    }

    @Override
    public String toString() {
        // The secure time comes from DrmManager, which takes its agent lock and yields "unknown"
        // when no agent exists or the time cannot be read.
        return getClass().getSimpleName() + ", licenseState : " + licenseState
                + ", message : " + getMessage()
                + ", currentDeviceTime : " + DateTimeUtils.convertMcmsDateTimeToString(DateTime.now())
                + ", currentSecureTime : " + DrmManager.INSTANCE.getFormattedSecureTime();
    }

    public DrmException(LicenseState licenseState, String message) {
        super(message);
        this.licenseState = licenseState;
    }
}
