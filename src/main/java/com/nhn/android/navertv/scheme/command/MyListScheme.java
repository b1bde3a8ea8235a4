/*
 * Builds a my-list scheme from a Uri and keeps one number, liquidSeqId, taken from the contentId
 * query parameter. init passes the Uri to setContentsId, which stores -1 when the parameter is
 * blank or not a number. isValid returns true whatever that value is.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.StringUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class MyListScheme extends NScheme {

    private static final String TAG = MyListScheme.class.getSimpleName();

    private static final String PARAM_CONTENT_ID = "contentId";

    private static final int INVALID_LIQUID_SEQ_ID = -1;

    /**
     * Package-visible so the parcel wrapper can read and write it directly; -1 marks a missing or
     * unparsable id.
     */
    int liquidSeqId;

    @ParcelConstructor
    public MyListScheme(@NonNull final Uri uri) {
        super(uri);
    }

    private void setContentsId(@NonNull Uri uri) {
        try {
            final String contentsIdString = uri.getQueryParameter(PARAM_CONTENT_ID);
            // Stays -1 when contentId is missing or blank.
            int contentsId = -1;
            if (StringUtils.isNotBlank(contentsIdString)) {
                String tempString = contentsIdString;
                // only the first of several comma-separated ids is used
                if (contentsIdString.contains(",")) {
                    String[] contentsList = contentsIdString.split(",");
                    if (contentsList.length > 0) {
                        tempString = contentsList[0];
                    }
                }
                // "123,456" gives 123. "abc" fails, and so does ",5", whose first piece is empty.
                // A lone "," also fails, because split returns no pieces and the comma itself is
                // parsed. Each failure throws NumberFormatException, which is caught below and
                // stores -1.
                contentsId = Integer.parseInt(tempString);
            }

            this.liquidSeqId = contentsId;
        } catch (Exception ex) {
            NLogger.e(TAG, "setContentsId", "Uri : " + uri, ex);
            this.liquidSeqId = INVALID_LIQUID_SEQ_ID;
        }
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.MY_LIST;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    protected void init(@NonNull Uri uri) {
        setContentsId(uri);
    }
}
