/*
 * Parses a play-contents Uri into a content id, a view sequence and a storage type, each in its
 * own step with its own try block, so one bad parameter does not stop the others. getValidationKey
 * turns those values into a file-play key or a streaming key. isValid needs both a user match and
 * a key, so a scheme carrying neither usable ids nor a matching user is rejected.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.play.validation.ValidationKey;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.apache.ObjectUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class PlayContentsScheme extends NScheme {

    private static final String TAG = PlayContentsScheme.class.getSimpleName();

    private static final int INVALID_LIQUID_SEQ_ID = -1;

    public static final String PARAM_CONTENT_ID = "contentId";

    public static final String PARAM_VIEW_SEQ = "viewSeq";

    public static final String PARAM_STORAGE_TYPE_INDEX = "storageTypeIndex";

    /**
     * Keeps Java's default 0 when viewSeq is missing or not numeric, because setViewSeq leaves the
     * field untouched on failure.
     */
    int viewSeq;

    int liquidSeqId;

    /**
     * Stays null when storageTypeIndex is missing or not numeric, because setStorageType assigns
     * only after parsing succeeds.
     */
    StorageType storageType;

    @ParcelConstructor
    public PlayContentsScheme(@NonNull final Uri uri) {
        super(uri);
    }

    private void setContentsId(@NonNull Uri uri) {
        try {
            final String contentsIdString = uri.getQueryParameter(PARAM_CONTENT_ID);
            // Remains -1 for a missing or blank contentId; "42,43" yields 42, and unparsable input
            // ends in the catch below with -1.
            int contentsId = INVALID_LIQUID_SEQ_ID;
            if (StringUtils.isNotBlank(contentsIdString)) {
                String tempString = contentsIdString;
                // only the first of several comma-separated ids is used
                if (contentsIdString.contains(",")) {
                    String[] contentsList = contentsIdString.split(",");
                    if (contentsList.length > 0) {
                        tempString = contentsList[0];
                    }
                }
                contentsId = Integer.parseInt(tempString);
            }

            this.liquidSeqId = contentsId;
        } catch (Exception ex) {
            NLogger.e(TAG, "setContentsId", "ContentId get to failed", ex);
            this.liquidSeqId = INVALID_LIQUID_SEQ_ID;
        }
    }

    private void setStorageType(@NonNull Uri uri) {
        try {
            // A missing parameter arrives as null, and Integer.parseInt throws
            // NumberFormatException for it, which skips the assignment.
            int storageTypeIndex = Integer.parseInt(uri.getQueryParameter(PARAM_STORAGE_TYPE_INDEX));
            // When StorageType.of yields null for the index, the storage location from
            // DefaultPreference is used instead.
            StorageType storageType = ObjectUtils.defaultIfNull(
                StorageType.of(storageTypeIndex), DefaultPreference.INSTANCE.getStorageLocation()
            );
            this.storageType = storageType;
        } catch (Exception ex) {
            NLogger.e(TAG, "setStorageType", "StorageType get to failed", ex);
        }
    }

    private void setViewSeq(@NonNull Uri uri) {
        try {
            this.viewSeq = Integer.parseInt(uri.getQueryParameter(PARAM_VIEW_SEQ));
        } catch (Exception ex) {
            NLogger.e(TAG, "setViewSeq", "ViewSeq get to failed", ex);
        }
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.PLAY_CONTENTS;
    }

    @Override
    public boolean isValid() {
        // the scheme's user must be the logged-in user
        if (StringUtils.equalsIgnoreCase(userId, NLoginManager.getNaverFullId())) {
            // The user check passing is not enough; a usable content id or view sequence must also
            // be present.
            return getValidationKey() != null;
        }
        return false;
    }

    @Nullable
    public ValidationKey getValidationKey() {
        // File play is preferred: contentId=42 with a known storage type gives FilePlay even if
        // viewSeq=7 is also set. Without both of those, viewSeq=7 gives Streaming, and 0 or less
        // everywhere gives null.
        if (liquidSeqId > 0 && storageType != null) {
            return new ValidationKey.FilePlay(liquidSeqId, storageType);
        } else if (viewSeq > 0) {
            return new ValidationKey.Streaming(viewSeq);
        } else {
            return null;
        }
    }

    @Override
    protected void init(@NonNull Uri uri) {
        // The three steps read separate parameters and write separate fields, so their order does
        // not change the result.
        setContentsId(uri);
        setViewSeq(uri);
        setStorageType(uri);
    }
}
