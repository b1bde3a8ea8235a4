/*
 * Exception for INVALID_NCG_LICENSE that keeps the download item and its DRM license state. It
 * logs the purchase and the service window next to both the device clock and the DRM secure time,
 * so a license rejected for a clock mismatch can be diagnosed.
 */
package com.nhn.android.navertv.download.exception;

import com.nhn.android.navertv.download.DownloadItem;
import com.nhn.android.navertv.drm.DrmManager;
import com.nhn.android.navertv.utils.DateTimeUtils;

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
     * Times are read when the message is built, not when the exception was thrown; downloadItem is
     * dereferenced, so it must not be null here.
     */
    @Override
    public String getLogMessage() {
        return "" +
                "errorCode : " + downloadErrorCode +
                ", ncg license state : " + licenseState +
                ", purchaseId : " + downloadItem.getPurchaseId() +
                ", serviceStartDate : " + downloadItem.getServiceStartDateString() +
                ", serviceEndDate : " + downloadItem.getServiceEndDateString() +
                ", currentDeviceTime : " + DateTimeUtils.convertMcmsDateTimeToString(DateTime.now()) +
                ", currentNcgSecureTime : " + DrmManager.INSTANCE.getFormattedSecureTime();
    }
}
