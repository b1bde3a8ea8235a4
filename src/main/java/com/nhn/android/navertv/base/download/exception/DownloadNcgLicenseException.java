/*
 * Raised when an NCG license check fails for a downloaded item. The code is always
 * INVALID_NCG_LICENSE, and the item and license state are kept for the log line. getLogMessage
 * sets the purchase id and service window beside the device clock and the DRM secure time, so a
 * reader can compare all three.
 */
package com.nhn.android.navertv.base.download.exception;

import com.nhn.android.navertv.base.download.DownloadItem;
import com.nhn.android.navertv.base.drm.DrmManager;
import com.nhn.android.navertv.base.utils.DateTimeUtils;

import org.joda.time.DateTime;

public class DownloadNcgLicenseException extends DownloadException {
    private final DownloadItem downloadItem;
    private final DrmManager.LicenseState licenseState;

    public DownloadNcgLicenseException(DownloadItem downloadItem, DrmManager.LicenseState licenseState) {
        super(DownloadErrorCode.INVALID_NCG_LICENSE);
        this.downloadItem = downloadItem;
        this.licenseState = licenseState;
    }

    /**
     * Both current times are read when this string is built, not when the exception was created.
     */
    @Override
    public String getLogMessage() {
        return "errorCode : " + downloadErrorCode +
            ", ncg license state : " + licenseState +
            ", purchaseId : " + downloadItem.getPurchaseId() +
            ", serviceStartDate : " + downloadItem.getServiceStartDateString() +
            ", serviceEndDate : " + downloadItem.getServiceEndDateString() +
            ", currentDeviceTime : " + DateTimeUtils.convertMcmsDateTimeToString(DateTime.now()) +
            ", currentNcgSecureTime : " + DrmManager.INSTANCE.getFormattedSecureTime();
    }
}
