/*
 * Kind of file a download covers: subtitle or video.
 */
package com.nhn.android.navertv.download;

public enum DownloadType {
    SUBTITLE,
    VIDEO
}
