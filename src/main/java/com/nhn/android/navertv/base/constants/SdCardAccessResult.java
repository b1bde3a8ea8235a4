/*
 * Models the outcome of asking the user for SD card access as a closed set of two results. A
 * Success carries the SD card's root tree uri. A Failure carries a Cause and, when the user picked
 * a directory, its tree uri. Each Cause gives a fixed log text for diagnostics and a string
 * resource for what the user is shown.
 */
package com.nhn.android.navertv.base.constants;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.ResourceUtils;

/**
 * SD카드 접근 관련 결과 코드
 */
public abstract class SdCardAccessResult {

    /**
     * The private constructor lets only the nested Success and Failure classes extend this type,
     * so every result is one of those two and callers tell them apart with instanceof.
     */
    private SdCardAccessResult() {
    }

    /** Access granted: the tree uri of the SD card's root. */
    public static final class Success extends SdCardAccessResult {
        @NonNull
        private final Uri sdCardRootTreeUri;

        public Success(@NonNull Uri sdCardRootTreeUri) {
            this.sdCardRootTreeUri = sdCardRootTreeUri;
        }

        @NonNull
        public Uri getSdCardRootTreeUri() {
            return sdCardRootTreeUri;
        }
    }

    /** Access refused, with its cause and the tree uri the user picked, if any. */
    public static final class Failure extends SdCardAccessResult {
        @NonNull
        private final Cause cause;
        /**
         * Null when no uri reached the check, as with NULL_INTENT or NULL_URI; set when a picked
         * directory was rejected for a later cause.
         */
        @Nullable
        private final Uri treeUri;

        public Failure(@NonNull Cause cause, @Nullable Uri treeUri) {
            this.cause = cause;
            this.treeUri = treeUri;
        }

        @NonNull
        public Cause getCause() {
            return cause;
        }

        @Nullable
        public Uri getTreeUri() {
            return treeUri;
        }

        /**
         * Several causes share one user message: the first four all show sd_card_access_denied,
         * and PACKAGE_PRIVATE_URI and NOT_SD_CARD_ROOT_URI share not_sd_card_root_area. To tell
         * them apart, use the constant or getLogMessage, not getServiceMessage.
         */
        public enum Cause {
            NULL_INTENT(R.string.sd_card_access_denied, "Sd card access request result Intent is null"),
            NULL_URI(R.string.sd_card_access_denied, "Sd card access request result uri is null"),
            NOT_TREE_URI(R.string.sd_card_access_denied, "Sd card access request result uri is not Document Tree Uri"),
            NOT_WRITABLE_URI(R.string.sd_card_access_denied, "User-selected directory isis not writable directory"),
            NOT_SD_CARD_URI(R.string.not_sd_card_area, "User-selected directory is not Sd card directory"),
            PACKAGE_PRIVATE_URI(R.string.not_sd_card_root_area, "User-selected directory is package-private directory"),
            NOT_SD_CARD_ROOT_URI(R.string.not_sd_card_root_area, "User-selected directory is not root directory of Sd card"),

            ;

            @StringRes
            private final int serviceMessageRes;
            private final String logMessage;
            Cause(@StringRes int serviceMessageRes, String logMessage) {
                this.serviceMessageRes = serviceMessageRes;
                this.logMessage = logMessage;
            }

            public String getLogMessage() {
                return logMessage;
            }

            /**
             * The text is looked up through ResourceUtils on every call, not stored in the
             * constant.
             */
            public String getServiceMessage() {
                return ResourceUtils.getString(serviceMessageRes);
            }
        }
    }
}
